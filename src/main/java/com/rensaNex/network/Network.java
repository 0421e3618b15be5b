package com.rensaNex.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rensaNex.network.apis.Apis;
import com.rensaNex.network.apis.ApisVersion;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The backend: one Retrofit on the base URL of the system property "api.base", read when it is
 * first built.
 */
public class Network {
    private static Retrofit retrofit;
    private static Apis apis;
    private static ApisVersion apisVersion;

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // Scalars first: many endpoints answer a plain string.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static String baseUrl() {
        return System.getProperty("api.base", "http://127.0.0.1:8080/");
    }

    public static synchronized Apis getApis() {
        if (apis == null) {
            apis = retrofit().create(Apis.class);
        }
        return apis;
    }

    public static synchronized ApisVersion getApisVersion() {
        if (apisVersion == null) {
            apisVersion = retrofit().create(ApisVersion.class);
        }
        return apisVersion;
    }

    /**
     * Fails at once when the device is offline, otherwise returns the request unchanged.
     */
    public static <T> Observable<T> checkNetwork(Context context, Observable<T> observable) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return Observable.error(new Exception("网络不可用，请检查网络连接"));
        }
        return observable;
    }

    /**
     * Turns a missing (null) answer into an error and passes everything else on.
     */
    public static <T> ObservableTransformer<T, T> nullCheck() {
        return upstream -> upstream.map(value -> {
            if (value == null) {
                throw new Exception("没有获取到数据");
            }
            return value;
        });
    }
}
