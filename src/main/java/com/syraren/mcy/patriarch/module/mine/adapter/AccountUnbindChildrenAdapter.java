/*
 * Binds one AccountUnbindChild per row. Each row shows the child's name, a check mark visible only
 * while the child is selected, and a circular avatar loaded by Glide.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.AccountUnbindChild;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccountUnbindChildrenAdapter extends BaseQuickAdapter<AccountUnbindChild, BaseViewHolder> {

    public AccountUnbindChildrenAdapter(List<AccountUnbindChild> data) {
        super(R.layout.mine_item_account_unbind_children, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountUnbindChild cur) {
        // The check mark is set from isSelect() on every bind, so a recycled row is always updated
        // to its current item's state in both directions.
        helper.setText(R.id.tvName, cur.getName())
                .setVisible(R.id.ivCbx, cur.isSelect());

        CircleImageView picView = helper.getView(R.id.ivAvatar);
        // Avatar is circle-cropped with a round placeholder while loading; DiskCacheStrategy.ALL
        // keeps both source and transformed images on disk, and memory caching stays enabled.
        Glide.with(mContext)
            .load(cur.getPicURL())
            .apply(new RequestOptions()
                .circleCrop().placeholder(R.drawable.common_ic_default_picture_circle)
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
            .into(picView);
    }
}
