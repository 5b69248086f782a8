/*
 * Shows the details of one point transaction, received as the parcelable intent extra
 * "pointTransaction", with its photo, an up-enabled toolbar and a collapsing title. The
 * transaction title appears in the collapsing toolbar only while the app bar is fully collapsed.
 * Taps on the how-to and terms views open VoucherDescActivity, passing a fixed title and the
 * matching text field of the same transaction.
 */
package id.code.gimidriver.activity.gimipoint.myvoucher;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.bumptech.glide.Glide;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipoint.VoucherDescActivity;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.ActivityMyVoucherDetailBinding;
import id.code.gimidriver.model.point.PointTransactionModel;

public class MyVoucherDetailActivity extends BaseActivity implements ExecutableCommand {

    private ActivityMyVoucherDetailBinding binding;
    private PointTransactionModel pointTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_voucher_detail);
        // Every later step dereferences this value, so callers must supply the extra;
        // MyVoucherFragment puts it under this same key.
        pointTransaction = getIntent().getParcelableExtra("pointTransaction");
        binding.setPointTransaction(pointTransaction);
        binding.setCommand(this);

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Glide.with(this).load(pointTransaction.getImagePath()).centerCrop().into(binding.imageViewPhoto);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The total scroll range is read on the first callback and then reused for every
                // later offset.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed. For example, with a range of 300, an offset of -300 sums to 0 and
                // shows the title, while -200 goes to the else branch.
                if (scrollRange + verticalOffset == 0) {
                    binding.collapsingToolbarLayout.setTitle(pointTransaction.getTitle());
                    isShow = true;
                } else if (isShow) {
                    binding.collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

    }

    @Override
    public void onCommandExecuted(View view) {
        // Both cases open the same screen and differ only in the title text and which transaction
        // field becomes the content; any other view id does nothing.
        switch (view.getId()) {
            case R.id.frameLayoutHowToView:
                Intent intentHowToView = new Intent(this, VoucherDescActivity.class);
                intentHowToView.putExtra("title", "Cara Pemakaian Voucher");
                intentHowToView.putExtra("content", pointTransaction.getHowTo());
                startActivity(intentHowToView);
                break;
            case R.id.frameLayoutTermView:
                Intent intentTermView = new Intent(this, VoucherDescActivity.class);
                intentTermView.putExtra("title", "Syarat & Ketentuan");
                intentTermView.putExtra("content", pointTransaction.getTermCondition());
                startActivity(intentTermView);
                break;
        }
    }
}
