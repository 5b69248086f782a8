/*
 * Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps Android API, the
 * support-library fragment). Its view is a FrameLayout holding the placeholder map (see
 * MapPlaceholderView). The GoogleMap lives as long as the fragment, so markers and camera outlast
 * a view re-creation. getMapAsync callbacks run on the main looper once the view exists.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    private GoogleMap map;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (map == null || getView() == null) {
                return;
            }
            final List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        }
    };

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(inflater.getContext().getApplicationContext());
        }
        final FrameLayout layout = new FrameLayout(inflater.getContext());
        final MapPlaceholderView placeholder = new MapPlaceholderView(inflater.getContext(), map);
        layout.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        map.attachView(placeholder);
        handler.post(deliver);
        return layout;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(deliver);
        if (map != null) {
            map.detachView();
        }
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (getView() != null) {
            handler.post(deliver);
        }
    }
}
