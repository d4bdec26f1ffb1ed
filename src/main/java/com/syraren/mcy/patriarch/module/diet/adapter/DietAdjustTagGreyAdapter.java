/*
 * Supplies a FlowLayout with one grey-styled label per Flags entry. It differs from the normal tag
 * adapter only in the label layout it inflates, and each label shows the entry's getFlag text.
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

public class DietAdjustTagGreyAdapter extends TagAdapter<Flags> {

    private Context context;

    public DietAdjustTagGreyAdapter(Context context, List<Flags> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public final View getView(FlowLayout parent, int position, Flags item) {
        Flags flags = item;
        // Inflated without attaching, so the flow layout adds the view itself while the label
        // still gets the parent's layout parameters.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                R.layout.diet_layout_label_textview_grey, parent, false);
        tv.setText(flags.getFlag());
        return tv;
    }


}
