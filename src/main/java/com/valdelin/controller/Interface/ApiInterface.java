/*
 * Declares the form-encoded feedback POST that Retrofit turns into a Call yielding
 * Model_ApiResponse; the relative path resolves against the client's base URL.
 */
package com.valdelin.controller.Interface;

import com.valdelin.model.bean.Model_ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * The key travels as a header and the eight other values as form fields; Retrofit omits a
     * field whose value is null, and nothing is sent until the Call is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("PostAppFeedback/AppPostFeedback")
    Call<Model_ApiResponse> insertFeedback(@Header("API_KEY") String API_KEY,
                                           @Field("AppName") String AppName,
                                           @Field("VersionNo") String VersionNo,
                                           @Field("Platform") String Platform,
                                           @Field("PersonName") String PersonName,
                                           @Field("Mobile") String Mobile,
                                           @Field("Email") String Email,
                                           @Field("Message") String Message,
                                           @Field("Remarks") String Remarks);
}
