/*
 * Supplies a FlowLayout with one label view per Flags entry, each inflated from the normal label
 * layout and showing that entry's getFlag text.
 */
package com.syraren.mcy.patriarch.module.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.FlowLayout;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagAdapter;

import java.util.List;

public class DietAdjustTagAdapter extends TagAdapter<Flags> {

    private Context context;

    public DietAdjustTagAdapter(Context context, List<Flags> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public final View getView(FlowLayout parent, int position, Flags item) {
        Flags flags = item;
        // Passing parent with attachToRoot false gives the label the parent's layout parameters
        // while leaving it to the flow layout to add the view.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                R.layout.diet_layout_label_textview, parent, false);
        tv.setText(flags.getFlag());
        return tv;
    }


}
