/*
 * Entry point for server calls. create builds one Retrofit ApiService per base URL; params builds
 * the signed query map; request runs an Observable on the io scheduler and delivers its result on
 * the Android main thread. Callers chain them as request(create(BASE_URL).call(params(...)),
 * onResponse, onError).
 */
package com.cyrivik.shoppingguide.network;

import android.content.Context;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service; System property shopguide.api.base, when set, replaces the base URL.
 */
public class ApiClient {

    public static final String BASE_URL = "http://mapi.shopguide.example/";

    /**
     * Services keyed by the base URL actually used; only create touches this map, under the class
     * lock.
     */
    private static final Map<String, ApiService> services = new HashMap<>();

    public static synchronized ApiService create(String baseUrl) {
        // A non-empty system property overrides the argument, so the cache key is the effective
        // URL and not the one passed in.
        String base = System.getProperty("shopguide.api.base");
        if (base == null || base.isEmpty()) {
            base = baseUrl;
        }
        ApiService service = services.get(base);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(base)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(base, service);
        }
        return service;
    }

    // 请求参数：接口名放在空键下，其余按 key, value 成对给出；编码后签名
    public static Map<String, String> params(Context context, String api, Object... keyValues) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("", RequestSigner.encodeValue(api));
        // Reads pairs two at a time, so keyValues needs an even length. Each key is cast to
        // String, and each value goes through String.valueOf before encoding, so a null value is
        // sent as "null".
        for (int i = 0; i < keyValues.length; i += 2) {
            parameters.put((String) keyValues[i], RequestSigner.encodeValue(String.valueOf(keyValues[i + 1])));
        }
        return RequestSigner.signParams(parameters, context);
    }

    // 在 io 线程请求，在主线程回调
    public static <T> Subscription request(Observable<T> observable, Action1<? super T> onResponse, Action1<Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResponse, onError);
    }
}
