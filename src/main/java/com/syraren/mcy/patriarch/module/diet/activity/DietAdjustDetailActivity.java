/*
 * Shows the content blocks for one diet tag and lets the user switch to a related tag. start()
 * passes a Serializable Flags, and onCreate reads it, sets the title and list, then requests
 * details for child, title code and flag id. onResponseSuccess replaces the list's blocks and
 * keeps the related flags for a tag popup. Picking a tag there swaps currentFlag and repeats the
 * request. A block's more button opens FitAndTabooFoodActivity with that block's type.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.rsp.DietAdjustDatailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.diet.adapter.DietAdjustDetailAdapter;
import com.syraren.mcy.patriarch.module.diet.widget.TagListPopup;

import java.util.List;

/**
 * @description：饮食调理 标签内容展示
 */

public class DietAdjustDetailActivity extends NavBarActivity {
    /**
     * Indexed directly by title code: codes 0 and 1 give an empty title and 2 to 5 give a category
     * name, e.g. code 4 gives 疾病调理. A code outside 0 to 5 throws ArrayIndexOutOfBoundsException.
     */
    private static final String titleNames[] = new String[]{"", "", "症状调理", "功能调理", "疾病调理", "营养调理"};
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCurTag)
    TextView tvCurTag;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.llTagBar)
    LinearLayout llTagBar;
    @BindView(R.id.viewDivider)
    View viewDivider;

    private DietAdjustDetailAdapter adapter;
    /**
     * The tag being shown; it is replaced when a tag is picked from the popup.
     */
    Flags currentFlag;
    /**
     * Kept from the launching flag so that tags picked later are given the same title code.
     */
    private int titleCode;
    /**
     * Null until the first detail reply arrives, and replaced by every later reply.
     */
    private List<Flags> flagList;
    private TagListPopup tagPopup;

    public static void start(Context context, Flags flags) {
        Intent intent = new Intent(context, DietAdjustDetailActivity.class);
        // Flags travels as a Serializable extra and is read back with getSerializableExtra under
        // the same key.
        intent.putExtra("KEY_FLAG", flags);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_activity_diet_adjust_detail);
        ButterKnife.bind(this);
        currentFlag = (Flags) getIntent().getSerializableExtra("KEY_FLAG");
        titleCode = currentFlag.getTitleCode();
        setTitleText(titleNames[currentFlag.getTitleCode()]);
        tvCurTag.setText(currentFlag.getFlag());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DietAdjustDetailAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more button is handled; taps on other child views are ignored.
                switch (view.getId()) {
                    case R.id.ivMore: {
                        DietAdjustDatailRsp.Block item = (DietAdjustDatailRsp.Block) adapter.getItem(position);
                        // The block's type goes on as the page type, which the next screen maps to
                        // 1, 2 or 3.
                        FitAndTabooFoodActivity.start(DietAdjustDetailActivity.this, currentFlag, item.getType());
                    }
                    break;
                }
            }
        });
        getRecommendTime();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        DietAdjustDatailRsp rsp = response.parseObject(DietAdjustDatailRsp.class);
        List<DietAdjustDatailRsp.Block> blockList = rsp.getBlockList();
        // setNewData replaces all blocks, so switching tags shows only the new tag's content.
        adapter.setNewData(blockList);
        flagList = rsp.getFlags();
    }

    //获取相关标签
    private void getRecommendTime() {
        // Sends the current child, currentFlag's title code and currentFlag's id; the reply is
        // handled in onResponseSuccess.
        SWTRequest request = newRequest("/parent/DietAdjustDatail");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addParam("titleCode", currentFlag.getTitleCode());
        request.addParam("flagID", currentFlag.getId());
        request.send("post");
    }

    @OnClick(R.id.tvCurTag)
    public void onViewClicked() {
        // The popup is built once, from the flagList present at the first click after a list has
        // arrived; later responses that assign a new list do not reach it.
        if (flagList == null) {
            // Taps before any reply has arrived do nothing.
            return;
        }
        if (tagPopup == null) {
            tagPopup = new TagListPopup(this, flagList);
            tagPopup.onTagClickListener = new TagListPopup.OnTagClickListener() {
                @Override
                public final void onTagClick(Flags flags) {
                    currentFlag = flags;
                    // The picked Flags object from the list is changed in place. It is given the
                    // screen's title code so the next request and any FitAndTabooFood launch use
                    // this section's code.
                    currentFlag.setTitleCode(titleCode);
                    tvCurTag.setText(currentFlag.getFlag());
                    getRecommendTime();
                }
            };
            tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the popup turns the arrow back down; showing it at the next line
                    // turns the arrow up.
                    ivArrow.setImageResource(R.drawable.basket_ic_calendar_down);
                }
            });
        }
        // The popup is anchored to the divider view.
        tagPopup.showPopup(viewDivider);
        ivArrow.setImageResource(R.drawable.basket_ic_calendar_up);
    }
}
