/*
 * Stand-in for the Maps SDK's SupportMapFragment (the SDK needs Google Play services on a device).
 * Its view is an empty pane: it draws nothing. It hands the app, on the main thread, one GoogleMap
 * stand-in that keeps what is added to it.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pane = new View(inflater.getContext());
        pane.setBackgroundColor(0xFFE3F2FD);
        return pane;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
