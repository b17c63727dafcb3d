package com.bravador.taxiorder;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine (README): brings up the stand-in server (port from -Dserver.port,
 * default 8080) unless one already answers on that port, then runs the app as a device does under
 * Robolectric, its host here: AppController, the manifest's providers, then the launcher activity;
 * prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("server.port", 8080);
        String running = "http://localhost:" + port + "/";
        try { // a stand-in already answers there (the README's server command): the app uses it
            new java.net.URL(running + "intro").openStream().close();
            System.setProperty("taxiorder.server", running);
        } catch (java.io.IOException none) {
            AppHost.server(port);
        }
        AppHost.installProviders();
        Activity activity = AppHost.launch().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows: "
                + AppHost.visibleTexts(activity.getWindow().getDecorView()));
    }
}
