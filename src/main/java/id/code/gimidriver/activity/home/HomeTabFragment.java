/*
 * Drives a driver's home screen. A refresh chain fetches the minimum app version, then the
 * profile, then the order summary, then the latest reviews. Each request starts from the previous
 * one's success callback, and each result is bound to the layout. Any failure stops the chain,
 * clears the swipe spinner and offers a retry snackbar that restarts from the version check. The
 * profile also sets userModel, which the location section reads to start or stop the background
 * location service once fine-location permission is granted and GPS has been checked. App
 * parameters are fetched once per view creation and saved to Config by ID.
 */
package id.code.gimidriver.activity.home;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.utility.GpsHardwareEnablerDialog;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.activity.gimipay.GimiPayAcivity;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VerticalSpacingItemDecoration;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.service.LocationHelper;
import id.code.gimidriver.component.service.PostLocationService;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.NetworkUtility;
import id.code.gimidriver.component.util.PermissionHandler;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.FragmentHomeTabBinding;
import id.code.gimidriver.model.ConfigModel;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.OrderSummaryModel;
import id.code.gimidriver.model.ReviewModel;
import id.code.gimidriver.model.UserModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

////////////////////////////////////////////////////////////////////////////////////////////////////
public class HomeTabFragment extends BindingFragment<FragmentHomeTabBinding> implements SwipeRefreshLayout.OnRefreshListener,
        GpsHardwareEnablerDialog.Listener {
    /**
     * Request codes given to PermissionHandler and GpsHardwareEnablerDialog. Results are routed
     * back by code, so these two must differ from each other and from any other code the host
     * activity handles.
     */
    private static final int REQUEST_GPS_PERMISSION = 10012;
    private static final int REQUEST_GPS_SETTINGS_ENABLE = 10013;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public interface OnRequestPermissionResult {
        /**
         * Lets MainActivity forward permission results to this fragment; onViewCreated registers
         * an implementation that hands them to permissionLocHandler.
         */
        void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }

    /**
     * Lets MainActivity forward activity results from the GPS-settings prompt; the registered
     * implementation passes them to gpsHardwareEnablerDialog.onActivityResult.
     */
    public interface OnGpsEnablerResult {
        void onRequestPermissionResult(int requestCode, int resultCode, Intent data);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private RecyclerViewAdapter<ViewHolderFactoryReview.ItemReviewViewHolder, ReviewModel> adapter;
    /**
     * Last profile loaded by getDriverProfile; null until the first profile response arrives, and
     * read by checkPostLocationService for the working flag.
     */
    private UserModel userModel;
    /**
     * False until the first onResume, which then skips a refresh because onViewCreated has already
     * started one.
     */
    private boolean isResumed;
    private PermissionHandler permissionLocHandler;
    /**
     * Created in onViewCreated after the initial onRefresh call; shows the prompt to turn GPS on
     * and reports back through onRequestGpsHardwareCompleted or onRequestGpsHardwareFailed.
     */
    private GpsHardwareEnablerDialog gpsHardwareEnablerDialog;
    private NetworkUtility networkUtility;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets this fragment as the layout's command target, so taps on bound views arrive in
        // onCommandExecuted.
        super.getBinding().setCommand(this);

        // With nested scrolling off, the review list scrolls with its enclosing layout instead of
        // on its own.
        super.getBinding().recyclerView.setNestedScrollingEnabled(false);
        super.getBinding().recyclerView.addItemDecoration(new VerticalSpacingItemDecoration(5));
        // The adapter is kept in a field because getReviewTake fills it and setViewReview reads
        // its items.
        super.getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryReview()));

        super.getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        super.getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));

        networkUtility = new NetworkUtility(getContext());

        // The handler asks for fine location with the given rationale and reports through
        // permissionLocListener; it is only told to check from the profile success callback, after
        // userModel is set.
        permissionLocHandler = new PermissionHandler(getActivity(), permissionLocListener, Manifest.permission.ACCESS_FINE_LOCATION, R.string.permissionLocationRationale, REQUEST_GPS_PERMISSION);

        // Starts the version, profile, summary and review chain; the spinner shows until the
        // summary arrives or a step fails.
        onRefresh();

        // Parameters load only here, not on pull-to-refresh or resume.
        getAppParameter();

        // The cast requires this fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity)getActivity();
        gpsHardwareEnablerDialog = new GpsHardwareEnablerDialog(null,activity,REQUEST_GPS_SETTINGS_ENABLE,this);

        // These listeners pass permission results to permissionLocHandler and GPS-settings
        // activity results to gpsHardwareEnablerDialog, so results delivered to the activity still
        // reach them.
        activity.setListener(new OnRequestPermissionResult() {
            @Override
            public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                permissionLocHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }, new OnGpsEnablerResult() {
            @Override
            public void onRequestPermissionResult(int requestCode, int resultCode, Intent data) {
                gpsHardwareEnablerDialog.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: creating the view refreshes once, and the first onResume only sets the flag;
        // returning later from the GimiPay screen resumes again and refreshes, reloading balance
        // and status.
        if (isResumed) {
            onRefresh();
        } else {
            isResumed = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results delivered to the fragment itself go to the same handler as those forwarded by
        // MainActivity.
        permissionLocHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCommandExecuted(View view) {
        // The status row and the switch both send the change request. Ids not listed here do
        // nothing.
        if (view.getId() == R.id.viewStatus || view.getId() == R.id.switchStatus) {
            setStatusDriver();
        } else if (view.getId() == R.id.viewGimiPay) {
            super.startActivity(new Intent(super.getContext(), GimiPayAcivity.class));
        } else if (view.getId() == R.id.viewReviewShowAll) {
            super.startActivity(new Intent(getContext(), ReviewListActivity.class));
        } else if (view.getId() == R.id.viewGimiPoint) {
            super.startActivity(new Intent(getContext(), PointActivity.class));
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRefresh() {
        // Pull-to-refresh, every retry and a successful status change all restart the chain at the
        // version check, so a refresh never bypasses it.
        checkVersion();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void getDriverProfile() {
        final String url = Config.getCMS_URL() + "profile";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                // The "data" object becomes the current userModel, replacing the previous one.
                HomeTabFragment.this.userModel = new UserModel(response.optJSONObject("data"));

                setViewUserData(userModel);

                // Summary and reviews are requested only after the profile succeeds.
                getOrderSummary();

                // Checking permission here ensures userModel is already set when the grant
                // callback calls checkPostLocationService.
                permissionLocHandler.checkPermission();

                // If no grant has been reported yet, isPermissionOK is false and this call does
                // nothing; the grant callback makes the same call later.
                checkPostLocationService();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                // fail
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // Retry restarts the chain from the version check rather than repeating only the
                // profile request.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), "Coba lagi", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void getOrderSummary() {
        final String url = Config.getCMS_URL() + "home/order/summary";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                // The spinner is cleared here, before reviews load; a review failure clears it
                // again, and review success leaves it off.
                getBinding().swipeRefreshLayout.setRefreshing(false);

                OrderSummaryModel orderSummaryModel = new OrderSummaryModel(JsonUtil.getData(response));
                setViewOrderSumary(orderSummaryModel);

                // Last step of the refresh chain.
                getReviewTake();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                // fail
                getBinding().swipeRefreshLayout.setRefreshing(false);
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), HomeTabFragment.this.getString(R.string.try_again), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void getReviewTake() {
        final String url = Config.getCMS_URL() + "home/review/take";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url, new VolleyJsonRequest.Listener<ArrayList<ReviewModel>>() {
            @Override
            public ArrayList<ReviewModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<ReviewModel>> request, JSONObject response) throws JSONException, VolleyError {
                // Parsing happens in onVolleyResponseAsync, so onVolleyResult receives the ready
                // list of ReviewModel.
                return ReviewModel.parserJSONArray(JsonUtil.getDataArray(response));
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<ArrayList<ReviewModel>> request, ArrayList<ReviewModel> response) {
                // success
                adapter.setItems(response);

                // Must follow setItems, because setViewReview decides visibility from the
                // adapter's current items.
                setViewReview();

                // The content container becomes visible only once the whole chain has succeeded;
                // nothing here hides it again, so later failures leave earlier data on screen.
                getBinding().viewParent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<ArrayList<ReviewModel>> request, VolleyError error) {
                // fail
                getBinding().swipeRefreshLayout.setRefreshing(false);
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), HomeTabFragment.this.getString(R.string.try_again), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }
        }));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void setStatusDriver() {
        // The blocking progress dialog is dismissed first in both result callbacks, before any
        // further dialog is shown.
        final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(getContext());
        final String url = Config.getCMS_URL() + "profile/change-isworking";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.POST, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                DialogUtil.dismiss(progressDialog);

                Metadata metadata = JsonUtil.getMetadata(response);

                // Success is decided by the metadata status flag, not by the request succeeding; a
                // false flag shows the server's message instead. The refresh reloads the profile,
                // which redraws the switch and starts or stops the location service.
                if (metadata.isStatus()) {
                    onRefresh();
                    DialogUtil.showDialog(HomeTabFragment.this.getContext(), "", "Status berhasil diubah", null);
                } else {
                    DialogUtil.showError(getContext(), metadata.getMessage());
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                DialogUtil.dismiss(progressDialog);
                DialogUtil.showError(getContext(), App.parseUserUnderstandableError(error));
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void checkVersion() {
        // The spinner is switched on at the start of every refresh; the summary success and each
        // failure callback in the chain switch it off.
        super.getBinding().swipeRefreshLayout.setRefreshing(true);

        final String url = Config.getCMS_URL() + "parameter/31";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                // success; an update is required when the server's minimum version is above this build's
                if (36 < response.optJSONObject("data").optInt("Value")) {
                    // When an update is required the chain stops here: the dialog offers the store
                    // page, and the profile and later steps are not requested.
                    final ConfirmDialogFragment1NoTitle fragmentMinWd = new ConfirmDialogFragment1NoTitle();
                    fragmentMinWd.setConfirm1Text(HomeTabFragment.this.getString(R.string.check_version_message), HomeTabFragment.this.getString(R.string.check_version_update));

                    fragmentMinWd.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                        @Override
                        public void onGreenClick() {
                            fragmentMinWd.dismiss();

                            // The store link uses this app's own package name. The market: scheme
                            // opens the store app, and when no activity handles it, the https page
                            // opens instead.
                            String packageName = getActivity().getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissing the dialog finishes the host activity, so the home screen
                            // is not left open behind it; the null check covers a fragment already
                            // detached from its activity.
                            if (getActivity() != null)
                                getActivity().finish();
                        }
                    });

                    // commitAllowingStateLoss lets the add go through even when the response
                    // arrives after the activity has saved its state, where a plain commit would
                    // throw IllegalStateException.
                    getFragmentManager()
                            .beginTransaction()
                            .add(fragmentMinWd, fragmentMinWd.getTag())
                            .commitAllowingStateLoss();
                } else {
                    // A server value of 36 or lower, for example 36 itself, continues the chain to
                    // the profile.
                    getDriverProfile();
                }

            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                // fail
                getBinding().swipeRefreshLayout.setRefreshing(false);
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), HomeTabFragment.this.getString(R.string.try_again), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefresh();
                    }
                });
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void setViewUserData(UserModel userModel) {
        // The balance goes through StringFormat.convertRupiah with an "Rp " prefix; points get a "
        // pts" suffix.
        super.getBinding().textGimiPayValue.setText("Rp " + StringFormat.convertRupiah(userModel.getBalance()));
        super.getBinding().textPointValue.setText(String.valueOf(userModel.getPoint()) + " pts");
        // Only an isWorking value of 1 checks the switch; 0 or any other value leaves it
        // unchecked.
        super.getBinding().switchStatus.setChecked(userModel.getIsWorking() == 1 ? true : false);
    }

    private void setViewOrderSumary(OrderSummaryModel orderSumaryModel) {
        super.getBinding().textOrderInValue.setText(String.valueOf(orderSumaryModel.getIncomingOrder()));
        super.getBinding().textOrderTakeValue.setText(String.valueOf(orderSumaryModel.getTakenOrder()));
        super.getBinding().textOrderFinishValue.setText(String.valueOf(orderSumaryModel.getFinishedOrder()));
        super.getBinding().textOrderCancelValue.setText(String.valueOf(orderSumaryModel.getCancelledOrder()));
    }

    private void setViewReview() {
        // A null or empty review list shows the empty-state view and hides both the list and the
        // show-all link; one or more reviews reverse that.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            super.getBinding().viewReviewEmpty.setVisibility(View.GONE);
            super.getBinding().viewReviewShowAll.setVisibility(View.VISIBLE);
            super.getBinding().recyclerView.setVisibility(View.VISIBLE);
        } else {
            super.getBinding().viewReviewEmpty.setVisibility(View.VISIBLE);
            super.getBinding().viewReviewShowAll.setVisibility(View.GONE);
            super.getBinding().recyclerView.setVisibility(View.GONE);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_tab;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Location service
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private boolean isPermissionOK = false;
    /**
     * isGpsCheck is set after the first GPS check and is not reset in this class, so later passes
     * with the driver working go straight to starting the service. isPermissionOK above holds the
     * last result reported by permissionLocListener.
     */
    private boolean isGpsCheck = false;
    /**
     * A grant records the permission and re-evaluates the service; a denial records it and asks
     * again through the same handler.
     */
    private PermissionHandler.Listener permissionLocListener = new PermissionHandler.Listener() {
        @Override
        public void onPermissionGranted(PermissionHandler permissionHandler) {
            isPermissionOK = true;
            checkPostLocationService();
        }

        @Override
        public void onPermissionDenied(PermissionHandler permissionHandler) {
            isPermissionOK = false;
            permissionHandler.checkPermission();
        }
    };

    /**
     * Without permission nothing happens. With permission, an isWorking of 1 starts the service
     * unless it is already running, and any other value stops it. Example: the first pass with
     * isWorking 1 and isGpsCheck false only checks GPS and sets the flag. The service then starts
     * on a later pass, such as the refresh that follows onRequestGpsHardwareCompleted.
     */
    private void checkPostLocationService() {
        if (isPermissionOK) {
            // userModel must already be loaded; permission checks start only from the profile
            // callback, after it is set.
            if (userModel.getIsWorking() == 1) {
                //start service
                if (isGpsCheck) {
                    // Skips LocationHelper.startService when a PostLocationService already appears
                    // among the running services.
                    if (!isMyServiceRunning(PostLocationService.class)) {
                        LocationHelper.startService(getContext());
                    }
                } else {
                    cekStatusGPS();
                    isGpsCheck = true;
                }
            } else {
                //stop service
                LocationHelper.stopService(getContext());
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list, and matching is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private boolean cekStatusGPS() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location being on does not count. When it is
        // off, the settings prompt is shown, and its outcome arrives through the two listener
        // methods below.
        boolean status = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!status) {
            gpsHardwareEnablerDialog.requestTurnOnGPS();
        }

        return status;
    }

    @Override
    public void onRequestGpsHardwareCompleted() {
        // Once GPS is on, a full refresh reruns the chain; with isGpsCheck already set, the
        // profile step then starts the location service.
        onRefresh();
    }

    @Override
    public void onRequestGpsHardwareFailed(Exception exception, LocationSettingsResult locationSettingsResult, LocationSettingsStates locationSettingsStates) {
        // Failure only informs the driver; isGpsCheck is already true, so later passes start the
        // service without asking about GPS again.
        DialogUtil.showDialog(getContext(), "", "Aplikasi akan bekerja optimal jika Anda menyalakan gps, Silakan hidupkan gps Anda.", null);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void getAppParameter() {
        final String url = Config.getCMS_URL() + "parameter";
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.GET, url, url,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                        // Each array entry is matched by its "ID"; entries with any other ID are
                        // ignored.
                        JSONArray responseArr = JsonUtil.getDataArray(response);
                        ConfigModel configModel = new ConfigModel();
                        // Config.save runs after every matched entry with the same model, so each
                        // save holds every value matched so far. Example: IDs 19 then 27 give two
                        // saves, and the second holds both the phone value and the interval.
                        for (int i = 0; i < responseArr.length(); i++) {
                            JSONObject obj = responseArr.optJSONObject(i);

                            // An entry that is not an object reads as 0, as does an entry
                            // without "ID", and matches no case.
                            switch (obj == null ? 0 : obj.optInt("ID")) {
                                case 19:
                                    // optString and optInt return the given default when "Value"
                                    // is absent; optInt also does when the value cannot be read as
                                    // a number. For example, ID 27 without a Value stores 300.
                                    configModel.setTelephoneGimi(obj.optString("Value", "081"));
                                    Config.save(getContext(), configModel);
                                    break;
                                case 22:
                                    configModel.setPayMaksTransfer(obj.optInt("Value", 100000));
                                    Config.save(getContext(), configModel);
                                    break;
                                case 24:
                                    configModel.setWaitTimeTransfer(obj.optInt("Value", 8000));
                                    Config.save(getContext(), configModel);
                                    break;
                                case 25:
                                    configModel.setPayMinimumWithdraw(obj.optInt("Value", 150000));
                                    Config.save(getContext(), configModel);
                                    break;
                                case 26:
                                    configModel.setWaitTimeWithdraw(obj.optInt("Value", 8000));
                                    Config.save(getContext(), configModel);
                                    break;
                                case 27:
                                    configModel.setGpsLocationInterval(obj.optInt("Value", 300));
                                    Config.save(getContext(), configModel);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        // Retry calls onRefresh, which reruns the version chain but not this
                        // parameter request.
                        DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        return response;
                    }
                }));
    }


}
