// Stand-in for Google Maps' OnMapReadyCallback: Play services do not exist under Robolectric.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
