/*
 * Holds a consumable's store code, usage start time and lifetime, all kept as strings.
 */
package com.bravovel.entity

data class ConsumableInfoEntity(
	var consumableStoreCode: String,
	var startUsageTime: String,
	var lifetime: String
)
