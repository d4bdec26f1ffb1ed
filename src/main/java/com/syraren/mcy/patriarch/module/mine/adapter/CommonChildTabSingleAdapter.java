/*
 * A plain RecyclerView adapter for picking one CommonChildHealthCondition. Binding copies each
 * item's isSel flag into its CheckBox and records a selected item in the public selectedCondition
 * field. A click clears isSel on every item, sets it on the clicked one, and rebinds the whole
 * list.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.CommonChildHealthCondition;

import java.util.List;

public class CommonChildTabSingleAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * This is the caller's list; the adapter changes the isSel flags on these shared objects.
     */
    List<CommonChildHealthCondition> conditions;
    /**
     * Callers read the choice here. It stays null until a selected row is bound or a row is
     * clicked, and binding an unselected row never clears it.
     */
    public CommonChildHealthCondition selectedCondition;



    public CommonChildTabSingleAdapter(Context context, List<CommonChildHealthCondition> conditions) {
        this.context = context;
        this.conditions = conditions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.common_child_tab_single_item_layout, parent, false));

        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        final CommonChildHealthCondition condition = conditions.get(position);
        myViewHolder.checkBox.setChecked(condition.getIsSel());
        myViewHolder.nameView.setText(condition.getName());
        // If several items arrive with isSel true, this ends up holding whichever one was bound
        // last.
        if (condition.getIsSel()) {
            selectedCondition = condition;
        }

        // The listener captures the position at bind time. This holds because notifyDataSetChanged
        // rebinds every visible row, and each rebind installs a fresh listener.
        myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < conditions.size(); i++) {
                   conditions.get(i).setIsSel(false);
                }
                selectedCondition = condition;
                conditions.get(position).setIsSel(true);
                // A full refresh is needed so that the row checked before is rebound unchecked.
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView nameView;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb);
            nameView = itemView.findViewById(R.id.tvName);

        }
    }
}
