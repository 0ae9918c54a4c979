/*
 * Holds an access token string together with its expireTime stored as a Long.
 */
package com.bravovel.entity

data class EzAccessTokenEntity(
    var accessToken: String,
    var expireTime: Long,
)
