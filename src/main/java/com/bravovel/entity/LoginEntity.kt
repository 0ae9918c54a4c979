/*
 * Bundles userToken, the isfirst flag, an Int isRegist and a nested UserInfoEntity.
 */
package com.bravovel.entity

data class LoginEntity(
    var userToken: String,
    var isfirst: Boolean,
    var isRegist: Int,
    var userInfo: UserInfoEntity
)
