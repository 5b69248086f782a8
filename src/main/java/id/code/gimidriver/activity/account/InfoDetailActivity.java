/*
 * Shows one general information page as HTML in a WebView, identified by the contentId and titled
 * by the title passed in the launching intent. onRefresh runs on open and on every pull or retry.
 * It requests the page from the CMS and renders the Content field of the first element of the
 * returned data array. The back key first walks back through links followed inside the WebView
 * before falling to the default handling.
 */
package id.code.gimidriver.activity.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.databinding.ActivityInfoDetailBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoDetailActivity extends BindingActivity<ActivityInfoDetailBinding> implements SwipeRefreshLayout.OnRefreshListener {
    private String title;
    /**
     * Defaults to 0 when the intent has no contentId extra, and that 0 still goes into the request
     * path.
     */
    private int contentId;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.getBinding().setCommand(this);

        title = getIntent().getStringExtra("title");
        contentId = getIntent().getIntExtra("contentId", 0);

        super.setToolbar(getBinding().toolbar, title, true);

        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.red));

        // JavaScript is allowed for the loaded HTML.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes links tapped in the page open inside this WebView rather
        // than in an external browser; these overrides only call through to super.
        getBinding().webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        onRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only navigates the WebView when it has history; otherwise the key gets the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        requestContent();
    }

    @Override
    public void onCommandExecuted(View view) {

    }

    private void requestContent() {
        String url = Config.getCMS_URL() + "information/general/" + contentId;

        // Unlike the inbox detail screen, the layout is never disabled here, so pulling always
        // reloads.
        getBinding().swipeRefreshLayout.setRefreshing(true);

        VolleySingleton.addRequest(new VolleyReq<>(this,
                Request.Method.GET,
                url,
                url,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        // The raw response is passed through, and the data array is extracted in
                        // the result callback.
                        return response;
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                        JSONArray data = JsonUtil.getDataArray(response);
                        // optJSONObject returns null when the array is empty or its first entry is
                        // not an object, and then an empty string is rendered, leaving a blank
                        // page; any further entries are ignored.
                        JSONObject jsonObject = data.optJSONObject(0);
                        // optString also yields an empty string when the Content key is missing.
                        String content = jsonObject != null ? jsonObject.optString("Content") : "";

                        getBinding().webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        getBinding().swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        // The snackbar action reruns onRefresh, so a retry repeats the same
                        // request.
                        getBinding().swipeRefreshLayout.setRefreshing(false);

                        DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                    }
                }
        ));
    }
}
