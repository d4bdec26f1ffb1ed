/*
 * Shows a bottom popup for exchanging buds for one commodity. It displays the product image and
 * name, the last logged-in user's name, phone and address, and a quantity stepper. The running bud
 * total lives only in budCountText, and each step adds or subtracts unitBuds from it. Tapping the
 * address row opens ManageAddressActivity. Confirm checks the quantity, the address field and the
 * total against availableBuds, then hands the phone, total, address text and quantity to the
 * listener as strings; with no listener set, confirm does nothing.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;
import com.syraren.mcy.patriarch.module.mine.activity.CommodityExchangeActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ManageAddressActivity;

/**
 * 说明：兑换商品 弹出框
 */

public class BudExchangePopup extends BasePopupWindow implements View.OnClickListener {

    private RelativeLayout addressLayout;
    private ImageView addressIcon;
    private SWTImageView productImage;
    public TextView nameAndPhoneText;
    private TextView commodityNameText;
    public TextView addressText;
    private TextView minusText, quantityText, addText;
    private TextView budCountText;//所需的春芽数量
    private Button confirmButton;

    private Activity activity;
    private String phone;
    public String address;

    /**
     * Set by the caller after construction; confirm only reaches the caller through this, and the
     * popup is not dismissed here after a confirm.
     */
    public OnBudExchangeListener listener;

    /**
     * Parsed with Integer.parseInt on every stepper tap, so it must be a plain decimal integer
     * string or the tap throws NumberFormatException.
     */
    String unitBuds;//单位春芽
    String imageUrl;//头像url
    private String commodityName;//商品名称
    /**
     * Upper bound for the bud total at confirm; a total equal to it is accepted.
     */
    private int availableBuds;//可用的春芽

    /**
     * Starts at 1 to match the "1" shown in quantityText, and the minus button keeps it at 1 or
     * more.
     */
    int quantity=1;

    /**
     * The user from findLastLoginUser and its address model are dereferenced without a null check,
     * so a logged-in user with an address model is a precondition.
     */
    public BudExchangePopup(CommodityExchangeActivity activity, String imageUrl, String unitBuds, String commodityName,int availableBuds) {
        super(activity);
        this.activity = activity;
        this.imageUrl = imageUrl;//设置头像
        this.unitBuds = unitBuds;//单位春芽
        this.commodityName = commodityName;//商品名称
        this.availableBuds = availableBuds;//可用春芽

        View view = LayoutInflater.from(activity).inflate(R.layout.mine_commodity_confirm_layout, null);

        productImage = (SWTImageView) view.findViewById(R.id.imgIcon);
        addressLayout = (RelativeLayout) view.findViewById(R.id.rlAddress);
        addressIcon = (ImageView) view.findViewById(R.id.imgAddressIcon);
        nameAndPhoneText = (TextView) view.findViewById(R.id.tvNameAndPhone);
        commodityNameText = (TextView) view.findViewById(R.id.tvCommodityName);
        addressText = (TextView) view.findViewById(R.id.tvAddress);
        minusText = (TextView) view.findViewById(R.id.tvMinus);
        quantityText = (TextView) view.findViewById(R.id.tvNumber);
        addText = (TextView) view.findViewById(R.id.tvAdd);
        budCountText = (TextView) view.findViewById(R.id.tvBudCount);
        confirmButton = (Button) view.findViewById(R.id.btnConfirm);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);


        //加载用户数据
        User user = MCYApplication.getInstance().findLastLoginUser();
        phone = user.getPhone();
        // The confirm check uses this field, which the exchange screen updates when a new default
        // address is set. The address text passed to the listener comes from addressText instead.
        address = user.getAddressModel().getName();
        // An empty or blank address shows a hint instead, and confirm then rejects until the
        // address field is filled.
        if (Utils.normalizeString(address).length() != 0)
            addressText.setText(address);
        else addressText.setHint("点击去添加收货地址!");

        //显示商品名称
        commodityNameText.setText(this.commodityName);

        //设置姓名和电话
        nameAndPhoneText.setText(user.getName() + "      " + phone);

        //默认加载数量
        quantityText.setText("1");

        //设置头像和单位春芽
        productImage.setPlaceholderResourceId(R.drawable.mine_bud_exchange_popup_bg);
        productImage.loadRoundImage(this.imageUrl, 2);
        // The total starts at one unit's price because quantity starts at 1; e.g. unitBuds "50"
        // shows 50, add gives 100, add gives 150, and minus goes back to 100.
        budCountText.setText(""+ this.unitBuds);


        // Only these four views react to clicks, and onClick dispatches on their ids.
        addressLayout.setOnClickListener(this);
        minusText.setOnClickListener(this);
        addText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlAddress://添加地址
                activity.startActivity(new Intent(activity, ManageAddressActivity.class));
                break;
            case R.id.tvMinus:
                if (quantity > 1) {
                    quantity -- ;
                    quantityText.setText(""+quantity);
                    //春芽数量也跟着变
                    int budCount = Integer.parseInt(budCountText.getText().toString().trim());
                    int count = Integer.parseInt(unitBuds);
                    budCount = budCount - count;
                    budCountText.setText("" + budCount);
                }
                break;
            case R.id.tvAdd:
                quantity ++ ;
                quantityText.setText(""+quantity);
                //春芽数量也跟着变
                int budCount = Integer.parseInt(budCountText.getText().toString().trim());
                int count = Integer.parseInt(unitBuds);
                budCount = budCount + count;
                budCountText.setText("" + budCount);
                break;
            case R.id.btnConfirm://确定
                if ((quantity) == 0) {
                    ToastUtils.showShortToast(activity, "数量不能小于1");
                    return;
                }

                // Checks the address field, not addressText, so whatever changes the shown address
                // must update this field too or confirm keeps rejecting.
                if (Utils.normalizeString(address).length() == 0) {
                    ToastUtils.showShortToast(activity, "收货地址不能为空哦!");
                    return;
                }
                String mBudCount = budCountText.getText().toString().trim();//需要的春芽数
                String mQuantity = quantityText.getText().toString().trim();//需购买的商品数量
                String mAddress = addressText.getText().toString().trim();//详细地址
                // E.g. availableBuds 120 and a total of 150 shows the toast and stops before the
                // listener is called.
                if(Integer.parseInt(mBudCount) > availableBuds){
                    ToastUtils.showShortToast(activity, "您的春芽数不足哦!");
                    return;
                }
                if (listener != null)
                    listener.onConfirm(phone, mBudCount, mAddress, mQuantity);

                break;

            default:
                break;
        }
    }

    /**
     * Anchors the popup to the bottom of the window holding the given view and sets the window
     * alpha to 0.45 through the base class.
     */
    public final void showAtBottom(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.45f);
    }


    public interface OnBudExchangeListener {
        void onConfirm(String phone, String budCount, String address, String quantity);
    }
}
