/*
 * Immutable holder for a token, a refresh token and an optional user.
 */
package com.alsavo.auth.data.model

class TokenEntity(val token: String, val refreshToken: String, val user: UserEntity?)
