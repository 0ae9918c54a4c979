package com.bravovel.entity

/**
 * 用户信息
 */
data class UserInfoEntity(
    var phone: String,
    var nickname: String,
    var headurl: String,
    var hasPassword: Boolean,
)
