/*
 * Builds the single OkHttp and Retrofit stack and the HttpService proxy that HttpUtil calls. The
 * client waits up to 15 seconds to connect and up to 30 seconds for reads. Gson converts JSON
 * bodies, and the RxJava 2 adapter lets service methods return Observables.
 */
package com.fenrevan.xiaoji.android.http.net;

import com.fenrevan.xiaoji.android.http.HttpService;
import com.fenrevan.xiaoji.android.http.HttpUrl;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例（基于 HttpUrl.BASE_URL）
 */
public class HttpApi {

    private static HttpApi httpApi;
    private final HttpService httpService;

    private HttpApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Retrofit builds the proxy from the HttpService annotations once, and every request
        // shares this one client.
        httpService = retrofit.create(HttpService.class);
    }

    public static synchronized HttpApi getInstance() {
        if (httpApi == null) {
            httpApi = new HttpApi();
        }
        return httpApi;
    }

    public HttpService getHttpService() {
        return httpService;
    }

    //切换 BASE_URL 后重新创建
    public static synchronized void clearHttpApi() {
        // Only drops the reference, and the next getInstance reads BASE_URL again. HttpUtil keeps
        // its captured service until HttpUtil.clearHttpUtil is also called.
        httpApi = null;
    }
}
