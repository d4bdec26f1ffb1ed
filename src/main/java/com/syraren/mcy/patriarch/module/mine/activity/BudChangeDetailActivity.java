/*
 * Shows the detail of one exchange order. onCreate reads the order number from the "orderNo" extra
 * and posts it, with userType 1, to the exchange-record detail endpoint. onResponseSuccess parses
 * the answer into an ExDetail and copies its fields into the bound views. ButterKnife.bind runs
 * before the request is sent, so the views are in place when the answer is shown.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.CommodityExchRecDetailRsp;
import com.syraren.mcy.patriarch.business.model.user.ExDetail;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class BudChangeDetailActivity extends NavBarActivity {

    @BindView(R.id.imgCommodityPicture)
    SWTImageView imgCommodityPicture;
    @BindView(R.id.tvCommodityName)
    TextView tvCommodityName;
    @BindView(R.id.tvPayBud)
    TextView tvPayBud;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderDate)
    TextView tvOrderDate;
    @BindView(R.id.imgAddressIcon)
    ImageView imgAddressIcon;
    @BindView(R.id.tvNameAndPhone)
    TextView tvNameAndPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Holds the detail from the latest successful response and stays null until one arrives.
     */
    private ExDetail exDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bud_change_detail);
        ButterKnife.bind(this);
        setTitleText("\u5151\u6362\u8be6\u60c5");

        // Both list screens in this package put the order number under this same key.
        final String orderNo = getIntent().getStringExtra("orderNo");
        SWTRequest request = newRequest("/parent/CommodityExchRecDetail");
        request.addTextParam("userType", "1");
        request.addTextParam("orderNo", orderNo);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // fastjson maps the raw data string onto the response model, and every view below is
        // filled from its nested exDetail.
        CommodityExchRecDetailRsp rsp = JSON.parseObject(response.getData(), CommodityExchRecDetailRsp.class);
        exDetail = rsp.getExDetail();
        tvState.setText(exDetail.getOrderStatus());
        tvOrderNo.setText(exDetail.getOrderNo());
        tvOrderDate.setText(exDetail.getOrderTime());
        // The placeholder is set before the load starts, so the load can already use it.
        imgCommodityPicture.setPlaceholderResourceId(R.drawable.mine_bud_exchange_order_bg);
        imgCommodityPicture.loadRoundImage(exDetail.getCommodityPicUrl(), 5);
        tvCommodityName.setText(exDetail.getCommodityName());
        tvPayBud.setText(exDetail.getExSpringBuds());
        // Name and phone share one line, separated by a fixed run of spaces.
        tvNameAndPhone.setText(exDetail.getUserName() + "         " + exDetail.getUserPhoneNum());
        tvAddress.setText(exDetail.getAddr());
    }
}
