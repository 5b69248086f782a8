/*
 * Hosts three order tabs (new, in progress and finished) in a ViewPager, linked to the tab layout.
 * When opened with a NotifModel argument, it also opens the detail screen for that notification's
 * order. setupViewPager runs before the arguments are read, so setCurrentItem(0) already has an
 * adapter.
 */
package id.code.gimidriver.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.component.adapter.TabPagerAdapter;
import id.code.gimidriver.databinding.FragmentOrderBinding;
import id.code.gimidriver.model.NotifModel;
import id.code.gimidriver.model.OrderModel;

public class OrderFragment extends BindingFragment<FragmentOrderBinding> {

    private Bundle bundle;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setupViewPager(super.getBinding().viewPager);

        bundle = getArguments();
        if (bundle != null) {
            this.getBinding().viewPager.setCurrentItem(0);
            NotifModel model = bundle.getParcelable(NotifModel.class.getSimpleName());
            if (model != null) {
                // The OrderModel passed to the detail screen carries only the notification's ID
                // and module ID.
                OrderModel orderModel = new OrderModel(model.getId(), model.getModuleId());
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra(OrderModel.class.getSimpleName(), orderModel);
                startActivity(intent);
                // The notification is removed after use so that recreating the view from the same
                // arguments does not open the detail screen a second time.
                bundle.remove(NotifModel.class.getSimpleName());
            }
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(new OrderNewFragment(), getString(R.string.order_new));
        tabPagerAdapter.addFragment(new OrderProgressFragment(), getString(R.string.order_process));
        tabPagerAdapter.addFragment(new OrderFinishFragment(), getString(R.string.order_finish));
        // Keeps the page on each side of the current tab built.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(tabPagerAdapter);
        super.getBinding().tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order;
    }
}
