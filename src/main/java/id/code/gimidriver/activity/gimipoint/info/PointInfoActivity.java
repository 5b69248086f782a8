/*
 * Shows a pull-to-refresh list of point information entries fetched from the CMS and opens a
 * detail screen for a tapped entry. onCreate wires the swipe layout, the recycler view and the
 * adapter, then calls onRefresh for the first load. Every refresh, whether from a swipe or from
 * that first call, goes through getPointInfo, which queues a GET request on the shared Volley
 * queue. The result callback turns the "data" array into PointInfoModel objects, hands them to the
 * adapter and redraws the list. Both the result and error callbacks stop the refresh indicator, so
 * a failed request still ends the spinner.
 */
package id.code.gimidriver.activity.gimipoint.info;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.ActivityPointInfoBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.point.PointInfoModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointInfoActivity extends BaseActivity implements ExecutableCommand,
        VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener {

    private ArrayList<PointInfoModel> pointInfos;
    private ActivityPointInfoBinding binding;
    private PointInfoAdapter pointInfoAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_info);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Informasi", true);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.red));

        binding.recyclerViewPointInfo.setHasFixedSize(true);
        binding.recyclerViewPointInfo.setNestedScrollingEnabled(false);
        binding.recyclerViewPointInfo.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewPointInfo.setLayoutManager(layoutManager);
        pointInfoAdapter = new PointInfoAdapter();
        // The whole model is passed as the "pointInfo" extra, and PointInfoDetailActivity reads it
        // back under the same key, so the two names must stay in step.
        pointInfoAdapter.setOnItemClickListener(new PointInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PointInfoModel pointInfo) {
                Intent intent = new Intent(PointInfoActivity.this, PointInfoDetailActivity.class);
                intent.putExtra("pointInfo", pointInfo);
                startActivity(intent);
            }
        });
        binding.recyclerViewPointInfo.setAdapter(pointInfoAdapter);

        // The first load runs only after the adapter is attached, so the first response has
        // somewhere to put its rows.
        onRefresh();
    }

    private void getPointInfo() {
        // Each response fills a fresh list, so results are not appended to an earlier refresh. The
        // adapter keeps showing its previous list until a successful response calls setList.
        pointInfos = new ArrayList<>();
        String url = Config.getCMS_URL() + "information/point";
        int method = Request.Method.GET;
        final String reqTag = "point info";
        VolleyReq<JSONObject> req = new VolleyReq<>(this, method, url, reqTag,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> vjr, JSONObject result) {
                        LogUtility.d(reqTag, result.toString());
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Rows are rebuilt only when the "meta" object's isStatus() is true;
                        // otherwise the adapter keeps the list from the last successful load.
                        Metadata metadata = new Metadata(result.optJSONObject("meta"));
                        if (metadata.isStatus()) {
                            JSONArray data = result.optJSONArray("data");
                            pointInfos = new ArrayList<>();
                            // Each element of "data" becomes one model, in array order, so an
                            // array of three objects yields three rows.
                            for (int x = 0; x < data.length(); x++) {
                                PointInfoModel pointInfo = new PointInfoModel(data.optJSONObject(x));
                                pointInfos.add(pointInfo);
                            }
                            pointInfoAdapter.setList(pointInfos);
                            // setList only swaps the reference, so this call is what makes the
                            // RecyclerView redraw every row.
                            pointInfoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> vjr, VolleyError error) {
                        LogUtility.d(reqTag, error.toString());
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // The readable error text is only logged, and nothing is shown on screen
                        // when loading fails.
                        String errorMessage = App.parseUserUnderstandableError(error);
                        if (errorMessage != null) {
                            LogUtility.d(reqTag, errorMessage);
                        }
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> vjr, JSONObject response)
                            throws JSONException, VolleyError {
                        // No background work is done here: the raw JSON passes through unchanged,
                        // and all parsing happens in onVolleyResult.
                        return response;
                    }
                });
        VolleySingleton.addRequest(req);
    }

    @Override
    public void onRefresh() {
        getPointInfo();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself wherever a Context is requested, including when the layout
        // manager is built in onCreate.
        return this;
    }

    @Override
    public void onCommandExecuted(View view) {

    }
}
