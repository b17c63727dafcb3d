// Stand-in for Google Maps' GoogleMap: Play services do not exist under Robolectric.
// Keeps the camera, the markers and the click listener; its MapView draws the markers and reports taps.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    LatLng target = new LatLng(0, 0);
    float zoom = 2f;
    private float maxZoom = 21f;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
        zoom = Math.min(zoom, maxZoom);
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = Math.min(update.zoom, maxZoom);
        view.invalidate();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    /** Degrees per dp: 256 dp span 360 degrees at zoom 0, halving per zoom level (the latitude stretch is ignored). */
    double degreesPerDp() {
        return 360.0 / (256 * Math.pow(2, zoom));
    }

    /** A tap dx/dy dp right/below the view's centre, which shows the camera target. */
    void tap(float dx, float dy) {
        if (clickListener == null)
            return;
        double d = degreesPerDp();
        double latitude = Math.max(-90, Math.min(90, target.latitude - dy * d));
        double longitude = ((target.longitude + dx * d + 540) % 360) - 180;
        clickListener.onMapClick(new LatLng(latitude, longitude));
    }
}
