/*
 * Paginated food-material search screen. The caller passes a Flags entry and a page type through
 * start. The user types a name and presses search. Each page request then sends the child id, the
 * flag, the trimmed text and the type to one endpoint. Responses from that endpoint fill the list
 * adapter, tapping a result opens its detail screen, and the empty view links to the advice
 * screen. The query is read from the text field each time a page loads rather than being stored.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;
import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.rsp.DietAdjustDatailMaterialsRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.common.util.KeyboardUtils;
import com.syraren.mcy.patriarch.module.diet.adapter.FitAndTabooFoodAdapter;
import com.syraren.mcy.patriarch.module.mine.activity.AdviseActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;

public class SearchFitFoodActivity extends PaginationActivity {

    @BindView(R.id.etSearch1)
    EditText etSearch;
    /**
     * Sent as the type parameter of every request; it defaults to 1 when the launching intent has
     * no PAGE_TYPE extra.
     */
    private int pageType;
    private Flags flags;

    /**
     * Flags travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void start(Context context, Flags flags, int pageType) {
        Intent intent = new Intent(context, SearchFitFoodActivity.class);
        intent.putExtra("PAGE_TYPE", pageType);
        intent.putExtra("FLAGS", flags);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_activity_search_fit_food);
        // initListView runs before the listeners below touch adapter and its empty view.
        initListView();
        ButterKnife.bind(this);
        setTitleText("搜索食材");
        pageType = getIntent().getIntExtra("PAGE_TYPE", 1);
        flags = (Flags) getIntent().getSerializableExtra("FLAGS");

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and an Enter key event. An empty field
                // keeps focus and shows a prompt instead of loading. Either way the event is
                // consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(etSearch.getText())) {
                        etSearch.requestFocus();
                        ToastUtils.showShortToast(SearchFitFoodActivity.this, "请输入食物名称");
                    } else {
                        KeyboardUtils.hideKeyboard(SearchFitFoodActivity.this);
                        refresh();
                    }
                    return true;
                }
                return false;
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FootMaterial footMaterial = (FootMaterial) adapter.getItem(position);
                DishAndFoodDetailActivity.start(SearchFitFoodActivity.this, 31, footMaterial.getMaterialCode());
            }
        });
        // The empty view is inflated from getEmptyViewLayoutId, so that layout must contain
        // tvGiveAdvise.
        TextView tvGiveAdvise = (TextView) adapter.getEmptyView().findViewById(R.id.tvGiveAdvise);
        tvGiveAdvise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchFitFoodActivity.this, AdviseActivity.class));
            }
        });
    }

    @Override
    protected final int getEmptyViewLayoutId() {
        return R.layout.mine_empty_view_search_dish;
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the post response of this screen's own API is parsed into page data; any other
        // response gets just the base handling.
        if (response.matchAPI(getApiName(), "post")) {
            DietAdjustDatailMaterialsRsp
                    rsp = response.parseObject(DietAdjustDatailMaterialsRsp.class);
            setPageData(rsp.getFootMaterialList());
        }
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
        // Fixed page size of 20; pageNum is chosen by the pagination base.
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        request.addParam("titleCode", flags.getTitleCode());
        request.addParam("flagID", flags.getId());
        request.addParam("searchMaterial", etSearch.getText().toString().trim());
        request.addParam("type", pageType);
        request.post();
    }
}
