/*
 * Shows one commodity and exchanges it for buds. The commodity code from the intent loads
 * /parent/CommodityDetail, which fills the image, name, bud price, current balance, description
 * and picture list. Tapping exchange checks the balance and opens a popup, and its confirm opens
 * an SMS dialog. The dialog's send button requests a code and starts a 60-second countdown on that
 * button. Its submit posts /parent/CommodityExch, and success shows a toast, opens the exchange
 * record screen and closes this one. Address changes arrive through EventBus and update the open
 * popup.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.CommodityDetailRsp;
import com.syraren.mcy.patriarch.business.model.user.CommodityDetail;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.BudPictureAdapter;
import com.syraren.mcy.patriarch.module.mine.event.SetDefaultAddressUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.widget.BudExchangePopup;
import com.syraren.mcy.patriarch.module.mine.widget.CustomLinearLayoutManager;
import com.syraren.mcy.patriarch.module.mine.widget.SMSVerifyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品兑换
 */
public class CommodityExchangeActivity extends NavBarActivity {

    @BindView(R.id.photoRecyclerView)
    RecyclerView photoRecyclerView;
    @BindView(R.id.imgPicture1)
    SWTImageView imgPicture1;
    @BindView(R.id.tvMerchandiseName)
    TextView tvMerchandiseName;
    @BindView(R.id.tvBudCount)
    TextView tvBudCount;
    @BindView(R.id.tvCurrentCount)
    TextView tvCurrentCount;
    @BindView(R.id.tvProductsParameter)
    TextView tvProductsParameter;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.btnExchange)
    Button btnExchange;
    @BindView(R.id.rlBud)
    RelativeLayout rlBud;

    /**
     * Stays null until the detail reply arrives, and onClick ignores taps until then.
     */
    CommodityDetail commodityDetail;

    /**
     * The SMS dialog's button, saved when send is tapped, so the SMS reply and the countdown can
     * update it.
     */
    Button sendCodeButton;

    private CommodityDetailRsp detailRsp;
    private String commodityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_commodity_exchange);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleText("商品兑换");
        // An empty code leaves commodityCode unset before the detail request.
        if (!getIntent().getStringExtra("code").equals("")) {

            commodityCode = getIntent().getStringExtra("code");
        }
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Turns off scrolling of the picture list through the custom layout manager.
        customLinearLayoutManager.scrollEnabled = false;
        photoRecyclerView.setLayoutManager(customLinearLayoutManager);

        SWTRequest request = newRequest("/parent/CommodityDetail");
        request.addTextParam("userType", "1");
        request.addTextParam("commodityCode", commodityCode);
        request.post();

    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/CommodityDetail", "post")) {
            detailRsp = response.parseObject(CommodityDetailRsp.class);

            commodityDetail = detailRsp.getCommodityDetail();

            imgPicture1.setPlaceholderResourceId(R.drawable.mine_bud_exchange_particulars_default_bg);
            Glide.with(this).load(commodityDetail.getPicURL()).into(imgPicture1);
            tvMerchandiseName.setText(commodityDetail.getName());
            tvBudCount.setText(commodityDetail.getExSprintBuds());
            tvProductsParameter.setText(commodityDetail.getDescrip());
            // The number is turned into text, and onClick later parses it back to compare with the
            // price.
            tvCurrentCount.setText(commodityDetail.getCurSpringBuds() + "");
            BudPictureAdapter budPictureAdapter = new BudPictureAdapter(commodityDetail.getPicArr());
            photoRecyclerView.setAdapter(budPictureAdapter);

        } else if (response.matchAPI("/parent/CommodityExch", "post")) {
            //商品兑换成功
            ToastUtils.showShortToast(this, "商品兑换成功!");
            startActivity(new Intent(this,BudChangeRecordeActivity.class));
            finish();

        } else {
            // Any reply not matched above is treated as the SMS-code reply. It disables the send
            // button, shows "60s后再次发送" and starts the countdown.
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText(formatCountdown(60 * 1000));

            // Any earlier timer is cancelled so two timers never write to the same button.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new mineCountDownTimer();
            countDownTimer.start();
        }
    }

    @OnClick(R.id.btnExchange)
    public void onClick() {
        if (commodityDetail == null) {
            return;
        }
        // Both counts are parsed from the shown text. For example, a balance of 30 against a price
        // of 50 gives 30 < 50, so the shortage toast shows and no popup opens.
        if (Integer.parseInt(tvCurrentCount.getText().toString().trim())
                < Integer.parseInt(tvBudCount.getText().toString().trim())) {

            ToastUtils.showShortToast(this, "您的春芽数不足哦!");

        } else {
            // A new popup is built on each tap that passes the balance check. It is kept in a
            // field so address events can update it.
            budExchangePopup = new BudExchangePopup(this,
                    commodityDetail.getPicURL(),
                    commodityDetail.getExSprintBuds(),
                    commodityDetail.getName(), commodityDetail.getCurSpringBuds());

            // The popup is anchored at the bottom of the first child of the window's content root.
            budExchangePopup.showAtBottom(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
            budExchangePopup.listener = new BudExchangePopup.OnBudExchangeListener() {
                @Override
                public void onConfirm(final String phone,String phoneText, String address,String quantity) {
                    SMSVerifyDialog verifyDialog = SMSVerifyDialog.create(CommodityExchangeActivity.this, phone,phoneText);
                    verifyDialog.listener = new SMSVerifyDialog.OnDetermineButtonClickListener() {
                        @Override
                        public void onClick(String endCode) {
                            // Name and phone sent with the order come from the last logged-in
                            // user. Address and quantity come from the popup, and the SMS code
                            // comes from the dialog.
                            User user = MCYApplication.getInstance().findLastLoginUser();
                            SWTRequest request = newRequest("/parent/CommodityExch");
                            request.addTextParam("userType", "1");
                            request.addTextParam("commodityCode", commodityDetail.getId());
                            request.addTextParam("userName", user.getName());
                            request.addTextParam("userPhoneNum", user.getPhone());
                            request.addTextParam("addr", address);
                            request.addTextParam("smscode",endCode);
                            request.addTextParam("num",quantity);
                            request.post();
                        }

                        @Override
                        public void onSendClick(Button button) {
                            // Saved before sending so the countdown in the SMS reply branch
                            // updates this exact button.
                            sendCodeButton = button;
                            SWTRequest request = newRequest("/parent/UserSendSmsCode");
                            request.addTextParam("userType", "1");
                            // The code goes to the phone the popup passed in, which can differ
                            // from the user phone sent with the order.
                            request.addTextParam("phoneNumber", phone);
                            request.addParam("type", 0);
                            request.post();
                        }
                    };
                    verifyDialog.dialog.show();
                }
            };
        }
    }

    private BudExchangePopup budExchangePopup;
    private mineCountDownTimer countDownTimer;

    /**
     * Whole seconds are shown by integer division. For example, 59000 ms becomes "59s后再次发送".
     */
    private static String formatCountdown(long millisUntilFinished) {
        return (millisUntilFinished / 1000) + "s后再次发送";
    }

    class mineCountDownTimer extends CountDownTimer {
        public mineCountDownTimer() {
            // Runs 60000 ms in total and ticks about once every 1000 ms.
            super(60000, 1000);
        }

        @Override
        public void onTick(long l) {
            sendCodeButton.setText(formatCountdown(l));
        }

        @Override
        public void onFinish() {

            // When the countdown ends, the button is enabled again and shows its send label.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText("发送验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    //改变地址

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetDefaultAddressUpdateEvent event) {
        // When the default address changes, the name, phone and address shown in the open exchange
        // popup are refreshed, and the popup's address that 确定 checks.
        budExchangePopup.nameAndPhoneText.setText(event.name + "      " +event.phone);
        budExchangePopup.addressText.setText(event.address);
        budExchangePopup.address = event.address;
    }
}
