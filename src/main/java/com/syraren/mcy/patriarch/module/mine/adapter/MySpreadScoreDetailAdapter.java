/*
 * Shows score entries as a timeline whose connecting line under the last row is hidden once paging
 * has ended. The flag loadMoreFinished ties the members together: loadMoreEnd sets it, setNewData
 * clears it, and convert reads it when binding the last data position.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.SpreadScoreDetail;

import java.util.List;

/**
 * 功能描述：我的推广二级页 - 推广积分明细
 */
public class MySpreadScoreDetailAdapter extends BaseQuickAdapter<SpreadScoreDetail, BaseViewHolder> {

    /*标记加载是否已完成*/
    private boolean loadMoreFinished = false;


    @Override
    protected void convert(BaseViewHolder helper, SpreadScoreDetail item) {
        helper.setText(R.id.tvTime, item.getAdTime())
                .setText(R.id.tvNum, "1".equals(item.getAdFlag()) ? "+" + item.getAdAmount() : "-" + item.getAdAmount())
                .setText(R.id.tvSource, "01".equals(item.getAdType()) ? "推广积分":"");
        if(helper.getAdapterPosition()==getData().size()-1&&loadMoreFinished) {
            helper.getView(R.id.viewLinkLineBottom).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.viewLinkLineBottom).setVisibility(View.VISIBLE);
        }
    }

    public MySpreadScoreDetailAdapter() {
        super(R.layout.item_my_spread_score_detail,null);
    }

    /**
     * 加载完成时把最后一个item底部的连接线隐藏掉
     */
    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(gone);
        loadMoreFinished = true;
    }

    /**
     * 设置新数据时恢复到可显示状态
     */
    @Override
    public void setNewData(List<SpreadScoreDetail> newData) {
        super.setNewData(newData);
        loadMoreFinished = false;
    }
}
