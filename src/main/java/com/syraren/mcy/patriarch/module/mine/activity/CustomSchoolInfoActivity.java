/*
 * Lets a parent enter or edit a child's school: its name, a province-city-district region and a
 * street address. onCreate fills the form in one of two ways. It either uses a passed SchoolInfo,
 * looking up its district id through GeoHelper to build a full region label, or it uses separate
 * name, region and address extras. The region picker and the prefill both write regionId, which
 * the title bar's submit action sends as the parentId of a new Geo. With no child id the result is
 * posted as a ChildSchooldAddEvent and the screen closes; otherwise it goes to
 * /parent/ChildInfoSub, and onResponseSuccess broadcasts the returned child details and closes.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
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
import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildInfoToOneRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.KeyboardUtils;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.mine.event.ChildInfoUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildSchooldAddEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddressPickerPopup;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义学校信息
 *
 */
public class CustomSchoolInfoActivity extends NavBarActivity {

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.etAddress)
    EditText etAddress;
    /**
     * Created on the first region tap and reused afterwards, so its ok listener is attached only
     * once.
     */
    private AddressPickerPopup addressPicker;
    /**
     * Chooses the submit path: null or empty hands the school back by event with no server call.
     */
    String childId; // 孩子id
    private SchoolInfo schoolInfo;

    /**
     * 跳转 Activity 的静态方法
     *
     */
    public static void start(final Context context,
                             final String childId,
                             SchoolInfo schoolInfo,
                             final String name,
                             final String geoStr,
                             final String nameStr,
                             long id) {
        // These keys must match the reads in onCreate; the child id travels under "mChildId", and
        // the long id is the region id used when no SchoolInfo is given.
        final Intent intent = new Intent(context, CustomSchoolInfoActivity.class);
        intent.putExtra("mChildId", childId);
        intent.putExtra("schoolInfo", schoolInfo);
        intent.putExtra("name", name);
        intent.putExtra("geoStr", geoStr);
        intent.putExtra("nameStr", nameStr);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_school_info);

        // Must follow setContentView so the views exist; the generated binding fills etName,
        // tvRegion and etAddress.
        ButterKnife.bind(this);

        // 设置标题
        setTitleText("学校信息");

        childId = getIntent().getStringExtra("mChildId");
        schoolInfo = (SchoolInfo) getIntent().getSerializableExtra("schoolInfo");

        // When schoolInfo is passed, it fills the form and the name, geoStr, nameStr and id extras
        // are not read. regionId takes the school's district when it has one, so a submit keeps it
        // unless the picker changes it.
        if (schoolInfo != null) {
            // 显示学校名称
            if (Utils.normalizeString(schoolInfo.getSchool()).length() != 0) {
                etName.setText(schoolInfo.getSchool());
            }

            // 显示具体地址
            if (Utils.normalizeString(schoolInfo.getAddress().getName()).length() != 0) {
                etAddress.setText(schoolInfo.getAddress().getName());
            }

            // 显示当前地区
            if (Utils.normalizeString(schoolInfo.getAddress().getParentId() + "").length() != 0) {
                // The address's parentId is treated as a district id and looked up in the local
                // geo data.
                long parentId = schoolInfo.getAddress().getParentId();
                GeoHelper geoHelper = GeoHelper.getInstance(CustomSchoolInfoActivity.this);

                // On a null result regionId keeps its previous value and the region label is
                // cleared.
                Geo current = geoHelper.queryGeo(parentId);
                Geo parent = null;
                String address = "";
                if (current != null) {
                    regionId = parentId;
                    // 区
                    address = current.name;
                    // 市
                    parent = current.getParent();
                    // Each ancestor's name is prepended, so district D, city C and province P
                    // yield "PCD" with no separators, the same format the picker writes.
                    address = parent.name + address;
                    // 省
                    Geo grandParent = parent.getParent();
                    address = grandParent.name + address;
                    tvRegion.setText(address);
                } else {
                    tvRegion.setText("");
                }
            }
        } else {
            Intent intent = getIntent();
            String name = intent.getStringExtra("name");
            String geoStr = intent.getStringExtra("geoStr");
            String nameStr = intent.getStringExtra("nameStr");
            // 显示学校名称
            if (Utils.normalizeString(name).length() != 0) {
                etName.setText(name);

                // The id extra is read when the name or the region is non-empty. defaultId is
                // never assigned, so a missing extra gives 0.
                regionId = intent.getLongExtra("id", defaultId);

            }

            // 显示当前地区
            if (Utils.normalizeString(geoStr).length() != 0) {
                tvRegion.setText(geoStr);
                regionId = intent.getLongExtra("id", defaultId);
            }

            // 显示具体地址
            if (Utils.normalizeString(nameStr).length() != 0) {
                etAddress.setText(nameStr);
            }
        }

        // The region text is read but not sent; only regionId reaches the Geo.
        titleBar.setRightText("提交").rightTextClickListener = () -> {

            String schoolName = etName.getText().toString().trim();
            // 所在地区
            String region = tvRegion.getText().toString().trim();
            // 具体地址
            String addr = etAddress.getText().toString().trim();

            // The same Geo is either posted in the event or serialized for the request, with
            // regionId as parentId and the street address as name.
            Geo address = new Geo();
            address.parentId = regionId;
            address.name = addr;

            if (TextUtils.isEmpty(childId)) {
                EventBus.getDefault().post(new ChildSchooldAddEvent(schoolName, address));
                finish();
            } else {
                SWTRequest request = newRequest("/parent/ChildInfoSub");
                request.addTextParam("childId", childId);
                request.addTextParam("schoolName", schoolName);
                request.addParam("schoolClassFlag", 1);
                // The address parameter is the Geo as a JSON string.
                request.addTextParam("address", JSON.toJSONString(address));
                request.post();
            }
        };
    }

    /**
     * Handles the ChildInfoSub request, the only request this screen sends. Its data is parsed as
     * GetChildInfoToOneRsp, and the child details are broadcast in a ChildInfoUpdateSuccessEvent
     * before the screen closes.
     */
    @Override
    protected final void onResponseSuccess(final SWTRequest request,
                                           final SWTResponse response) {
        super.onResponseSuccess(request, response);

        // 成功提示
        ToastUtils.showShortToast(this, "学校信息提交成功!");

        // 修改成功，刷新显示
        GetChildInfoToOneRsp rsp = JSON.parseObject(response.getData(), GetChildInfoToOneRsp.class);
        ChildDetailInfo info = rsp.getChildInfo();
        EventBus.getDefault().post(new ChildInfoUpdateSuccessEvent(info));
        finish();
    }

    private long defaultId;
    /**
     * Holds -100 until a region comes from the intent, the SchoolInfo lookup or the picker.
     * Whatever it holds at submit becomes the Geo's parentId, and it is also the picker's initial
     * selection.
     */
    long regionId = -100L;

    @OnClick(R.id.tvRegion)
    public void onViewClicked() {
        if (addressPicker == null) {
            addressPicker = new AddressPickerPopup(this);
            // 选择器的 "确定" 事件回调
            addressPicker.okListener = (province, city, district) -> {
                // Only the district's geoId is kept; province and city appear only in the label,
                // as in the prefill path.
                regionId = district.geoId;
                String realAddress = province.name + city.name + district.name;
                tvRegion.setText(realAddress);
            };
        }

        // Closes any soft keyboard left open by the two text fields before the popup appears.
        KeyboardUtils.hideKeyboard(this);

        final ViewGroup contentLayout = (ViewGroup) findViewById(android.R.id.content);
        // Anchored on the root of the inflated layout, preselecting the current regionId.
        addressPicker.showForGeo(contentLayout.getChildAt(0), regionId);
    }
}
