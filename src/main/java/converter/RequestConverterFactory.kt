/*
 * requestBodyConverter runs once per service method and captures that method's POST path. Each
 * call's converter then passes the path with every key to the encryption. responseBodyConverter
 * hands over wholly to Gson's own factory, built on the same Gson instance.
 */
package converter

import app.core.RequestParams
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import java.lang.reflect.Type

/**
 * The app API's converter: a map body goes out as JSON, each value run through the request
 * encryption when [requestKey] is set; responses are read with Gson.
 */
class RequestConverterFactory(private val gson: Gson, private val requestKey: String?) : Converter.Factory() {
    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // When the method has no @POST, the path handed to the encryption is empty.
        val path = methodAnnotations.filterIsInstance<POST>().firstOrNull()?.value ?: ""
        return Converter<Any, RequestBody> { body ->
            val out: Any = if (body is Map<*, *> && requestKey != null) {
                HashMap<String, String>().also { params ->
                    body.forEach { (key, value) ->
                        RequestParams.putEncryptedParam(params, path, key.toString(), value?.toString() ?: "", requestKey)
                    }
                }
            } else {
                body
            }
            gson.toJson(out).toRequestBody("application/json; charset=UTF-8".toMediaType())
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = gsonFactory.responseBodyConverter(type, annotations, retrofit)
}
