/*
 * Plays the manager's shared playlist with a single MediaPlayer and reports song changes, play,
 * pause, buffering and progress to registered listeners. playState moves from idle to preparing
 * when an item is loaded, to playing once preparation finishes and audio focus is granted, to
 * paused and back, and returns to idle on stop, error or a failed load. Commands arrive through
 * the binder-exposed instance, through the manager, or as start intents sent by sendAction. While
 * playing it posts a progress task and registers the noisy-audio receiver; pause and clearPlaying
 * undo both.
 */
package com.syraren.mcy.patriarch.module.paradise.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.module.paradise.receiver.NoisyAudioStreamReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 描述:播放服务
 */

public class PlayService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    // 播放状态取值
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private AudioFocusManager audioFocusManager;
    private final NoisyAudioStreamReceiver noisyReceiver = new NoisyAudioStreamReceiver();
    private final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private final Handler handler = new Handler();
    public MediaPlayer mediaPlayer = new MediaPlayer();
    //当前正在播放、将要播放的音乐时
    public PubDeInfo currentItem;
    public List<OnPlayerEventListener> listeners = new ArrayList<>();
    // 当前播放的音乐在队列中的位置
    private int currentIndex = -1;
    // 播放状态
    private int playState = STATE_IDLE;


    @Override
    public void onCreate() {
        super.onCreate();
        audioFocusManager = new AudioFocusManager(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder hands back this same service instance.
        return new PlayBinder();
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }
    /**
     * Starts the service if it is not running and delivers the action to onStartCommand.
     */
    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case PlayServiceManager.ACTION_MEDIA_PLAY_PAUSE:// 播放 或 暂停
                    // Toggles the current item through updatePlaylist; with no current item that
                    // call returns without doing anything.
                    updatePlaylist(currentItem, PlayServiceManager.getInstance().playlist);
                    break;
                case PlayServiceManager.ACTION_MEDIA_NEXT:// 下一首
                    playNext();
                    break;
                case PlayServiceManager.ACTION_MEDIA_PREVIOUS:// 上一首
                    playPrevious();
                    break;
                default:
                    break;
            }
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new intents are pending.
        return START_NOT_STICKY;
    }
    public final void addListener(OnPlayerEventListener listener) {
        // Duplicates are ignored, so a listener registered twice still receives each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(OnPlayerEventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
    /**
     * 播放指定歌曲
     * @param index 歌曲位置
     */
    private void playIndex(int index) {
        // 获取位置
        if (!PlayServiceManager.getInstance().playlist.isEmpty()) {
            // Out-of-range indexes wrap: with 5 items, -1 becomes 4 and 5 becomes 0, which is how
            // LOOP steps past either end.
            if (index < 0) {
                index = PlayServiceManager.getInstance().playlist.size() - 1;
            } else if (index >= PlayServiceManager.getInstance().playlist.size()) {
                index = 0;
            }
            currentIndex = index;
            final PubDeInfo item = PlayServiceManager.getInstance().playlist.get(currentIndex);
            currentItem = item;
            try {
                // reset returns the player to idle so a new data source can be set even while
                // another item was playing.
                mediaPlayer.reset();
                // The item's info content is taken as the audio URI.
                Uri uri=Uri.parse(item.getPubDeInfo().getInfoContent());
                mediaPlayer.setDataSource(getApplicationContext(), uri);
                mediaPlayer.prepareAsync();
                // Marking preparing lets onPrepared and stop tell whether this load is still
                // wanted.
                playState = STATE_PREPARING;
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
                for (OnPlayerEventListener listener : listeners) {
                    listener.onSongChanged(item);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // clearPlaying must run before playState changes, because it only undoes the
                // progress task and receiver while the state still reads playing from the previous
                // item.
                clearPlaying();
                playState = STATE_IDLE;
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPlayerPause();
                }
            }
        }
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // If stop ran during preparation the state is idle and the prepared item is not
            // started.
            if (isPreparing()) {
                play();
                for (OnPlayerEventListener listener : listeners) {
                    // Listeners hear this only after play was attempted for a freshly prepared
                    // item.
                    listener.getRecommendTime();
                }
            }
        }
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        }
    };
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion advances by play mode, so SINGLE replays the same index and LOOP moves on,
        // wrapping at the end.
        playNext();
    }
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ToastUtils.showShortToast(this,"\u83b7\u53d6\u8d44\u6e90\u5931\u8d25");
        clearPlaying();
        mediaPlayer.reset();
        playState = STATE_IDLE;
        for (OnPlayerEventListener listener : listeners) {
            listener.onPlayerPause();
        }
        return true;
    }
    /**
     * 播放或暂停当前歌曲
     */
    final void refreshCurrent() {
        updatePlaylist(currentItem, PlayServiceManager.getInstance().playlist);
    }
    /**
     * 刷新列表
     */
    final void updatePlaylist(PubDeInfo recommend, List<PubDeInfo> infos) {
        // A null item or empty list leaves the current playlist and playback untouched.
        if (recommend == null || infos.isEmpty()) {
            return;
        }
        // Replaces the shared list that playIndex, playNext and playPrevious read.
        PlayServiceManager.getInstance().playlist = infos;
        // With nothing current, the requested item is looked up by info id and started; if its id
        // is not in the list nothing plays.
        if (currentItem == null || currentItem.getPubDeInfo() == null) {
            for (int i = 0; i<PlayServiceManager.getInstance().playlist.size(); i++) {
                if (PlayServiceManager.getInstance().playlist.get(i).getPubDeInfo().getInfoId().equals(recommend.getPubDeInfo().getInfoId())) {
                    playIndex(i);
                    break;
                }
            }
        } else if (!recommend.getPubDeInfo().getInfoId().equals(currentItem.getPubDeInfo().getInfoId())) {
            for (int i = 0; i<PlayServiceManager.getInstance().playlist.size(); i++) {
                if (PlayServiceManager.getInstance().playlist.get(i).getPubDeInfo().getInfoId().equals(recommend.getPubDeInfo().getInfoId())) {
                    playIndex(i);
                    break;
                }
            }
        } else if (this.isPreparing()) {// 正在准备中
            stop();
        } else if (this.isPlaying()) {// 正在播放中
            pause();
        } else if (this.isPaused()) {// 暂停播放
            play();
        } else {
            for (int i = 0; i<PlayServiceManager.getInstance().playlist.size(); i++) {
                if (PlayServiceManager.getInstance().playlist.get(i).getPubDeInfo().getInfoId().equals(recommend.getPubDeInfo().getInfoId())) {
                    playIndex(i);
                    break;
                }
            }
        }
    }
    /**
     * 开始播放
     */
    final void play() {
        // Only a prepared or paused player may start; a call while idle or already playing does
        // nothing.
        if(isPreparing() || isPaused()) {
            boolean granted = audioFocusManager.audioManager.requestAudioFocus(audioFocusManager, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            // If focus is refused the state stays preparing or paused and nothing starts.
            if (granted) {
                mediaPlayer.start();
                playState = STATE_PLAYING;
                handler.post(progressRunnable);
                // Registered each time playback starts; pause and clearPlaying unregister it, and
                // both only act in the playing state.
                registerReceiver(noisyReceiver, noisyFilter);
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPlay();
                }
            }
        }
    }
    /**
     * 暂停播放
     */
    public final void pause() {
        // Only acts while playing, so pausing a paused or preparing player does nothing.
        if (isPlaying()) {
            mediaPlayer.pause();
            playState = STATE_PAUSE;
            handler.removeCallbacks(progressRunnable);
            unregisterReceiver(noisyReceiver);
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayerPause();
            }
        }
    }
    /**
     * 停止播放
     */
    public final void stop() {
        if (playState == STATE_IDLE) {
            return;
        }
        // pause removes the progress task and receiver if playing; reset then returns the player
        // to idle.
        pause();
        mediaPlayer.reset();
        playState = STATE_IDLE;
    }
    /**
     * 下一首
     */
    final void playNext() {

        // The empty check also keeps playRandom's nextInt from receiving zero.
        if (!PlayServiceManager.getInstance().playlist.isEmpty()) {
            PlayModeEnum playModeEnum = PlayServiceManager.getInstance().getPlayMode();
            switch (playModeEnum) {
                case LOOP:
                    playIndex(currentIndex + 1);
                    break;
                case SHUFFLE:
                    playRandom();
                    break;
                case SINGLE:
                    // SINGLE replays currentIndex for both next and previous.
                    playIndex(currentIndex);
                    break;
                default:
                    playIndex(currentIndex + 1);
                    break;
            }
        }
    }
    /**
     * 上一首
     */
    final void playPrevious() {
        if (!PlayServiceManager.getInstance().playlist.isEmpty()) {
            PlayModeEnum playModeEnum = PlayServiceManager.getInstance().getPlayMode();
            switch (playModeEnum) {
                case LOOP:
                    playIndex(currentIndex - 1);
                    break;
                case SHUFFLE:
                    playRandom();
                    break;
                case SINGLE:
                    playIndex(currentIndex);
                    break;
                default:
                    playIndex(currentIndex - 1);
                    break;
            }
        }
    }
    /**
     * 随机播放
     */
    private void playRandom() {
        // Draws from the whole list and steps past the current index. Example: with 4 items and
        // current 3, a draw of 3 becomes 4, which playIndex wraps to 0; with one item the result
        // always lands back on 0.
        int randomIndex = new Random().nextInt(PlayServiceManager.getInstance().playlist.size());
        if (randomIndex == currentIndex) {
            randomIndex = randomIndex + 1;
        }
        // playIndex sets currentIndex again after any wrapping.
        currentIndex = randomIndex;
        playIndex(currentIndex);
    }
    public final boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public final boolean isPaused() {
        return playState == STATE_PAUSE;
    }

    public final boolean isPreparing() {
        return playState == STATE_PREPARING;
    }
    public final long getCurrentPosition() {
        // Position is read from the player only once it has been prepared; in the idle or
        // preparing state 0 is returned, and getDuration follows the same rule.
        if (isPlaying() || isPaused()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public final int getDuration() {
        if (isPlaying() || isPaused()) {
            return mediaPlayer.getDuration();
        }
        return 0;
    }
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The task keeps rescheduling itself every 300 ms until pause or clearPlaying removes
            // it, but reports only while playing.
            if (isPlaying()) {
                for (OnPlayerEventListener listener : listeners) {
                    listener.onPlayProgress(mediaPlayer.getCurrentPosition());
                }
            }
            // 每 300 毫秒更新一次进度
            handler.postDelayed(this, 300);
        }
    };
    private void clearPlaying() {
        // The task and receiver are only active in the playing state, so nothing is undone
        // otherwise.
        if (isPlaying()) {
            handler.removeCallbacks(progressRunnable);
            unregisterReceiver(noisyReceiver);
        }
    }
    @Override
    public void onDestroy() {
        clearPlaying();
        playState = STATE_IDLE;
        mediaPlayer.reset();
        // After release the player cannot be reused, and the field is cleared.
        mediaPlayer.release();
        mediaPlayer = null;
        // Gives up the focus requested in play.
        audioFocusManager.audioManager.abandonAudioFocus(audioFocusManager);
        super.onDestroy();
    }
    public final void shutdown() {
        // stop pauses and resets the player, then stopSelf ends the service, whose onDestroy
        // releases the player.
        stop();
        stopSelf();
    }
}
