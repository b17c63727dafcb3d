/*
 * Static factories for Retrofit service interfaces. Each call asks RetrofitClient for its client
 * and creates a new proxy that implements the requested interface.
 */
package com.bravador.taxiorder.Remote;

import com.bravador.taxiorder.Authentication.AuthenticationService;
import com.bravador.taxiorder.Main.MainNetwork;

public class ApiUtils {

    public ApiUtils() {

    }

    public static AuthenticationService getAuthenticationService() {
        return RetrofitClient.getClient().create(AuthenticationService.class);
    }

    public static MainNetwork getMainNetwork() {
        return RetrofitClient.getClient().create(MainNetwork.class);
    }

}
