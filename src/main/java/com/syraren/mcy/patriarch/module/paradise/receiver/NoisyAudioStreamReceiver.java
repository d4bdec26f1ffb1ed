/*
 * Turns any broadcast it receives into a play/pause command for the service; the service registers
 * it for the audio-becoming-noisy broadcast only while playing, so the command pauses the current
 * item.
 */
package com.syraren.mcy.patriarch.module.paradise.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syraren.mcy.patriarch.module.paradise.service.PlayService;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;

/**
 * 描述:耳机插拔监听广播
 */
public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlayService.sendAction(context, PlayServiceManager.ACTION_MEDIA_PLAY_PAUSE);
    }
}
