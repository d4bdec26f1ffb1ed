/*
 * Lists queued audio titles and marks the row whose infoId equals playingInfo's, ignoring case, by
 * showing the play icon and selecting the row root; setPlayingInfo stores the item and redraws all
 * rows, and convert reads playingInfo's id directly, so it is expected to be set before rows are
 * bound.
 */
package com.syraren.mcy.patriarch.module.paradise.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;

import java.util.List;

public class PlayListAdapter extends BaseQuickAdapter<PubDeInfo, BaseViewHolder> {

    public PlayListAdapter(List<PubDeInfo> list) {
        super(R.layout.paradise_listen_play_item, list);
    }

    private PubDeInfo playingInfo;
    public final void setPlayingInfo(PubDeInfo info) {
        playingInfo = info;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PubDeInfo infoBean) {

        helper.setText(R.id.txtTitle, infoBean.getPubDeInfo().getInfoTitle());
        View ivPlayingIcon = helper.getView(R.id.ivPlayIcon);

        // Both branches set icon visibility and root selection, so a recycled row never keeps the
        // previous row's playing mark.
        if (infoBean.getPubDeInfo().getInfoId().equalsIgnoreCase(playingInfo.getPubDeInfo().getInfoId())) {
            ivPlayingIcon.setVisibility(View.VISIBLE);
            helper.getView(R.id.llRoot).setSelected(true);
        } else {
            ivPlayingIcon.setVisibility(View.GONE);
            helper.getView(R.id.llRoot).setSelected(false);
        }
    }
}
