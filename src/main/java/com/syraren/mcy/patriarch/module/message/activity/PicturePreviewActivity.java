/*
 * Pages through the photos of one ActivityDetail, opening on the photo the user tapped. The post
 * arrives as the serializable "photoList" extra and the start index as "subscript". PictureAdapter
 * makes one PictureFragment per photo from its big-picture URL. The title shows the 1-based page
 * number and the total, and is updated on every page change. A position saved in
 * onSaveInstanceState takes priority over the intent's index when the screen is recreated.
 */
package com.syraren.mcy.patriarch.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.message.ActivityDetail;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.message.fragment.PictureFragment;
import com.syraren.photomanager.model.RemotePhoto;

import java.util.List;

public class PicturePreviewActivity extends FragmentActivity {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Starts from the "subscript" extra (0 if absent) and is replaced by the saved page after
     * recreation.
     */
    private int currentPosition;//当前图片位置(点击位置)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_picture_preview);
        ButterKnife.bind(this);
        Intent getPhotoList = getIntent();
        // The extra must be present, since activity is used without a null check; a null photo
        // list yields a pager with 0 pages.
        ActivityDetail activity = (ActivityDetail) getPhotoList.getSerializableExtra("photoList");
        currentPosition = getPhotoList.getIntExtra("subscript", 0);
        final PictureAdapter adapter = new PictureAdapter(getSupportFragmentManager(), activity.getPicArr());
        viewPager.setAdapter(adapter);

        // The first title always shows page 1; the listener below corrects it when setCurrentItem
        // moves to another page.
        String numText = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        commonTitleBar.setTitle(numText);

        commonTitleBar.backClickListener = new CommonTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                PicturePreviewActivity.this.finish();
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int pixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // i is 0-based, so the third photo (i = 2) shows as page 3.
                String numText = getString(R.string.viewpager_indicator, i + 1, viewPager.getAdapter().getCount());
                commonTitleBar.setTitle(numText);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The restored page overrides the intent's index, so rotating the screen keeps the photo
        // being viewed.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's live page rather than currentPosition, so a photo reached by swiping
        // survives recreation.
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    /**
     * Holds the photo list and builds a fresh PictureFragment for each position the pager asks
     * for; as a FragmentStatePagerAdapter it keeps saved state for pages it has removed.
     */
    public class PictureAdapter extends FragmentStatePagerAdapter {

        private List<RemotePhoto> pictures;

        public PictureAdapter(FragmentManager fm, List<RemotePhoto> pictures) {
            super(fm);
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            // A null list gives 0 pages rather than throwing.
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public Fragment getItem(int position) {
            String picUrl = pictures.get(position).getBigPic();
            return PictureFragment.newInstance(picUrl);
        }
    }
}
