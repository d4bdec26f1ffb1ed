/*
 * Hosts an assessment or static web page in a WebView with a progress bar and a JavaScript bridge
 * named app. onCreate decides how to load WEB_URL. The two assessment pages get the common request
 * parameters, the child id and name, a sign value and an Authorization header, while any other
 * page loads as is. shouldOverrideUrlLoading routes link taps to native screens, the WebView
 * itself, or an outside app. The bridge's onClose sets submitted, so onBackPressed can leave an
 * assessment without asking for confirmation.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.utils.HttpUtils;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.JSCallAndroid;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * web评估页面
 */
public class EvaluationWebActivity extends NavBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The URL from the WEB_URL extra without added parameters; onBackPressed and isSameHost
     * compare against it.
     */
    private String webUrl;
    private String loadedUrl;  //实际加载的地址

    /**
     * Set only by the page through the bridge's onClose; until then, back on an assessment page
     * asks for confirmation.
     */
    boolean submitted = false;

    public static void start(Context context,
                             String url,
                             String childId,
                             String childName, String title) {
        Intent intent = new Intent(context, EvaluationWebActivity.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("CHILD_NAME", childName);
        intent.putExtra("KEY_TITLE", title);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_web);
        ButterKnife.bind(this);

        progressBar.setVisibility(View.INVISIBLE);
        titleBar.setTitle(getIntent().getStringExtra("KEY_TITLE"));
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming every long press keeps the WebView from starting its own long-press
                // handling, such as text selection.
                return true;
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        JSCallAndroid jsCallAndroid = new JSCallAndroid();
        jsCallAndroid.callback = new JSCallAndroid.JSCallAndroidCallback() {
            @Override
            public void onResponse(int status, String content) {

            }

            @Override
            public void onClose() {
                submitted = true;
            }

            @Override
            public void onTitleChanged(String title) {
                // Lets the page replace the title given by KEY_TITLE.
                titleBar.setTitle(title);
            }

            @Override
            public void onHome() {

            }
        };
        webView.addJavascriptInterface(jsCallAndroid, "app");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("mcy://linktohome")) {
                    String param = url.substring(16, url.length());
                    String[] split = param.split("&");
                    if (split != null && split.length > 1) {
                        HealthAssessmentActivity.start(EvaluationWebActivity.this, split[0], split[1]);
                    }
                } else if (url.contains("mcy://linktoRecipe")) {
                    // 跳转到推荐菜谱
                    String param = url.substring(18, url.length());
                    String[] split = param.split("&");
                    if (split != null && split.length > 1) {
                        TCMRecommendDishActivity.start(EvaluationWebActivity.this, split[1], split[0]);
                    }
                } else if (isSameHost(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 无可处理该链接的应用
                    }
                }
                // Returning true in every branch means the WebView never follows a link by itself;
                // same-host pages load only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });

        webUrl = getIntent().getStringExtra("WEB_URL");
        // WEB_URL must be present, since a null value fails here.
        if (webUrl.contains("/module/healthAssessment.html") ||
                webUrl.contains("/module/choiceList.html")) {
            //健康测评
            Map map = HttpUtils.getCommonParams(this);
            map.put("childId", getIntent().getStringExtra("CHILD_ID"));
            map.put("childName", getIntent().getStringExtra("CHILD_NAME"));

            // The sign is generated over the same parameter map that forms the query string, and
            // is appended as its last parameter.
            String query = HttpUtils.buildQueryString(new JSONObject(map), true) + "&sign=" + SignBuilder.generateSignature(new JSONObject(map));
            String jwtKey = SignBuilder.getJwtKey(this);

            loadedUrl = webUrl + "?" + query;

            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", jwtKey);
            // The JWT key travels as the Authorization header of this first request.
            webView.loadUrl(loadedUrl, headers);
        } else {
            //静态页

            loadedUrl = webUrl;
            webView.loadUrl(loadedUrl);

        }
    }

    private boolean isSameHost(String url) {
        // A null webUrl or a URL without a host counts as a different host.
        String host = webUrl == null ? null : Uri.parse(webUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onBackPressed() {
        // Only the two assessment pages intercept back. Once the page has reported closing, back
        // finishes at once; otherwise a dialog warns that chosen answers are discarded, and the
        // activity finishes only when the dialog's OK listener fires.
        if (webUrl.contains("/module/healthAssessment.html") ||
                webUrl.contains("/module/choiceList.html")) {
            if (submitted) {
                finish();
            } else {
                CommonDialog commonDialog = CommonDialog.newInstance("退出后已选项将不保留，您确定要放弃本次测评吗？")
                        .setButtonTexts("继续测评", "退出");
                commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                };
                commonDialog.show(getSupportFragmentManager());
            }
        } else {
            super.onBackPressed();
        }
    }
}
