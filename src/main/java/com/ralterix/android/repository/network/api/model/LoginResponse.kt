/*
 * Login reply: account id and token, with optional avatar URL and nickname.
 */
package com.ralterix.android.repository.network.api.model

data class LoginResponse(
    val id: Int,
    val head_img_url: String? = null,
    val nickname: String? = null,
    val token: String
)
