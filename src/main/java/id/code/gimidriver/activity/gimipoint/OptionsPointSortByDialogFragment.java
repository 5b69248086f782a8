package id.code.gimidriver.activity.gimipoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.adapter.OptionsAdapter;
import id.code.gimidriver.databinding.FragmentOptionsPointSortByBinding;
import id.code.gimidriver.model.CheckModel;

import java.util.ArrayList;

/**
 * Bottom sheet with the four sort orders of the voucher lists, one of them checked. The argument
 * "checkSortBy" is the current order. Select hands the checked one back to the target fragment's
 * onActivityResult under the same key.
 */
public class OptionsPointSortByDialogFragment extends BottomSheetDialogFragment implements ExecutableCommand {

    private FragmentOptionsPointSortByBinding binding;
    private OptionsAdapter optionsAdapter;

    private CheckModel checkSortBy;
    private ArrayList<CheckModel> checksSortBy;

    /**
     * Ids are the index, which the lists map to the order they send: 0 point ascending, 1 point
     * descending, 2 title ascending, 3 title descending.
     */
    private final String[] sortBy = new String[] { "Poin Terendah", "Poin Tertinggi", "Nama A-Z", "Nama Z-A" };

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
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_options_point_sort_by, null, false);
        binding.setCommand(this);
        dialog.setContentView(binding.getRoot());

        // The behavior sits on the sheet container, the root's parent after setContentView.
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior)
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);

        binding.recylcerViewOptions.setHasFixedSize(true);
        binding.recylcerViewOptions.setNestedScrollingEnabled(false);
        binding.recylcerViewOptions.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recylcerViewOptions.setLayoutManager(layoutManager);

        optionsAdapter = new OptionsAdapter();
        // Single choice: tapping another row makes it the only checked one.
        optionsAdapter.setOnItemClickListener(new OptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckModel item, int position) {
                if (!item.isCheck()) {
                    for (int i = 0; i < checksSortBy.size(); i++) {
                        checksSortBy.get(i).setCheck(i == position);
                    }
                    optionsAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.recylcerViewOptions.setAdapter(optionsAdapter);

        checkSortBy = getArguments().getParcelable("checkSortBy");

        checksSortBy = new ArrayList<>();
        for (int i = 0; i < sortBy.length; i++) {
            checksSortBy.add(new CheckModel(i, sortBy[i], i == checkSortBy.getId()));
        }

        optionsAdapter.setChecks(checksSortBy);
        optionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommandExecuted(View v) {
        if (v.getId() == R.id.frameLayoutSelect) {
            // Without a tap the argument's order stays the choice.
            for (int i = 0; i < checksSortBy.size(); i++) {
                if (checksSortBy.get(i).isCheck()) checkSortBy = checksSortBy.get(i);
            }

            Intent intent = new Intent();
            intent.putExtra("checkSortBy", checkSortBy);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

            dismiss();
        }
    }
}
