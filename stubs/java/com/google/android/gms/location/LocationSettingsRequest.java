/*
 * Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services
 * location): the location requests whose settings are to be checked.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    public static final class Builder {

        private final List<LocationRequest> requests = new ArrayList<>();

        private boolean alwaysShow;

        private boolean needBle;

        public Builder() {
        }

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /**
         * The alwaysShow and needBle flags are stored but never read in this stub; in Play
         * services they change the settings dialog and add a Bluetooth LE check.
         */
        public Builder setAlwaysShow(boolean show) {
            this.alwaysShow = show;
            return this;
        }

        public Builder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(this);
        }
    }

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(Builder builder) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(builder.requests));
    }

    List<LocationRequest> getLocationRequests() {
        return requests;
    }
}
