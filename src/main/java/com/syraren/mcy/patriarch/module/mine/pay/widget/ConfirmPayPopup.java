/*
 * Bottom popup that shows an order's total, lets the user pick one of two payment methods, and
 * gates payment on that choice and on the agreement checkbox. Every clickable view routes to a
 * single onClick switch. Choosing a method updates two mutually exclusive flags and their check
 * icons, and tells payListener at once, passing the orderNo. Pressing pay checks the flags, then
 * the checkbox, and only then calls payListener.onClick and dismisses. The caller assigns
 * payListener after construction and opens the popup with show.
 */
package com.syraren.mcy.patriarch.module.mine.pay.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;

public class ConfirmPayPopup extends BasePopupWindow implements View.OnClickListener {

    private ImageView wechatIcon;
    private ImageView alipayIcon;
    private CheckBox agreementCheck;
    private LinearLayout agreementLayout;
    public Button payButton;
    private Button totalButton;
    private Context context;
    private double totalMoney;
    /**
     * At most one of these is true. Both start false, so the pay button refuses until a method is
     * tapped.
     */
    private boolean wechatSelected, alipaySelected;

    private String orderNo;
    /**
     * Optional. Without it, method taps still update the icons, but pay never dismisses the popup.
     */
    public OnPayBtnListener payListener;

    public ConfirmPayPopup(Context context, double totalMoney, String orderNo) {
        super(context);
        this.context = context;
        this.totalMoney = totalMoney;
        this.orderNo = orderNo;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.choose_pay_layout, null);
        wechatIcon = (ImageView) view.findViewById(R.id.tvWX);
        alipayIcon = (ImageView) view.findViewById(R.id.tvPay);
        agreementCheck = (CheckBox) view.findViewById(R.id.cbAgreement);
        agreementLayout = (LinearLayout) view.findViewById(R.id.llAgreement);
        totalButton = (Button) view.findViewById(R.id.btnTotalMoney);
        payButton = (Button) view.findViewById(R.id.btnPay);

        // Uses the double's default text form; for example, a total of 12.5 is appended as "12.5".
        totalButton.setText("总计:" + this.totalMoney);

        wechatIcon.setOnClickListener(this);
        alipayIcon.setOnClickListener(this);
        // The checkbox has no case in the switch, so its click only toggles its own checked state,
        // which btnPay reads later.
        agreementCheck.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvWX:
                // The flags and the icons are set together, so the visible check always matches
                // what btnPay tests.
                wechatSelected = true;
                alipaySelected = false;
                wechatIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.mine_ic_address_checked));
                alipayIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.mine_ic_address_uncheck));
                if (payListener != null) {
                    // Fires on selection, before the user confirms payment, and passes the orderNo
                    // given to the constructor.
                    payListener.onWechatSelected(orderNo);
                }
                break;
            case R.id.tvPay:
                wechatSelected = false;
                alipaySelected = true;
                wechatIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.mine_ic_address_uncheck));
                alipayIcon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.mine_ic_address_checked));
                if (payListener != null) {
                    payListener.onAlipaySelected(orderNo);
                }
                break;
            // Tapping the agreement row only reports the tap; it does not toggle agreementCheck.
            case R.id.llAgreement:
                if (payListener != null) {
                    payListener.onAgreementClick();
                }
                break;
            case R.id.btnPay:
                // The method choice is checked before the agreement, so when neither is done only
                // the method prompt appears.
                if (!wechatSelected && !alipaySelected) {
                    ToastUtils.showShortToast(context, "请选择支付方式");
                } else {
                    if (!agreementCheck.isChecked()) {
                        ToastUtils.showShortToast(context, "请阅读并同意《沐春芽营养服务条款》！");
                    } else {
                        if (payListener != null) {
                            payListener.onClick();
                            // dismiss sits inside the null check, so the popup stays open when no
                            // listener is set.
                            dismiss();
                        }
                    }
                }
                break;
        }
    }

    public interface OnPayBtnListener {

        void onWechatSelected(String orderNo);
        void onAlipaySelected(String orderNo);
        void onAgreementClick();
        void onClick();
    }

    /**
     * Anchors the popup to the bottom of the parent's window at zero offset, then calls
     * setWindowAlpha with 0.45.
     */
    public final void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.45f);
    }
}
