package com.quasanex.app.huov7.model

/**
 * The banner group of the home banner and rebate message answers. No caller reads its content yet.
 */
class AdImageKeyBean
