/*
 * Reacts to audio focus changes for the play service: it pauses or stops on loss, halves the music
 * stream volume on a duckable loss and restores it on regain, and resumes only playback it paused
 * itself for a transient loss. pausedForFocus and savedVolume carry that state from a loss to the
 * next gain, where both are reset.
 */
package com.syraren.mcy.patriarch.module.paradise.service;

import android.content.Context;
import android.media.AudioManager;

/**
 * 描述:焦点管理
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private PlayService playService;
    AudioManager audioManager;
    private boolean pausedForFocus;
    private int savedVolume ;
    public AudioFocusManager(PlayService playService) {
        this.playService = playService;
        audioManager = (AudioManager) playService.getSystemService(Context.AUDIO_SERVICE);
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                //重新获得焦点，且符合播放条件，则开始播放
                if (!hasActivePlayback() && pausedForFocus) {
                    // refreshCurrent toggles the current item: a paused item resumes through play,
                    // while one stopped during preparation is idle and is loaded again from its
                    // index.
                    playService.refreshCurrent();
                }
                // 恢复音量
                int currentVolume =audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Restores only if the volume is still exactly the ducked value. Example: saved 7
                // was ducked to 7 / 2 = 3; a gain that finds 3 restores 7, but if the user changed
                // it to 5 the volume is left alone.
                if (savedVolume > 0 && currentVolume == savedVolume / 2) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

                }
                pausedForFocus = false;
                savedVolume = 0;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                //失去焦点，停止或暂停播放
                if (hasActivePlayback()) {
                    pauseOrStop();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                //暂时失去焦点，暂停播放
                if (hasActivePlayback()) {
                    pauseOrStop();
                    // Only a transient loss sets this flag, so regaining focus after a permanent
                    // loss does not restart playback.
                    pausedForFocus = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // A zero volume is not saved, leaving savedVolume at 0 so the gain branch skips
                // the restore.
                if (hasActivePlayback() && volume > 0) {
                    savedVolume = volume;//保存当前音量，以便焦点恢复时使用
                    //暂时失去焦点，设置到合适的音量
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                break;
        }
    }


    /**
     * 是否正在准备或播放
     */
    private boolean hasActivePlayback() {
        return playService.isPreparing() || playService.isPlaying();
    }

    private void pauseOrStop() {
        // Preparing is stopped rather than paused because pause only acts in the playing state.
        if (playService.isPreparing()) {
            playService.stop();
        } else if (playService.isPlaying()) {
            playService.pause();
        }
    }

}
