/*
 * Lazily builds one Retrofit client for the contact base URL with Gson conversion, caches it in
 * the static field and returns that same instance afterwards.
 */
package com.valdelin.controller.Interface;

import com.valdelin.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;

    public static Retrofit getClientContact() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL_CONTACT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
