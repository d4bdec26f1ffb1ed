/*
 * Inflates one tag view per health condition for a flow layout. The label shows the condition's
 * value when its id is "0", otherwise its name. Ids other than "0", "00" and "000" whose
 * explanation is non-empty become tappable and open an explanation screen with the name and value.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.CommonChildHealthCondition;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.FlowLayout;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagAdapter;
import com.syraren.mcy.patriarch.module.home.activity.ChildExplainActivity;

import java.util.List;

public class ChildCommonHealthConditionAdapter extends TagAdapter<CommonChildHealthCondition> {

    Context context;

    public ChildCommonHealthConditionAdapter(Context context, List<CommonChildHealthCondition> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override public View getView(FlowLayout parent, int position, final CommonChildHealthCondition mCondition) {
        // A new view is inflated on every call and not attached here; the flow layout adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.child_item_health_tag_layout, parent, false);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        final String name = mCondition.getName();
        final String explain = mCondition.getValue();
        String id = mCondition.getId();
        // For id "0" the value text becomes the label, so name is not shown for that tag.
        if ("0".equals(id)) {
            tvName.setText(mCondition.getValue());
        } else {
            tvName.setText(name);
        }
        if(!id.equals("00")&&!id.equals("0") &&!id.equals("000")){
            // An explanation that normalizes to an empty string leaves the tag as plain text with
            // no click listener.
            if(Utils.normalizeString(explain).length()!=0){
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // name and explain are captured as finals, so each tag opens the
                        // explanation belonging to its own condition.
                        ChildExplainActivity.start(context,name,explain);
                    }
                });
            }
        }

        return view;
    }
}
