/*
 * Shows a list of Flags tags as a full-screen popup built around a TagFlowLayout. The constructor
 * inflates the layout and sets a mask view that dismisses on tap. It also maps a tag tap back to
 * the Flags at that position before dismissing. showPopup then places the popup just below an
 * anchor view.
 */
package com.syraren.mcy.patriarch.module.diet.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;
import com.syraren.mcy.patriarch.module.mine.adapter.HealthTagAdapter;

import java.util.List;

public class TagListPopup extends BasePopupWindow {
    private List<Flags> tags;
    /**
     * Read at click time, so a caller can assign it after construction; when it is null, a tag tap
     * only dismisses the popup.
     */
    public OnTagClickListener onTagClickListener;

    public TagListPopup(Context context, List<Flags> tags) {
        super(context);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.tags = tags;
        View contentView = LayoutInflater.from(context).inflate(R.layout.diet_popup_tag_list, null);

        TagFlowLayout tagLayout = (TagFlowLayout) contentView.findViewById(R.id.tagLayout);

        contentView.findViewById(R.id.viewMask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter and the click handler share the same tags list, so a tapped position indexes
        // straight into it.
        tagLayout.setAdapter(new HealthTagAdapter(this.context, tags));
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(int position) {
                if (onTagClickListener != null)
                    onTagClickListener.onTagClick(tags.get(position));
                dismiss();
                return true;
            }
        });
        setContentView(contentView);
    }

    public interface OnTagClickListener {
        void onTagClick(Flags flag);
    }

    //android 7.0 以上按锚点位置计算高度后显示
    public final void showPopup(View relyView) {
        if (Build.VERSION.SDK_INT >= 24) {
            int screenHeight = ViewUtil.getScreenHeight(context);

            int[] locations = new int[2];
            relyView.getLocationOnScreen(locations);
            // Example: a 1920-pixel-tall screen with the anchor's top at 200 and a height of 100
            // gives startY 300 and a popup height of 1620, filling the screen from the anchor's
            // bottom edge down.
            int startY = locations[1] + relyView.getHeight();
            setHeight(screenHeight - startY);
            showAtLocation(relyView, Gravity.NO_GRAVITY, 0, startY);
        } else {
            showAsDropDown(relyView);
        }
    }
}
