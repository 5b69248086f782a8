package id.code.gimidriver.activity.gimipoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.FragmentOptionsPointFilterBinding;
import id.code.gimidriver.databinding.ItemOptionsFilterBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.Metadata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet filtering the voucher lists by category and by point range, both multi-choice.
 * The choices come from the CMS. The arguments "checkedsCategory" and "checkedsPoint" are the
 * current filter; Apply hands both checked lists back to the target fragment's onActivityResult
 * under the same keys.
 */
public class OptionsPointFilterDialogFragment extends BottomSheetDialogFragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    private FragmentOptionsPointFilterBinding binding;

    private OptionsFilterAdapter categoryAdapter;
    private OptionsFilterAdapter pointAdapter;

    private ArrayList<CheckModel> checkedsCategory;
    private ArrayList<CheckModel> checkedsPoint;

    private ArrayList<CheckModel> checksCategory;
    private ArrayList<CheckModel> checksPoint;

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
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_options_point_filter, null, false);
        binding.setCommand(this);
        dialog.setContentView(binding.getRoot());

        // The behavior sits on the sheet container, the root's parent after setContentView.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }

        checkedsCategory = getArguments().getParcelableArrayList("checkedsCategory");
        checkedsPoint = getArguments().getParcelableArrayList("checkedsPoint");

        categoryAdapter = new OptionsFilterAdapter();
        setupList(binding.recyclerViewCategoryFilter, categoryAdapter);
        pointAdapter = new OptionsFilterAdapter();
        setupList(binding.recyclerViewPointFilter, pointAdapter);

        getCategory();
    }

    /**
     * The options are short labels laid out as wrapping chips.
     */
    private void setupList(RecyclerView recyclerView, OptionsFilterAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The categories load first and the ranges after them; the content shows once both are in.
     * A retry starts again from the categories.
     */
    private void getCategory() {
        visibilityLoading();

        checksCategory = new ArrayList<>();

        String url = Config.getCMS_URL() + "attribute/point-category-list";
        VolleyReq<JSONObject> volleyRequest = new VolleyReq<JSONObject>(this, Request.Method.GET, url, "point category", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                LogUtility.d("point category", response.toString());

                Metadata metadata = new Metadata(response.optJSONObject("meta"));
                if (metadata.isStatus()) {
                    readChecks(response.optJSONArray("data"), checkedsCategory, checksCategory);
                    categoryAdapter.setChecks(checksCategory);
                    categoryAdapter.notifyDataSetChanged();

                    getRange();
                } else {
                    visibilityRetry();
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("point category", error.toString());
                showError(error);
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        });

        VolleySingleton.addRequest(volleyRequest);
    }

    private void getRange() {
        checksPoint = new ArrayList<>();

        String url = Config.getCMS_URL() + "attribute/point-range-list";
        VolleyReq<JSONObject> volleyRequest = new VolleyReq<JSONObject>(this, Request.Method.GET, url, "point range", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                LogUtility.d("point range", response.toString());

                Metadata metadata = new Metadata(response.optJSONObject("meta"));
                if (metadata.isStatus()) {
                    readChecks(response.optJSONArray("data"), checkedsPoint, checksPoint);
                    pointAdapter.setChecks(checksPoint);
                    pointAdapter.notifyDataSetChanged();

                    visibilityLoaded();
                } else {
                    visibilityRetry();
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("point range", error.toString());
                showError(error);
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        });

        VolleySingleton.addRequest(volleyRequest);
    }

    /**
     * Each row {"ID","Name"} becomes an option, checked when its id is in the current filter.
     */
    private void readChecks(JSONArray rows, ArrayList<CheckModel> checkeds, ArrayList<CheckModel> checks) {
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            int id = row.optInt("ID");

            boolean check = false;
            for (int j = 0; j < checkeds.size(); j++) {
                if (checkeds.get(j).getId() == id) check = true;
            }

            checks.add(new CheckModel(id, row.optString("Name"), check));
        }
    }

    private void showError(VolleyError error) {
        String errorString = App.parseUserUnderstandableError(error);
        if (errorString != null) binding.textViewErrorMessage.setText(errorString);
        visibilityRetry();
    }

    @Override
    public void onCommandExecuted(View v) {
        if (v.getId() == R.id.frameLayoutSelect) {
            // Both lists are always sent, an empty one meaning no filter of that kind.
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("checkedsCategory", getCheckeds(checksCategory));
            intent.putParcelableArrayListExtra("checkedsPoint", getCheckeds(checksPoint));
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

            dismiss();
        } else if (v.getId() == R.id.textViewDeleteAll) {
            // Only unchecks; the filter changes when Apply is pressed.
            for (int i = 0; i < checksCategory.size(); i++) {
                checksCategory.get(i).setCheck(false);
            }
            for (int i = 0; i < checksPoint.size(); i++) {
                checksPoint.get(i).setCheck(false);
            }
            categoryAdapter.notifyDataSetChanged();
            pointAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.frameLayoutRetry) {
            getCategory();
        }
    }

    private ArrayList<CheckModel> getCheckeds(ArrayList<CheckModel> checks) {
        ArrayList<CheckModel> checkeds = new ArrayList<>();
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i).isCheck()) checkeds.add(checks.get(i));
        }
        return checkeds;
    }

    @Override
    public boolean isDestroyed() {
        return getContext() == null;
    }

    /**
     * Loading, retry and loaded set all four views, as in OptionsCityDialogFragment.
     */
    private void visibilityLoading() {
        binding.frameLayoutLoading.setVisibility(View.VISIBLE);
        binding.progressBarLoading.setVisibility(View.VISIBLE);
        binding.linearLayoutRetry.setVisibility(View.GONE);
        binding.linearLayoutContent.setVisibility(View.GONE);
    }

    private void visibilityRetry() {
        binding.frameLayoutLoading.setVisibility(View.VISIBLE);
        binding.progressBarLoading.setVisibility(View.GONE);
        binding.linearLayoutRetry.setVisibility(View.VISIBLE);
        binding.linearLayoutContent.setVisibility(View.GONE);
    }

    private void visibilityLoaded() {
        binding.frameLayoutLoading.setVisibility(View.GONE);
        binding.progressBarLoading.setVisibility(View.GONE);
        binding.linearLayoutRetry.setVisibility(View.GONE);
        binding.linearLayoutContent.setVisibility(View.VISIBLE);
    }

    /**
     * Multi-choice chips (item_options_filter). A tap toggles the row's check, which the row shows
     * as its activated state.
     */
    public static class OptionsFilterAdapter extends RecyclerView.Adapter<OptionsFilterAdapter.ViewHolder> {

        private ArrayList<CheckModel> checks;

        public void setChecks(ArrayList<CheckModel> checks) {
            this.checks = checks;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemOptionsFilterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_options_filter, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(checks.get(position));
        }

        @Override
        public int getItemCount() {
            return checks == null ? 0 : checks.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder implements ExecutableCommand {

            private final ItemOptionsFilterBinding binding;
            private CheckModel check;

            public ViewHolder(ItemOptionsFilterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.setCommand(this);
            }

            public void bind(CheckModel check) {
                this.check = check;
                binding.setCheck(check);
                binding.executePendingBindings();
            }

            @Override
            public void onCommandExecuted(View v) {
                if (v.getId() == R.id.frameLayoutContainer) {
                    check.setCheck(!check.isCheck());
                }
            }
        }
    }
}
