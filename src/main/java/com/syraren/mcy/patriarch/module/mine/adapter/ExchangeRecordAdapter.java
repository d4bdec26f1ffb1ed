/*
 * Binds exchange records to timeline rows with the commodity, the operation time and the 春芽 spent,
 * and sets the connector lines by row position. loadMoreEnded is set when paging reports no more
 * data and cleared when setNewData replaces the list. The closing line style therefore applies
 * only to the last row of a list with no more pages.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.ItemRec;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<ItemRec, BaseViewHolder> {

    private boolean loadMoreEnded = false;

    public ExchangeRecordAdapter() {
        super(R.layout.mine_item_bud_exchange, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRec item) {
        // tvBudCount receives the commodity name and tvBudName the operation time. The amount gets
        // a minus prefix, so 20 shows as "-20春芽".
        helper.setText(R.id.tvBudCount, item.getCommodityName())
                .setText(R.id.tvBudName, item.getOperTime())
                .setText(R.id.tvCount, "-" + item.getSpringBuds() + "春芽");
        if (helper.getAdapterPosition() == mData.size() - 1 && loadMoreEnded) {
            helper.getView(R.id.lineTop).setVisibility(View.GONE);
            helper.getView(R.id.lineCentre).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.lineTop).setVisibility(View.VISIBLE);
            helper.getView(R.id.lineCentre).setVisibility(View.INVISIBLE);
        }
        // This check runs after the one above, so it alone decides lineCentre: hidden on row 0 and
        // shown on every other row, the last one included.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.lineCentre).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.lineCentre).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreEnd(boolean gone) {
        super.loadMoreEnd(gone);
        // Setting the flag does not rebind any row by itself; it applies to rows bound afterwards.
        loadMoreEnded = true;
    }

    @Override
    public void setNewData(List<ItemRec> data) {
        super.setNewData(data);
        loadMoreEnded = false;
    }

}
