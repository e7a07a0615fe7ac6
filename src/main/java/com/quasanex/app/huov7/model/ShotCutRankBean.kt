/*
 * A class with no members, so its instances carry no state and compare equal only by identity.
 */
package com.quasanex.app.huov7.model

class ShotCutRankBean
