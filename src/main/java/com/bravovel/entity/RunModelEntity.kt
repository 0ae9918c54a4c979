/*
 * Pairs an integer check method with a mutable ArrayList of ModelItem entries.
 */
package com.bravovel.entity

data class RunModelEntity(var checkMethod: Int, var list: ArrayList<ModelItem>)
