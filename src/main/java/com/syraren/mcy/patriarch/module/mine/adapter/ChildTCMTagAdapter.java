/*
 * Turns each Tizhi in a RecordGetTMCRsp list into one TextView tag inside a FlowLayout. The
 * constructor hands the list to TagAdapter and keeps the Context that getView inflates with.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.RecordGetTMCRsp;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.FlowLayout;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagAdapter;

import java.util.List;

public class ChildTCMTagAdapter extends TagAdapter {

    private Context context;

    @Override
    public final View getView(FlowLayout parent, int position, Object item) {
        // The cast holds because the constructor only accepts a list of Tizhi, and that list is
        // what TagAdapter serves as items.
        RecordGetTMCRsp.Tizhi tizhi = (RecordGetTMCRsp.Tizhi) item;

        // Inflating with attachToRoot false lets the FlowLayout add the view itself, while the
        // layout params still come from the parent.
        TextView tvTag = (TextView) LayoutInflater.from(context).inflate(R.layout.diet_layout_label_textview, parent, false);
        tvTag.setText(tizhi.getTizhiDesc());

        return tvTag;
    }

    public ChildTCMTagAdapter(Context context, List<RecordGetTMCRsp.Tizhi> tizhis) {
        super(tizhis);
        this.context = context;
    }
}
