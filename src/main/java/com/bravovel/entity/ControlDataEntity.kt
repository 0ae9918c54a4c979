/*
 * Wraps a mutable list of ControlDataItem entries as one value.
 */
package com.bravovel.entity

import java.util.ArrayList

data class ControlDataEntity(
	var list: ArrayList<ControlDataItem>
)
