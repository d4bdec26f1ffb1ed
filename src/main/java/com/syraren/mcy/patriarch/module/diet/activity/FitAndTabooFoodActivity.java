/*
 * Lists foods for one diet tag page by page, with the page type chosen by the caller. onCreate
 * reads the type and the Flags from the intent, sets the title, opens a food's detail on tap, and
 * calls refresh. loadPage posts a request with page number, page size 20, the flag's title code
 * and id, and the type. Only replies matching this API and the post method are handed to
 * setPageData.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;
import com.syraren.mcy.patriarch.business.model.rsp.DietAdjustDatailMaterialsRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.diet.adapter.FitAndTabooFoodAdapter;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;

public class FitAndTabooFoodActivity extends PaginationActivity {
    /**
     * 1 fit, 2 taboo or 3 nutrition foods. It is sent as the request's type and sets the title.
     */
    private int pageType;
    private Flags flags;

    public static void start(Context context, Flags flags, int type) {
        Intent intent = new Intent(context, FitAndTabooFoodActivity.class);
        intent.putExtra("PAGE_TYPE", type);
        intent.putExtra("FLAGS", flags);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_activity_fit_and_taboo);
        initListView();
        ButterKnife.bind(this);
        // The type defaults to 1 when the extra is absent.
        pageType = getIntent().getIntExtra("PAGE_TYPE", 1);
        flags = (Flags) getIntent().getSerializableExtra("FLAGS");
        if (pageType == 1) {
            setTitleText("适宜食材");
        } else if (pageType == 2) {
            setTitleText("禁忌食材");
        } else if (pageType == 3) {
            setTitleText("营养食材");
        } else {
            setTitleText("适宜食材");
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FootMaterial item = (FootMaterial) adapter.getItem(position);
                // Passes the fixed code 31 and the tapped food's material code to the detail
                // screen.
                DishAndFoodDetailActivity.start(FitAndTabooFoodActivity.this, 31, item.getMaterialCode());
            }
        });
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new FitAndTabooFoodAdapter();
    }

    @Override
    protected final String getApiName() {
        return "/parent/DietAdjustDatailMaterials";
    }

    @Override
    protected final void loadPage(int pageNum) {
        SWTRequest request = newRequest(getApiName());
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        // The title code and id come from the Flags passed in; on the detail screen that flag
        // carries the section's title code.
        request.addParam("titleCode", flags.getTitleCode());
        request.addParam("flagID", flags.getId());
        request.addParam("searchMaterial", "");
        request.addParam("type", pageType);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // The base class may handle other requests, so only replies to this API and post method
        // are turned into page data.
        if (response.matchAPI(getApiName(), "post")) {
            DietAdjustDatailMaterialsRsp rsp = response.parseObject(DietAdjustDatailMaterialsRsp.class);
            setPageData(rsp.getFootMaterialList());
        }
    }

    @OnClick(R.id.tvCurTag)
    public void onViewClicked() {
        SearchFitFoodActivity.start(this, flags, pageType);
    }
}
