/*
 * Lazily builds a single Retrofit client and returns that same instance on every later call. Its
 * OkHttp client allows 180 seconds each to connect, read and write, logs whole request and
 * response bodies, and Gson turns the JSON into the model classes.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.BaseConnection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInitialize {

    private static Retrofit retrofit = null;
    public static Retrofit getApiClient() {

        // The base URL and timeouts are fixed at this first build, so a property set afterwards
        // changes nothing.
        if (retrofit == null) {

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .build();

            // The system property "portal.url", where set, points the app at another portal.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("portal.url", "https://www.sample-portal.example/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }

        return retrofit;
    }
}
