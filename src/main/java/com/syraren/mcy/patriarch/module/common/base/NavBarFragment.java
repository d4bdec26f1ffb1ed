/*
 * Fragment counterpart of the nav bar activity: onCreateView inflates the same nav bar layout,
 * hides its title bar by default, and places the subclass layout from getLayoutId plus a centered
 * spinner in the content frame. Request callbacks drive the spinner and show error toasts, log out
 * on error 3010, and on error 8008 with a childId call onBeforeDialog and then show a dialog whose
 * confirm button starts WXPayEntryActivity. Subclasses only need to supply a layout id, and the
 * back arrow calls the host activity's back handling.
 */
package com.syraren.mcy.patriarch.module.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.syraren.common.base.MCYFragment;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.wxapi.WXPayEntryActivity;

import java.util.Map;

public abstract class NavBarFragment extends MCYFragment {

    public CommonTitleBar titleBar;
    protected ProgressBar progressBar;
    private MCYApplication app;
    private FrameLayout contentFrame;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MCYApplication.getInstance();
    }

    /**
     * 返回一个定义在XML中的布局资源id
     */
    protected abstract int getLayoutId();


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Pins sp to dp scale before inflating, as the activity base does.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;

        View rootView =  inflater.inflate(R.layout.common_activity_nav_bar, container, false);
        contentFrame = rootView.findViewById(R.id.layout_content);

        titleBar =  rootView.findViewById(R.id.commonTitleBar);
        // Hidden by default; a subclass must make it visible to show a title bar.
        titleBar.setVisibility(View.GONE);
        titleBar.backClickListener = new CommonTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                NavBarFragment.this.onBackClick();
            }
        };

        int id = getLayoutId();
        View contentView = null;
        //避免布局不存在造成闪退
        try{
            // A null parent means the layout root's own layout_ attributes are not applied, and
            // the frame gives it default params when adding it.
            contentView = LayoutInflater.from(getActivity()).inflate(id, null);
        }catch(InflateException e){

        }
        // When inflation failed, nothing is added and progressBar stays null, so the request
        // callbacks skip the spinner and the fragment shows an empty frame.
        if(contentView != null){
            contentFrame.addView(contentView);
            // The spinner is added after the content so it draws over it, centered in the frame.
            progressBar = new ProgressBar(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(lp);
            progressBar.setVisibility(View.GONE);
            contentFrame.addView(progressBar);
        }

        titleBar.rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                NavBarFragment.onRightTextClick();
            }
        };
        titleBar.rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                NavBarFragment.onRightIconClick();
            }
        };

        return rootView;
    }

    protected static void onRightTextClick() {
    }

    protected static void onRightIconClick() {
    }

    /**
     * 动态添加标题文字
     * @param title 标题文字
     */
    public void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    /**
     * 标题栏返回的点击处理器
     */
    protected void onBackClick() {
        // Delegates to the host activity, so the fragment must be attached when the back arrow is
        // tapped.
        getActivity().onBackPressed();
    }

    @Override
    public void onRequestStart(SWTRequest request){
        super.onRequestStart(request);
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
        // Uses the application instance as the toast context rather than the activity.
        ToastUtils.showShortToastNow(MCYApplication.getInstance(), response.getMessage());
        if (response.getError() == 3010) {
            MCYApplication.getInstance().logout();
        }  else if (response.getError() == 8008) {
            // Same rule as the activity: the dialog appears only when the parsed body holds a
            // non-empty childId string.
            Map data = response.parseObject(Map.class);
            String childId = "";
            if (data != null) {
                childId = (String) data.get("childId");
            }
            if (!TextUtils.isEmpty(childId)) {
                // Hook run just before the dialog is built, for subclasses that must react first.
                onBeforeDialog();
                final String finalChildId = childId;

                CommonDialog dialog = CommonDialog.newInstance(response.getMessage()).setButtonTexts("知道了", "立即订购");
                dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick() {
                        WXPayEntryActivity.start(getActivity(), finalChildId);
                    }
                };
                // getFragmentManager is the manager this fragment belongs to, so the dialog is
                // added alongside it.
                dialog.show(getFragmentManager());
            }
        }
    }

    /**
     * Empty by default; called only for error 8008 with a non-empty childId.
     */
    protected void onBeforeDialog() {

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
        ToastUtils.showShortToast(getActivity(), "网络异常，请稍后再试");
    }
}
