package com.bravador.taxiorder.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravador.taxiorder.Models.UserResponse.Data;
import com.darsh.multipleimageselect.models.Image;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The app's stored state: first-run flag, login status, the logged-in user and the pictures picked
 * for an order. The user and the pictures are kept as Gson JSON.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "taxiorder";
    private static final String FIRST_TIME = "first_time";
    private static final String LOGIN_STATUS = "login_status";
    private static final String USER_DATA = "user_data";
    private static final String SELECTED_IMAGES = "selected_images";
    private static SharedPrefManager mInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private SharedPrefManager(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application (a new application, as in a new test, gets a new one).
     */
    public static synchronized SharedPrefManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != application)
            mInstance = new SharedPrefManager(application);
        return mInstance;
    }

    /**
     * True until the first run is over.
     */
    public boolean isFirstTime() {
        return mPreferences.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        mPreferences.edit().putBoolean(FIRST_TIME, firstTime).apply();
    }

    public boolean getLoginStatus() {
        return mPreferences.getBoolean(LOGIN_STATUS, false);
    }

    public void setLoginStatus(boolean loginStatus) {
        mPreferences.edit().putBoolean(LOGIN_STATUS, loginStatus).apply();
    }

    /**
     * Null when no user is stored.
     */
    public Data getUserData() {
        return mGson.fromJson(mPreferences.getString(USER_DATA, null), Data.class);
    }

    public void setUserData(Data userData) {
        mPreferences.edit().putString(USER_DATA, mGson.toJson(userData)).apply();
    }

    /**
     * Clears the login status and the stored user.
     */
    public void Logout() {
        mPreferences.edit().remove(LOGIN_STATUS).remove(USER_DATA).apply();
    }

    /**
     * Null when nothing is stored.
     */
    public ArrayList<Image> getSelectedImageList() {
        return mGson.fromJson(mPreferences.getString(SELECTED_IMAGES, null), new TypeToken<ArrayList<Image>>() {
        }.getType());
    }

    public void setSelectedImageList(ArrayList<Image> images) {
        mPreferences.edit().putString(SELECTED_IMAGES, mGson.toJson(images)).apply();
    }

    public void removeSelectedImages() {
        mPreferences.edit().remove(SELECTED_IMAGES).apply();
    }
}
