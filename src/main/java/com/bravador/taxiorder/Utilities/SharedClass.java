package com.bravador.taxiorder.Utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Hardware back handling for the screens, and the call permission check.
 */
public class SharedClass {
    private static final int CALL_PERMISSION_REQUEST = 1235;

    /**
     * The device's back key on this screen pops the fragment back stack.
     */
    public static void back(View view, Context context, final FragmentManager fragmentManager) {
        onBackKey(view, new Runnable() {
            @Override
            public void run() {
                fragmentManager.popBackStack();
            }
        });
    }

    /**
     * The device's back key on this screen finishes the activity.
     */
    public static void backFinish(View view, final Context context) {
        onBackKey(view, new Runnable() {
            @Override
            public void run() {
                ((Activity) context).finish();
            }
        });
    }

    /**
     * The root takes the focus so it receives the key; the action runs when the key is released.
     */
    private static void onBackKey(View view, final Runnable action) {
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK)
                    return false;
                if (event.getAction() == KeyEvent.ACTION_UP)
                    action.run();
                return true;
            }
        });
    }

    /**
     * True when CALL_PHONE is granted; otherwise asks for it and returns false.
     */
    public static boolean isCallPremssionGranted(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            return true;
        if (context instanceof Activity)
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST);
        return false;
    }
}
