/*
 * Rewrites each POST whose body is a form into a JSON body before passing the request on; every
 * other request goes through unchanged. The form fields are copied into a map first, then the
 * common SDK parameters from AdSdkManager's config and AdLocalCache are added. Gson writes the map
 * as the new body. Because the common keys are put after the form fields, a form field with the
 * same name, such as version or model, is overwritten.
 */
package net.jalvovia;

import android.os.Build;

import com.ralterix.android.ad.repository.localcache.AdLocalCache;

import ad.bootstrap.AdSdkManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Turns POST form bodies into JSON bodies that also carry the common SDK parameters.
 */
public final class CommonParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                if (com.bumptech.glide.CommonUtils.areEqual(request.method(), "POST")) {
                        RequestBody requestBody = request.body();
                        if (requestBody instanceof FormBody) {
                                // A HashMap keeps no key order, so the fields in the JSON come out
                                // in no fixed order.
                                HashMap<String, Object> jsonMap = new HashMap<>();
                                FormBody formBody = (FormBody) requestBody;
                                int size = formBody.size();
                                for (int i = 0; i < size; i++) {
                                        // Names and values are copied decoded, so the JSON carries
                                        // the text as written; a repeated name keeps its last value.
                                        jsonMap.put(formBody.name(i), formBody.value(i));
                                }
                                jsonMap.put("channel", AdSdkManager.getConfig().channelInfoProvider.getChannel());
                                jsonMap.put("realChannel", AdSdkManager.getConfig().channelInfoProvider.getRealChannel());
                                jsonMap.put("version", "1.1.3");
                                jsonMap.put("appClient", AdSdkManager.getConfig().appInfoProvider.appClient);
                                jsonMap.put("projectId", AdSdkManager.getConfig().appInfoProvider.projectId);
                                AdLocalCache localCache = AdLocalCache.INSTANCE;
                                // Times are put as strings, so they appear in the JSON as quoted
                                // text, not as numbers.
                                jsonMap.put("deviceStartTime", String.valueOf(localCache.getDeviceStartTime()));
                                jsonMap.put("model", Build.MODEL);
                                jsonMap.put("registerTime", String.valueOf(localCache.getRegisterTime()));
                                // Whole seconds, with the remainder dropped; for example, 5,999 ms
                                // gives 5.
                                jsonMap.put("currentTime", String.valueOf(System.currentTimeMillis() / 1000));
                                String json = JsonUtil.GSON.toJson(jsonMap);
                                // This media type replaces the form content type, while newBuilder
                                // keeps the URL and headers of the original request.
                                RequestBody newBody = RequestBody.create(json, MediaType.parse("application/json;charset=utf-8"));
                                request = request.newBuilder()
                                        .post(newBody)
                                        .build();
                        }
                }
                // The possibly rewritten request continues down the chain, and its response is
                // returned unchanged.
                return chain.proceed(request);
        }
}
