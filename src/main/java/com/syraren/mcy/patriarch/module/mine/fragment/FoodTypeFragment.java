/*
 * Shows a food-type panel: it inflates fragment_food_type, gives its public recyclerView a
 * LinearLayoutManager once the view exists, and opens ProportionKnowledgeActivity with a title
 * string when tvExplain is tapped.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.activity.ProportionKnowledgeActivity;

public class FoodTypeFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvSuggetion)
    TextView tvSuggetion;

    public FoodTypeFragment() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_food_type;
    }

    @OnClick(R.id.tvExplain)
    public void onViewClicked() {
        ProportionKnowledgeActivity.start(context, "什么是膳食算盘");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A RecyclerView lays out nothing without a layout manager; this LinearLayoutManager uses
        // the default vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
