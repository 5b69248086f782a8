package id.code.gimidriver.activity.home;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.AccountFragment;
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.activity.income.IncomeFragment;
import id.code.gimidriver.activity.order.OrderFragment;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.TabPagerAdapter;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.databinding.FragmentHomeBinding;
import id.code.gimidriver.model.InboxModel;
import id.code.gimidriver.model.NotifModel;
import id.code.gimidriver.model.post.CriteriaModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen after login: four pages (Beranda, Pesanan, Pendapatan, Akun) switched by the bottom
 * bar only, and the unread inbox count shown on the Akun tab.
 */
public class HomeFragment extends BindingFragment<FragmentHomeBinding> {

    private static final int PAGE_HOME = 0;
    private static final int PAGE_ORDER = 1;
    private static final int PAGE_INCOME = 2;
    private static final int PAGE_ACCOUNT = 3;

    /**
     * Every notification of the driver is fetched in one page, so that all unread ones are
     * counted.
     */
    private static final int INBOX_PAGE_SIZE = 10000;

    /**
     * The grey of the tabs that are not selected, as in fragment_home.
     */
    private static final int COLOR_TAB_UNSELECTED = Color.parseColor("#9E9E9E");

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.getBinding().setCommand(this);

        // The arguments hold the NotifModel when MainActivity was opened from a notification.
        // OrderFragment reads them and opens the notified order.
        OrderFragment orderFragment = new OrderFragment();
        orderFragment.setArguments(getArguments());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(new HomeTabFragment(), "Beranda");
        tabPagerAdapter.addFragment(orderFragment, "Pesanan");
        tabPagerAdapter.addFragment(new IncomeFragment(), "Pendapatan");
        tabPagerAdapter.addFragment(new AccountFragment(), "Akun");
        // All four pages stay alive: HomeTabFragment runs the location service, and the account
        // page must have its view when the unread count arrives.
        getBinding().viewPager.setOffscreenPageLimit(3);
        getBinding().viewPager.setAdapter(tabPagerAdapter);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.getParcelable(NotifModel.class.getSimpleName()) != null) {
            selectPage(PAGE_ORDER);
        } else {
            selectPage(PAGE_HOME);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading a message in the inbox changes the count, so it is loaded on every return.
        getInboxCountUnread();
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.frameLayoutHome:
                selectPage(PAGE_HOME);
                break;
            case R.id.frameLayoutOrder:
                selectPage(PAGE_ORDER);
                break;
            case R.id.frameLayoutIncome:
                selectPage(PAGE_INCOME);
                break;
            case R.id.frameLayoutMyAccount:
                selectPage(PAGE_ACCOUNT);
                break;
        }
    }

    /**
     * Shows the page and colours its tab red, the other tabs grey.
     */
    private void selectPage(int page) {
        getBinding().viewPager.setCurrentItem(page, false);

        setTabColor(getBinding().imageViewHome, getBinding().textViewHome, page == PAGE_HOME);
        setTabColor(getBinding().imageViewOrder, getBinding().textViewOrder, page == PAGE_ORDER);
        setTabColor(getBinding().imageViewIncome, getBinding().textViewIncome, page == PAGE_INCOME);
        setTabColor(getBinding().imageViewMyAccount, getBinding().textViewMyAccount, page == PAGE_ACCOUNT);
    }

    private void setTabColor(ImageView imageView, TextView textView, boolean selected) {
        int color = selected ? ContextCompat.getColor(getContext(), R.color.red) : COLOR_TAB_UNSELECTED;
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
        textView.setTextColor(color);
    }

    /**
     * Counts the driver's notifications whose Unread is 1, with the criteria InboxActivity uses.
     * A failed request leaves the badge as it was.
     */
    private void getInboxCountUnread() {
        String url = Config.getCMS_URL() + "account/notification";
        CriteriaModel criteriaModel = new CriteriaModel(null, INBOX_PAGE_SIZE, 1, "ID", "asc");
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, url, criteriaModel, new VolleyJsonRequest.Listener<Integer>() {
            @Override
            public Integer onVolleyResponseAsync(VolleyJsonRequest<Integer> request, JSONObject response) throws JSONException, VolleyError {
                ArrayList<InboxModel> inboxModels = InboxModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(response)));
                int count = 0;
                for (InboxModel inboxModel : inboxModels) {
                    if (inboxModel.getUnread() == 1)
                        count++;
                }
                return count;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<Integer> request, Integer count) {
                setInboxCountUnread(count);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<Integer> request, VolleyError error) {
                // The badge is secondary: nothing is shown, and the next resume tries again.
            }
        }));
    }

    private void setInboxCountUnread(int count) {
        getBinding().textViewBadge.setText(String.valueOf(count));
        getBinding().textViewBadge.setVisibility(count != 0 ? View.VISIBLE : View.GONE);

        // The pager's AccountFragment is looked up in the child manager, because after a
        // re-creation the pager shows the restored instance. It writes into its own views, which
        // exist only once it has been created.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AccountFragment && fragment.getView() != null)
                ((AccountFragment) fragment).setInboxCountUnread(count);
        }
    }
}
