/*
 * Wraps a list of small-account entries, each carrying its servers and roles.
 */
package com.quasanex.app.huov7.feedback.model

import java.util.ArrayList

data class Game_account_bean( var list:ArrayList<Game_account_list_bean> )
