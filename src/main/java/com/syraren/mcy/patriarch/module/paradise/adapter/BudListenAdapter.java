/*
 * Shows each audio entry as a row with cover, author and title, hides the lock icon on purchased
 * entries and highlights the selected entry with a visible bar and a looping wave animation.
 * setSelectedInfo stores the selection and redraws every row. setNewData sorts the incoming list
 * and empties purchasedItems. convert then adds purchased entries back to purchasedItems as their
 * rows are bound.
 */
package com.syraren.mcy.patriarch.module.paradise.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 听列表适配器
 */
public class BudListenAdapter extends BaseQuickAdapter<PubDeInfo, BaseViewHolder> {
    /**
     * Matched against each row by infoId, ignoring case; null means no row is highlighted.
     */
    private PubDeInfo selectedInfo;

    public BudListenAdapter() {
        super(R.layout.paradise_bud_listen_item);
    }

    public final void setSelectedInfo(PubDeInfo info) {
        selectedInfo = info;
        notifyDataSetChanged();
    }

    /**
     * Filled only from convert, so a purchased entry appears here only after its row has been
     * bound; the contains check keeps a rebound row from being added twice.
     */
    public List<PubDeInfo> purchasedItems = new ArrayList<>();


    /**
     * Collections.sort works in place on the caller's list, needs PubDeInfo to be Comparable and
     * throws on a null list.
     */
    @Override
    public void setNewData(List<PubDeInfo> data) {
        // 排序
        Collections.sort(data);
        // 清空已购买列表
        purchasedItems.clear();
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PubDeInfo infoBean) {

        SWTImageView imgPhoto = helper.getView(R.id.imgPhoto);
        imgPhoto.loadPlainImage(infoBean.getPubDeInfo().getIcoPath());
        helper.setText(R.id.txtSubTitle, infoBean.getPubDeInfo().getInfoAuth());
        helper.setText(R.id.txtTitle, infoBean.getPubDeInfo().getInfoTitle());
        boolean isSelected = false;
        // The green bar and wave below follow isSelected for any row, but the row's selected state
        // is only applied inside the purchased branch.
        if (selectedInfo != null && selectedInfo.getPubDeInfo().getInfoId()
            .equalsIgnoreCase(infoBean.getPubDeInfo().getInfoId())) {
            isSelected = true;
        }
        // Rows are recycled, so lock image, selection, activation and visibility are reset to the
        // locked state before the purchase check can change them.
        ImageView ivLock = helper.getView(R.id.ivLock);
        ivLock.setImageResource(R.drawable.bud_item_lock);
        View llListenItem = helper.getView(R.id.llListenItem);
        llListenItem.setSelected(false);
        ivLock.setActivated(false);
        ivLock.setVisibility(View.VISIBLE);
        if (infoBean.getIsBuy()) {
            ivLock.setVisibility(View.GONE);
            llListenItem.setSelected(isSelected);
            if (!purchasedItems.contains(infoBean)) {
                purchasedItems.add(infoBean);
            }
        }

        ImageView ivWave = helper.getView(R.id.ivWave);
        View viewGreen = helper.getView(R.id.viewGreen);
        // Each bind of the selected row loads a new AnimationDrawable and starts it; unselected
        // rows set background resource 0 so a reused view stops showing the previous wave.
        if (isSelected) {
            viewGreen.setVisibility(View.VISIBLE);
            AnimationDrawable drawable = (AnimationDrawable)mContext.getResources().
                getDrawable(R.drawable.frame_playing_wave_anim);
            ivWave.setBackgroundDrawable(drawable);
            drawable.start();
        } else {
            viewGreen.setVisibility(View.INVISIBLE);
            ivWave.setBackgroundResource(0);
        }
    }
}
