/*
 * Wraps a mutable list of ControlStatusItem entries as one value.
 */
package com.bravovel.entity

import java.util.ArrayList

data class ControlStatusEntity(var list: ArrayList<ControlStatusItem>)
