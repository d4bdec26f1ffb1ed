/*
 * Renders each ActivityDetail as a notice card with the author avatar and name, expandable content
 * text, a photo grid, the names of those who liked it, like and comment counts, and a nested
 * RecyclerView of its comments. The expand or shrink state of the text is saved per adapter
 * position in expandStates by the OnExpandListener callbacks and read back on every bind, so a
 * recycled row gets back the state of its position. The content width is measured once and reused
 * for all rows. Photo taps go to the public listener field, and the comment and like icons are
 * registered as child-click views of the base adapter.
 */
package com.syraren.mcy.patriarch.module.message.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.message.ActivityDetail;
import com.syraren.photomanager.view.PhotoGridView;

/**
 * 活动公告的适配器
 */

public class ActivityNoticeAdapter extends BaseQuickAdapter implements ExpandableTextView.OnExpandListener {
    /**
     * Maps adapter position to ExpandableTextView expand state; a position that was never expanded
     * or shrunk has no entry and is bound as state 0.
     */
    private SparseArray<Integer> expandStates = new SparseArray<Integer>();

    public ActivityNoticeAdapter() {
        // No initial list is passed, so convert is only called once data is given to the base
        // adapter.
        super(R.layout.message_notice_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 活动详情
        final ActivityDetail detail = (ActivityDetail) item;
        TextView tvDate = helper.getView(R.id.tvDate);

        // 活动发布者头像
        SWTImageView authorImage = helper.getView(R.id.ivAuthorAvatar);
        // 活动图片
        final PhotoGridView photoGridView = helper.getView(R.id.photoGridView);
        // 点赞、评论背景
        LinearLayout llCommentBg = helper.getView(R.id.llCommentBg);
        LinearLayout llLike = helper.getView(R.id.llLike);
        // 点赞和评论之间的线条
        View line = helper.getView(R.id.line);
        // 点赞
        TextView tvLikeMen = helper.getView(R.id.tvLikeMen);

        // 评论
        RecyclerView recyclerView = helper.getView(R.id.commentRV);
        // The field holds the text view of the row being bound, which the posted Runnable below
        // measures.
        contentText = helper.getView(R.id.tvContent);

        // 监听内容的宽度（计算展开状态下的宽度）
        if (contentWidth == 0) {
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    contentWidth = contentText.getWidth();
                }
            });
        }
        // The position tag lets onExpand and onShrink store the expand state under this row's position.
        contentText.setTag(helper.getPosition());
        contentText.setExpandListener(this);
        Integer expandState = expandStates.get(helper.getPosition());
        // With a null detail only the tag and expand listener are set, and the other views keep
        // what they last showed.
        if (detail != null) {
            // 内容：先设置宽度和展开状态，再设置文字
            // A missing entry falls back to 0; both values are set together with the text.
            contentText.updateForRecyclerView(detail.getContent(), contentWidth, expandState == null ? 0 : expandState);

            // 发布人头像
            authorImage.loadImage(detail.getUserPic());

            // 隐藏或显示点赞和评论部分
            if(detail.getPeopleOfsendOk().size() ==0 && detail.getCommentList().size()==0){
                llCommentBg.setVisibility(View.GONE);
            }else{
                llCommentBg.setVisibility(View.VISIBLE);
                // 点赞人数
                if (detail.getPeopleOfsendOk().size() == 0) {
                    llLike.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }else{
                    llLike.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    tvLikeMen.setText(detail.sendOkString());
                }
            }

            // 设置图片间距
            photoGridView.setMargin(20);
            // 图片
            if (detail.getPicArr() == null || detail.getPicArr().size() == 0) {
                photoGridView.setVisibility(View.GONE);
            } else {
                photoGridView.setVisibility(View.VISIBLE);
                photoGridView.setPhotoList(detail.getPicArr());
            }

            //评论
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            ActivityCommentAdapter commentAdapter = new ActivityCommentAdapter(detail.getCommentList());
            recyclerView.setAdapter(commentAdapter);

            // 发布日期
            tvDate.setText(detail.pubTimeToString());
            // The counts become strings by concatenation, and ivComment and ivLike are registered
            // as child-click views for the base adapter's child click listener.
            helper.setText(R.id.tvAuthorName, detail.getPublisher())
                    .setText(R.id.tvCommentCount, detail.getCommentNum() + "")
                    .setText(R.id.tvLikeCount, detail.getOkNum() + "")
                    .addOnClickListener(R.id.ivComment)
                    .addOnClickListener(R.id.ivLike);

            // 监听图片点击
            photoGridView.setPhotoGridViewListener(new PhotoGridView.PhotoGridViewListener() {
                @Override
                public void onItemClick(int position) {
                    if (listener != null) {
                        listener.onPhotoClick(detail, position);
                    }
                }
            });
        }
    }

    /**
     * Measured width of the content text view, shared by all rows; 0 means it has not been
     * measured yet.
     */
    int contentWidth = 0;
    ExpandableTextView contentText;

    @Override
    public final void onExpand(ExpandableTextView view) {
        // The tag is the adapter position set in convert; a view without an Integer tag is not
        // recorded.
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            expandStates.put((Integer) tag, view.getExpandState());
        }
    }

    @Override
    public final void onShrink(ExpandableTextView view) {
        // Same as onExpand, storing the state after shrinking under the row's position.
        Object tag = view.getTag();
        if (tag != null && tag instanceof Integer) {
            expandStates.put((Integer) tag, view.getExpandState());
        }
    }

    /**
     * Receives photo taps from every row and may stay null.
     */
    public ActivityNoticeAdapterListener listener;

    public interface ActivityNoticeAdapterListener {
        /**
         * position is the index of the tapped photo inside the grid, passed on from
         * PhotoGridViewListener.
         */
        void onPhotoClick(ActivityDetail detail, int position);
    }
}
