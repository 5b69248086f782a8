/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps Android API): a
 * marker's image, made by BitmapDescriptorFactory.
 */
package com.google.android.gms.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class BitmapDescriptor {

    private final float hue;

    private final int resourceId;

    private final Bitmap bitmap;

    BitmapDescriptor(float hue, int resourceId, Bitmap bitmap) {
        this.hue = hue;
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /**
     * Stand-in only: the image the placeholder map draws. A default marker is a round pin in its
     * hue.
     */
    public Bitmap toBitmap(Resources resources) {
        if (bitmap != null) {
            return bitmap;
        }
        if (resourceId != 0) {
            final Bitmap decoded = BitmapFactory.decodeResource(resources, resourceId);
            if (decoded != null) {
                return decoded;
            }
        }
        final int size = Math.round(20 * resources.getDisplayMetrics().density);
        final Bitmap pin = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.85f, 0.9f}));
        new Canvas(pin).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return pin;
    }
}
