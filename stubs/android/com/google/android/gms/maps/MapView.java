// Stand-in for Google Maps' MapView: Play services do not exist under Robolectric.
// A plain view showing the camera area with its markers as dots; a tap reports the point under it.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tapX = Float.NaN, tapY = Float.NaN;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        paint.setColor(Color.RED);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("zoom"))
            map.moveCamera(new CameraUpdate(new LatLng(savedInstanceState.getDouble("latitude"),
                    savedInstanceState.getDouble("longitude")), savedInstanceState.getFloat("zoom")));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("latitude", map.target.latitude);
        outState.putDouble("longitude", map.target.longitude);
        outState.putFloat("zoom", map.zoom);
    }

    // No tiles or location provider to run: starting, pausing and memory trimming have nothing to do.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        map.clear();
        map.setOnMapClickListener(null);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tapX = event.getX();
            tapY = event.getY();
            performClick();
        }
        return true;
    }

    /** Reports the tapped point, or the camera target when clicked without a touch. */
    @Override
    public boolean performClick() {
        super.performClick();
        float density = getResources().getDisplayMetrics().density;
        float x = Float.isNaN(tapX) ? getWidth() / 2f : tapX;
        float y = Float.isNaN(tapY) ? getHeight() / 2f : tapY;
        tapX = tapY = Float.NaN;
        map.tap((x - getWidth() / 2f) / density, (y - getHeight() / 2f) / density);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike Google Maps, which draws map tiles in the Mercator projection, this stub paints a
        // plain background and places each marker linearly in degrees from the camera target, with
        // no latitude stretch.
        canvas.drawColor(0xFFE8E4D8);
        float density = getResources().getDisplayMetrics().density;
        double pxPerDegree = density / map.degreesPerDp();
        for (MarkerOptions marker : map.markers) {
            LatLng p = marker.getPosition();
            canvas.drawCircle((float) (getWidth() / 2f + (p.longitude - map.target.longitude) * pxPerDegree),
                    (float) (getHeight() / 2f - (p.latitude - map.target.latitude) * pxPerDegree), 8 * density, paint);
        }
    }
}
