/*
 * Screen where a parent picks a nutrition service pack for a child and pays for it with WeChat or
 * Alipay. On creation it posts a pack list request; that response fills in the child's details,
 * selects the first pack and requests its privileges. Pressing pay opens a confirm popup, where
 * choosing a channel posts a prepay request whose response enables the popup's pay button, which
 * then starts the chosen SDK payment. All responses come through onResponseSuccess, told apart by
 * API path.
 */
package com.syraren.mcy.patriarch.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildMember;
import com.syraren.mcy.patriarch.business.model.children.PayType;
import com.syraren.mcy.patriarch.business.model.rsp.AndrPayPreRsp;
import com.syraren.mcy.patriarch.business.model.rsp.PackServiceRsp;
import com.syraren.mcy.patriarch.business.model.rsp.PackViewListRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.PreferenceUtils;
import com.syraren.mcy.patriarch.module.common.widget.SpaceItemDecoration;
import com.syraren.mcy.patriarch.module.mine.activity.UserProtocolActivity;
import com.syraren.mcy.patriarch.module.mine.pay.activity.PayResultActivity;
import com.syraren.mcy.patriarch.module.mine.pay.activity.TransactionRecordActivity;
import com.syraren.mcy.patriarch.module.mine.pay.adpater.PayNutritionServiceAdapter;
import com.syraren.mcy.patriarch.module.mine.pay.adpater.ServicePrivilegeAdapter;
import com.syraren.mcy.patriarch.module.mine.pay.widget.ConfirmPayPopup;
import com.syraren.payment.alipay.AliPayHelper;
import com.syraren.payment.wexin.WexinPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.List;

/**
 * Description:微信支付
 */
public class WXPayEntryActivity extends NavBarActivity implements View.OnClickListener, IWXAPIEventHandler {
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.imgChildPortrait)
    SWTImageView imgChildPortrait;
    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.rvServiceType)
    RecyclerView rvServiceType;
    @BindView(R.id.rvServicePrivilege)
    RecyclerView rvServicePrivilege;
    /**
     * Holds the WeChat payment API; its results reach onResp once this activity is set as the
     * event handler.
     */
    private WexinPayHelper wexinPayHelper;
    /**
     * Prepay order from the last AndrPayPre response; it stays null until one arrives, and the
     * popup's pay action reads it.
     */
    private AndrPayPreRsp payPre;
    private List<PayType> packList;
    /**
     * Replaced by a new popup on every pay-button click; the prepay response enables the current
     * popup's pay button.
     */
    private ConfirmPayPopup payPopup;
    /**
     * Set to 1 for WeChat or 2 for Alipay when a channel is chosen; the popup's pay action treats
     * any value other than 1 as Alipay.
     */
    public int payChannel;
    /**
     * Price and id of the selected pack, first set from the list response and then by pack clicks;
     * each popup is built from them.
     */
    double packPrice;
    String childId;
    String packId;

    public static void start(Context context, String childId) {
        Intent i = new Intent(context, WXPayEntryActivity.class);
        i.putExtra("childId", childId);
        context.startActivity(i);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent, and the helper is given
        // this activity again as its event handler.
        setIntent(intent);
        wexinPayHelper.setEventHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_order_service);
        wexinPayHelper = new WexinPayHelper(this, "YOUR_WECHAT_APP_ID");
        wexinPayHelper.setEventHandler(this);

        ButterKnife.bind(this);
        setTitleText("订购营养服务");

        childId = getIntent().getStringExtra("childId");
        titleBar.setRightIcon(R.drawable.pay_record_ic).rightIconClickListener =
                () -> TransactionRecordActivity.start(this, childId);
        rvServiceType.setLayoutManager(new GridLayoutManager(this, 2));
        rvServiceType.addItemDecoration(new SpaceItemDecoration(20));

        rvServicePrivilege.setLayoutManager(new GridLayoutManager(this, 4));
        rvServicePrivilege.addItemDecoration(new SpaceItemDecoration(30));

        btnPay.setOnClickListener(this);

        SWTRequest request = newRequest("/parent/PackViewList");
        request.addTextParam("childId", childId);
        request.post();
    }

    /**
     * 根据服务套餐ID，获取套餐权益
     */
    private void requestPackService(String packId) {
        SWTRequest request = newRequest("/parent/PackService");
        request.addTextParam("packId", packId);
        request.post();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // The list response is assumed to hold at least one pack, because the first pack is read
        // directly and becomes the default selection.
        if (response.matchAPI("/parent/PackViewList", "post")) {
            PackViewListRsp packViewListRsp = JSON.parseObject(response.getData(), PackViewListRsp.class);
            packList = packViewListRsp.getPackList();
            requestPackService(packList.get(0).getPackId());
            ChildMember childMember = packViewListRsp.getChildMember();
            packList = packViewListRsp.getPackList();
            imgChildPortrait.loadImage(childMember.getChildPicUrl());
            tvChildName.setText(childMember.getName());
            packId = packList.get(0).getPackId();
            packPrice = packList.get(0).getPackPrice();
            // The double is concatenated as is, so a price of 99.0 shows with its trailing .0.
            btnPay.setText("确认支付￥ " + packPrice);
            if (childMember.isMember()) {
                // Members with 60 or fewer days left get a renewal notice with the day count
                // colored: 15 gives count "15", spanned over indices 0 to 2. Non-members, and
                // members with more days left, see the server's member text.
                if (childMember.getInvalidDay() <= 60) {
                    String count = String.valueOf(childMember.getInvalidDay());
                    SpannableString spannableString = new SpannableString(count);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_ffa308));
                    spannableString.setSpan(colorSpan, 0, count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvService.setText(TextUtils.concat("专属营养服务将于", spannableString, "天后到期，续费有优惠哦!"));
                } else {
                    tvService.setText(childMember.getChildMemberInf());
                }
            } else {
                tvService.setText(childMember.getChildMemberInf());
            }

            PayNutritionServiceAdapter payNutritionServiceAdapter = new PayNutritionServiceAdapter(this, packViewListRsp.getPackList());
            rvServiceType.setAdapter(payNutritionServiceAdapter);
            // Clicking a pack requests its privileges again and updates the selection and the
            // button price; the lambda's packId parameter shadows the field, hence this.packId.
            payNutritionServiceAdapter.onItemClickListener = (price, packId) -> {
                requestPackService(packId);
                this.packId = packId;
                packPrice = price;
                btnPay.setText("确认支付￥ " + price);
            };
        } else if (response.matchAPI("/parent/PackService", "post")) {
            PackServiceRsp packServiceRsp = JSON.parseObject(response.getData(), PackServiceRsp.class);
            ServicePrivilegeAdapter servicePrivilegeAdapter = new ServicePrivilegeAdapter(packServiceRsp.getBean());
            rvServicePrivilege.setAdapter(servicePrivilegeAdapter);
        } else if (response.matchAPI("/parent/AndrPayPre", "post")) {
            // Keeps the order for the pay action and saves its out trade number in preferences
            // under PAY_KEY.
            payPre = JSON.parseObject(response.getData(), AndrPayPreRsp.class);
            PreferenceUtils.putString(this, "PAY_KEY", payPre.getOutTradeNo());
            // Enabled only after the prepay data is stored, so that data is in place when the
            // popup's pay action runs.
            payPopup.payButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View view) {
        payPopup = new ConfirmPayPopup(this, packPrice, packId);
        payPopup.payListener = new ConfirmPayPopup.OnPayBtnListener() {
            @Override
            public void onAgreementClick() {
                UserProtocolActivity.start(WXPayEntryActivity.this,2);
            }

            @Override
            public void onWechatSelected(String packId) {
                // Both channel handlers post the same prepay request and differ only in
                // payChannel; the popup supplies the pack id.
                payChannel = 1;
                SWTRequest request = newRequest("/parent/AndrPayPre");
                request.addTextParam("childId", childId);
                request.addTextParam("packId", packId);
                request.addParam("payChannel", 1);
                request.post();
            }

            @Override
            public void onAlipaySelected(String packId) {
                payChannel = 2;
                SWTRequest request = newRequest("/parent/AndrPayPre");
                request.addTextParam("childId", childId);
                request.addTextParam("packId", packId);
                request.addParam("payChannel", 2);
                request.post();
            }

            @Override
            public void onClick() {
                // Uses the channel of the latest selection: WeChat pays with the prepay WeChat
                // data and its result comes back to onResp, while anything else goes to Alipay
                // with its own data and callback.
                if (payChannel == 1) {
                    wexinPayHelper.patyWithWX(payPre.getDataWx());
                } else {
                    AliPayHelper.payOrder(WXPayEntryActivity.this, payPre.getDataZfb(), () -> {
                        PayResultActivity.start(WXPayEntryActivity.this);
                    });
                }
            }
        };
        payPopup.show(btnPay);
    }

    @Override
    public final void onReq(BaseReq req) {
    }

    @Override
    public final void onResp(BaseResp resp) {
        // Only errCode 0, the SDK's success code, opens the result screen; a cancel or an error
        // leaves the user on this screen.
        if (resp.errCode == 0) {
            PayResultActivity.start(this);
        }
    }
}
