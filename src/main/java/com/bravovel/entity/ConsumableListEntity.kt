/*
 * Wraps a mutable list of ConsumableItem entries as one value.
 */
package com.bravovel.entity

import java.util.ArrayList

data class ConsumableListEntity(var list: ArrayList<ConsumableItem>)
