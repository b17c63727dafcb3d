package com.bravador.taxiorder.Remote;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit for the app. The server address is the system property "taxiorder.server" (a base
 * URL ending in '/'), by default the stand-in server on this machine.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static String baseUrl;

    /**
     * Built again only when the setting has changed (tests may start the server on another port).
     */
    public static synchronized Retrofit getClient() {
        String url = System.getProperty("taxiorder.server", "http://localhost:8080/");
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    // Scalars first: multipart @Part strings and numbers go out as plain text,
                    // not as JSON.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
