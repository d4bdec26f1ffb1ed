/*
 * Binds ChildBase entries to two row layouts. View type 1 is a child row whose class label and
 * action buttons depend on getParentRigth, the class name and isEdit. Any other type is an invite
 * row with only the llInvite target. Both kinds then load the portrait with Glide, choosing a girl
 * or boy default avatar from the sex field. Clicks on the ids registered with addOnClickListener
 * reach the owner through the base adapter's item-child click listener.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildrenListAdapter extends BaseMultiItemQuickAdapter<ChildBase, BaseViewHolder> {

    public ChildrenListAdapter() {
        // Starts with no data; rows arrive later through the base adapter, and each item's type
        // picks one of the two layouts registered here.
        super(null);
        addItemType(1, R.layout.mine_children_item_data);
        addItemType(2, R.layout.mine_children_invite_item_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildBase item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The name and four child click targets are set up before visibility is decided,
                // so every button is clickable whenever it is shown.
                helper.setText(R.id.tvChildrenName, item.getNickName())
                        .addOnClickListener(R.id.content)
                        .addOnClickListener(R.id.tvUnFollow)
                        .addOnClickListener(R.id.tvUnbind)
                        .addOnClickListener(R.id.ivDeleteChild);
                TextView tvChildrenGrade = helper.getView(R.id.tvChildrenGrade);
                TextView tvUnbind = helper.getView(R.id.tvUnbind);
                TextView tvUnFollow = helper.getView(R.id.tvUnFollow);
                ImageView ivDeleteChild = helper.getView(R.id.ivDeleteChild);

                int parentRigth = item.getParentRigth();
                // A parentRigth of 0 shows the delete icon and, depending on the class, the unbind
                // button, and hides unfollow. Any other value shows only unfollow and blanks the
                // class label.
                if (parentRigth == 0) {
                    tvUnFollow.setVisibility(View.GONE);
                    tvUnbind.setVisibility(View.VISIBLE);
                    ivDeleteChild.setVisibility(View.VISIBLE);
                    // With no class name the label reads "未加入班级" in grey. Unbind is hidden again
                    // even though it was made visible just above.
                    if (TextUtils.isEmpty(item.getClassName())) {
                        tvChildrenGrade.setText("未加入班级");
                        tvChildrenGrade.setTextColor(Color.parseColor("#c5c5cc"));
                        tvUnbind.setVisibility(View.GONE);
                    } else {
                        // Outside edit mode the class name is grey and unbind is shown. In edit
                        // mode the name turns dark and unbind is hidden.
                        if (!item.isEdit()) {
                            tvChildrenGrade.setTextColor(Color.parseColor("#c5c5cc"));
                            tvUnbind.setVisibility(View.VISIBLE);
                        } else {
                            tvChildrenGrade.setTextColor(Color.parseColor("#1a1a1a"));
                            tvUnbind.setVisibility(View.GONE);
                        }
                        tvChildrenGrade.setText(item.getClassName());
                    }
                } else {
                    tvUnFollow.setVisibility(View.VISIBLE);
                    tvUnbind.setVisibility(View.GONE);
                    ivDeleteChild.setVisibility(View.GONE);
                    tvChildrenGrade.setText("");
                }

                break;
            default:
                helper.setText(R.id.tvChildrenName, item.getNickName()).addOnClickListener(R.id.llInvite);
                break;
        }

        CircleImageView circleImageView = helper.getView(R.id.ivChildrenPortrait);
        circleImageView.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions();
        // Only the exact string "女" selects the girl avatar; null or any other sex falls back to
        // the boy avatar. The chosen image is used both while loading and on error.
        if ("女".equals(item.getSex())) {
            options.error(R.drawable.ic_girl_default_avatar)
                    .placeholder(R.drawable.ic_girl_default_avatar);
        } else {
            options.error(R.drawable.ic_boy_default_avatar)
                    .placeholder(R.drawable.ic_boy_default_avatar);
        }
        Glide.with(mContext).load(item.getPicURL())
                .apply(options).into(circleImageView);
    }
}
