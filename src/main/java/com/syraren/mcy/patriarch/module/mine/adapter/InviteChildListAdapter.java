/*
 * Binds each ChildBase to a selectable invite row: a check icon for the checked flag, the
 * nickname, a class label and a circular avatar loaded through Glide. The class label's text and
 * colour depend on whether a class name exists and, if it does, on the item's edit flag. The
 * adapter starts with no data, so the caller supplies rows later through the base adapter.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteChildListAdapter extends BaseQuickAdapter<ChildBase, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ChildBase item) {
        ImageView checkImg = helper.getView(R.id.ivCheckState);
        checkImg.setImageResource(item.isChecked() ? R.drawable.mine_ic_address_checked : R.drawable.mine_ic_address_uncheck);
        helper.setText(R.id.tvChildrenName, item.getNickName());
        TextView tvGrade = helper.getView(R.id.tvChildrenGrade);
        // With no class name the row shows a fixed label in the light grey, whatever the edit flag
        // is; only rows with a class name switch to dark text when editable.
        if (TextUtils.isEmpty(item.getClassName())) {
            tvGrade.setText("未加入班级");
            tvGrade.setTextColor(Color.parseColor("#c5c5cc"));
        } else {
            if (item.isEdit()) {
                tvGrade.setTextColor(Color.parseColor("#1a1a1a"));
            } else {
                tvGrade.setTextColor(Color.parseColor("#c5c5cc"));
            }
            tvGrade.setText(item.getClassName());
        }
        CircleImageView ivPortrait = helper.getView(R.id.ivChildrenPortrait);
        ivPortrait.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions();
        // Only a sex value equal to the literal "女" selects the girl avatar; any other value, null
        // included, falls to the boy avatar. The avatar serves as both the placeholder while
        // loading and the image on load failure.
        if ("女".equals(item.getSex())) {
            options.error(R.drawable.ic_girl_default_avatar).placeholder(R.drawable.ic_girl_default_avatar);
        } else {
            options.error(R.drawable.ic_boy_default_avatar).placeholder(R.drawable.ic_boy_default_avatar);
        }
        Glide.with(mContext).load(item.getPicURL())
                .apply(options)
                .into(ivPortrait);
    }

    public InviteChildListAdapter() {
        super(R.layout.mine_item_invite_child_list, null);
    }
}
