/*
 * User profile model whose optional fields default to null, and isGuest to true.
 */
package com.ralterix.android.repository.network.api.model

data class UserInfo(
    val id: Int,
    val avatar: String? = null,
    val nickname: String? = null,
    val birth: String? = null,
    val isGuest: Boolean = true
)
