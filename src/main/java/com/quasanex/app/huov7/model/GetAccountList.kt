/*
 * Wraps one non-null, mutable ArrayList of AccountBean entries.
 */
package com.quasanex.app.huov7.model

import java.util.ArrayList

data class GetAccountList(var list : ArrayList<AccountBean>)
