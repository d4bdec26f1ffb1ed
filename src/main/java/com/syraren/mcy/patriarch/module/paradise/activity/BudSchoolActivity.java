/*
 * Shows three content fragments in swipeable tabs, with a mini player bar that follows the shared
 * playback service. onCreate builds the pager and tabs, then starts PlayService and binds to it.
 * When the binding connects, the service is stored in the PlayServiceManager singleton and this
 * activity registers as its listener. From then on, the player callbacks update the bar's title,
 * author, spinning cover and play button, and highlight the current item in every fragment's list.
 * onDestroy unbinds, removes the listener, shuts the service down and clears the singleton's
 * reference.
 */
package com.syraren.mcy.patriarch.module.paradise.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.utils.ToastUtils;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.module.common.adapter.CommonPagerAdapter;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.paradise.fragment.BudSchoolFragment;
import com.syraren.mcy.patriarch.module.paradise.service.OnPlayerEventListener;
import com.syraren.mcy.patriarch.module.paradise.service.PlayService;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;
import com.syraren.mcy.patriarch.module.paradise.view.OpticalDiskView;

import java.util.ArrayList;
import java.util.List;

public class BudSchoolActivity extends NavBarActivity implements OnPlayerEventListener {
    @BindView(R.id.tabBar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonPagerAdapter pagerAdapter;
    /**
     * Holds exactly three fragments, filled in onCreate. onSongChanged walks this list so each
     * fragment's list adapter can highlight the item now playing.
     */
    private List<BudSchoolFragment> fragments;

    @BindView(R.id.ivPhoto)
    OpticalDiskView ivPhoto;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;
    @BindView(R.id.btnPlay)
    ImageView btnPlay;
    @BindView(R.id.llPlayLayout)
    LinearLayout llPlayLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paradise_activity_bud_school);
        ButterKnife.bind(this);
        setTitleText(getIntent().getStringExtra("TITLE"));
        fragments = new ArrayList<>();
        // Indices 0, 1 and 2 go to newInstance, and the pager shows the fragments in this list
        // order.
        fragments.add(BudSchoolFragment.newInstance(0));
        fragments.add(BudSchoolFragment.newInstance(1));
        fragments.add(BudSchoolFragment.newInstance(2));
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // With the limit equal to the page count (3), no page is ever outside the limit. All three
        // fragments stay attached while the user swipes instead of being torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int positionOffsetPixels) {
                // Moves the tab indicator along with the finger. For example, halfway from page 0
                // to page 1 arrives as position 0 with offset 0.5.
                tabBar.setScrollPosition(position, v, true);
            }

            @Override
            public void onPageSelected(int state) {
                // Selects the tab with the same index. Together with the tab listener below, this
                // keeps the pager and the tabs in step in both directions. getTabAt returns null
                // for an index past the tab count, so the tab bar needs at least as many tabs as
                // there are pages.
                viewPager.setCurrentItem(state);
                tabBar.getTabAt(state).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置tabLayout分割线
        LinearLayout linearLayout = (LinearLayout) tabBar.getChildAt(0);
        // The cast above relies on TabLayout's first child being the LinearLayout that holds the
        // tab views, so the dividers appear between tabs.
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tabbar_divide));
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Starting the service before binding it makes it a started service that outlives the
        // binding. bindService then delivers its binder to PlayServiceConnection asynchronously,
        // so the manager's service stays null until that callback runs.
        startService(new Intent(this, PlayService.class));
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        playServiceConnection = new PlayServiceConnection();
        bindService(intent, playServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @OnClick({R.id.btnPlay, R.id.llPlayLayout})
    public void onClick(View view) {
        // Both ids are wired to this method by the generated view binding.
        switch (view.getId()) {
            case R.id.btnPlay:
                // The button's look is not changed here; its selected state follows the onPlay and
                // onPlayerPause callbacks.
                PlayServiceManager.getInstance().refreshPlayback();
                break;
            case R.id.llPlayLayout:
                PlayService playService = PlayServiceManager.getInstance().playService;
                // Covers both the binding not having connected yet and no item having been loaded.
                // Either case shows a toast instead of opening the player screen.
                if (playService == null || playService.currentItem == null) {
                    ToastUtils.showShortToast(this, "没有正在播放的音乐！");
                    return;
                }
                BudSchoolPlayerActivity.start(this);
                break;
        }
    }


    @Override
    public final void onSongChanged(PubDeInfo music) {
        // Reveals the bar once a song is reported, then fills it from the nested info object.
        llPlayLayout.setVisibility(View.VISIBLE);
        txtSubTitle.setText(music.getPubDeInfo().getInfoAuth());
        txtTitle.setText(music.getPubDeInfo().getInfoTitle());
        // 0x55000000 is ARGB black with an alpha of 0x55 (85 of 255), so the border is about
        // one-third opaque.
        ivPhoto.setBorderColor(0x55000000);
        ivPhoto.setBorderWidth(ViewUtil.dp2px(this, 2.0F));
        ivPhoto.loadImage(music.getPubDeInfo().getIcoPath());
        ivPhoto.start();
        // The selected state marks the button as playing; onPlayerPause clears it.
        btnPlay.setSelected(true);
        for (BudSchoolFragment fragment:fragments){
            // Each fragment's adapter gets the manager's current item, so the highlighted row
            // matches across all three tabs.
            fragment.listenAdapter.setSelectedInfo(PlayServiceManager.getInstance().getCurrentItem());
        }
    }

    @Override
    public final void getRecommendTime() {

    }

    @Override
    public final void onPlay() {
        btnPlay.setSelected(true);
        ivPhoto.start();
    }

    @Override
    public final void onPlayerPause() {
        btnPlay.setSelected(false);
        ivPhoto.pause();
    }

    @Override
    public final void onPlayProgress(int progress) {

    }

    @Override
    public final void onBufferingUpdate(int percent) {

    }

    @Override
    protected void onDestroy() {
        // playServiceConnection is set in onCreate, so the null check only matters if onCreate did
        // not get that far.
        if (playServiceConnection != null) {
            unbindService(playServiceConnection);
        }

        // The service may still be null if the binding never connected before the activity was
        // destroyed.
        PlayService playService = PlayServiceManager.getInstance().playService;
        if (playService != null) {
            // The listener is removed before shutdown so that later player callbacks do not reach
            // this destroyed activity's views.
            playService.removeListener(this);
            playService.shutdown();
        }
        // Clears the singleton so other screens see no service and take their null-service paths.
        PlayServiceManager.getInstance().playService = null;
        super.onDestroy();
    }

    /**
     * Kept so onDestroy can unbind with the same connection object that was passed to bindService.
     */
    private ServiceConnection playServiceConnection;

    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast depends on PlayService returning its own PlayBinder from binding.
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            PlayService playService = binder.getService();
            PlayServiceManager.getInstance().playService = playService;
            // Callbacks can only arrive after this registration, so nothing updates the bar before
            // the connection is made.
            playService.addListener(BudSchoolActivity.this);
        }

        /**
         * Nothing is cleared here; the singleton keeps its reference until onDestroy sets it to
         * null.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * The title is stored under "TITLE", the same key onCreate reads to set the nav bar text.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, BudSchoolActivity.class);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }
}
