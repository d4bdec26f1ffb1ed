/*
 * Shows each MineVision as a row with a left and a right half, both labelled with the item's
 * label, and a check icon on each half. The left icon follows the item's `selected` flag and the
 * right icon follows its `enabled` flag. Tapping a half clears that flag on every item, sets it on
 * the tapped item, records the item's label in selectedLeftVision or selectedRightVision, and
 * redraws the list, so each side acts as a single choice. onBindViewHolder tags each row with its
 * position, and the row-level click handler is installed in onCreateViewHolder.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.mine.widget.MineVision;

import java.util.List;

public class VisionSelectAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    
    /**
     * The constructor keeps the caller's list itself, not a copy, so the flag changes made by the
     * click handlers are visible to the caller too.
     */
    List<MineVision> visions;
    
    private Context context;
    private OnItemClickListener listener;
    /**
     * Both fields stay null until the user taps a side; they are not derived from the flags the
     * list starts with.
     */
    public String selectedLeftVision;     //当前选中的左眼视力
    public String selectedRightVision;    //当前选中的右眼视力
    
    /**
     * Holds the six views of one mine_item_vision_select row so that binding reuses them instead
     * of looking them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView leftImage;
        TextView leftText;
        ImageView rightImage;
        TextView rightText;
        LinearLayout leftLayout;
        LinearLayout rightLayout;
        
        public ViewHolder(View view) {
            super(view);
            leftImage = (ImageView) view.findViewById(R.id.imgLeftVision);
            leftText =  (TextView) view.findViewById(R.id.tvLeftVision);
            rightImage = (ImageView) view.findViewById(R.id.imgRightVision);
            rightText = (TextView) view.findViewById(R.id.tvRightVision);
            leftLayout = (LinearLayout) view.findViewById(R.id.llLeftEye);
            rightLayout = (LinearLayout) view.findViewById(R.id.llRightEye);
        }
    }
    
    public VisionSelectAdapter(Context context, List<MineVision> visions) {
        this.context = context;
        this.visions = visions;
    }

    public interface OnItemClickListener {
    
    }
    
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder ;
        final MineVision vision = visions.get(position);
        viewHolder.leftText.setText(vision.label);
        viewHolder.rightText.setText(vision.label);
    
        // The two fields are read as check state for each side: `selected` drives the left icon
        // and `enabled` drives the right icon.
        boolean leftChecked = vision.selected;
        boolean rightChecked = vision.enabled;
        if (leftChecked){
            viewHolder.leftImage.setImageResource(R.drawable.mine_ic_address_checked);
        }else{
            viewHolder.leftImage.setImageResource(R.drawable.mine_ic_address_uncheck);
        }
    
        if (rightChecked){
            viewHolder.rightImage.setImageResource(R.drawable.mine_ic_address_checked);
        }else{
            viewHolder.rightImage.setImageResource(R.drawable.mine_ic_address_uncheck);
        }
    
        viewHolder.leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every item first leaves at most one left choice; for example, tapping
                // row 2 after row 0 unsets row 0 before row 2 is set.
                for (int i=0; i<visions.size(); i++){
                    visions.get(i).selected = false;
                }
                vision.selected = true;
                selectedLeftVision = vision.label;
                selectedLeftVision = selectedLeftVision;
                // A full refresh is needed because the previously checked row also has to redraw
                // its icon, not just the tapped row.
                notifyDataSetChanged();
            }
        });
    
        viewHolder.rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same single-choice rule as the left side, applied to the `enabled` flag.
                for (int i=0; i<visions.size(); i++){
                    visions.get(i).enabled = false;
                }
                vision.enabled = true;
                selectedRightVision = vision.label;
                selectedRightVision = selectedRightVision;
                notifyDataSetChanged();
            }
        });
        // The tag carries the bound position for the row-level click; it is set again on every
        // bind because holders are recycled across positions.
        viewHolder.itemView.setTag(position);
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_vision_select, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The whole row's click is routed to this adapter's onClick, which reads the position tag.
        view.setOnClickListener(this);
        return holder;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getItemCount() {
        return visions.size() == 0 ? 0 : visions.size();
    }
    
    @Override
    public void onClick(View v) {
        if (listener != null) {
            ((Integer) v.getTag()).intValue();
        }
    }
}
