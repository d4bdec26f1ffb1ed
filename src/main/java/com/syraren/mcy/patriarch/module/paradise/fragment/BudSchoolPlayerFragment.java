/*
 * Player screen for the item held by the shared PlayService. It registers itself as a player
 * listener, shows title, cover, blurred background, elapsed and total time and progress, and
 * updates from service callbacks for song change, play, pause, progress, buffering and duration.
 * Button clicks route through onViewClicked to next, previous, playback toggle, play-mode cycling,
 * or showing the play list inside the host activity. While the user drags the seek bar,
 * isTrackingTouch keeps progress callbacks from moving the thumb. On release the player seeks, and
 * every listener gets the new position. The listener is removed on the back button and in
 * onDestroy.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.paradise.activity.BudSchoolPlayerActivity;
import com.syraren.mcy.patriarch.module.paradise.service.OnPlayerEventListener;
import com.syraren.mcy.patriarch.module.paradise.service.PlayModeEnum;
import com.syraren.mcy.patriarch.module.paradise.service.PlayService;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;
import com.syraren.mcy.patriarch.module.paradise.util.GlideBlurformation;
import com.syraren.mcy.patriarch.module.paradise.view.OpticalDiskView;

import java.util.Locale;

/**
 * 听播放的Fragment
 */
public class BudSchoolPlayerFragment extends BaseFragment implements
    SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBackGround)
    ImageView ivBackGround;
    @BindView(R.id.ivPhoto)
    OpticalDiskView ivPhoto;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_mode)
    ImageView ivMode;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before bindInfo so callbacks fired after the first bind are not missed;
        // removed on back press and in onDestroy.
        PlayServiceManager.getInstance().playService.addListener(this);
        this.ivPhoto.setBorderColor(0x55000000);
        this.ivPhoto.setBorderWidth(ViewUtil.dp2px(this.context, 10.0F));
        sbProgress.setOnSeekBarChangeListener(this);
        // 播放模式
        updateModeIcon();
        bindInfo(PlayServiceManager.getInstance().playService.currentItem);
    }

    /**
     * The mode enum's value is used as the image level, so the icon changes through setImageLevel
     * rather than by swapping resources.
     */
    private void updateModeIcon() {
        // 设置模式
        PlayServiceManager.getInstance();
        int mode = PlayServiceManager.getPlayMode().value;
        this.ivMode.setImageLevel(mode);
    }




    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_bud_school_player;
    }


    @OnClick({R.id.ivBackIcon, R.id.iv_mode, R.id.iv_music_list, R.id.iv_next, R.id.iv_play, R.id.iv_prev})
    public void onViewClicked(View view) {
        PlayModeEnum mode;
        switch (view.getId()) {
            case R.id.ivBackIcon:
                PlayServiceManager.getInstance().playService.removeListener(this);
                getActivity().onBackPressed();
                break;
            // Cycles LOOP to SHUFFLE to SINGLE to LOOP; any other mode falls to default and is
            // stored unchanged.
            case R.id.iv_mode:
                PlayServiceManager.getInstance();
                mode = PlayServiceManager.getPlayMode();
                switch (mode) {
                    case LOOP:
                        mode = PlayModeEnum.SHUFFLE;
                        break;
                    case SHUFFLE:
                        mode = PlayModeEnum.SINGLE;
                        break;
                    case SINGLE:
                        mode = PlayModeEnum.LOOP;
                        break;
                    default:
                        break;
                }
                PlayServiceManager.getInstance();
                PlayServiceManager.setPlayMode(mode);
                updateModeIcon();
                break;
            case R.id.iv_music_list:
                // The host is cast to BudSchoolPlayerActivity; the play list fragment is created
                // once and cached on the activity, added to flContainer only the first time, then
                // shown on each tap.
                BudSchoolPlayerActivity activity = (BudSchoolPlayerActivity)this.getActivity();
                if (activity.playListFragment == null) {
                    activity.playListFragment = new PlayListFragment();
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                if (!activity.playListFragment.isAdded()) {
                    transaction.add(R.id.flContainer, activity.playListFragment);
                }
                // setCustomAnimations applies to operations added after it in the transaction, so
                // the slide-in animates the show call, not the earlier add.
                transaction.setCustomAnimations(R.anim.popup_slide_in_from_bottom, 0).show(activity.playListFragment).commit();
                break;
            case R.id.iv_next:
                PlayServiceManager.getInstance().next();
                break;
            case R.id.iv_play:
                PlayServiceManager.getInstance().refreshPlayback();
                break;
            case R.id.iv_prev:
                PlayServiceManager.getInstance().previous();
                break;
            default:
                break;
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so service updates also pass through here; the label changes
        // only after moving at least 1000 from the last shown value, e.g. 3800 to 4500 is skipped,
        // 3800 to 4800 shows "00:04".
        if (seekBar == sbProgress && Math.abs(progress - this.currentPosition) >= 1000) {
            tvCurrentTime.setText(formatTime(progress));
            currentPosition = progress;
        }
    }

    /**
     * While true, onPlayProgress leaves the thumb alone so service updates do not fight the
     * user's drag.
     */
    private boolean isTrackingTouch;
    /**
     * Last progress written to tvCurrentTime; reset to 0 whenever a new item is bound.
     */
    private int currentPosition;
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isTrackingTouch = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isTrackingTouch = false;
            // A seek is only applied while playing or paused; otherwise the thumb snaps back to 0.
            if (PlayServiceManager.getInstance().playService.isPlaying() || PlayServiceManager.getInstance().playService.isPaused()) {
                int progress = seekBar.getProgress();
                PlayService s = PlayServiceManager.getInstance().playService;
                if (s.isPlaying() || s.isPaused()) {
                    s.mediaPlayer.seekTo(progress);
                    // isTrackingTouch is already false, so this fragment's own onPlayProgress also
                    // moves the thumb to the sought position along with the other listeners.
                    for (OnPlayerEventListener listener : s.listeners) {
                        listener.onPlayProgress(progress);
                    }
                }
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public final void onSongChanged(PubDeInfo info) {
        bindInfo(info);
    }


    /**
     * Pulls the current position and duration from the service into the bar and the total-time
     * label.
     */
    @Override
    public final void getRecommendTime() {
        sbProgress.setProgress((int) PlayServiceManager.getInstance().playService.getCurrentPosition());
        sbProgress.setMax(PlayServiceManager.getInstance().playService.getDuration());
        tvTotalTime.setText(formatTime(PlayServiceManager.getInstance().playService.getDuration()));
    }

    @Override
    public final void onPlay() {
        ivPlay.setSelected(true);
        ivPhoto.start();
    }

    @Override
    public final void onPlayerPause() {
        ivPlay.setSelected(false);
        ivPhoto.pause();
    }

    /**
     * Ignored while the user is dragging, so service updates do not fight the thumb.
     */
    @Override
    public final void onPlayProgress(int progress) {
        if (!this.isTrackingTouch) {
            this.sbProgress.setProgress(progress);
        }
    }

    @Override
    public final void onBufferingUpdate(int percent) {
        // Scales the buffered percent to the bar's range, multiplying before dividing to keep
        // precision; e.g. max 200000 at 25 percent gives 50000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    /**
     * Converts milliseconds to "mm:ss"; e.g. 125000 gives 2 minutes 5 seconds, "02:05"; minutes
     * are not wrapped, so 3600000 gives "60:00".
     */
    private static String formatTime(long time) {
        String sm, ss;
        int m = (int) (time / 1000 / 60);
        int s = (int) (time / 1000 % 60);

        sm = String.format(Locale.getDefault(), "%02d", m);
        ss = String.format(Locale.getDefault(), "%02d", s);
        return "mm:ss".replace("mm", sm).replace("ss", ss);
    }

    /**
     * A null item is ignored. The disk pauses first and the bar is reset from the service.
     * currentPosition goes to 0 so the next change of 1000 or more refreshes the label. Glide
     * loads a blurred copy of the cover as the background. Play state counts preparing as playing,
     * so a track still loading shows as playing.
     */
    private void bindInfo(PubDeInfo info) {
        if (info != null) {
            this.ivPhoto.pause();
            PubDeInfo.PubDeInfoBean bean = info.getPubDeInfo();
            tvTitle.setText(bean.getInfoTitle());
            this.sbProgress.setMax(PlayServiceManager.getInstance().playService.getDuration());
            this.sbProgress.setProgress((int) PlayServiceManager.getInstance().playService.getCurrentPosition());
            this.currentPosition = 0;
            this.tvCurrentTime.setText(formatTime(PlayServiceManager.getInstance().playService.getCurrentPosition()));
            this.tvTotalTime.setText(formatTime(PlayServiceManager.getInstance().playService.getDuration()));
            // 绑定数据
            this.ivPhoto.loadImage(bean.getIcoPath());

            Glide.with(this.context).load(bean.getIcoPath())
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation())).into(this.ivBackGround);
            if (PlayServiceManager.getInstance().playService.isPlaying() || PlayServiceManager.getInstance().playService.isPreparing()) {
                ivPlay.setSelected(true);
                this.ivPhoto.start();
            } else {
                ivPlay.setSelected(false);
                this.ivPhoto.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        // The disk resumes spinning only while audio is playing; onPause always stops it.
        if (PlayServiceManager.getInstance().playService.isPlaying()) {
            this.ivPhoto.start();
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        this.ivPhoto.pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The service reference is checked before removing this listener.
        if (PlayServiceManager.getInstance().playService != null) {
            PlayServiceManager.getInstance().playService.removeListener(this);
        }
        super.onDestroy();
    }
}
