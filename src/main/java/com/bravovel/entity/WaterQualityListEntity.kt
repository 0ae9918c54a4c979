/*
 * Wraps a list of water-quality series, each one a WaterQualityItem with points.
 */
package com.bravovel.entity

import java.util.ArrayList

data class WaterQualityListEntity(
    var list: ArrayList<WaterQualityItem>,
)
