/*
 * Carries an integer state, a user id, a token string and an integer isShow value.
 */
package com.bravovel.entity

data class SetPwdEntity(var state: Int, var userId: Int, var userToken: String, var isShow: Int)
