/*
 * Binds each Comment in its list to a row of the comment layout, filling in the author name, the
 * comment text and the publish time; the name shows as "我" when the sender id matches the id of
 * the last logged-in user.
 */
package com.syraren.mcy.patriarch.module.message.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.message.Comment;
import com.syraren.mcy.patriarch.business.model.user.User;

import java.util.List;

/**
 * 活动评论的适配器
 */

public class ActivityCommentAdapter extends BaseQuickAdapter {

    public ActivityCommentAdapter(List data) {
        super(R.layout.message_activity_item_comment_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 评论
        Comment comment = (Comment) item;
        // 评论人名字
        TextView tvName = helper.getView(R.id.tvCommentName);
        // The current user is looked up again for every bound row, and findLastLoginUser must
        // return a user here or getId throws.
        User user = MCYApplication.getInstance().findLastLoginUser();
        Long userId = user.getId();
        if(comment.getSendId() == userId){
            tvName.setText("我");
        }else{
            // Comments from any other sender show the name stored on the comment itself.
            tvName.setText(comment.getSendName());
        }

        // 评论内容
        helper.setText(R.id.tvCommentContent, comment.getComment())
                .setText(R.id.tvCommentDate, comment.pubTimeToString());
    }


}
