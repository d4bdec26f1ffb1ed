/*
 * Hosts the full-screen player. It hides the nav title bar and adds BudSchoolPlayerFragment to the
 * container on first creation. Its public playListFragment field, when set and visible, is hidden
 * by getRecommendTime with a slide-out animation. The back key does that first, instead of leaving
 * the screen.
 */
package com.syraren.mcy.patriarch.module.paradise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.paradise.fragment.BudSchoolPlayerFragment;
import com.syraren.mcy.patriarch.module.paradise.fragment.PlayListFragment;

public class BudSchoolPlayerActivity extends NavBarActivity {

    /**
     * Needs no extras; the player fragment reads its state from elsewhere.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BudSchoolPlayerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bud_school_player);
        // titleBar comes from NavBarActivity and is hidden so the player fills the screen.
        titleBar.setVisibility(View.GONE);

        BudSchoolPlayerFragment budSchoolPlayerFragment = new BudSchoolPlayerFragment();
        // The fragment is added only on first creation; on recreation the restored one is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContainer, budSchoolPlayerFragment).commit();
        }
    }

    /**
     * Passing 0 as the enter animation gives none, and the list slides out to the bottom on exit.
     * hide keeps the fragment in the manager so it can be shown again later.
     */
    public final void getRecommendTime() {
        if (playListFragment != null && playListFragment.isVisible()) {
            //设置动画
            getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.popup_slide_out_to_bottom).hide(playListFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {

        // The first back press only closes a visible play list; a further press leaves the
        // activity.
        if (playListFragment != null && playListFragment.isVisible()) {
            getRecommendTime();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Null until something assigns it; both uses check for null and visibility first.
     */
    public PlayListFragment playListFragment;
}
