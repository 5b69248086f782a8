/*
 * Lists a driver's income totals for a selectable period. filterBy (1 to 6) picks the period. It
 * is sent as the last path segment of a POST to "home/income/". The custom-range case 6 adds
 * DateFrom and DateTo to the body. The response fills four payment totals, their sum and a list of
 * orders. Tapping an order opens IncomeDetailActivity. The bottom sheet OptionItemIncomeFragment
 * changes filterBy and the custom dates, then triggers a reload.
 */
package id.code.gimidriver.activity.income;

import android.content.Intent;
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
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VerticalSpacingItemDecoration;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.FragmentIncomeBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.IncomeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeFragment extends BindingFragment<FragmentIncomeBinding> implements ViewHolderFactoryIncome.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerViewAdapter<ViewHolderFactoryIncome.ItemIncomeViewHolder, IncomeModel> adapter;
    /**
     * Marks that the first onResume has passed. That resume follows the load already started in
     * onViewCreated, so skipping it avoids a duplicate request.
     */
    private boolean isResumed;
    /**
     * A 1-based filter id; the matching label is filter[filterBy - 1]. The value 6 means a custom
     * date range, using the four date strings below.
     */
    private int filterBy = 1;
    /**
     * The order must match the ids in OptionItemIncomeFragment's own list, because labels here are
     * looked up by id minus one.
     */
    private final CharSequence[] filter = new CharSequence[] { "Hari Ini", "1 Minggu Terakhir", "2 Minggu Terakhir", "Bulan Ini", "Bulan Lalu", "Pilih Tanggal" };

    /**
     * The Show strings are display-formatted ("d MMMM yyyy") and the Post strings are
     * request-formatted ("yyyy-MM-dd"). They are only assigned when filter 6 is chosen.
     */
    private String fromShow, fromPost, toShow, toPost;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_income;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.getBinding().setCommand(this);
        super.getBinding().recyclerView.setNestedScrollingEnabled(false);
        super.getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryIncome(this)));
        VerticalSpacingItemDecoration verticalSpacingItemDecoration = new VerticalSpacingItemDecoration(5);
        super.getBinding().recyclerView.addItemDecoration(verticalSpacingItemDecoration);

        super.getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        super.getBinding().swipeRefreshLayout.setOnRefreshListener(this);

        // With the default filterBy of 1 this shows filter[0], "Hari Ini".
        super.getBinding().textFilter.setText(filter[filterBy-1]);
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from IncomeDetailActivity, reload the totals so they
        // reflect any change.
        if (isResumed) onRefresh();
        else isResumed = true;
    }

    @Override
    public void onCommandExecuted(View v) {
        if (v.getId() == R.id.viewFilter) {
            OptionItemIncomeFragment optionItemIncomeFragment = new OptionItemIncomeFragment();
            Bundle bundle = new Bundle();
            // The current filter is passed under "checkSortBy" so the sheet can preselect it. The
            // sheet requires this argument.
            bundle.putParcelable("checkSortBy", new CheckModel(filterBy));
            optionItemIncomeFragment.setArguments(bundle);
            optionItemIncomeFragment.setOnOptionItemSelectedListener(new OptionItemIncomeFragment.OnOptionItemSelectedListener() {
                @Override
                public void onOptionItemSelected(CheckModel checkModel, String fs, String fp, String ts, String tp) {
                    filterBy = checkModel.getId();
                    // Preset filters take their label from the selected model. The custom range
                    // instead stores all four date strings and shows "fromShow - toShow". Earlier
                    // custom dates are kept when a preset is chosen, but they are not sent.
                    if (filterBy != 6) getBinding().textFilter.setText(checkModel.getName());
                    else {
                        fromShow = fs;
                        fromPost = fp;
                        toShow = ts;
                        toPost = tp;
                        getBinding().textFilter.setText(fromShow + " - " + toShow);
                    }
                    onRefresh();
                }
            });
            optionItemIncomeFragment.show(getFragmentManager(), optionItemIncomeFragment.getTag());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemSelected(int position, IncomeModel item) {
        // The key must match the one IncomeDetailActivity reads, IncomeModel's simple class name.
        super.startActivity(new Intent(super.getContext(), IncomeDetailActivity.class).putExtra(IncomeModel.class.getSimpleName(), item));
    }

    @Override
    public void onRefresh() {
        getTotalIncome();
    }

    private void getTotalIncome() {
        super.getBinding().swipeRefreshLayout.setRefreshing(true);
        // The filter id is the path segment, so choosing "Bulan Ini" (id 4) posts to
        // ".../home/income/4".
        final String url = Config.getCMS_URL()+"home/income/"+filterBy;

        JSONObject param = new JSONObject();
        // Presets send an empty JSON object. Only the custom range adds the yyyy-MM-dd dates taken
        // from the sheet.
        if (filterBy == 6) {
            try {
                param.put("DateFrom", fromPost);
                param.put("DateTo", toPost);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.POST, url, url, JsonUtil.postData(param), new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject data) throws JSONException, VolleyError {
                return JsonUtil.getData(data);
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject data) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                getBinding().viewContainer.setVisibility(View.VISIBLE);

                // optInt yields 0 for a missing or non-numeric field, so absent totals display as
                // "Rp 0" and add nothing to the sum.
                int totalTunai = data.optInt("TotalCash");
                int totalGimiPay = data.optInt("TotalGiMiPay");
                int totalKartuKredit = data.optInt("TotalCC");
                int totalTips = data.optInt("TotalTips");

                getBinding().textTotalTunai.setText("Rp " + StringFormat.convertRupiah(totalTunai));
                getBinding().textTotalGimiPay.setText("Rp " + StringFormat.convertRupiah(totalGimiPay));
                getBinding().textTotalKartuKredit.setText("Rp " + StringFormat.convertRupiah(totalKartuKredit));
                getBinding().textTotalTips.setText("Rp " + StringFormat.convertRupiah(totalTips));
                // The overall income is the sum of the four values. For example, cash 50000,
                // GiMiPay 20000, card 0 and tips 5000 give 75000.
                getBinding().textTotalPendapatan.setText("Rp " + StringFormat.convertRupiah(totalTunai + totalGimiPay + totalKartuKredit + totalTips));

                JSONArray orderList = data.optJSONArray("OrderList");
                // Each successful load replaces the adapter's items with the parsed OrderList for
                // the current filter.
                adapter.setItems(IncomeModel.parserJSONArray(orderList));
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError e) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // The retry action reruns onRefresh, which repeats the POST with whatever filter
                // and dates are current at that moment.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(e), getString(R.string.try_again), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IncomeFragment.this.onRefresh();
                    }
                });
            }
        }));
    }
}
