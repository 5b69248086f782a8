package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import id.code.commons.android.utility.GoogleClientBuilder;
import id.code.commons.android.utility.GpsHardwareEnablerDialog;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.service.LocationHelper;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.KeyboardUtility;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.PermissionHandler;
import id.code.gimidriver.databinding.ActivityLocationPickerBinding;
import id.code.gimidriver.model.PlaceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Delivery address picker for BuyVoucherDetailActivity. The place under the pin in the middle of
 * the map is reverse-geocoded by FetchAddressIntentService; an address can also be searched with
 * the Geocoder, taken from the place history or from the current location. The pick button saves
 * the place to PlaceHistoryDb and returns it under "place" with RESULT_OK. An optional "place"
 * extra is the place picked before, which the map opens on.
 */
public class LocationPickerActivity extends BaseActivity implements ExecutableCommand, OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, GpsHardwareEnablerDialog.Listener {

    private static final int REQUEST_GPS_PERMISSION = 10012;
    private static final int REQUEST_GPS_SETTINGS_ENABLE = 10013;

    private static final float ZOOM = 16f;

    /**
     * Typing pauses this long before the Geocoder is asked, so a word is not searched letter by
     * letter.
     */
    private static final long SEARCH_DELAY = 500;

    private ActivityLocationPickerBinding binding;
    private GoogleMap googleMap;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private PermissionHandler permissionLocHandler;
    private GpsHardwareEnablerDialog gpsHardwareEnablerDialog;

    private PlaceAdapter placeAdapter;
    private PlaceHistoryAdapter placeHistoryAdapter;
    private PlaceHistoryDb placeHistoryDb;

    /**
     * The place under the pin. Its address is null while the reverse geocoding runs.
     */
    private PlaceModel place;

    /**
     * True when the place came with its address (the extra, a search result or a history row);
     * the camera idling on it then asks no reverse geocoding. Dragging the map clears it.
     */
    private boolean isPlaceSelected;

    /**
     * Replies of FetchAddressIntentService still to come. Only the last one, the latest camera
     * position, is shown.
     */
    private int pendingFetchCount;

    /**
     * The location settings check has passed, so the current location can be read once the
     * Google client is connected.
     */
    private boolean isGpsReady;

    /**
     * Set while the text of the search field is written by this screen, not typed, so it is not
     * searched.
     */
    private boolean isAddressText;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String searchQuery;

    /**
     * Raised by every change of the search text; a Geocoder answer for an older value is dropped.
     */
    private int searchSequence;

    private final ResultReceiver addressResultReceiver = new ResultReceiver(handler) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            onAddressFetched(resultData);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_picker);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Pilih Lokasi", true);

        // The root holds the focus whenever the search field gives it up, so the field, and with
        // it the place panel, only gets the focus from a tap.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        placeHistoryDb = new PlaceHistoryDb(this);

        binding.recyclerViewPlace.setNestedScrollingEnabled(false);
        binding.recyclerViewPlace.setLayoutManager(new LinearLayoutManager(this));
        placeAdapter = new PlaceAdapter();
        placeAdapter.setOnItemClickListener(new PlaceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlaceModel place) {
                onPlaceSelected(place);
            }
        });
        binding.recyclerViewPlace.setAdapter(placeAdapter);

        binding.recyclerViewPlaceHistory.setNestedScrollingEnabled(false);
        binding.recyclerViewPlaceHistory.setLayoutManager(new LinearLayoutManager(this));
        placeHistoryAdapter = new PlaceHistoryAdapter();
        placeHistoryAdapter.setOnItemClickListener(new PlaceHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlaceModel place) {
                onPlaceSelected(place);
            }
        });
        binding.recyclerViewPlaceHistory.setAdapter(placeHistoryAdapter);

        // Typing replaces the address the field shows.
        binding.editTextSearchAddress.setSelectAllOnFocus(true);
        binding.editTextSearchAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.nestedScrollViewPlace.setVisibility(View.VISIBLE);
                    showPlaceHistory();
                }
            }
        });
        binding.editTextSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isAddressText) {
                    searchAddress(s.toString());
                }
            }
        });

        locationRequest = GoogleClientBuilder.createLocationRequest(LocationRequest.PRIORITY_HIGH_ACCURACY, 10, 1, 10);
        googleApiClient = GoogleClientBuilder.create(this, this, this);
        gpsHardwareEnablerDialog = new GpsHardwareEnablerDialog(googleApiClient, this, REQUEST_GPS_SETTINGS_ENABLE, this);
        permissionLocHandler = new PermissionHandler(this, permissionLocListener, Manifest.permission.ACCESS_FINE_LOCATION,
                R.string.permissionLocationRationale, REQUEST_GPS_PERMISSION);

        // A re-created screen finds its map fragment restored in the container.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayoutMap);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutMap, mapFragment).commit();
        }
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(searchRunnable);
        GoogleClientBuilder.disconnect(googleApiClient, this);
        super.onDestroy();
    }

    /**
     * The map opens on the place passed in. Without one it opens on the last saved camera
     * position and then moves to the current location, once permission and GPS allow it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnCameraMoveStartedListener(this);
        googleMap.setOnCameraIdleListener(this);

        PlaceModel extraPlace = getIntent().getParcelableExtra("place");
        if (extraPlace != null) {
            onPlaceSelected(extraPlace);
        } else {
            Pair<LatLng, Float> savedCameraPosition = gpsHardwareEnablerDialog.getSavedCameraPosition(this);
            if (savedCameraPosition != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(savedCameraPosition.first, savedCameraPosition.second));
            }
            permissionLocHandler.checkPermission();
        }
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // A drag leaves the selected place; moves made by this screen keep it.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            isPlaceSelected = false;
        }
    }

    @Override
    public void onCameraIdle() {
        if (isPlaceSelected) {
            return;
        }

        LatLng latLng = googleMap.getCameraPosition().target;
        place = new PlaceModel();
        place.setLat(latLng.latitude);
        place.setLng(latLng.longitude);
        setAddressText("");
        fetchAddress(latLng);
    }

    private void fetchAddress(LatLng latLng) {
        pendingFetchCount++;
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("ResultReceiver", addressResultReceiver);
        intent.putExtra("LatLng", latLng);
        startService(intent);
    }

    private void onAddressFetched(Bundle bundle) {
        pendingFetchCount--;
        // A newer position is still being geocoded, or a place with an address was selected
        // meanwhile.
        if (pendingFetchCount > 0 || isPlaceSelected || isDestroyed()) {
            return;
        }

        if (bundle.getBoolean("isError")) {
            DialogUtil.showSnackbar(binding.getRoot(), "Gagal mengambil alamat", getString(R.string.try_again), true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fetchAddress(new LatLng(place.getLat(), place.getLng()));
                }
            });
            return;
        }

        place.setAddress(bundle.getString("address"));
        setAddressText(place.getAddress());
    }

    /**
     * A search result or history row becomes the place under the pin, with its own address.
     */
    private void onPlaceSelected(PlaceModel selectedPlace) {
        hidePlacePanel();

        place = selectedPlace;
        isPlaceSelected = true;
        setAddressText(place.getAddress());
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLat(), place.getLng()), ZOOM));
    }

    private void setAddressText(String address) {
        isAddressText = true;
        binding.editTextSearchAddress.setText(address);
        isAddressText = false;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Address search
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * An empty query shows the place history; any other starts a delayed Geocoder search.
     */
    private void searchAddress(String query) {
        handler.removeCallbacks(searchRunnable);
        searchSequence++;

        if (TextUtils.isEmpty(query.trim())) {
            showPlaceHistory();
            return;
        }

        binding.recyclerViewPlaceHistory.setVisibility(View.GONE);
        binding.recyclerViewPlace.setVisibility(View.GONE);
        binding.frameLayoutEmpty.setVisibility(View.GONE);
        binding.frameLayoutLoading.setVisibility(View.VISIBLE);

        searchQuery = query.trim();
        handler.postDelayed(searchRunnable, SEARCH_DELAY);
    }

    /**
     * The answer is shown on the main thread unless the query changed meanwhile. A null list means
     * the Geocoder failed (no network).
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            final String query = searchQuery;
            final int sequence = searchSequence;
            final Geocoder geocoder = new Geocoder(LocationPickerActivity.this, new Locale("in", "ID"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 the Geocoder answers through a listener.
                geocoder.getFromLocationName(query, 5, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(@NonNull List<Address> addresses) {
                        postSearchResult(sequence, addresses);
                    }

                    @Override
                    public void onError(@Nullable String errorMessage) {
                        LogUtility.d("search address", errorMessage);
                        postSearchResult(sequence, null);
                    }
                });
            } else {
                // Before that it blocks on the network, so it runs on its own thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<Address> addresses = null;
                        try {
                            addresses = geocoder.getFromLocationName(query, 5);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        postSearchResult(sequence, addresses);
                    }
                }).start();
            }
        }
    };

    private void postSearchResult(final int sequence, final List<Address> addresses) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sequence == searchSequence && !isDestroyed()) {
                    showSearchResult(addresses);
                }
            }
        });
    }

    private void showSearchResult(List<Address> addresses) {
        binding.frameLayoutLoading.setVisibility(View.GONE);

        if (addresses == null) {
            binding.textViewEmpty.setText("Gagal mencari alamat, periksa koneksi internet Anda");
            binding.frameLayoutEmpty.setVisibility(View.VISIBLE);
            return;
        }

        ArrayList<PlaceModel> places = new ArrayList<>();
        for (Address address : addresses) {
            if (address.getAddressLine(0) != null && address.hasLatitude() && address.hasLongitude()) {
                PlaceModel place = new PlaceModel();
                place.setAddress(address.getAddressLine(0));
                place.setLat(address.getLatitude());
                place.setLng(address.getLongitude());
                places.add(place);
            }
        }

        if (places.isEmpty()) {
            binding.textViewEmpty.setText("Alamat tidak ditemukan");
            binding.frameLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            placeAdapter.setPlaces(places);
            placeAdapter.notifyDataSetChanged();
            binding.recyclerViewPlace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most the three places picked last, newest first.
     */
    private void showPlaceHistory() {
        binding.recyclerViewPlace.setVisibility(View.GONE);
        binding.frameLayoutEmpty.setVisibility(View.GONE);
        binding.frameLayoutLoading.setVisibility(View.GONE);

        placeHistoryAdapter.setPlaces(placeHistoryDb.getPlaceHistory());
        placeHistoryAdapter.notifyDataSetChanged();
        binding.recyclerViewPlaceHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the map: a typed query is replaced by the address under the pin again.
     */
    private void hidePlacePanel() {
        handler.removeCallbacks(searchRunnable);
        searchSequence++;

        binding.nestedScrollViewPlace.setVisibility(View.GONE);
        KeyboardUtility.hideKeyboard(this, binding.editTextSearchAddress);
        binding.getRoot().requestFocus();
        setAddressText(place != null ? place.getAddress() : "");
    }

    @Override
    public void onBackPressed() {
        if (binding.nestedScrollViewPlace.getVisibility() == View.VISIBLE) {
            hidePlacePanel();
        } else {
            super.onBackPressed();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * The place panel's background has no id: its click only keeps taps from reaching the map.
     */
    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.imageViewClear:
                binding.editTextSearchAddress.setText("");
                binding.editTextSearchAddress.requestFocus();
                KeyboardUtility.showKeyboard(this);
                break;

            case R.id.linearLayoutEsc:
                hidePlacePanel();
                break;

            case R.id.fabMyLocation:
                permissionLocHandler.checkPermission();
                break;

            case R.id.imageViewPickHere:
                // Nothing is returned before the place under the pin has an address.
                if (place == null || place.getAddress() == null) {
                    DialogUtil.showSnackbar(binding.getRoot(), "Alamat belum ditemukan, geser peta atau cari alamat");
                    break;
                }

                placeHistoryDb.setPlaceHistory(place, System.currentTimeMillis());
                // The next opening without a place starts here.
                gpsHardwareEnablerDialog.saveCameraPosition(this, googleMap);

                Intent intent = new Intent();
                intent.putExtra("place", place);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Current location
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private PermissionHandler.Listener permissionLocListener = new PermissionHandler.Listener() {
        @Override
        public void onPermissionGranted(PermissionHandler handler) {
            gpsHardwareEnablerDialog.requestTurnOnGPS();
        }

        @Override
        public void onPermissionDenied(PermissionHandler handler) {
            // The place can still be chosen on the map or by search.
        }
    };

    @Override
    public void onRequestGpsHardwareCompleted() {
        isGpsReady = true;
        moveToMyLocation();
    }

    @Override
    public void onRequestGpsHardwareFailed(@Nullable Exception exception, @Nullable LocationSettingsResult locationSettingsResult,
                                           @Nullable LocationSettingsStates locationSettingsStates) {
        DialogUtil.showDialog(this, "", "Nyalakan GPS untuk memakai lokasi Anda saat ini.", null);
    }

    /**
     * The last known fix is used at once; without one the first update moves the map.
     */
    private void moveToMyLocation() {
        if (!googleApiClient.isConnected()) {
            return;
        }

        Location location = LocationHelper.getKnownLocation(this, googleApiClient, locationRequest, this);
        if (location != null) {
            onLocationChanged(location);
        }
    }

    /**
     * One fix is enough, so the updates stop here.
     */
    @Override
    public void onLocationChanged(Location location) {
        GoogleClientBuilder.removeListeners(googleApiClient, this);
        if (googleMap == null) {
            return;
        }

        isPlaceSelected = false;
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), ZOOM));
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The settings check may have passed before the client connected.
        if (isGpsReady) {
            moveToMyLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        LogUtility.d("location picker", String.valueOf(connectionResult));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A request made while another is still open comes back at once with no results, which
        // the handler cannot read; the open one answers later.
        if (grantResults.length > 0) {
            permissionLocHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        permissionLocHandler.onActivityResult(requestCode, resultCode, data);
        gpsHardwareEnablerDialog.onActivityResult(requestCode, resultCode, data);
    }
}
