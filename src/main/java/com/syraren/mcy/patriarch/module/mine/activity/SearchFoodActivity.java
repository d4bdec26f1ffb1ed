/*
 * Lets the user search ingredients by name and add one to a custom diet. A keyboard search action
 * or a tap on the search icon stores the keyword and calls refresh(). loadPage then posts that
 * keyword with the page number to /parent/MaterList, and onResponseSuccess parses the reply into
 * Mater items for setPageData. Tapping a result opens AddMaterDialog, and saving there posts a
 * CustomDietAddFoodEvent on the default EventBus so that subscribers elsewhere receive the chosen
 * item. The empty view's advice link opens AdviseActivity.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Mater;
import com.syraren.mcy.patriarch.business.model.rsp.MaterListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.common.util.KeyboardUtils;
import com.syraren.mcy.patriarch.module.mine.adapter.AddFoodListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.CustomDietAddFoodEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddMaterDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 搜索食材
 */
public class SearchFoodActivity extends PaginationActivity {

    @BindView(R.id.etSearch1) EditText etSearch;    // 搜索框

    /**
     * Holds the last submitted keyword, not the live text of etSearch. loadPage reads it for every
     * page, so editing the box without searching again does not change later pages. While it is
     * empty, loads send no request.
     */
    private String searchKeyword = "";   //搜索关键字


    public static void start(Context context) {
        Intent starter = new Intent(context, SearchFoodActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mine_activity_search_dish);
        initListView();
        ButterKnife.bind(this);
        setTitleText("搜索食材");
        etSearch.setHint("搜索食材");

        //点击软键盘搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // keyEvent is null when the keyboard reports only an action id, so it is checked
                // before reading its key code. Returning true consumes the action; any other
                // action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    handled = true;
                }
                return handled;
            }
        });
        //点击列表
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on createAdapter returning AddFoodListAdapter, whose items are
                // Mater.
                Mater data = (Mater) adapter.getItem(position);

                AddMaterDialog materDialog = AddMaterDialog.create(SearchFoodActivity.this, data);
                materDialog.listener = new AddMaterDialog.OnViewClickListener() {
                    @Override
                    public void onSave(Mater mater) {
                        ToastUtils.showShortToast(SearchFoodActivity.this, "添加食材成功");
                        // The event carries the Mater handed back by the dialog's onSave, not the
                        // tapped row object data.
                        EventBus.getDefault().post(new CustomDietAddFoodEvent(mater));
                    }

                    @Override
                    public void onDishClick(Mater item) {
                        DishAndFoodDetailActivity.start(SearchFoodActivity.this, 31, item.getCode());
                    }

                };
                // If the dialog was not built, the tap does nothing.
                if (materDialog.dialog != null) {
                    materDialog.dialog.show();
                }
            }
        });

        //给出建议
        ((TextView) adapter.getEmptyView().findViewById(R.id.tvGiveAdvise)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SearchFoodActivity.this, AdviseActivity.class);
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.ivSearch2)
    public void onViewClicked() {
        search();
    }

    //搜索
    final void search() {
        // Empty input keeps the current list and only refocuses the box with a hint toast.
        // Whitespace is not empty here, so a single space is sent as a keyword.
        if (TextUtils.isEmpty(etSearch.getText())) {
            etSearch.requestFocus();
            ToastUtils.showShortToast(this, "请输入食材名称");
        } else {
            KeyboardUtils.hideKeyboard(this);
            // The keyword must be stored before refresh(), because loadPage reads searchKeyword
            // rather than the EditText.
            searchKeyword = etSearch.getText().toString();
            refresh();
        }
    }

    @Override
    protected final int getEmptyViewLayoutId() {
        return R.layout.mine_empty_view_search_dish;
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new AddFoodListAdapter();
    }

    @Override
    protected final String getApiName() {
        return "/parent/MaterList";
    }

    @Override
    protected final void loadPage(int page) {
        // The page number comes from PaginationActivity, and the size is fixed at 20. For example,
        // page 2 asks for items 21 to 40 of the matches.
        if (!TextUtils.isEmpty(searchKeyword)){
            SWTRequest request = newRequest("/parent/MaterList");
            request.addParam("pageNum",page);
            request.addParam("pageSize",20);
            request.addParam("materName",searchKeyword);
            request.send("post");
        }else {
            // With no keyword, this still ends the pull-to-refresh state so that the spinner does
            // not keep running.
            refreshLayout.refreshComplete();
        }
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Replies to other requests pass through super only. Just MaterList posts fill this list.
        if (response.matchAPI("/parent/MaterList","post")){
            MaterListRsp materListRsp = JSON.parseObject(response.getData(),MaterListRsp.class);
            List<Mater> maters = materListRsp.getMaters();
            setPageData(maters);
        }
    }
}
