/*
 * Empty class: it has no properties, so an instance carries only its type.
 */
package com.quasanex.app.huov7.model

class GameOtherCategorySortEvent
