/*
 * Shows a paged list from the /parent/ExtensionDtls endpoint, with a search box that filters it.
 * The PaginationFragment base calls loadPage for each page and passes replies to
 * onResponseSuccess, which parses them and hands the list to setPageData; getApiName links each
 * reply to its request. The query field is written by search and read by every later loadPage, so
 * a new search takes effect once refresh runs.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ExtensionDtlsRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.common.util.KeyboardUtils;
import com.syraren.mcy.patriarch.module.mine.adapter.MySpreadAdapter;

/**
 * 我的推广
 */
public class MySpreadFragment extends PaginationFragment {
    @BindView(R.id.etSearch1)
    EditText etSearch;

    /**
     * Read from the arguments in onCreate; newInstance always stores 0 here.
     */
    private int type;
    /**
     * Starts empty, so the first load sends no query parameter; only search changes it.
     */
    private String query = "";

    public static MySpreadFragment newInstance() {
        MySpreadFragment fragment = new MySpreadFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", 0);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("KEY_TYPE", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_spread;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new MySpreadAdapter();
    }

    @Override
    protected void loadPage(int page) {
        // Must stay equal to getApiName(), because onResponseSuccess only handles responses that
        // match that path.
        SWTRequest request = newRequest("/parent/ExtensionDtls");
        request.addParam("pageNum", page);
        request.addParam("pageSize", 20);
        // An empty box sends no query, so clearing the text and searching again drops an earlier
        // filter: with query "" the request carries only pageNum and pageSize=20.
        if (!TextUtils.isEmpty(query)) {
            request.addParam("query", query);
        }
        request.post();
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the reply to this endpoint's POST is parsed here; any other reply that reaches this
        // fragment is left to the base class.
        if (response.matchAPI(getApiName(), "post")) {
            ExtensionDtlsRsp data = JSON.parseObject(response.getData(), ExtensionDtlsRsp.class);
            setPageData(data.getExtBean());
        }
    }

    @Override
    protected String getApiName() {
        return "/parent/ExtensionDtls";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the first data as soon as the view exists, before any search text is entered.
        refresh();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when the keyboard sends its search action without a key event,
                // so the Enter check tests for null first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    // Returning true consumes the action, so the editor does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
    }

    final void search() {
        // Hides the keyboard, takes the current text as the filter and reloads through refresh, so
        // the following loadPage calls carry it.
        KeyboardUtils.hideKeyboard(getActivity());
        query = etSearch.getText().toString();
        refresh();
    }

    @OnClick(R.id.ivSearch1)
    public void onViewClicked() {
        search();
    }
}
