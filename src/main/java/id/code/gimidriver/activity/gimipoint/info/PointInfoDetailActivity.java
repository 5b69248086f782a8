/*
 * Shows one point information entry passed in by PointInfoActivity. The model from the "pointInfo"
 * extra is bound to the layout, its title becomes the toolbar title, and its HTML content is
 * rendered into the description text view.
 */
package id.code.gimidriver.activity.gimipoint.info;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.databinding.ActivityPointInfoDetailBinding;
import id.code.gimidriver.model.point.PointInfoModel;

public class PointInfoDetailActivity extends BaseActivity {
    private ActivityPointInfoDetailBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_info_detail);

        Intent intent = getIntent();
        PointInfoModel pointInfo = intent.getParcelableExtra("pointInfo");
        binding.setPointInfo(pointInfo);
        String title = pointInfo.getTitle();
        String content = pointInfo.getContent();

        super.setToolbar(binding.toolbar, title, true);

        // From API 24 the flag form of Html.fromHtml is used in compact mode, which separates
        // block elements with single line breaks; older releases only have the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textViewDesc.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.textViewDesc.setText(Html.fromHtml(content));
        }
    }
}
