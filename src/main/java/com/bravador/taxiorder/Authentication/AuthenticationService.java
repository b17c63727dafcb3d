/*
 * Retrofit interface for the client authentication endpoints: intro content, login, registration,
 * phone verification, password recovery and reset. Each method returns a Call that has not run
 * yet, and the caller enqueues it. Form endpoints send url-encoded fields under the exact names
 * the server reads. Only getIntro and login send the X-localization header with a language string.
 */
package com.bravador.taxiorder.Authentication;

import com.bravador.taxiorder.Authentication.Intro.IntroResponse.IntroResponse;
import com.bravador.taxiorder.Models.GeneralResponse;
import com.bravador.taxiorder.Models.UserResponse.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthenticationService {

    @GET("intro")
    Call<IntroResponse> getIntro(@Header("X-localization") String lang);

    @FormUrlEncoded
    @POST("auth/login/Client")
    Call<User> login(@Header("X-localization") String lang, @Field("phone") String phone, @Field("password") String password,@Field("fcm_token_android") String fcm);

    @FormUrlEncoded
    @POST("auth/register/Client")
    Call<User> SignUp(@Field("password") String password,
                      @Field("phone") String phone,@Field("fcm_token_android") String fcm);

    @FormUrlEncoded
    @POST("auth/verify/Client")
    Call<User> activeAccount(@Field("verification_code") String code,
                             @Field("phone") String phone);
    @FormUrlEncoded
    @POST("auth/forget/Client")
    Call<GeneralResponse> forgetPassword(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("auth/reset/code/Client")
    Call<GeneralResponse> resendCode(@Field("phone") String phone);

    /**
     * Resets by phone plus verification code and returns a User payload, as login and
     * activeAccount do.
     */
    @FormUrlEncoded
    @POST("auth/reset/Client")
    Call<User> resetPassword(@Field("phone") String phone,
                             @Field("verification_code") String code,
                             @Field("password") String password);



}
