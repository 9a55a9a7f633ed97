/*
 * Retrofit service with one POST call that sends login credentials and returns the raw response
 * body.
 */
package com.raltetro.mirrar.library;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IRetrofit {

    @POST("api/v1/login")
    Call<ResponseBody> checkLogin(@Body LoginCredential credentials);
}
