/*
 * Application subclass that, at process start, applies a locale built from
 * ParentClass.getLocalization to the app resources and replaces the SERIF typeface with a bundled
 * Cairo font. MultiDex is installed as soon as the base context is attached, before onCreate runs.
 * The locale is applied again on every configuration change.
 */
package com.bravador.taxiorder;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bravador.taxiorder.Utilities.LanguageType;
import com.bravador.taxiorder.Utilities.ParentClass;
import com.bravador.taxiorder.Utilities.TypefaceUtil;

import java.util.Locale;

public class AppController extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        setLocale();
        TypefaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/cairo_regular.ttf");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after super.attachBaseContext, so secondary dex files can be
        // loaded before onCreate uses any class in them.
        MultiDex.install(this);
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        setLocale();
    }

    private void setLocale() {
        Log.e("lllangugae", ParentClass.getLocalization(this));
        LanguageType languageType=new LanguageType();
        languageType.languageType = ParentClass.getType(this);

        Configuration config = new Configuration();
        config.locale = new Locale(ParentClass.getLocalization(this));


        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

    }
}
