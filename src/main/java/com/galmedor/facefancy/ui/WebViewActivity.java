/*
 * Loads the URL in the "url" extra into a WebView and sets the title bar from each finished page's
 * title. The back button steps through the page history before it closes the screen.
 */
package com.galmedor.facefancy.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmedor.facefancy.base.BaseActivity;
import com.galmedor.facefancy.databinding.ActivityWebViewBinding;

import app.config.WebViewRoute;

/**
 * Shows the page at the "url" extra, such as the privacy policy and the user agreement.
 */
@Route(path = WebViewRoute.webViewPath)
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    public void initView() {
        WebView webView = getBinding().webView;
        getBinding().rlCurrencyBackBtn.setOnClickListener(v -> {
            // Back walks the WebView history first and finishes the screen only from the first
            // page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        getBinding().rlCurrencyCloseBtn.setOnClickListener(v -> finish());
        // Set before loadUrl, so the first page's title also reaches the header.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                getBinding().tvCurrencyTitle.setText(view.getTitle());
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
