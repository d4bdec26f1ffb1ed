/*
 * Starts from a URL and an optional title passed as extras. It loads the page with JavaScript on
 * and registers a JSCallAndroid whose callback maps page requests onto this screen. A close or
 * home request finishes the activity, a title request replaces the bar text, and response calls
 * are ignored. Back first walks the page's own history and leaves the screen only when none is
 * left.
 */
package com.syraren.mcy.patriarch.module.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.JSCallAndroid;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * Shows a web page under the title bar, with a loading bar. The page may set the title, close
 * itself or go back home through the "app" bridge (JSCallAndroid).
 */
public class CommonWebViewActivity extends NavBarActivity {

    private WebView webView;
    private ProgressBar loadingBar;

    /**
     * With no title given, the title bar follows the page's own title.
     */
    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // These keys must match the getStringExtra reads in onCreate and onReceivedTitle.
        intent.putExtra("WEB_URL", url);
        intent.putExtra("KEY_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_fragment_load_html);
        webView = findViewById(R.id.webView);
        loadingBar = findViewById(R.id.progressBar);
        String title = getIntent().getStringExtra("KEY_TITLE");
        // A missing title shows an empty bar until the page reports its title.
        setTitleText(title == null ? "" : title);

        webView.getSettings().setJavaScriptEnabled(true);
        JSCallAndroid jsCallAndroid = new JSCallAndroid();
        // The callback is attached before the page loads, so calls made during the first load are
        // not lost.
        jsCallAndroid.callback = new JSCallAndroid.JSCallAndroidCallback() {
            @Override
            public void onResponse(int status, String content) {
            }

            @Override
            public void onClose() {
                finish();
            }

            @Override
            public void onTitleChanged(String title) {
                setTitleText(title);
            }

            @Override
            public void onHome() {
                // Every page of this screen is opened from the home tabs, so closing it returns
                // home.
                finish();
            }
        };
        // The page reaches this object as window.app, for example app.onClose().
        webView.addJavascriptInterface(jsCallAndroid, "app");
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // The bar stays visible below 100 and hides once the page reports 100.
                loadingBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title given by the caller stays; otherwise the page's own title is shown.
                if (TextUtils.isEmpty(getIntent().getStringExtra("KEY_TITLE"))) {
                    setTitleText(pageTitle);
                }
            }
        });
        // A missing WEB_URL extra passes null to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first; the activity closes only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
