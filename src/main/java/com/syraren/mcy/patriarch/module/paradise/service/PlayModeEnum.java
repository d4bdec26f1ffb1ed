/*
 * Lists the three play modes with the integer stored for each in preferences; fromValue maps a
 * stored integer back, and any unknown value such as 5 falls back to LOOP.
 */
package com.syraren.mcy.patriarch.module.paradise.service;

/**
 * 描述:播放模式
 */
public enum PlayModeEnum {
    LOOP(0),      // 列表循环
    SHUFFLE(1),  // 随机播放
    SINGLE(2);   // 单曲循环

    public int value;
    PlayModeEnum(int value) {
        this.value = value;
    }

    public static PlayModeEnum fromValue(int value) {
        switch (value) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            case 0:
            default:
                return LOOP;
        }
    }
}
