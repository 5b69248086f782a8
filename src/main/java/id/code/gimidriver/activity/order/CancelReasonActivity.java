/*
 * Lets the driver choose one cancellation reason from a list loaded from the server, then cancel
 * the order passed in the launching intent. onPostCreate wires the swipe refresh and the list,
 * takes a request code and starts the first load. Each load resets the selection to -1 and
 * rebuilds the reason list, and a tap keeps exactly one item checked. The cancel button checks
 * that a reason is chosen, and for reason 15 that a note is typed, before the cancel request is
 * posted. On success the activity finishes with RESULT_OK.
 */
package id.code.gimidriver.activity.order;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.databinding.ActivityCancelReasonBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.OrderDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelReasonActivity extends BindingActivity<ActivityCancelReasonBinding> implements ViewHolderFactoryCancelReason.OnClickItemCancelListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shows the CheckModel objects held in checksCancelReason; selection changes mutate those same
     * objects and then notify the adapter.
     */
    private RecyclerViewAdapter<ViewHolderFactoryCancelReason.ItemCancelReasonHolder, CheckModel> adapter;
    private Snackbar snackbarError;
    private ArrayList<CheckModel> checksCancelReason;
    private OrderDetailModel orderDetailModel;
    /**
     * -1 means nothing is selected; otherwise it holds the server ID of the checked reason.
     */
    private int cancelReasonId;
    /**
     * Set once per activity instance and sent with every cancel attempt, so repeated presses of
     * the cancel button on this screen send the same value.
     */
    private long requestCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cancel_reason;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbar(super.getBinding().toolbar, "Alasan Pembatalan", true);
        super.getBinding().swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
        super.getBinding().swipeRefreshLayoutContainer.setOnRefreshListener(this);
        // The order is read from the extra keyed by the class's simple name. The caller must
        // supply it under that key, because cancelOrder reads the order ID from it.
        orderDetailModel = getIntent().getParcelableExtra(OrderDetailModel.class.getSimpleName());
        super.getBinding().setCommand(this);
        super.getBinding().recyclerViewCancelReason.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryCancelReason(this)));
        requestCode = System.currentTimeMillis();
        // The first load runs here without waiting for a swipe; onRefresh also shows the spinner.
        this.onRefresh();
    }

    @Override
    public void onItemClickCancelListener(CheckModel checkModel, int position) {

        // Tapping the item that is already checked does nothing, so a second tap cannot clear the
        // selection.
        if (!checkModel.isCheck()) {
            cancelReasonId = checkModel.getId();
            // Example: with three reasons and position 1 tapped, items 0 and 2 become unchecked
            // and item 1 checked, leaving exactly one selection.
            for (int i = 0; i < checksCancelReason.size(); i++) {
                if (i == position) {
                    checksCancelReason.get(i).setCheck(true);
                } else {
                    checksCancelReason.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }
            // Reason 15 asks for a custom note
            if (cancelReasonId == 15) {
                getBinding().frameLayoutCustomCancelReason.setVisibility(View.VISIBLE);
            } else {
                // Choosing another reason hides the note field again. Any text already typed stays
                // in the field but is not sent, because cancelOrder adds CancelNotes only for
                // reason 15.
                getBinding().frameLayoutCustomCancelReason.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onCommandExecuted(View view) {
        // Only the cancel button is handled; other views bound to the same command are ignored.
        if (view.getId() == R.id.buttonCancel) {
            // Reason 15 is tested first and needs a non-empty note. Any other chosen ID cancels
            // directly, and -1 falls through to the prompt. TextUtils.isEmpty treats a note of
            // only spaces as non-empty.
            if (cancelReasonId == 15) {
                if (!TextUtils.isEmpty(getBinding().editTextCustomCancelReason.getText().toString())) {
                    cancelOrder();
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("Masukkan alasan pembatalan")
                            .setPositiveButton(R.string.tutup, null)
                            .show();
                }
            } else if (cancelReasonId != -1) {
                cancelOrder();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("Pilih alasan pembatalan")
                        .setPositiveButton(R.string.tutup, null)
                        .show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Clears the previous indefinite error snackbar so it does not stay over a new attempt.
        if (snackbarError != null) {
            snackbarError.dismiss();
        }
        super.getBinding().swipeRefreshLayoutContainer.setRefreshing(true);
        getCancelReason();
    }

    private void getCancelReason() {
        // The selection and the backing list are reset before the request, so a reason ID from the
        // previous list cannot be submitted after a reload.
        cancelReasonId = -1;
        checksCancelReason = new ArrayList<>();
        String url = Config.getCMS_URL() + "home/order/list-cancel-reason";
        VolleySingleton.addRequest(
                new VolleyReq<JSONObject>(
                        this,
                        Request.Method.GET,
                        url,
                        url,
                        new VolleyJsonRequest.Listener<JSONObject>() {
                            @Override
                            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject jsonObject) throws JSONException, VolleyError {
                                // Returns the raw JSON; it is turned into CheckModel items later,
                                // in onVolleyResult.
                                return jsonObject;
                            }

                            @Override
                            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);
                                String message = App.parseUserUnderstandableError(error);
                                // LENGTH_INDEFINITE keeps the error visible until it is dismissed.
                                // Its retry action reruns the whole load through onRefresh, which
                                // also dismisses it.
                                snackbarError = Snackbar.make(getBinding().swipeRefreshLayoutContainer, message, Snackbar.LENGTH_INDEFINITE)
                                        .setAction("Coba Lagi", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onRefresh();
                                            }
                                        });
                                snackbarError.show();
                            }

                            @Override
                            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject jsonObject) {
                                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                                JSONArray jsonArray = JsonUtil.getDataArray(jsonObject);

                                // A missing data array gives a size of 0, which yields an empty
                                // list instead of an exception.
                                int size = jsonArray == null ? 0 : jsonArray.length();
                                for (int i = 0; i < size; i++) {
                                    JSONObject json = jsonArray.optJSONObject(i);
                                    CheckModel model = new CheckModel();
                                    // optInt and optString fall back to 0 and an empty name when a
                                    // key is absent, so a malformed entry still becomes a row.
                                    model.setId(json.optInt("ID"));
                                    model.setName(json.optString("ReasonName"));
                                    model.setCheck(false);
                                    checksCancelReason.add(model);
                                }
                                adapter.setItems(checksCancelReason);
                                // The note field is hidden and the content shown only after a
                                // successful load. After an error the content keeps whatever
                                // visibility it had before.
                                getBinding().frameLayoutCustomCancelReason.setVisibility(View.GONE);
                                getBinding().linearLayoutContent.setVisibility(View.VISIBLE);
                            }
                        }
                )
        );
    }

    private void cancelOrder() {
        // The progress dialog is dismissed in both the error and the success callback.
        ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(CancelReasonActivity.this);
        JSONObject params = new JSONObject();
        try {
            params.put("OrderID", orderDetailModel.getOrderId());
            params.put("CancelReasonID", cancelReasonId);
            if (cancelReasonId == 15) {
                params.put("CancelNotes", getBinding().editTextCustomCancelReason.getText().toString());
            }
            params.put("RequestCode", requestCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Config.getCMS_URL() + "home/order/cancel-order";
        VolleySingleton.addRequest(
                new VolleyReq<JSONObject>(
                        this,
                        Request.Method.POST,
                        url,
                        url,
                        JsonUtil.postData(params),
                        new VolleyJsonRequest.Listener<JSONObject>() {
                            @Override
                            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject jsonObject) throws JSONException, VolleyError {
                                return jsonObject;
                            }

                            @Override
                            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                                // On failure the activity stays open, so the driver can press
                                // cancel again with the same request code.
                                DialogUtil.dismiss(progressDialog);
                                new AlertDialog.Builder(CancelReasonActivity.this)
                                        .setMessage(App.parseUserUnderstandableError(error))
                                        .setPositiveButton(R.string.tutup, null)
                                        .show();
                            }

                            @Override
                            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject jsonObject) {
                                DialogUtil.dismiss(progressDialog);
                                // Whether the message is closed with its button or cancelled with
                                // back or an outside tap, the activity finishes with RESULT_OK, so
                                // the caller learns of the cancellation either way.
                                new AlertDialog.Builder(CancelReasonActivity.this)
                                        .setMessage("Pesanan Anda berhasil di batalkan")
                                        .setPositiveButton(R.string.tutup, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialogInterface) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        }
                )
        );
    }
}
