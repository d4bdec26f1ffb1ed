/*
 * Shows a three-column grid of icons from /parent/Paradise and opens each one on tap.
 * onViewCreated sets the title, grid, adapter and empty view but sends no request. onHiddenChanged
 * posts the request when the fragment becomes visible and no response has arrived yet.
 * onResponseSuccess then marks the data as loaded and puts the returned icons into the adapter.
 * Icons with code 20 open BudSchoolActivity, and every other icon opens a web page.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.DeviceInfo;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ParadiseRsp;
import com.syraren.mcy.patriarch.module.common.activity.CommonWebViewActivity;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.home.adapter.ParadiseAdapter;
import com.syraren.mcy.patriarch.module.paradise.activity.BudSchoolActivity;

import java.util.List;

public class ParadiseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ParadiseAdapter adapter;

    /**
     * Becomes true only on a successful response, so each show before then posts another request.
     */
    private boolean dataLoaded = false;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_paradise;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleText("春芽乐园");
        titleBar.getBackView().setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new ParadiseAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty);

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // this.adapter is the field, because the lambda's own adapter parameter hides it.
            ParadiseRsp.IconsBean item = (ParadiseRsp.IconsBean) this.adapter.getItem(position);

            if (item.getCode() == 20) {
                BudSchoolActivity.start(context, item.getName());
            } else {
                //h5页面
                String jwt = SignBuilder.getJwtKey(context);
                //取第一个空格后面的部分
                String jwt2 = jwt.substring(jwt.indexOf(" ") + 1, jwt.length());
                // jwt2 is the text after the first space of the key from SignBuilder, or the whole
                // key when it has no space, since indexOf then gives -1. For "ab cd" it is "cd".
                // The page URL is the icon's htmlurl followed by ?udid=, the device uuid, &jwt=
                // and jwt2.
                CommonWebViewActivity.start(context, item.getHtmlurl() + "?udid=" + DeviceInfo.getDeviceUuid(context) + "&jwt=" + jwt2, item.getName());
            }
        });
    }

    @Override
    protected final void onBackClick() {

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !dataLoaded) {
            newRequest("/parent/Paradise")
                    .post();
        }
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/Paradise", "post")) {
            dataLoaded = true;
            ParadiseRsp paradiseRsp = response.parseObject(ParadiseRsp.class);
            List<ParadiseRsp.IconsBean> icons = paradiseRsp.getIcons();
            adapter.setNewData(icons);
        }
    }
}
