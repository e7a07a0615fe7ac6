package com.quasanex.app.huov7.model

/**
 * 占位线
 */
class DividerLine
