/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API): a marker on
 * the stand-in map. Changes redraw the placeholder map.
 */
package com.google.android.gms.maps.model;

/**
 * Every setter except setTag reports through Owner.onMarkerChanged, and remove only calls
 * onMarkerRemoved, leaving the marker's fields as they were. The anchor is fixed by the options,
 * where the library's Marker also has setAnchor. showInfoWindow sets the flag even on a hidden
 * marker, where the library shows the window only for a visible one.
 */
public final class Marker {

    /** Stand-in only: how a marker tells its map that it changed or was removed. */
    public interface Owner {

        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private final String id;

    private final Owner owner;

    private LatLng position;

    private String title;

    private String snippet;

    private BitmapDescriptor icon;

    private final float anchorU;

    private final float anchorV;

    private boolean visible;

    private boolean infoWindowShown;

    private Object tag;

    /** Stand-in only: made by the stand-in GoogleMap.addMarker. */
    public Marker(String id, MarkerOptions options, Owner owner) {
        this.id = id;
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.visible = options.isVisible();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        owner.onMarkerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        owner.onMarkerChanged(this);
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        owner.onMarkerChanged(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.onMarkerChanged(this);
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.onMarkerChanged(this);
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        owner.onMarkerChanged(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        owner.onMarkerChanged(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }

    @Override
    public String toString() {
        return "Marker{id=" + id + ", position=" + position + ", title=" + title + "}";
    }
}
