/*
 * Edits an existing contact address or adds a new one, depending on the page type extra. In edit
 * mode, onCreate fills the form from the passed ContactInfo and rebuilds the region text from the
 * county's geo id. In new mode, it only prefills the phone from the last logged-in user. The title
 * bar's save button checks the form and posts one AddressOp request. On success the page announces
 * the change on EventBus and closes. The region picker updates parentId, which the save request
 * sends.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.geo.model.Geo;
import com.syraren.mcy.business.geo.dao.GeoHelper;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.Address;
import com.syraren.mcy.patriarch.business.model.user.ContactInfo;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.KeyboardUtils;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.event.AddressUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddressPickerPopup;

import org.greenrobot.eventbus.EventBus;

public class EditAddressActivity extends NavBarActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.cbxHomeAddr)
    CheckBox cbxHomeAddr;

    /**
     * Created on first tap and reused, so its listener and state last for the life of the
     * activity.
     */
    private AddressPickerPopup addressPickerPopup;

    /**
     * This comment's values hold only for 0 and 1: the title treats any non-zero value as new, but
     * opType and addrId use edit values for anything except 1.
     */
    int pageType = 0; // 0 编辑 1 新增
    /**
     * The county's geo id sent with the address; in new mode it stays -100 until the picker
     * returns a county.
     */
    long parentId = -100;
    /**
     * Empty in new mode, where addrId is sent empty regardless.
     */
    String contactId = "";

    /**
     * In edit mode the ContactInfo extra is required, since onCreate reads it without a null
     * check.
     */
    public static void start(Context context, int pageType, ContactInfo contactInfo) {
        Intent starter = new Intent(context, EditAddressActivity.class);
        starter.putExtra("PAGE_TYPE", pageType);
        starter.putExtra("CONTACT_INFO", contactInfo);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_address);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, which opens the page in edit mode.
        pageType = getIntent().getIntExtra("PAGE_TYPE", 0);
        if (pageType == 0) {
            setTitleText("编辑联系方式");
            // A null contact or a contact with no address throws on the next line.
            ContactInfo contactInfo = (ContactInfo) getIntent().getSerializableExtra("CONTACT_INFO");
            parentId = contactInfo.getAddress().getParentId();
            contactId = contactInfo.getId();
            etName.setText(contactInfo.getLinkman());
            etPhoneNum.setText(contactInfo.getPhoneNumber());
            // The stored id is taken to be a county, and its two parents supply the city and
            // province; a missing geo or parent throws.
            Geo county = GeoHelper.getInstance(getApplicationContext()).queryGeo(parentId);
            Geo city = county.getParent();
            Geo province = city.getParent();
            tvRegion.setText(province.name + city.name + county.name);
            etAddress.setText(contactInfo.getAddress().getName());
            cbxHomeAddr.setChecked(contactInfo.getIsHomeAddr() == 1);
        } else {
            setTitleText("新增联系方式");
            // Only the phone is prefilled; the name, region and address start empty.
            User user = MCYApplication.getInstance().findLastLoginUser();
            if (user != null) {
                etPhoneNum.setText(user.getPhone());
            }
        }
        // The save listener is set after the form is filled, and it reads the views when tapped,
        // not values captured now.
        titleBar.setRightText("保存").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                String name = etName.getText().toString();
                String phone = etPhoneNum.getText().toString();
                String region = tvRegion.getText().toString();
                String address = etAddress.getText().toString();
                // Checks stop at the first failure, so only one toast shows; the emptiness checks
                // run before the phone format check.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(EditAddressActivity.this, "姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(EditAddressActivity.this, "手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(region)) {
                    ToastUtils.showShortToast(EditAddressActivity.this, "地区不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShortToast(EditAddressActivity.this, "详细地址不能为空");
                    return;
                }
                // Format is checked only once the phone is known to be non-empty.
                if (!Utils.isMobileNumber(phone)) {
                    ToastUtils.showShortToast(EditAddressActivity.this, "手机号格式不正确");
                    return;
                }
                SWTRequest request = newRequest("/parent/AddressOp");
                // An opType of 1 means add and 2 means edit; with pageType 1 the request sends
                // opType "1" and an empty addrId.
                request.addTextParam("opType", pageType == 1 ? "1" : "2");
                request.addTextParam("addrId", pageType == 1 ? "" : contactId);
                request.addTextParam("linkman", name);
                request.addTextParam("phoneNumber", phone);
                // The address travels as a JSON string holding only the detail text and the county
                // id.
                Address addr = new Address();
                addr.setName(address);
                addr.setParentId(parentId);
                request.addTextParam("address", JSON.toJSONString(addr));
                // The checkbox maps to "1" or "0", matching the isHomeAddr == 1 test used when the
                // form is loaded.
                request.addTextParam("isHomeAddr", cbxHomeAddr.isChecked() ? "1" : "0");
                request.post();
            }
        };
    }

    /**
     * AddressOp is the only request this page sends, so every success is treated as a successful
     * save.
     */
    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // 保存成功
        ToastUtils.showShortToast(this, "保存成功");
        // 提示刷新地址列表
        EventBus.getDefault().post(new AddressUpdateSuccessEvent());
        // The event is posted before finish so the address list can refresh while this page
        // closes.
        finish();
    }

    @OnClick(R.id.tvRegion)
    public void onViewClicked() {
        // Building the popup once keeps its listener and any earlier selection between taps.
        if (addressPickerPopup == null) {
            addressPickerPopup = new AddressPickerPopup(this);
            addressPickerPopup.okListener = new AddressPickerPopup.OnOkClickListener() {
                @Override
                public void onPicked(Geo province, Geo city, Geo county) {
                    // Only the county's id is kept; province and city appear only in the displayed
                    // text.
                    parentId = county.geoId;
                    tvRegion.setText(province.name + city.name + county.name);
                }
            };
        }
        // The keyboard is hidden first so it does not cover the popup.
        KeyboardUtils.hideKeyboard(EditAddressActivity.this);
        ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
        // Anchored to the first child of the content frame, with the current parentId passed in
        // (-100 if nothing has been picked yet on a new address).
        addressPickerPopup.showForGeo(parent.getChildAt(0), parentId);
    }
}
