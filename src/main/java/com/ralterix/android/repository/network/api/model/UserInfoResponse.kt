/*
 * Server user-profile reply; Gson reads the JSON key head_img_url into avatar.
 */
package com.ralterix.android.repository.network.api.model

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    val id: Int = 0           ,//账号ID
    val nickname: String? = null   ,//昵称
    @SerializedName("head_img_url")val avatar: String? = null    ,//头像地址
    val birth: String? = null        ,
    val gender: Int = 0               ,//性别：UNKNOWN、MALE、FEMALE
    val mobile: String? = null     ,
) {
    /**
     * Codes for gender; nothing here rejects other values.
     */
    companion object {
        const val UNKNOWN = 0
        const val MALE = 1
        const val FEMALE = 2
    }

}
