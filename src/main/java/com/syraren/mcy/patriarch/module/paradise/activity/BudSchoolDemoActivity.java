/*
 * A test screen for the playback service, driven by public click handlers. onCreate starts and
 * binds PlayService, and the connection stores it in the PlayServiceManager singleton. clickMe
 * builds a five-item playlist from inline JSON and starts it at the first item once the service is
 * connected. clickMe1 and clickMe2 step back and forward, clickMe3 stops playback, and enterMe
 * opens the full player when an item is loaded. Unlike BudSchoolActivity, it registers no player
 * listener. onDestroy unbinds, shuts the service down and clears the singleton reference.
 */
package com.syraren.mcy.patriarch.module.paradise.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.paradise.service.PlayService;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;

import java.util.ArrayList;

public class BudSchoolDemoActivity extends NavBarActivity {

    /**
     * Set in onCreate and used by onDestroy to unbind the same connection that was bound.
     */
    private ServiceConnection playServiceConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bud_school);
        setTitleText("春芽学堂");

        // Start before bind, so the service is a started service and survives the unbind in
        // onDestroy until shutdown is called.
        startService(new Intent(this, PlayService.class));
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        playServiceConnection = new PlayServiceConnection();
        bindService(intent, playServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void clickMe(View view) {
        // Before the binding connects the manager has no service, and the click does nothing.
        if (PlayServiceManager.getInstance().playService != null) {

            // Each string holds a nested pubDeInfo (icon, id, title, content address, author,
            // voice flag) plus isBuy and buds fields. The fourth and fifth items carry isBuy 0,
            // the first three isBuy 1.
            PubDeInfo info1 = JSON.parseObject("{\"pubDeInfo\":{\"icoPath\":\"http://192.168.0.216:8800/sys/files/show/group1/M00/00/93/wKgA2FqrKduACf4jAADHVho_F-s558_200x200.jpg\",\"infoId\":\"20180316102124717974510\",\"infoTitle\":\"歌曲1\",\"infoContent\":\"http://172.16.14.22/1.mp3\",\"infoDesc\":\"\",\"infoAuth\":\"儿童故事\",\"voice\":true},\"isBuy\":1,\"buds\":10}", PubDeInfo.class);
            PubDeInfo info2 = JSON.parseObject("{\"pubDeInfo\":{\"icoPath\":\"http://192.168.0.216:8800/sys/files/show/group1/M00/00/93/wKgA2FqrKduACf4jAADHVho_F-s558_200x200.jpg\",\"infoId\":\"20180316102124717974517\",\"infoTitle\":\"歌曲2\",\"infoContent\":\"http://172.16.14.22/2.mp3\",\"infoDesc\":\"\",\"infoAuth\":\"儿童故事\",\"voice\":true},\"isBuy\":1,\"buds\":10}", PubDeInfo.class);
            PubDeInfo info3 = JSON.parseObject("{\"pubDeInfo\":{\"icoPath\":\"http://192.168.0.216:8800/sys/files/show/group1/M00/00/92/wKgA2FqrIeGAZrxxAACM2AQycCM838_200x200.jpg\",\"infoId\":\"20180315200819562499412\",\"infoTitle\":\"歌曲3\",\"infoContent\":\"http://172.16.14.22/3.mp3\",\"infoDesc\":\"\",\"infoAuth\":\"儿童故事\",\"voice\":true},\"isBuy\":1,\"buds\":10}", PubDeInfo.class);
            PubDeInfo info4 = JSON.parseObject("{\"pubDeInfo\":{\"icoPath\":\"http://192.168.0.216:8800/sys/files/show/group1/M00/00/91/wKgA2FqrHE-AVHDoAACQ3Kml30M245_200x200.jpg\",\"infoId\":\"20180315181457442292348\",\"infoTitle\":\"歌曲4\",\"infoContent\":\"http://172.16.14.22/4.mp3\",\"infoDesc\":\"\",\"infoAuth\":\"儿童故事\",\"voice\":true},\"isBuy\":0,\"buds\":10}", PubDeInfo.class);
            PubDeInfo info5 = JSON.parseObject("{\"pubDeInfo\":{\"icoPath\":\"http://192.168.0.216:8800/sys/files/show/group1/M00/00/92/wKgA2FqrIAGAIg--AABP9MItyhs182_200x200.jpg\",\"infoId\":\"20180315195030176971236\",\"infoTitle\":\"歌曲5\",\"infoContent\":\"http://172.16.14.22/5.mp3\",\"infoDesc\":\"\",\"infoAuth\":\"李晓雨\",\"voice\":true},\"isBuy\":0,\"buds\":10}", PubDeInfo.class);
            ArrayList<PubDeInfo> musics = new ArrayList<>();
            musics.add(info1);
            musics.add(info2);
            musics.add(info3);
            musics.add(info4);
            musics.add(info5);

            // Starts at the first element and passes the whole list, which is what previous and
            // next then move through.
            PlayServiceManager.getInstance().playWithList(musics.get(0), musics);
        }
    }

    /**
     * Moves to the previous item in the list the manager is playing.
     */
    public void clickMe1(View view) {
        PlayServiceManager.getInstance().previous();
    }

    /**
     * Moves to the next item in the list the manager is playing.
     */
    public void clickMe2(View view) {
        PlayServiceManager.getInstance().next();
    }

    public void clickMe3(View view) {
        PlayServiceManager manager = PlayServiceManager.getInstance();
        // Stops only when a service is connected; otherwise the click has no effect.
        if (manager.playService != null) {
            manager.playService.stop();
        }
    }

    public void enterMe(View view) {
        PlayService playService = PlayServiceManager.getInstance().playService;
        // Same guard as the play bar in BudSchoolActivity: there must be a connected service with
        // a current item.
        if (playService == null || playService.currentItem == null) {
            ToastUtils.showShortToast(this, "没有正在播放的音乐！");
            return;
        }
        BudSchoolPlayerActivity.start(this);
    }

    @Override
    protected void onDestroy() {
        if (playServiceConnection != null) {
            unbindService(playServiceConnection);
        }
        // the service may not be connected yet
        PlayService playService = PlayServiceManager.getInstance().playService;
        if (playService != null) {
            // No listener was registered, so shutdown is the only cleanup needed on the service.
            playService.shutdown();
        }
        // Cleared so later screens find no service in the singleton.
        PlayServiceManager.getInstance().playService = null;

        super.onDestroy();
    }

    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayService.PlayBinder binder = (PlayService.PlayBinder) service;
            PlayService playService = binder.getService();
            // Only stores the service in the singleton; this screen gets no playback callbacks.
            PlayServiceManager.getInstance().playService = playService;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
