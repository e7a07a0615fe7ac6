/*
 * The data class equals and hashCode compare only willScore, so fields inherited from
 * OptStatusBean are not considered.
 */
package com.quasanex.app.huov7.model

data class SigninResultBean(
        var willScore:Int = 0
)
    : OptStatusBean()
