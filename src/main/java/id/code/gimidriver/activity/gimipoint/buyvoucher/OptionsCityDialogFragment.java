/*
 * Shows a bottom sheet listing the cities of one province as single-choice rows and returns the
 * chosen city to the host activity. setupDialog reads the province and the current city from the
 * arguments, wires the list, then starts the load. getCity fetches the list, turns each city into
 * a check row and switches the sheet between loading, retry and content states. Row taps only move
 * the selection held in cityId and cityName. The select button hands that selection to the
 * activity through OnOptionsCitySelected and closes the sheet.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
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
import id.code.gimidriver.databinding.FragmentOptionsCityBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.CityModel;
import id.code.gimidriver.model.Metadata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionsCityDialogFragment extends BottomSheetDialogFragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    /**
     * Argument keys read in setupDialog; _CITY_ID and _CITY_NAME are also the keys of the bundle
     * sent back on selection.
     */
    public static final String _PROVINCE_ID = "provinceId";
    public static final String _CITY_ID = "cityId";
    public static final String _CITY_NAME = "cityName";

    private OnOptionsCitySelected onOptionsCitySelected;

    private FragmentOptionsCityBinding binding;
    private OptionsAdapter optionsAdapter;

    /**
     * Province whose cities are requested; it is set once from the arguments and reused on every
     * retry.
     */
    private int provinceId;

    /**
     * Current selection, seeded from the arguments and replaced each time an unchecked row is
     * tapped; this pair is what the select button returns.
     */
    private int cityId;
    private String cityName;

    /**
     * Rows handed to the adapter; rebuilt on every load, and the click handler rewrites their
     * check flags in place.
     */
    private ArrayList<CheckModel> checksCity;

    /**
     * When the sheet is swiped fully down it is hidden, and dismissing here also removes the
     * fragment instead of leaving an invisible dialog behind.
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
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_options_city, null, false);
        binding.setCommand(this);
        dialog.setContentView(binding.getRoot());

        // The root only has a parent after setContentView, so this lookup must follow it; the type
        // check skips the callback when the parent is not driven by a BottomSheetBehavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        Bundle args = getArguments();
        // Bundle.getInt returns 0 for a missing key and getString returns null, so callers need to
        // pass all three keys.
        provinceId = args.getInt(_PROVINCE_ID);
        cityId = args.getInt(_CITY_ID);
        cityName = args.getString(_CITY_NAME);

        binding.recylcerViewOptions.setHasFixedSize(true);
        binding.recylcerViewOptions.setNestedScrollingEnabled(false);
        binding.recylcerViewOptions.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recylcerViewOptions.setLayoutManager(layoutManager);

        optionsAdapter = new OptionsAdapter();
        optionsAdapter.setOnItemClickListener(new OptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckModel check, int position) {
                // Tapping the row that is already checked does nothing. Otherwise exactly one row
                // ends up checked: with three rows and a tap at position 2, the flags become
                // false, false, true, and the selection takes that row's id and name.
                if(!check.isCheck()){
                    cityId = check.getId();
                    cityName = check.getName();

                    for(int i = 0; i < checksCity.size(); i++){
                        if(i == position){
                            checksCity.get(i).setCheck(true);
                        }else{
                            checksCity.get(i).setCheck(false);
                        }
                    }

                    optionsAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recylcerViewOptions.setAdapter(optionsAdapter);

        getCity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity is expected to implement OnOptionsCitySelected; a failed cast is only
        // logged, not rethrown.
        try{
            onOptionsCitySelected = (OnOptionsCitySelected) (Activity) context;
        }catch (ClassCastException e){
            LogUtility.d("OnOptionsCitySelected", "Activity must implement OnOptionsCitySelected");
        }
    }

    /**
     * Builds the URL from the CMS base, so provinceId 12 requests "attribute/12/city-list" under
     * it. The fragment passes itself as the DestroyableView.
     */
    private void getCity(){
        visibilityLoading();

        // A new list on each call, so a retry does not add rows to those of an earlier attempt.
        checksCity = new ArrayList<CheckModel>();

        String url = Config.getCMS_URL() + "attribute/" + provinceId + "/city-list";
        VolleyReq<JSONObject> volleyRequest = new VolleyReq<JSONObject>(this, Request.Method.GET, url, "city", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                LogUtility.d("city", response.toString());

                Metadata metadata = new Metadata(response.optJSONObject("meta"));

                // Only a true status in "meta" fills the rows and reveals the content.
                if(metadata.isStatus()){
                    JSONArray cities = response.optJSONArray("data");
                    ArrayList<CityModel> cityModels = new ArrayList<CityModel>();
                    for(int i = 0; i < cities.length(); i++){
                        cityModels.add(new CityModel(cities.optJSONObject(i)));
                    }

                    for(int i = 0; i < cityModels.size(); i++){
                        CheckModel checkModel = new CheckModel();
                        checkModel.setId(cityModels.get(i).getId());
                        checkModel.setName(cityModels.get(i).getName());
                        // Pre-checks every row whose id equals the incoming cityId; if none
                        // matches, no row starts checked.
                        if(cityId == cityModels.get(i).getId()) checkModel.setCheck(true);
                        else checkModel.setCheck(false);
                        checksCity.add(checkModel);
                    }

                    optionsAdapter.setChecks(checksCity);
                    optionsAdapter.notifyDataSetChanged();

                    visibilityLoaded();
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("city", error.toString());

                String errorString = App.parseUserUnderstandableError(error);
                // When no readable message can be built, the text from an earlier failure is left
                // in place.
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

    @Override
    public void onCommandExecuted(View v) {
        // Sends only the city id and name, taken from the current selection, then closes the
        // sheet.
        if(v.getId() == R.id.frameLayoutSelect){
            Bundle bundle = new Bundle();
            bundle.putInt(_CITY_ID, cityId);
            bundle.putString(_CITY_NAME, cityName);

            onOptionsCitySelected.onOptionsCitySelected(bundle);

            dismiss();
        }else if(v.getId() == R.id.frameLayoutRetry){
            // Retry repeats the whole load, including the reset of the row list.
            getCity();
        }
    }

    @Override
    public boolean isDestroyed() {
        return getContext() == null;
    }

    /**
     * The three visibility methods are mutually exclusive states. Loading shows the overlay with
     * its spinner, retry shows the overlay with the retry panel and error text, and loaded hides
     * the overlay and shows the list.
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
     * Implemented by the host activity; the bundle carries _CITY_ID and _CITY_NAME.
     */
    public interface OnOptionsCitySelected{
        void onOptionsCitySelected(Bundle bundle);
    }

}
