/*
 * Binds each child in a list into a row for choosing the current child. The selected child is
 * marked by a suffix and a colour, and the avatar is loaded with a default image chosen by sex.
 * Every item must be a ChildBase, because convert casts each one without checking.
 */
package com.syraren.mcy.patriarch.module.nutrition.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChildListAdapter extends BaseQuickAdapter {


    public ChildListAdapter(List data) {
        super(R.layout.nutrition_switch_child_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ChildBase childBase = (ChildBase) item;
        CircleImageView avatarView = (CircleImageView) helper.getView(R.id.imgAvatar);
        TextView tvChildName = (TextView) helper.getView(R.id.tvChildName);
        // Taps on the check image and on the whole row go to the adapter's child-click listener,
        // not its item-click listener, so the adapter's owner must set that listener to react to a
        // choice.
        helper.addOnClickListener(R.id.imgChildCheck).addOnClickListener(R.id.llChildList);


        // The selected child gets the " (当前)" suffix and the highlight colour; every other row
        // shows the bare nickname in the normal text colour.
        if (childBase.getIsSelect()) {
            tvChildName.setText(childBase.getNickName() + " (当前)");
            tvChildName.setTextColor(mContext.getResources().getColor(R.color.text_35c296));
        } else {
            tvChildName.setText(childBase.getNickName());
            tvChildName.setTextColor(mContext.getResources().getColor(R.color.text_6a717b));
        }


        //头像
        RequestOptions options = new RequestOptions();
        // Only the exact value "女" picks the girl default. Any other value, including null, falls
        // to the boy image, which is used both while loading and when loading fails.
        if ("女".equals(childBase.getSex())) {
            options.error(R.drawable.ic_girl_default_avatar).placeholder(R.drawable.ic_girl_default_avatar);

        } else {
            options.error(R.drawable.ic_boy_default_avatar).placeholder(R.drawable.ic_boy_default_avatar);
        }
        Glide.with(mContext).load(childBase.getPicURL()).apply(options).into(avatarView);


    }

}
