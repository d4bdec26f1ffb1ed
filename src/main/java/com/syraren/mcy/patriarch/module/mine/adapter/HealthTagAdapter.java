/*
 * Builds the views for a FlowLayout of health tags from Flags items. Each call inflates a fresh
 * view and shows the delete icon only for deletable tags, routing its taps to
 * onDeleteClickListener. The text is colored by whether the position is in the base adapter's
 * selectedPositions.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.FlowLayout;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagAdapter;

import java.util.List;

public class HealthTagAdapter extends TagAdapter<Flags> {

    private Context context;
    /**
     * Public and optional; a delete tap with no listener set does nothing.
     */
    public OnDeleteClickListener onDeleteClickListener;

    public HealthTagAdapter(Context context, List<Flags> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public final View getView(FlowLayout parent, int position, final Flags flags) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_item_health_tag, parent, false);
        TextView tvName = v.findViewById(R.id.tvName);
        tvName.setText(flags.getFlag());
        View flDelete = v.findViewById(R.id.ivDelete);
        // only user-added tags (ids starting with "x") can be deleted
        if (flags.getId().startsWith("x")) {
            flDelete.setVisibility(View.VISIBLE);
            // The click listener captures the final flags parameter, so each delete icon reports
            // its own tag.
            flDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null) {
                        onDeleteClickListener.onDeleteClick(flags);
                    }
                }
            });
        } else {
            flDelete.setVisibility(View.GONE);
        }
        // Selection is checked by position when the view is built: selected tags get white text
        // and others #20c8b3.
        if (selectedPositions.contains(position)) {
            tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvName.setTextColor(Color.parseColor("#20c8b3"));
        }
        return v;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(Flags flags);
    }
}
