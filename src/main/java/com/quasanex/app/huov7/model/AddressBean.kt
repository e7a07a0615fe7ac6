/*
 * Address record whose id is a String, unlike the Long id in AddOrUpdateAddressRequestBean;
 * isDefault is an Int.
 */
package com.quasanex.app.huov7.model

data class AddressBean(var id:String,var consignee:String,var mobile:String,var address:String,var isDefault:Int)
