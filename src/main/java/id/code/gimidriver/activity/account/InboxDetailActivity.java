/*
 * Shows one inbox message in full and marks it as read on the server. The model passed in the
 * launching intent supplies only the id. onRefresh uses that id to send two independent GET
 * requests: one fetches the message and fills in the title, HTML body and date, and the other goes
 * to the notification update endpoint and its reply is ignored. The swipe-refresh spinner covers
 * only the fetch. It is enabled and spinning while loading, and after a successful load it is
 * stopped and disabled, so pulling again is only possible after a failure.
 */
package id.code.gimidriver.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import id.code.gimidriver.component.util.DateFormat;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.databinding.ActivityInboxDetailBinding;
import id.code.gimidriver.model.InboxModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxDetailActivity extends BindingActivity<ActivityInboxDetailBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Carries the id of the message to show; the displayed fields come from the server reply, not
     * from this object.
     */
    private InboxModel inboxModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_inbox_detail;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        super.setToolbar(getBinding().toolbar, "Detail", true);
        // The launching intent must put the model under the key equal to InboxModel's simple class
        // name; without it the field stays null and the first onRefresh call fails on getId.
        inboxModel = getIntent().getParcelableExtra(InboxModel.class.getSimpleName());
        getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
        getBinding().webViewContent.getSettings().setBuiltInZoomControls(true);
        getBinding().webViewContent.getSettings().setDisplayZoomControls(false);

        // Loads as soon as the screen opens, which also sends the read update.
        onRefresh();
    }

    private void getInbox(long id) {
        String url = Config.getCMS_URL() + "account/notification/" + id;
        // Enabled before spinning so the indicator can show; only the success path disables it
        // again.
        getBinding().swipeRefreshLayout.setEnabled(true);
        getBinding().swipeRefreshLayout.setRefreshing(true);

        VolleySingleton.addRequest(new VolleyReq<>(this,
                Request.Method.GET,
                url,
                url,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        // Passes on JsonUtil.getData's extraction of the reply instead of the raw
                        // response, and the model below is built from that object.
                        return JsonUtil.getData(response);
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                        // This local model shadows the field, so the field keeps the object from
                        // the intent and later refreshes still use its id.
                        InboxModel inboxModel = new InboxModel(response);

                        getBinding().textViewTitle.setText(inboxModel.getTitle());
                        // A null base URL renders the message string as standalone HTML.
                        getBinding().webViewContent.loadDataWithBaseURL(null, inboxModel.getMessage(), "text/html", "UTF-8", null);
                        getBinding().textViewTime.setText(DateFormat.formatDate(inboxModel.getSendDate(), "dd MMM yyyy HH:mm:ss", "dd MMM yyyy"));
                        getBinding().viewContainer.setVisibility(View.VISIBLE);
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        // Disabling after success blocks further pulls, so the message is treated
                        // as loaded for good.
                        getBinding().swipeRefreshLayout.setEnabled(false);
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        // The layout stays enabled on failure, so the user can retry by pulling or
                        // through the snackbar action, and either way both requests run again.
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                    }
                }
        ));
    }

    private void setReadInbox(long id) {
        // Same id path with /update appended, sent as a GET; both callbacks are empty, so a failed
        // update is silent.
        String url = Config.getCMS_URL() + "account/notification/" + id + "/update";

        VolleySingleton.addRequest(new VolleyReq<>(this,
                Request.Method.GET,
                url,
                url,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        return response;
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                    }
                }
        ));
    }

    @Override
    public void onRefresh() {
        // Both requests are queued back to back without waiting for each other, so the read update
        // is sent on every refresh, including retries after a failed fetch.
        getInbox(inboxModel.getId());
        setReadInbox(inboxModel.getId());
    }
}
