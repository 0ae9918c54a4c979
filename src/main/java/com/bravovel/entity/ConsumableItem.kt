/*
 * Describes one consumable with its ids, name, timing strings and an integer status.
 */
package com.bravovel.entity

data class ConsumableItem(
	var consumableId: Int,
	var consumableLinkId: Int,
	var consumableName: String,
	var startUsageTime: String,
	var lifetime: String,
	var consumableStatus: Int
)
