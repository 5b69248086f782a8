package id.code.gimidriver.activity.gimipoint;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.databinding.ActivityVoucherDescBinding;

/**
 * Shows one text of a voucher, its how-to or its terms, as HTML. The callers pass the heading
 * under "title" and the CMS text under "content".
 */
public class VoucherDescActivity extends BaseActivity {
    private ActivityVoucherDescBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voucher_desc);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");

        super.setToolbar(binding.toolbar, title, true);

        // A voucher without this text leaves the page empty.
        if (content == null) {
            return;
        }

        // Rendered like PointInfoDetailActivity: compact mode on Android N and later, the
        // single-argument fromHtml before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textViewDesc.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.textViewDesc.setText(Html.fromHtml(content));
        }
    }
}
