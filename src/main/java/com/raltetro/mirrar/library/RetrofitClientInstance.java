package com.raltetro.mirrar.library;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the try-on service and the API built on it.
 */
public class RetrofitClientInstance {

    private static final String BASE_URL = "http://api.vendor-sdk.example/";
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static IRetrofit getApiInterface() {
        return getRetrofit().create(IRetrofit.class);
    }
}
