/*
 * Holds the play state shared by UI and service: a single instance keeps the playlist and a
 * reference to the running service, and forwards play, next and previous requests to it. Every
 * forwarding method does nothing while playService is null, so commands sent before the service is
 * attached are dropped. The play mode lives in shared preferences rather than in the instance.
 */
package com.syraren.mcy.patriarch.module.paradise.service;

import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.module.common.util.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:播放管理
 */

public class PlayServiceManager {
    /**
     * These action strings are what PlayService.onStartCommand switches on.
     */
    public static final String ACTION_MEDIA_PLAY_PAUSE = "mcy.ACTION_MEDIA_PLAY_PAUSE";
    public static final String ACTION_MEDIA_NEXT = "mcy.ACTION_MEDIA_NEXT";
    public static final String ACTION_MEDIA_PREVIOUS = "mcy.ACTION_MEDIA_PREVIOUS";
    public PlayService playService;

    /**
     * The service indexes into this list, and updatePlaylist replaces it with the list it is
     * given.
     */
    public List<PubDeInfo> playlist = new ArrayList<>();

    private PlayServiceManager(){}

    private static class SingletonHolder {
        /**
         * The holder class defers creating the instance until getInstance is first called, and
         * class initialization makes that creation happen once.
         */
        private static PlayServiceManager instance = new PlayServiceManager();
    }
    public static PlayServiceManager getInstance() {
        return SingletonHolder.instance;
    }


    public static PlayModeEnum getPlayMode() {
        // A missing preference yields 0, which maps to LOOP.
        int mode = SharedPrefUtils.getInstance().preferences.getInt("bud_school_play_mode", 0);
        return PlayModeEnum.fromValue(mode);
    }

    public static void setPlayMode(PlayModeEnum mode) {
        SharedPrefUtils.getInstance().preferences.edit().putInt("bud_school_play_mode", mode.value).apply();
    }
    /**
     * 刷新当前播放
     */
    public final void refreshPlayback() {
        if (playService != null) {
            playService.refreshCurrent();
        }
    }

    /**
     * 根据列表播放音频
     */
    public final void playWithList(PubDeInfo item, List<PubDeInfo> infos) {
        if (playService != null) {
            playService.updatePlaylist(item, infos);
        }
    }

    /**
     * 下一首
     */
    public final void next() {
        if (playService != null) {
            playService.playNext();
        }
    }

    /**
     * 前一首
     */
    public final void previous() {
        if (playService != null) {
            playService.playPrevious();
        }
    }

    public final PubDeInfo getCurrentItem() {
        return playService != null ? playService.currentItem : null;
    }
}
