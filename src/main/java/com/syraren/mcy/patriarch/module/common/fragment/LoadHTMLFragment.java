/*
 * Shows the URL given to newInstance in a WebView with JavaScript enabled, loading it once the
 * view exists.
 */
package com.syraren.mcy.patriarch.module.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;

/**
 * 加载网页的Fragment，加载时显示进度条
 */
public class LoadHTMLFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The URL travels in the arguments Bundle, so it survives the fragment being recreated.
     */
    public static LoadHTMLFragment newInstance(String url) {
        LoadHTMLFragment fragment = new LoadHTMLFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_load_html;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView rather than in an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is visible only while progress is below 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // Without arguments nothing is loaded and the page stays blank.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
    }
}
