package com.quasanex.app.huov7.model

/**
 * 重置排序项
 */
class ClearSortDataEvent
