/*
 * Renders Order items as transaction rows showing the amount, the first commodity's name, the date
 * and a status label colored by order state. Each row's llOrder area is registered for child
 * clicks.
 */
package com.syraren.mcy.patriarch.module.mine.pay.adpater;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.Order;

public class TransactionRecordAdapter extends BaseQuickAdapter {

    public TransactionRecordAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.transaction_record_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Order order = (Order) item;
        TextView tvTransaction = helper.getView(R.id.tvTransaction);
        // Only the first commodity's name is shown, so each order's commodity list must hold at
        // least one entry.
        helper.setText(R.id.tvMoney, order.getOMoney() + "")
                .setText(R.id.tvCommodityName, order.getCommoditys().get(0).getName())
                .setText(R.id.tvDate, order.getOrderDate())
                .addOnClickListener(R.id.llOrder);

        // States 0 and 1 share the same color and differ only in text; state 2 gets the gray
        // color.
        if (order.getOrderState() == 0) {
            tvTransaction.setText("购买失败");
            tvTransaction.setTextColor(mContext.getResources().getColor(R.color.text_29c2b6));
        } else if (order.getOrderState() == 1) {
            tvTransaction.setText("购买成功");
            tvTransaction.setTextColor(mContext.getResources().getColor(R.color.text_29c2b6));
        } else if (order.getOrderState() == 2) {
            tvTransaction.setText("处理中");
            tvTransaction.setTextColor(mContext.getResources().getColor(R.color.text_tab_gray));
        }
    }
}
