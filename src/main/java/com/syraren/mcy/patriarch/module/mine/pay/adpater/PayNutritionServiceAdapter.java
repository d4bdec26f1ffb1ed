/*
 * Displays PayType service packages as selectable cards, and after any tap exactly one package is
 * marked selected. Binding reads each PayType's recommend and selected flags to choose the badge,
 * the background and the date text color. A tap rewrites the selected flags on the shared list,
 * reports the tapped package's price and id through onItemClickListener, and redraws every row.
 * Selection state lives only in the PayType objects, so the caller's list and this adapter see the
 * same flags.
 */
package com.syraren.mcy.patriarch.module.mine.pay.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.PayType;

import java.util.List;

public class PayNutritionServiceAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied. The click handler mutates its items and getItemCount reads
     * its size, so the list must be non-null.
     */
    List<PayType> payTypes;
    /**
     * Optional. When it is null, taps still change the selection but notify no one.
     */
    public OnItemClickListener onItemClickListener;

    public PayNutritionServiceAdapter(Context context, List<PayType> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
    }

    public interface OnItemClickListener {

        void onClick(double money, String packId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        PayViewHolder payHolder = (PayViewHolder) holder;

        final PayType type = payTypes.get(position);

        // GONE rather than INVISIBLE, so an unrecommended card reserves no space for the badge.
        if (type.isIsRecommend()) {
            payHolder.recommendedView.setVisibility(View.VISIBLE);
        } else {
            payHolder.recommendedView.setVisibility(View.GONE);
        }

        // Rows are recycled, so both branches must set the background and the color. Otherwise a
        // reused row would keep the previous package's selected look.
        if(type.isIsSelected()) {
            payHolder.bgLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pay_item_bg_selected));
            payHolder.serviceDateView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            payHolder.bgLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.pay_item_bg_not_select));
            payHolder.serviceDateView.setTextColor(context.getResources().getColor(R.color.text_666666));
        }

        // Concatenating with an empty string turns the numeric price into text. This keeps setText
        // from treating an int as a resource id.
        payHolder.moneyView.setText(type.getPackPrice() + "");
        payHolder.nutritionNameView.setText(type.getPackName());
        payHolder.serviceDateView.setText(type.getPackPeriodDesc());

        payHolder.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set. For example, with three
                // packages and the second tapped, the flags end as false, true, false.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setIsSelected(false);
                }
                payTypes.get(position).setIsSelected(true);

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(type.getPackPrice(), type.getPackId());
                }
                // A full refresh is needed because the previously selected row, wherever it is in
                // the list, must also be rebound with its unselected background.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        RecyclerView.ViewHolder holder = new PayViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.mine_pay_nutrition_service_item_layout, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    /**
     * Caches the five views of one card so that binding doesn't repeat findViewById.
     */
    public class PayViewHolder extends RecyclerView.ViewHolder {

        private TextView moneyView, nutritionNameView, serviceDateView;
        private LinearLayout bgLayout;
        private ImageView recommendedView;

        public PayViewHolder(View itemView) {
            super(itemView);
            bgLayout = (LinearLayout) itemView.findViewById(R.id.llPayBg);
            moneyView = (TextView) itemView.findViewById(R.id.tvMoney);
            nutritionNameView = (TextView) itemView.findViewById(R.id.tvNutritionName);
            serviceDateView = (TextView) itemView.findViewById(R.id.tvServiceDate);
            recommendedView = (ImageView) itemView.findViewById(R.id.imgRecommended);
        }
    }
}
