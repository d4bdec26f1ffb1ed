package com.syraren.mcy.patriarch.module.paradise.service;

import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;

/**
 * 描述:播放事件
 */

public interface OnPlayerEventListener {

    /**
     * 切换歌曲
     */
    void onSongChanged(PubDeInfo recommend);

    /**
     * 播放音乐，设置播放，暂停状态
     * 刷新歌曲切换播放状态
     */
    void onPlay();

    /**
     * 暂停音乐，设置播放，暂停状态
     */
    void onPlayerPause();

    /**
     * 播放进度改变,更新界面
     */
    void onPlayProgress(int position);
    /**
     * 缓冲进度
     */
    void onBufferingUpdate(int percent);

    /**
     * 准备完成并开始播放后回调
     */
    void getRecommendTime();
}
