/*
 * Holds the list of admin records returned in a response.
 */
package com.bravovel.entity

data class AdminListEntity(
    var list : List<AdminItem>
)
