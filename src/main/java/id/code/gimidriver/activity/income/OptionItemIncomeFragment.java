/*
 * Bottom-sheet picker for the income period. It builds six single-select options with ids 1 to 6
 * and preselects the one given in the "checkSortBy" argument. For option 6 it reveals two date
 * pickers that fill display and request strings. On Select it validates the choice, passes it to
 * the listener and dismisses itself. Swiping the sheet hidden also dismisses it.
 */
package id.code.gimidriver.activity.income;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.adapter.OptionsAdapter;
import id.code.gimidriver.databinding.FragmentOptionItemIncomeBinding;
import id.code.gimidriver.model.CheckModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class OptionItemIncomeFragment extends BottomSheetDialogFragment implements ExecutableCommand {

    public static final int _OPTIONS_FILTER_INCOME_BY_REQUEST_CODE = 10001;

    private FragmentOptionItemIncomeBinding binding;
    /**
     * Starts as the model from the arguments. On Select it is replaced by whichever option is
     * checked.
     */
    private CheckModel checkSortBy;

    /**
     * Holds one model per filter label, with id equal to the label index plus one. The click
     * handler keeps at most one of them checked.
     */
    private ArrayList<CheckModel> checksSortBy;

    private OptionsAdapter optionsAdapter;

    private final String[] filter = new String[] { "Hari Ini", "1 Minggu Terakhir", "2 Minggu Terakhir", "Bulan Ini", "Bulan Lalu", "Pilih Tanggal" };

    private SimpleDateFormat simpleDateFormatShow, simpleDateFormatPost;
    private Calendar calendarFrom, calendarTo;
    /**
     * These stay null until the matching date is picked. Select uses that to detect a missing
     * custom date.
     */
    private String fromShow, toShow, fromPost, toPost;

    private OnOptionItemSelectedListener listener;
    /**
     * The listener must be set before Select is tapped. With a null listener, Select neither
     * reports nor dismisses.
     */
    public void setOnOptionItemSelectedListener(OnOptionItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionItemSelectedListener {
        /**
         * The arguments arrive as fromShow, fromPost, toShow, toPost. For options other than 6
         * they carry whatever was last picked, which may be null.
         */
        void onOptionItemSelected(CheckModel checkModel, String fs, String fp, String ts, String tp);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_option_item_income, null, false);
        binding.setCommand(this);
        dialog.setContentView(binding.getRoot());

        // The root's parent is the bottom-sheet container, and it only exists once setContentView
        // has run. Its BottomSheetBehavior gets the callback that dismisses on hide.
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if(behavior != null && behavior instanceof BottomSheetBehavior)
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);

        binding.recylcerView.setHasFixedSize(true);
        binding.recylcerView.setNestedScrollingEnabled(false);
        binding.recylcerView.setFocusable(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recylcerView.setLayoutManager(layoutManager);

        optionsAdapter = new OptionsAdapter();
        optionsAdapter.setOnItemClickListener(new OptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CheckModel item, int position) {
                // Tapping the already checked option does nothing. Any other tap checks only the
                // tapped position. For example, tapping position 5 (id 6) also reveals the date
                // pickers.
                if (!item.isCheck()) {
                    for (int i = 0; i < checksSortBy.size(); i++) {
                        if (i == position) checksSortBy.get(i).setCheck(true);
                        else checksSortBy.get(i).setCheck(false);
                    }
                    optionsAdapter.notifyDataSetChanged();

                    if (item.getId() == 6) binding.linearLayoutDatePicker.setVisibility(View.VISIBLE);
                    else binding.linearLayoutDatePicker.setVisibility(View.GONE);
                }
            }
        });
        binding.recylcerView.setAdapter(optionsAdapter);

        // Required: the arguments must carry a CheckModel under "checkSortBy", or the id
        // comparisons below fail.
        checkSortBy = getArguments().getParcelable("checkSortBy");

        checksSortBy = new ArrayList<>();
        for (int i = 0; i < filter.length; i++) {
            CheckModel checkModel = new CheckModel();
            checkModel.setId(i+1);
            checkModel.setName(filter[i]);
            // An incoming id outside 1 to 6 leaves no option checked. Select then keeps the
            // argument model as the choice.
            if (checkModel.getId() == checkSortBy.getId()) checkModel.setCheck(true);
            else checkModel.setCheck(false);
            checksSortBy.add(checkModel);
        }

        optionsAdapter.setChecks(checksSortBy);
        optionsAdapter.notifyDataSetChanged();

        if (checkSortBy.getId() == 6) binding.linearLayoutDatePicker.setVisibility(View.VISIBLE);
        else binding.linearLayoutDatePicker.setVisibility(View.GONE);

        // Both calendars start at the current moment, which is where the pickers first open. The
        // date strings still stay null until a date is actually chosen.
        calendarFrom = Calendar.getInstance();
        calendarTo = Calendar.getInstance();

        simpleDateFormatShow = new SimpleDateFormat("d MMMM yyyy");
        // The display pattern uses the device's default locale for the month name. The request
        // pattern is numeric.
        simpleDateFormatPost = new SimpleDateFormat("yyyy-MM-dd");
    }

    /**
     * DatePicker months are 0-based like Calendar.MONTH, so the value is set unchanged. The picked
     * day updates calendarFrom for later comparison, the two From strings, and the From label.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListenerFrom = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendarFrom.set(Calendar.YEAR, year);
            calendarFrom.set(Calendar.MONTH, month);
            calendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            fromShow = simpleDateFormatShow.format(calendarFrom.getTime());
            fromPost = simpleDateFormatPost.format(calendarFrom.getTime());
            binding.textViewFrom.setText(fromShow);
        }
    };

    /**
     * This mirrors the From listener for the end of the range. calendarTo is what Select compares
     * against calendarFrom.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListenerTo = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            calendarTo.set(Calendar.YEAR, year);
            calendarTo.set(Calendar.MONTH, month);
            calendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            toShow = simpleDateFormatShow.format(calendarTo.getTime());
            toPost = simpleDateFormatPost.format(calendarTo.getTime());
            binding.textViewTo.setText(toShow);
        }
    };

    @Override
    public void onCommandExecuted(View v) {
        if (v.getId() == R.id.frameLayoutSelect) {
            for (int i = 0; i < checksSortBy.size(); i++) {
                // The loop picks the last checked option. Because the click handler keeps one
                // checked at most, this is the user's current choice.
                if (checksSortBy.get(i).isCheck()) checkSortBy = checksSortBy.get(i);
            }

            if (checkSortBy.getId() != 6) {
                if(listener != null) {
                    listener.onOptionItemSelected(checkSortBy, fromShow, fromPost, toShow, toPost);
                    dismiss();
                }
            } else {
                // For the custom range the checks run in order: a missing start date, then a
                // missing end date, then an end before the start. Each failure shows an alert and
                // keeps the sheet open.
                if (fromShow != null && fromPost != null) {
                    if (toShow != null && toPost != null) {
                        // before compares full instants, so choosing the 10th as start and the 9th
                        // as end triggers this alert.
                        if (calendarTo.before(calendarFrom)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage("Tanggal sampai tidak boleh sebelum dari tanggal dari")
                                    .setPositiveButton(R.string.tutup, null)
                                    .show();
                        } else {
                            if(listener != null) {
                                listener.onOptionItemSelected(checkSortBy, fromShow, fromPost, toShow, toPost);
                                dismiss();
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("Tanggal sampai tidak boleh kosong")
                                .setPositiveButton(R.string.tutup, null)
                                .show();
                    }

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Tanggal dari tidak boleh kosong")
                            .setPositiveButton(R.string.tutup, null)
                            .show();
                }
            }

        } else if (v.getId() == R.id.frameLayoutFrom) {
            // The picker opens at calendarFrom, which is today until a start date has been picked
            // and the last picked start date after that.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), onDateSetListenerFrom, calendarFrom.get(Calendar.YEAR), calendarFrom.get(Calendar.MONTH), calendarFrom.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        } else if (v.getId() == R.id.frameLayoutTo) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), onDateSetListenerTo, calendarTo.get(Calendar.YEAR), calendarTo.get(Calendar.MONTH), calendarTo.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        }
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Hiding the sheet by swiping dismisses the fragment without calling the listener,
                // so the caller's filter stays unchanged.
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
