/*
 * Hosts the app's four bottom tabs and drives a red dot on the fourth tab from two sources: the
 * FirstCall response and SchoolUnbindChildChangedEvent posts. onCreate resets the child selection,
 * registers with EventBus and, for a logged-in user, reports the push token. initData builds the
 * fragment list and the tab entries in matching order, and the dot code relies on index 3 being
 * the MineFragment. requestFirstCall remembers its request so that onResponseSuccess handles only
 * that response. Back must be pressed twice within two seconds to leave, and leaving also kills
 * the process.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.FragmentChangeManager;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.TabEntity;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.rsp.FirstCallRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseActivity;
import com.syraren.mcy.patriarch.module.home.event.SchoolUnbindChildChangedEvent;
import com.syraren.mcy.patriarch.module.home.fragment.HomePageFragment;
import com.syraren.mcy.patriarch.module.home.fragment.ParadiseFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.DietRecordsFragment;
import com.syraren.mcy.patriarch.module.mine.fragment.MineFragment;
import com.tencent.android.tpush.XGPushConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用主界面
 * <ol>
 * <li>首页</li>
 * <li>饮食记录</li>
 * <li>春芽乐园</li>
 * <li>我的</li>
 * </ol>
 */
public class HomeActivity extends BaseActivity {

  @BindView(R.id.tabLayout) CommonTabLayout tabLayout;

  private ArrayList<CustomTabEntity> tabEntities;
  private ArrayList<Fragment> fragments;
  /**
   * Starts at 0, so the first back press always differs by far more than 2000 ms and only shows
   * the toast.
   */
  private long lastBackPressTime;
  /**
   * Held so responses can be matched by identity; any other request this activity sends is ignored
   * in onResponseSuccess.
   */
  private SWTRequest firstCallRequest;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MCYApplication.getInstance().childSelection = -1;//清除掉上一次的孩子选择
    // Paired with unregister in onDestroy; without it onMessageEvent would never be called.
    EventBus.getDefault().register(this);

    if (MCYApplication.getInstance().hasLoginUser()) {
      //上报推送token
      SWTRequest request = newRequest("/parent/PushRegist");
      // The token is read from the push SDK at the moment of sending, and only when a user is
      // logged in.
      request.addTextParam("pushToken",
          XGPushConfig.getToken(MCYApplication.getInstance().getApplicationContext()));
      request.send("post");
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A missing extra falls back to tab 0. The value must be a valid tab index from 0 to 3.
    int pageIndex = intent.getIntExtra("PAGE_INDEX", 0);
    tabLayout.setCurrentTab(pageIndex);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * super is not called, so nothing is written into outState for this activity.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {

  }

  @Override protected final int getLayoutId() {
    return R.layout.home_activity;
  }

  @Override protected final void initViews() {

  }

  @Override protected final void initData() {
    fragments = new ArrayList<>();
    fragments.add(new HomePageFragment());
    fragments.add(new DietRecordsFragment());
    fragments.add(new ParadiseFragment());
    fragments.add(new MineFragment());
    tabEntities = new ArrayList<CustomTabEntity>();
    tabEntities.add(new TabEntity("首页", R.drawable.ic_home_checked, R.drawable.ic_home_normal));
    tabEntities.add(
        new TabEntity("饮食记录", R.drawable.ic_diet_record_checked, R.drawable.ic_diet_record_normal));
    tabEntities.add(
        new TabEntity("春芽乐园", R.drawable.tab_bar_paradise_icon_pressed, R.drawable.tab_bar_paradise_icon_normal));
    tabEntities.add(new TabEntity("我的", R.drawable.ic_mine_checked, R.drawable.ic_mine_normal));
    // The change manager is attached before setTabData so that selecting tab i shows
    // fragments.get(i). The two lists must stay aligned.
    tabLayout.mFragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), fragments);
    tabLayout.setTabData(tabEntities);
  }

  @Override public void onBackPressed() {
    long time = System.currentTimeMillis();
    // Example: presses at 10000 and 11500 ms are 1500 ms apart, so the app exits. Presses at 10000
    // and 12500 ms only show the toast again and restart the window.
    if ((time - lastBackPressTime) < 2000) {
      super.onBackPressed();
      // Ends the whole process after the activity finishes, not just this screen.
      Process.killProcess(Process.myPid()); //退出项目
    } else {
      ToastUtils.showShortToast(this, "再按一次退出应用");
      lastBackPressTime = time;
    }
  }

  public final void requestFirstCall() {
    SWTRequest request = newRequest("/parent/FirstCall");
    firstCallRequest = request;
    request.post();
  }

  @Override protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
    super.onResponseSuccess(request, response);
    // Other successful responses, such as the push-token post, also arrive here and stop at this
    // check.
    if (request != firstCallRequest) {
      return;
    }
    FirstCallRsp firstCallRsp = response.parseObject(FirstCallRsp.class);
    if (firstCallRsp != null) {
      List<SchoolInfo> schoolInfoList = firstCallRsp.getUnboundStudentInfoList();
      // Example: two unbound students show the dot and pass 2 to MineFragment. A null or empty
      // list hides it and passes 0.
      if (schoolInfoList != null && schoolInfoList.size() > 0) {
        tabLayout.showDot(3);//显示小红点
        ((MineFragment) fragments.get(3)).updateChildDot(schoolInfoList.size());
      } else {
        tabLayout.hideMsg(3);//隐藏小红点
        ((MineFragment) fragments.get(3)).updateChildDot(0);
      }
    }
  }

  /**
   * MAIN delivery runs this on the UI thread, so the tab layout may be touched even when the event
   * is posted elsewhere.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(SchoolUnbindChildChangedEvent event) {
    // childIndex is used as a count here. Any value above zero shows the dot; zero or below hides
    // it, and that value is still passed to MineFragment.
    int size = event.childIndex;
    if (size > 0) {
      tabLayout.showDot(3);//显示小红点
      ((MineFragment) fragments.get(3)).updateChildDot(size);
    } else {
      tabLayout.hideMsg(3);//隐藏小红点
      ((MineFragment) fragments.get(3)).updateChildDot(size);
    }
  }
}
