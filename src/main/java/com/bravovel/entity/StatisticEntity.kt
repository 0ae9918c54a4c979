package com.bravovel.entity

/**
 *首页数据统计
 */
data class StatisticEntity(var list: ArrayList<StatisticItem>)
