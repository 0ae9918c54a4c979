/*
 * One reading in a series: a time string paired with a float quality value.
 */
package com.bravovel.entity

data class WaterQualityPoint(
    //时间
    var time:String,
    //水质
    var waterQuality:Float,
)
