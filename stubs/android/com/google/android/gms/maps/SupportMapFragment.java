// Stand-in for the Google Maps SDK's SupportMapFragment: a plain view; hands out one GoogleMap once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout stands in for the map, so nothing is drawn, unlike the SDK's map
        // view.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) post(callback);
        pending.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) post(callback);
        else pending.add(callback);
    }

    private void post(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
