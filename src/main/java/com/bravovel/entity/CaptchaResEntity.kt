package com.bravovel.entity

/**
 * Captcha result from the page script: ret 0 = done, 2 = closed by the user.
 */
data class CaptchaResEntity(
    var ret: Int,
    var ticket: String?,
    var randstr: String?,
    var errorCode: Int,
)
