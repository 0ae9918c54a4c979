package com.bravovel.entity

/**
 *时间总览item
 */
data class OverviewEntity(var list: List<OverviewItem>)
