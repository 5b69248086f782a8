/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API): a camera move,
 * made by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    /** Works out the new camera from the current one and the map's visible size in pixels. */
    interface Move {
        CameraPosition apply(CameraPosition current, float width, float height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
