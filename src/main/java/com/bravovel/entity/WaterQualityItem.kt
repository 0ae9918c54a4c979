/*
 * Holds one named water-quality series, with its component code and time-stamped points.
 */
package com.bravovel.entity

import java.util.ArrayList

data class WaterQualityItem(
    //名称
    var title:String,
    var componentCode:String,
    var points:ArrayList<WaterQualityPoint>,
)
