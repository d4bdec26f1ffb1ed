/*
 * Binds family members to rows with nickname, relation label, avatar and a manage control. The
 * logged-in user's id is read once at construction, and the row whose member matches that user
 * gets "（我）" added to its label. Avatars load through Glide as circles with a placeholder and are
 * cached on disk and in memory.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.family.FamilyMember;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyMemberListAdapter extends BaseQuickAdapter<FamilyMember, BaseViewHolder> {

    private final Long currentUserId;

    public FamilyMemberListAdapter() {
        super(R.layout.item_family_member, null);
        // Read once, so a change of user after the adapter is built is not reflected. Construction
        // needs a last-login user to read the id from.
        currentUserId = MCYApplication.getInstance().findLastLoginUser().getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMember item) {
        CircleImageView view = helper.getView(R.id.ivAvatar);
        TextView tvManage = helper.getView(R.id.tvManage);
        // A parentRight of 2 hides the manage label and any other value shows it. Both branches
        // set visibility, so a recycled row is reset.
        if (item.getParentRight() == 2) {
            tvManage.setVisibility(View.GONE);
        } else {
            tvManage.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvNickName, item.getChildParentName())
                .setText(R.id.tvName, currentUserId.longValue() == item.getbUserId() ? item.getParentTypeCode() + "（我）" : item.getParentTypeCode());
        Glide.with(mContext)
                .load(item.getPicURL())
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.common_ic_default_picture_circle)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false))
                .into(view);

    }
}
