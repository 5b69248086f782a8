/*
 * Shows a bottom sheet that lists banks from the server as single-choice options and returns the
 * chosen bank to the host activity. setupDialog inflates the layout, hooks the sheet's hide state
 * to dismiss, reads the preselected bank from the arguments and starts the fetch. Each fetch
 * rebuilds two parallel lists: banks holds the models and checksBank holds the rows shown in
 * OptionsAdapter. A tap on a row moves the check and updates selectedBankId. The select button
 * looks up that id in banks and passes the match to the activity attached in onAttach. The
 * loading, retry and content panels are switched by three helpers.
 */
package id.code.gimidriver.activity.gimipay.setting;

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
import id.code.gimidriver.databinding.FragmentOptionsBankBinding;
import id.code.gimidriver.model.BankModel;
import id.code.gimidriver.model.CheckModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionsBankDialogFragment extends BottomSheetDialogFragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

  private FragmentOptionsBankBinding binding;
  /**
   * The same key carries the bank in both directions: in the arguments going in and in the result
   * bundle going out.
   */
  public static final String _BANK = "bank";
  /**
   * An id of -1 means no bank is selected. The select button then just closes the sheet.
   */
  private int selectedBankId;
  private ArrayList<BankModel> banks;
  private ArrayList<CheckModel> checksBank;
  private OptionsAdapter optionsAdapter;

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    // The content is built here rather than in onCreateView. Its parent is null because
    // setContentView on the dialog places the view.
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_options_bank, null, false);
    binding.setCommand(this);
    dialog.setContentView(binding.getRoot());
    // After setContentView, the root's parent is the sheet container inside the dialog's
    // CoordinatorLayout. Its layout params carry the BottomSheetBehavior, which lets a
    // swipe-to-hide be observed.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
    CoordinatorLayout.Behavior behavior = params.getBehavior();
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
    }
    // The fragment needs arguments containing a BankModel under _BANK. BankAccountActivity always
    // supplies one.
    BankModel bankModel = getArguments().getParcelable(_BANK);
    selectedBankId = bankModel.getId();

    binding.recylcerViewOptions.setHasFixedSize(true);
    binding.recylcerViewOptions.setNestedScrollingEnabled(false);
    binding.recylcerViewOptions.setFocusable(false);

    LinearLayoutManager llm = new LinearLayoutManager(getContext());
    binding.recylcerViewOptions.setLayoutManager(llm);

    optionsAdapter = new OptionsAdapter();
    binding.recylcerViewOptions.setAdapter(optionsAdapter);
    optionsAdapter.setOnItemClickListener(new OptionsAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(CheckModel checkModel, int position) {
        // Tapping a row that is already checked does nothing. Any other tap leaves exactly that
        // row checked: with three rows, tapping position 1 gives [false, true, false].
        if (!checkModel.isCheck()) {
          selectedBankId = checkModel.getId();
          for (int i = 0; i < checksBank.size(); i++) {
            if (i == position) {
              checksBank.get(i).setCheck(true);
            } else {
              checksBank.get(i).setCheck(false);
            }
          }
          optionsAdapter.notifyDataSetChanged();
        }
      }
    });

    getBank();
  }

  public interface OnOptionsBankSelected {
    void onOptionsBankSelected(Bundle arguments);
  }

  private OnOptionsBankSelected onOptionsBankSelected;

  private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
      // Hiding the sheet by swiping only hides the view. Calling dismiss also removes the
      // fragment.
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
        dismiss();
      }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
  };

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The casts require an Activity that implements the interface. If the context is not one,
      // the ClassCastException is caught and logged, and the listener stays null.
      onOptionsBankSelected = (OnOptionsBankSelected) (Activity) context;
    } catch (ClassCastException e) {
      LogUtility.d("OnOptionsBankSelected", "Activity must implement OnOptionsBankSelected");
    }
  }

  @Override
  public void onCommandExecuted(View view) {
    // The select button searches the loaded banks for selectedBankId and passes each match to the
    // activity. It then closes the sheet whether or not a bank matched.
    if (view.getId() == R.id.frameLayoutSelect) {
      if (selectedBankId != -1) {
        for (int i = 0; i < banks.size(); i++) {
          if (selectedBankId == banks.get(i).getId()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(_BANK, banks.get(i));
            onOptionsBankSelected.onOptionsBankSelected(bundle);
          }
        }
      }
      dismiss();
    } else if (view.getId() == R.id.frameLayoutRetry) {
      getBank();
    }
  }

  @Override
  public boolean isDestroyed() {
    // Once the fragment is detached, getContext returns null, so the view reports itself as
    // destroyed.
    return getContext() == null;
  }

  private void getBank() {
    // Both lists are replaced with empty ones before the request, and the adapter receives
    // checksBank only once the response arrives.
    visibilityLoading();
    banks = new ArrayList<>();
    checksBank = new ArrayList<>();
    String url = Config.getCMS_URL() + "attribute/bank-list";
    VolleySingleton.addRequest(new VolleyReq<>(this,
        Request.Method.GET,
        url,
        "bank",
        new VolleyJsonRequest.Listener<JSONObject>() {
          @Override
          public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
            LogUtility.d("bank", response.toString());
            JSONArray array = response.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
              JSONObject object = array.optJSONObject(i);
              BankModel model = new BankModel(object);
              banks.add(model);
            }
            // The check rows are built in the same order as banks, so the row at index i
            // corresponds to the bank at index i.
            for (int i = 0; i < banks.size(); i++) {
              CheckModel checkModel = new CheckModel();
              BankModel bankModel = banks.get(i);
              checkModel.setId(bankModel.getId());
              checkModel.setName(bankModel.getBankCode() + " - " + bankModel.getName());
              // When selectedBankId is -1, setCheck is never called, so each row keeps
              // CheckModel's default state.
              if (selectedBankId != -1) {
                if (selectedBankId == bankModel.getId()) {
                  checkModel.setCheck(true);
                } else {
                  checkModel.setCheck(false);
                }
              }
              checksBank.add(checkModel);
            }
            optionsAdapter.setChecks(checksBank);
            optionsAdapter.notifyDataSetChanged();
            visibilityLoaded();
          }

          @Override
          public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
            LogUtility.d("bank", error.toString());
            String parseUserError = App.parseUserUnderstandableError(error);
            // A null message leaves the error text empty, but the retry panel is still shown.
            binding.textViewErrorMessage.setText(parseUserError);
            visibilityRetry();
          }

          @Override
          public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
            return response;
          }
        }
    ));
  }

  /**
   * Loading state: the loading frame and spinner are visible, and the retry panel and list are
   * hidden.
   */
  private void visibilityLoading() {
    binding.frameLayoutLoading.setVisibility(View.VISIBLE);
    binding.progressBarLoading.setVisibility(View.VISIBLE);
    binding.linearLayoutRetry.setVisibility(View.GONE);
    binding.linearLayoutContent.setVisibility(View.GONE);
  }

  /**
   * Retry state: the loading frame stays visible, and inside it the spinner is swapped for the
   * retry panel.
   */
  private void visibilityRetry() {
    binding.frameLayoutLoading.setVisibility(View.VISIBLE);
    binding.progressBarLoading.setVisibility(View.GONE);
    binding.linearLayoutRetry.setVisibility(View.VISIBLE);
    binding.linearLayoutContent.setVisibility(View.GONE);
  }

  /**
   * Loaded state: only the list content is visible.
   */
  private void visibilityLoaded() {
    binding.frameLayoutLoading.setVisibility(View.GONE);
    binding.progressBarLoading.setVisibility(View.GONE);
    binding.linearLayoutRetry.setVisibility(View.GONE);
    binding.linearLayoutContent.setVisibility(View.VISIBLE);
  }
}
