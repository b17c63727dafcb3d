package com.bravador.taxiorder;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine (README): brings up the stand-in server (port from -Dserver.port,
 * default 8080), then runs the app as a device does under Robolectric, its host here: AppController,
 * the manifest's providers, then the launcher activity; prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.server(Integer.getInteger("server.port", 8080));
        AppHost.installProviders();
        Activity activity = AppHost.launch().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows: "
                + AppHost.visibleTexts(activity.getWindow().getDecorView()));
    }
}
