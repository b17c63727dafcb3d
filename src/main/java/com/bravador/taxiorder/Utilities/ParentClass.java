package com.bravador.taxiorder.Utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bravador.taxiorder.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Base of MainUserActivity and a bag of static helpers. replaceFragment works on the running
 * instance, kept from onCreate until its onDestroy.
 */
public class ParentClass extends AppCompatActivity {
    private static final String PREF_NAME = "language";
    private static final int LOCATION_PERMISSION_REQUEST = 1234;
    private static ParentClass current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have taken the place of this one.
        if (current == this)
            current = null;
        super.onDestroy();
    }

    /**
     * Shows the fragment in main_container on the back stack, so screens leave with
     * popBackStack(). A null fragment, or no running activity, does nothing.
     */
    public static void replaceFragment(Fragment fragment, String title) {
        if (fragment == null || current == null)
            return;
        current.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(title)
                .commitAllowingStateLoss();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Locale code, "en" until a language is chosen.
     */
    public static String getLocalization(Context context) {
        return prefs(context).getString("code", "en");
    }

    /**
     * Language name, "english" until a language is chosen.
     */
    public static String getType(Context context) {
        return prefs(context).getString("type", "english");
    }

    public static void setLanguage(Context context, String type, String code) {
        prefs(context).edit().putString("type", type).putString("code", code).apply();
    }

    /**
     * When location is not granted, asks for it with request code 1234; the answer reaches the
     * fragments through the activity's onRequestPermissionsResult.
     */
    public static boolean hasLocationPermission(Activity activity) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, LOCATION_PERMISSION_REQUEST);
                return false;
            }
        }
        return true;
    }

    public static boolean isGpsOpened(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The device's position: the last known one first, if any, then each update while observed.
     * Callers check the permission first.
     */
    @SuppressWarnings("MissingPermission")
    public static LiveData<LatLng> getMyLocation(Activity activity) {
        final LocationManager manager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return new LiveData<LatLng>() {
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    setValue(new LatLng(location.getLatitude(), location.getLongitude()));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };

            @Override
            protected void onActive() {
                try {
                    for (String provider : manager.getProviders(true)) {
                        // The passive provider relays the other providers' fixes: one move, one value.
                        if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
                        Location last = manager.getLastKnownLocation(provider);
                        if (last != null && getValue() == null)
                            listener.onLocationChanged(last);
                        manager.requestLocationUpdates(provider, 5000, 10, listener);
                    }
                } catch (SecurityException e) {
                    // Not granted: no position is given.
                }
            }

            @Override
            protected void onInactive() {
                manager.removeUpdates(listener);
            }
        };
    }

    /**
     * The geocoder's first address line, or "lat,lng" when it has none.
     */
    public static String getLocationAddress(Context context, double lat, double lng) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null)
                return addresses.get(0).getAddressLine(0);
        } catch (IOException | IllegalArgumentException e) {
            // falls back to the coordinates
        }
        return lat + "," + lng;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the connection-problem view when offline and hides it when online.
     */
    public static boolean isConnected(Context context, View connectionProblemView) {
        boolean connected = isInternetAvailable(context);
        connectionProblemView.setVisibility(connected ? View.GONE : View.VISIBLE);
        return connected;
    }

    /**
     * True for an empty page, which also shows the empty view.
     */
    public static boolean isEmptyList(Object[] items, View emptyView) {
        boolean empty = items == null || items.length == 0;
        if (empty)
            emptyView.setVisibility(View.VISIBLE);
        return empty;
    }

    /**
     * An IOException is a network failure; anything else is the server's.
     */
    public static void handleException(Context context, Throwable t) {
        if (context == null)
            return;
        makeToast(context, context.getString(t instanceof IOException ? R.string.no_internet_connection : R.string.server_problem));
    }

    public static void makeToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int getPxValue(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Sets the action bar's title; its back arrow pops the fragment's back stack.
     */
    public static void handleActionBarWithBack(final Fragment fragment, View actionBar, String title) {
        ((TextView) actionBar.findViewById(R.id.tv_title)).setText(title);
        actionBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getFragmentManager().popBackStack();
            }
        });
    }

    public static void playSendSound(Context context) {
        MediaPlayer player = MediaPlayer.create(context, R.raw.send_sound);
        if (player == null)
            return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
