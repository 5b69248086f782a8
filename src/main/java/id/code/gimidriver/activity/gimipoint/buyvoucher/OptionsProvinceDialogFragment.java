/*
 * Shows a bottom sheet listing provinces as single-choice rows and, on confirmation, returns the
 * chosen province together with a default city. setupDialog reads the current province from the
 * arguments, wires the list and calls getProvince. getProvince fetches every province and marks
 * the current one. Row taps only move provinceId and provinceName. The select button then runs
 * getCity, which loads that province's cities behind a blocking progress dialog. It sends the host
 * activity the province plus the first listed city through OnOptionsProvinceSelected, then closes
 * the sheet.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.OptionsAdapter;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.FragmentOptionsProvinceBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.CityModel;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.ProvinceModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionsProvinceDialogFragment extends BottomSheetDialogFragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    /**
     * Argument keys read in setupDialog; _PROVINCE_NAME is also used in the bundle returned on
     * selection.
     */
    public static final String _PROVINCE_ID = "provinceId";
    public static final String _PROVINCE_NAME = "provinceName";

    private OnOptionsProvinceSelected onOptionsProvinceSelected;

    private FragmentOptionsProvinceBinding binding;
    private OptionsAdapter optionsAdapter;

    /**
     * Current selection, seeded from the arguments and replaced by row taps; getCity builds its
     * URL and its result from it.
     */
    private int provinceId;
    private String provinceName;

    /**
     * Rows handed to the adapter; rebuilt on every load, and the click handler rewrites their
     * check flags in place.
     */
    private ArrayList<CheckModel> checksProvince;

    /**
     * When the sheet is swiped fully down it is hidden; dismissing here also removes the fragment
     * rather than leaving an invisible dialog.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_options_province, null, false);
        binding.setCommand(this);
        dialog.setContentView(binding.getRoot());

        // The root only has a parent after setContentView, so this lookup must come after it; the
        // type check skips the callback if the parent has no BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        Bundle args = getArguments();
        // Missing keys give 0 and null here, so callers need to pass both.
        provinceId = args.getInt(_PROVINCE_ID);
        provinceName = args.getString(_PROVINCE_NAME);

        binding.recylcerViewOptions.setHasFixedSize(true);
        binding.recylcerViewOptions.setNestedScrollingEnabled(false);
        binding.recylcerViewOptions.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recylcerViewOptions.setLayoutManager(layoutManager);

        optionsAdapter = new OptionsAdapter();
        optionsAdapter.setOnItemClickListener(new OptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckModel check, int position) {
                // A tap on the checked row is ignored. Any other tap leaves exactly one row
                // checked: with four rows and a tap at position 1, the flags become false, true,
                // false, false, and that row's id and name become the selection.
                if(!check.isCheck()){
                    provinceId = check.getId();
                    provinceName = check.getName();

                    for(int i = 0; i < checksProvince.size(); i++){
                        if(i == position){
                            checksProvince.get(i).setCheck(true);
                        }else{
                            checksProvince.get(i).setCheck(false);
                        }
                    }

                    optionsAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recylcerViewOptions.setAdapter(optionsAdapter);

        getProvince();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
            // The host activity is expected to implement OnOptionsProvinceSelected; a failed cast
            // is only logged.
            onOptionsProvinceSelected = (OnOptionsProvinceSelected) (Activity) context;
        }catch (ClassCastException e){
            LogUtility.d("OnOptionsProvinceSelected", "Activity must implement OnOptionsProvinceSelected");
        }
    }

    /**
     * Loads the full province list into check rows while the sheet shows its loading state; the
     * retry panel replaces it on a network error.
     */
    private void getProvince(){
        visibilityLoading();

        // A new list on each call, so retries never add rows to those of an earlier attempt.
        checksProvince = new ArrayList<CheckModel>();

        String url = Config.getCMS_URL() + "attribute/province-list";
        VolleyReq<JSONObject> volleyRequest = new VolleyReq<JSONObject>(this, Request.Method.GET, url, "province", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                LogUtility.d("province", response.toString());

                Metadata metadata = new Metadata(response.optJSONObject("meta"));

                if(metadata.isStatus()){
                    JSONArray provinces = response.optJSONArray("data");
                    ArrayList<ProvinceModel> provinceModels = new ArrayList<ProvinceModel>();
                    for(int i = 0; i < provinces.length(); i++){
                        provinceModels.add(new ProvinceModel(provinces.optJSONObject(i)));
                    }

                    for(int i = 0; i < provinceModels.size(); i++){
                        CheckModel checkModel = new CheckModel();
                        checkModel.setId(provinceModels.get(i).getId());
                        checkModel.setName(provinceModels.get(i).getName());
                        // Pre-checks every row whose id matches the current provinceId; with no
                        // match, no row starts checked.
                        if(provinceId == provinceModels.get(i).getId()) checkModel.setCheck(true);
                        else checkModel.setCheck(false);
                        checksProvince.add(checkModel);
                    }

                    optionsAdapter.setChecks(checksProvince);
                    optionsAdapter.notifyDataSetChanged();

                    visibilityLoaded();
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("province", error.toString());

                String errorString = App.parseUserUnderstandableError(error);
                // When no readable message can be built, the text from an earlier failure is left
                // showing.
                if(errorString != null) binding.textViewErrorMessage.setText(errorString);
                visibilityRetry();
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        });

        VolleySingleton.addRequest(volleyRequest);
    }

    /**
     * Fetches the chosen province's cities only to pick a default, without showing them. For
     * provinceId 7 it requests "attribute/7/city-list" under the CMS base URL.
     */
    private void getCity(){
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Loading");
        progressDialog.setIndeterminate(true);
        // The progress dialog cannot be cancelled, so the user waits until one of the two
        // callbacks below dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = Config.getCMS_URL() + "attribute/" + provinceId + "/city-list";
        VolleyReq<JSONObject> volleyRequest = new VolleyReq<JSONObject>(this, Request.Method.GET, url, "city", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                LogUtility.d("city", response.toString());

                // Dismissed first, so the dialog goes away whatever the status turns out to be.
                progressDialog.dismiss();

                Metadata metadata = new Metadata(response.optJSONObject("meta"));

                if(metadata.isStatus()){
                    JSONArray cities = response.optJSONArray("data");
                    ArrayList<CityModel> cityModels = new ArrayList<CityModel>();
                    for(int i = 0; i < cities.length(); i++){
                        cityModels.add(new CityModel(cities.optJSONObject(i)));
                    }

                    // An empty city list is handled like a false status: nothing is returned.
                    if (cityModels.isEmpty()) return;

                    Bundle bundle = new Bundle();
                    // The city fragment's key constant is used for the province id, so the result
                    // bundle can be read with the same keys as that fragment's arguments.
                    bundle.putInt(OptionsCityDialogFragment._PROVINCE_ID, provinceId);
                    bundle.putString(OptionsProvinceDialogFragment._PROVINCE_NAME, provinceName);

                    // The first city in server order becomes the default; for cities [15, 22] the
                    // host receives city 15 with its name.
                    bundle.putInt(OptionsCityDialogFragment._CITY_ID, cityModels.get(0).getId());
                    bundle.putString(OptionsCityDialogFragment._CITY_NAME, cityModels.get(0).getName());

                    onOptionsProvinceSelected.onOptionsProvinceSelected(bundle);

                    // The sheet closes only after the host has received the bundle.
                    dismiss();
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("city", error.toString());

                // On error the sheet stays open with the same selection, so the user can press
                // select again.
                progressDialog.dismiss();

                String errorString = App.parseUserUnderstandableError(error);
                // The alert appears only when a readable message exists; otherwise the failure
                // only shows up in the log.
                if (errorString != null) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(errorString)
                            .setPositiveButton("Tutup", null)
                            .show();
                }
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        });

        VolleySingleton.addRequest(volleyRequest);
    }

    @Override
    public void onCommandExecuted(View v) {
        // Select confirms through getCity rather than returning at once, because the result must
        // also include a default city.
        if(v.getId() == R.id.frameLayoutSelect){
            getCity();
        }else if(v.getId() == R.id.frameLayoutRetry){
            getProvince();
        }
    }

    @Override
    public boolean isDestroyed() {
        return getContext() == null;
    }

    /**
     * The three visibility methods are mutually exclusive states. Loading shows the overlay with
     * its spinner, retry shows the overlay with the retry panel, and loaded hides the overlay and
     * shows the list.
     */
    private void visibilityLoading(){
        binding.frameLayoutLoading.setVisibility(View.VISIBLE);
        binding.progressBarLoading.setVisibility(View.VISIBLE);
        binding.linearLayoutRetry.setVisibility(View.GONE);
        binding.linearLayoutContent.setVisibility(View.GONE);
    }

    private void visibilityRetry(){
        binding.frameLayoutLoading.setVisibility(View.VISIBLE);
        binding.progressBarLoading.setVisibility(View.GONE);
        binding.linearLayoutRetry.setVisibility(View.VISIBLE);
        binding.linearLayoutContent.setVisibility(View.GONE);
    }

    private void visibilityLoaded(){
        binding.frameLayoutLoading.setVisibility(View.GONE);
        binding.progressBarLoading.setVisibility(View.GONE);
        binding.linearLayoutRetry.setVisibility(View.GONE);
        binding.linearLayoutContent.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host activity; the bundle holds the province id and name plus a default
     * city id and name.
     */
    public interface OnOptionsProvinceSelected{
        void onOptionsProvinceSelected(Bundle bundle);
    }

}
