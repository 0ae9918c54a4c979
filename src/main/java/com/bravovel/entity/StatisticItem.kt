package com.bravovel.entity

/**
 * 首页数据统计item: image is the icon URL
 */
data class StatisticItem(
    var image: String,
    var title: String,
    var value: String,
)
