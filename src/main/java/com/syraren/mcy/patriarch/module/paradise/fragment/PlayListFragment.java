/*
 * Shows the shared playlist in a list, highlights the item the service is playing, and lets a tap
 * on an item start, switch or toggle playback through the play manager. It registers itself as a
 * player event listener on the service when its view is created and unregisters in onDestroy, so
 * song changes pushed by the service keep the highlighted item current. Both close targets hand
 * control back to the hosting player activity.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;
import com.syraren.mcy.patriarch.module.paradise.activity.BudSchoolPlayerActivity;
import com.syraren.mcy.patriarch.module.paradise.adapter.PlayListAdapter;
import com.syraren.mcy.patriarch.module.paradise.service.OnPlayerEventListener;
import com.syraren.mcy.patriarch.module.paradise.service.PlayServiceManager;

/**
 * 描述:播放列表
 */
public class PlayListFragment extends Fragment implements OnPlayerEventListener{
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PlayListAdapter adapter;
    public PlayListFragment() {
        // Required empty public constructor
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paradise_fragment_play_list, container, false);
        // ButterKnife binds recyclerView and the two click targets here; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PlayServiceManager manager = PlayServiceManager.getInstance();
        // playService is dereferenced without a null check, so the service must already be
        // attached to the manager before this view is created; addListener ignores a repeat
        // registration if the view is recreated.
        manager.playService.addListener(this);
        // The adapter is built over the manager's current list object, while updatePlaylist may
        // later replace the manager's reference with another list.
        adapter = new PlayListAdapter(manager.playlist);
        adapter.setPlayingInfo(manager.getCurrentItem());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's own adapter field rather than the callback parameter;
                // passing the same list back means tapping the current item toggles pause or
                // resume, while another item switches playback to it.
                PubDeInfo item = PlayListFragment.this.adapter.getItem(position);
                manager.playWithList(item,manager.playlist);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
    @Override
    public final void onDestroy() {
        // Removal happens here rather than in onDestroyView, matching a registration that can span
        // more than one view.
        if (PlayServiceManager.getInstance().playService != null) {
            PlayServiceManager.getInstance().playService.removeListener(this);
        }
        super.onDestroy();
    }
    @OnClick({R.id.tvClose, R.id.viewPlace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
            case R.id.viewPlace:
                ((BudSchoolPlayerActivity) getActivity()).getRecommendTime();
                break;
        }
    }

    @Override
    public final void onSongChanged(PubDeInfo pubDeInfo) {
        // adapter is only assigned in onViewCreated, so events arriving before then are skipped.
        if (adapter != null) {
            adapter.setPlayingInfo(pubDeInfo);
        }
    }

    @Override
    public final void onBufferingUpdate(int percent) {

    }

    @Override
    public final void getRecommendTime() {

    }

    @Override
    public final void onPlay() {

    }

    @Override
    public final void onPlayerPause() {

    }

    @Override
    public final void onPlayProgress(int currentPosition) {

    }
}
