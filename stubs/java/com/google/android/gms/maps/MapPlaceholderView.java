/*
 * Part of the Google Maps stand-in (see GoogleMap): what SupportMapFragment shows instead of map
 * tiles. A plain coloured area with the word "Peta", the map's markers at their places for the
 * camera, and a marker's title while its info window is shown. Dragging pans the camera (unless
 * scroll gestures are off); a tap is a map click.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

/**
 * GoogleMap supplies the markers and the projection. onDraw puts each visible marker's bitmap so
 * that its anchor point lands on map.toScreen of its position, then calls map.onDrawn. A move past
 * the system touch slop is reported as onGestureStarted, then onGesturePan deltas, then
 * onGestureEnded. A release with no such move goes to onTap instead.
 */
final class MapPlaceholderView extends View {

    private static final int BACKGROUND = Color.parseColor("#DCE8D2");

    private final GoogleMap map;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final int touchSlop;

    private float lastX;

    private float lastY;

    private boolean dragging;

    MapPlaceholderView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        final float density = getResources().getDisplayMetrics().density;
        labelPaint.setColor(Color.parseColor("#6E8B63"));
        labelPaint.setTextSize(28 * density);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(Color.parseColor("#212121"));
        titlePaint.setTextSize(12 * density);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(BACKGROUND);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText("Peta", getWidth() / 2f,
                getHeight() / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2, labelPaint);
        for (Marker marker : map.markers()) {
            if (!marker.isVisible()) {
                continue;
            }
            final float[] point = map.toScreen(marker.getPosition());
            final Bitmap icon = (marker.getIcon() != null ? marker.getIcon() : BitmapDescriptorFactory.defaultMarker())
                    .toBitmap(getResources());
            final float left = point[0] - marker.getAnchorU() * icon.getWidth();
            final float top = point[1] - marker.getAnchorV() * icon.getHeight();
            canvas.drawBitmap(icon, left, top, bitmapPaint);
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                canvas.drawText(marker.getTitle(), point[0], top - titlePaint.descent() - 2, titlePaint);
            }
        }
        map.onDrawn();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!map.getUiSettings().isScrollGesturesEnabled()) {
                    return true;
                }
                final float dx = event.getX() - lastX;
                final float dy = event.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    map.onGestureStarted();
                }
                if (dragging) {
                    map.onGesturePan(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onGestureEnded();
                } else {
                    performClick();
                    map.onTap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.onGestureEnded();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
