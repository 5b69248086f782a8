/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps Android API). Zoom
 * levels are those of Web Mercator maps: at zoom z the world is 256 * 2^z dp wide.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float width, float height, float density) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float width, float height, float density) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float width, float height, float density) {
                return cameraPosition;
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float width, float height, float density) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float width, float height, float density) {
                return new CameraPosition(current.target, current.zoom + amount, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    /** Fits the bounds into the map's visible size less the padding (pixels) on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float width, float height, float density) {
                // Before the map view has a size, this fits into a 320 dp square instead of
                // throwing as the library does, and it keeps the current tilt and bearing where
                // the library sets both to 0.
                return fit(bounds, width - 2 * padding, height - 2 * padding, density, current);
            }
        });
    }

    /** Fits the bounds into a width x height pixel box less the padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
                                               final int padding) {
        return new CameraUpdate(new CameraUpdate.Move() {
            @Override
            public CameraPosition apply(CameraPosition current, float mapWidth, float mapHeight, float density) {
                return fit(bounds, width - 2 * padding, height - 2 * padding, density, current);
            }
        });
    }

    private static CameraPosition fit(LatLngBounds bounds, float width, float height, float density,
                                      CameraPosition current) {
        final double west = GoogleMap.worldX(bounds.southwest);
        final double east = GoogleMap.worldX(bounds.northeast);
        final double north = GoogleMap.worldY(bounds.northeast);
        final double south = GoogleMap.worldY(bounds.southwest);
        final LatLng center = GoogleMap.fromWorld((west + east) / 2, (north + south) / 2);
        final double spanX = (east - west) * 256 * density;
        final double spanY = (south - north) * 256 * density;
        double zoom = GoogleMap.MAX_ZOOM;
        // Bounds crossing the 180th meridian give east below west, so spanX is negative, no width
        // limit applies and the center lands on the far side; the library fits such bounds across
        // the meridian.
        if (spanX > 0) {
            zoom = Math.min(zoom, Math.log(Math.max(1, width) / spanX) / Math.log(2));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, Math.log(Math.max(1, height) / spanY) / Math.log(2));
        }
        return new CameraPosition(center, (float) zoom, current.tilt, current.bearing);
    }
}
