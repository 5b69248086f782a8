package id.code.gimidriver.activity.gimipay.topup;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.databinding.ActivityTopUpVatDokuWebBinding;

/**
 * Shows the payment page of a pending virtual-account top-up. The "html" extra from
 * TopUpVATActivity is a form that posts the payment fields to the payment page as soon as it
 * loads. The user leaves with Back or Up; the balance changes only on the server's side.
 */
public class TopUpVATDokuWebActivity extends BaseActivity {

    private ActivityTopUpVatDokuWebBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_vat_doku_web);

        super.setToolbar(binding.toolbar, "Virtual Account Transfer", true);

        // The form submits itself from its onload script.
        binding.webViewContent.getSettings().setJavaScriptEnabled(true);
        binding.webViewContent.getSettings().setDomStorageEnabled(true);
        // Setting a client keeps the payment page inside this WebView instead of a browser.
        binding.webViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.layoutLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.layoutLoading.setVisibility(View.GONE);
            }
        });

        // Back is not sent through the WebView history: going back to the form page would submit
        // the form again. Back and Up close the screen.
        binding.webViewContent.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
    }
}
