/*
 * Base activity that wraps every screen in a shared title bar and a centered progress spinner, and
 * handles network request callbacks in one place. onCreate replaces the window content with a
 * LinearLayout holding the nav bar layout, and setContentView(int) later inflates the screen's own
 * layout into that layout's content frame. Request callbacks show the spinner on start and hide it
 * on success or failure, toast error messages, log out on error 3010, and on error 8008 with a
 * childId offer a dialog whose confirm button starts WXPayEntryActivity. Text scaling is pinned to
 * screen density on create and restart.
 */
package com.syraren.mcy.patriarch.module.common.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syraren.common.base.MCYActivity;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.wxapi.WXPayEntryActivity;

import java.util.Map;

public class NavBarActivity extends MCYActivity {

    public MCYApplication app;
    public CommonTitleBar titleBar;
    protected ProgressBar progressBar;
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any view is built so layouts inflated afterwards use the pinned text scale.
        getRecommendTime();

        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist from API 21; below it the
        // status bar is left as is.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            //布局延伸到状态栏
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            //该标志位允许你定义透明的状态栏和导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        app = MCYApplication.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Everything the system put into the content frame is dropped and rootLayout becomes its
        // only child; getContentView relies on it being child 0.
        ViewGroup content = findViewById(android.R.id.content);
        content.removeAllViews();
        rootLayout = new LinearLayout(this);
        content.addView(rootLayout);

        // wrap上面标题栏布局
        LayoutInflater.from(this).inflate(R.layout.common_activity_nav_bar, rootLayout, true);

        // The title bar comes from the nav bar layout just inflated, so titleBar is null before
        // this point and setTitle or setTitleText must not be called earlier.
        titleBar = findViewById(R.id.commonTitleBar);
        titleBar.backClickListener = new CommonTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                NavBarActivity.this.onBackClick();
            }
        };
        titleBar.rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                NavBarActivity.onRightTextClick();
            }
        };
        titleBar.rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                NavBarActivity.this.onRightIconClick();
            }
        };
    }

    /**
     * 修复由于系统设置字体导致APP中的文字变大的问题
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh Configuration reset to defaults has a font scale of 1, and applying it on every
        // call undoes the system font size before callers read resources or metrics.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 让文字缩放与屏幕密度一致，忽略系统字体大小设置
     */
    private void getRecommendTime() {
        // Example: density 3.0 with a system font scale of 1.3 gives scaledDensity 3.9, so 14sp
        // draws at about 55px; copying density makes it 42px, the same as 14dp.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        getRecommendTime();
    }

    protected static void onRightTextClick() {
    }

    protected void onRightIconClick() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Must run after onCreate, since rootLayout and the layout_content frame exist only from
        // then on; the screen layout is added into that frame inside the nav bar layout.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, rootLayout, false);
        FrameLayout layout = findViewById(R.id.layout_content);
        layout.addView(contentView);
        // The spinner is added after the content so it draws on top of it in the FrameLayout,
        // centered.
        progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(lp);
        // Stays hidden until onRequestStart shows it.
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar);
    }


    @Override
    public void setContentView(View view) {
        // Replacing rootLayout's children removes the nav bar layout too, so the title bar and
        // spinner are detached and setContentView(int) can no longer find layout_content.
        rootLayout.removeAllViews();
        rootLayout.addView(view);
    }

    public final View getContentView() {
        // Returns rootLayout, the wrapper placed in onCreate, not the view passed to
        // setContentView.
        ViewGroup content = findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // title must not be null, since toString is called on it.
        titleBar.setTitle(title.toString());
    }

    public final void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    /**
     * 标题栏返回的点击处理器
     */
    protected void onBackClick() {
        onBackPressed();
    }


    @Override
    public void onRequestStart(SWTRequest request){
        super.onRequestStart(request);
        // progressBar is null until setContentView(int) runs, so screens that never call it get no
        // spinner.
        if (progressBar != null){

            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(SWTRequest request, String result){
        super.onSuccess(request, result);
        if (progressBar != null){

            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        if (progressBar != null){

            progressBar.setVisibility(View.GONE);
        }
        ToastUtils.showShortToast(this, response.getMessage());
        if (response.getError() == 3010) {
            MCYApplication.getInstance().logout();
        }  else if (response.getError() == 8008) {
            // For error 8008 the body is parsed as a map, and the dialog only appears when it
            // carries a non-empty childId string.
            Map data = response.parseObject(Map.class);
            String childId = "";
            if (data != null) {
                childId = (String) data.get("childId");
            }
            if (!TextUtils.isEmpty(childId)) {
                final String finalChildId = childId;
                CommonDialog dialog = CommonDialog.newInstance(response.getMessage()).setButtonTexts("知道了", "立即订购");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        WXPayEntryActivity.start(NavBarActivity.this, finalChildId);
                    }
                };
                dialog.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * 网络请求出错的回调方法
     *
     * @param request   请求对象
     * @param exception 异常对象
     */
    @Override
    public void onError(SWTRequest request, Exception exception) {
        super.onError(request, exception);
        if (progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        // Transport failures get a fixed network message instead of a server message, since there
        // is no response to read.
        ToastUtils.showShortToast(this, "网络异常，请稍后再试");
    }
}
