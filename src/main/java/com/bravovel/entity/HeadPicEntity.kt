/*
 * Wraps a single headPicUrl string in a data class with value equality.
 */
package com.bravovel.entity

data class HeadPicEntity(
    var headPicUrl: String
)
