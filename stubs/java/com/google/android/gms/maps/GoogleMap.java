/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps Android API). There are no map
 * tiles: the map keeps its markers and camera, and SupportMapFragment shows them on a plain
 * placeholder view (see MapPlaceholderView). The camera listeners are called as the library does:
 * move-started and move during a camera change, idle afterwards on the main looper. getMarkers()
 * is the stand-in's own, for tests.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {

        int REASON_GESTURE = 1;

        int REASON_API_ANIMATION = 2;

        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {

        void onFinish();

        void onCancel();
    }

    static final float MIN_ZOOM = 2;

    static final float MAX_ZOOM = 21;

    /** Width of the visible area, in dp, while the map has no laid-out view. */
    private static final int DEFAULT_SIZE_DP = 320;

    private final Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();

    private int markerCount;

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);

    private int paddingLeft;

    private int paddingTop;

    private int paddingRight;

    private int paddingBottom;

    private boolean myLocationEnabled;

    private boolean loaded;

    private MapPlaceholderView view;

    private OnCameraIdleListener onCameraIdleListener;

    private OnCameraMoveStartedListener onCameraMoveStartedListener;

    private OnCameraMoveListener onCameraMoveListener;

    private OnMapClickListener onMapClickListener;

    private OnMapLoadedCallback onMapLoadedCallback;

    private final Runnable idleTask = new Runnable() {
        @Override
        public void run() {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        }
    };

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void onMarkerChanged(Marker marker) {
            redraw();
        }

        @Override
        public void onMarkerRemoved(Marker marker) {
            markers.remove(marker);
            redraw();
        }
    };

    GoogleMap(Context context) {
        this.context = context;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker("m" + markerCount++, options, markerOwner);
        markers.add(marker);
        redraw();
        return marker;
    }

    public void clear() {
        markers.clear();
        redraw();
    }

    /** Stand-in only: the markers now on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * Unlike the library, which animates over time, the camera jumps at once and onFinish is only
     * posted to the main looper, so onCancel is never called even when another camera change
     * follows.
     */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * durationMs is ignored here; the library animates over that many milliseconds.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** As with the library, this needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        redraw();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Between the map and its placeholder view.

    void attachView(MapPlaceholderView view) {
        this.view = view;
    }

    void detachView() {
        this.view = null;
    }

    List<Marker> markers() {
        return markers;
    }

    /** The first time the placeholder is drawn counts as the map having loaded. */
    void onDrawn() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        final OnMapLoadedCallback callback = onMapLoadedCallback;
        if (callback != null) {
            onMapLoadedCallback = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    /** The view's position of a point, in pixels. */
    float[] toScreen(LatLng point) {
        // Tilt and bearing play no part in this projection, unlike the library's, where a rotated
        // or tilted camera moves points on screen; fromScreen and onGesturePan share this flat
        // projection.
        final double scale = worldSize();
        final float[] center = visibleCenter();
        return new float[]{
                (float) ((worldX(point) - worldX(camera.target)) * scale + center[0]),
                (float) ((worldY(point) - worldY(camera.target)) * scale + center[1])};
    }

    /** The point at a position of the view, in pixels. */
    LatLng fromScreen(float x, float y) {
        final double scale = worldSize();
        final float[] center = visibleCenter();
        return fromWorld(worldX(camera.target) + (x - center[0]) / scale,
                worldY(camera.target) + (y - center[1]) / scale);
    }

    void onGestureStarted() {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    /** A drag by (dx, dy) pixels moves the camera the other way. */
    void onGesturePan(float dx, float dy) {
        final double scale = worldSize();
        camera = new CameraPosition(
                fromWorld(worldX(camera.target) - dx / scale, worldY(camera.target) - dy / scale),
                camera.zoom, camera.tilt, camera.bearing);
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        redraw();
    }

    void onGestureEnded() {
        handler.removeCallbacks(idleTask);
        handler.post(idleTask);
    }

    void onTap(float x, float y) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    private void changeCamera(CameraUpdate update, int reason) {
        final float density = density();
        final float[] size = visibleSize();
        final CameraPosition next = update.move.apply(camera, size[0], size[1], density);
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        camera = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)),
                next.tilt, next.bearing);
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        redraw();
        handler.removeCallbacks(idleTask);
        handler.post(idleTask);
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }

    private float density() {
        return context.getResources().getDisplayMetrics().density;
    }

    private float[] visibleSize() {
        float width = view != null ? view.getWidth() : 0;
        float height = view != null ? view.getHeight() : 0;
        if (width <= 0 || height <= 0) {
            width = DEFAULT_SIZE_DP * density();
            height = width;
        }
        return new float[]{
                Math.max(1, width - paddingLeft - paddingRight),
                Math.max(1, height - paddingTop - paddingBottom)};
    }

    private float[] visibleCenter() {
        final float[] size = visibleSize();
        return new float[]{paddingLeft + size[0] / 2, paddingTop + size[1] / 2};
    }

    /** The world's width in pixels at the camera's zoom. */
    private double worldSize() {
        return 256 * density() * Math.pow(2, camera.zoom);
    }

    // ------------------------------------------------------------------------------------------
    // Web Mercator, the world as a unit square: x from west to east, y from north to south.

    static double worldX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    static double worldY(LatLng point) {
        final double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, point.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng fromWorld(double x, double y) {
        final double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }
}
