/*
 * Binds height or weight records to timeline rows with the date, age, value with unit, and a
 * status badge. The record type given at construction fixes the unit for every row, and the status
 * code picks the badge background. loadMoreEnded is set by loadMoreEnd and cleared by setNewData;
 * while set, it hides the bottom link line on the final row.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.HeightWeightRec;

import java.util.List;

public class HeightWeightRecListAdapter extends BaseQuickAdapter<HeightWeightRec, BaseViewHolder> {

    /**
     * Indexed by statusCode: 0 and 2 use the normal background, 1 the low one and 3 the high one.
     * A code outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] statusBackgrounds = {
            R.drawable.home_bg_normal,
            R.drawable.home_bg_low,
            R.drawable.home_bg_normal,
            R.drawable.home_bg_high
    };

    private boolean loadMoreEnded = false;
    private String unit;

    public HeightWeightRecListAdapter(int mRecType) {
        super(R.layout.mine_item_height_weight_rec, null);
        // Type 1 gives cm and any other value gives kg, so a value of 102.5 with type 1 shows as
        // "102.5cm".
        unit = mRecType == 1 ? "cm" : "kg";
    }

    @Override
    protected void convert(BaseViewHolder helper, HeightWeightRec item) {
        helper
                .setText(R.id.tvRecordDate, item.getRecDate())
                .setText(R.id.tvRecordAge, item.getChildAgeInfo())
                .setText(R.id.tvState, item.getScopeInfo().getStatus())
                .setText(R.id.tvValue, item.getValue() + unit);
        TextView tvState = helper.getView(R.id.tvState);
        tvState.setBackgroundResource(statusBackgrounds[item.getScopeInfo().getStatusCode()]);
        // An empty status text hides the badge with INVISIBLE, which keeps its space in the
        // layout. A non-empty one makes it visible again on recycled rows.
        if (TextUtils.isEmpty(tvState.getText())) {
            tvState.setVisibility(View.INVISIBLE);
        } else {
            tvState.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == mData.size() - 1 && loadMoreEnded) {
            helper.getView(R.id.viewLinkLineBottom).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.viewLinkLineBottom).setVisibility(View.VISIBLE);
        }
        // Only the first row shows the header block.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.flHeader).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.flHeader).setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(gone);
        loadMoreEnded = true;
    }

    @Override
    public void setNewData(List<HeightWeightRec> data) {
        super.setNewData(data);
        loadMoreEnded = false;
    }
}
