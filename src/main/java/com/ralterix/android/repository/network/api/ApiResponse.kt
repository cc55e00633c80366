/*
 * Wraps every server reply; either 0 or 200 counts as success.
 */
package com.ralterix.android.repository.network.api

/**
 * @Description:服务器返回数据的基类
 */
data class ApiResponse<out T>(
    val code: Int,
    val msg: String,
    val data: T?
) {
    val isSuccessful get() = code == 0 || code == 200
}
