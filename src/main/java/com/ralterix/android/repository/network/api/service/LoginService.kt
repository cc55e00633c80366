package com.ralterix.android.repository.network.api.service

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.LoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Sign-in on the app API. */
interface LoginService {
    /** Registers this device as a guest: deviceId. */
    @POST("login/doRegisterByTourist")
    suspend fun registerByTourist(@Body params: Map<String, String>): ApiResponse<LoginResponse>
}
