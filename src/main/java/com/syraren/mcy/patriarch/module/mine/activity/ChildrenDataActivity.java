/*
 * Shows one child's profile and lets the user fill it in, in add mode when the CHILD_CODE extra is
 * empty and in edit mode otherwise. In add mode, picked values are kept in the views and fields,
 * and the title bar's save button sends them all in one /parent/ChildInfoSub request. In edit mode
 * the profile is loaded from /parent/GetChildInfoToOne, each picked value is posted at once as a
 * single field, and the server's reply is redrawn through showChildDetail. Values come back from
 * other screens through onActivityResult request codes and through EventBus events; the activity
 * registers in onCreate and unregisters in onDestroy. The avatar goes from camera or album to the
 * crop screen and then to upload, after which its URL is either held for the save or saved at
 * once. On leaving, a ChildrenChangedEvent is posted if any save succeeded.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.BitmapUtil;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.geo.model.Geo;
import com.syraren.mcy.business.geo.dao.GeoHelper;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.common.FileInfo;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildInfoToOneRsp;
import com.syraren.mcy.patriarch.module.common.activity.ImageCropActivity;
import com.syraren.mcy.patriarch.module.common.activity.ImagePickerActivity;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.common.util.PickerUtils;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.ExplainDialog;
import com.syraren.mcy.patriarch.module.mine.event.ChildClassNameAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildInfoUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildNameAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildNickNameAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildSchoolMealAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildSchooldAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;
import com.syraren.mcy.patriarch.module.mine.widget.PickPhotoPopupWindow;
import com.syraren.photomanager.model.LocalPhoto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildrenDataActivity extends NavBarActivity {

    @BindView(R.id.ivAvatar)
    SWTImageView ivAvatar;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvPeoples)
    TextView tvPeoples;
    @BindView(R.id.tvBlood)
    TextView tvBlood;
    @BindView(R.id.tvReligions)
    TextView tvReligions;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.rlBirthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.llSchoolItems)
    LinearLayout llSchoolItems;
    @BindView(R.id.tvRealname)
    TextView tvRealname;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rlWeight)
    RelativeLayout rlWeight;
    @BindView(R.id.viewWeightLine)
    View viewWeightLine;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.rlHeight)
    RelativeLayout rlHeight;
    @BindView(R.id.viewHeightLine)
    View viewHeightLine;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvSchoolDiet)
    TextView tvSchoolDiet;
    @BindView(R.id.llSchoolItems2)
    LinearLayout llSchoolItems2;
    @BindView(R.id.rlHealthTag)
    RelativeLayout rlHealthTag;

    @BindView(R.id.llBloodItems)
    LinearLayout llBloodItems;
    /**
     * Parses the shown birthday to give the date picker its start date, and parses the picked
     * birthday as yyyy-MM-dd before the age check.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Empty or null selects add mode. Otherwise it is sent as childId in every edit-mode request.
     */
    String childCode;
    /**
     * Copied from the bound school's isEdit flag. In edit mode it gates the school and class rows,
     * and when false it makes llSchoolItems2 visible.
     */
    private boolean schoolEditable;
    String schoolId;
    /**
     * Starts empty and is overwritten from a bound school; saveChildInfoField sends it with every
     * single-field save.
     */
    String studentId = "";
    String reqCode = "";
    /**
     * Set by ChildSchooldAddEvent. Add-mode save sends it as JSON in the address param, and the
     * school row walks its parent chain to build the full address.
     */
    Geo schoolGeo;
    /**
     * These three are only filled in add mode, and are recomputed on each school-row tap while
     * schoolGeo is set, then handed to CustomSchoolInfoActivity.
     */
    private String schoolAddressName;
    private String schoolFullAddress;
    private long schoolGeoId;
    /**
     * Built on the first avatar tap and reused afterwards, so its listeners are attached only
     * once.
     */
    private PickPhotoPopupWindow avatarPickerPopup;
    /**
     * Set after any successful ChildInfoSub reply or ChildInfoUpdateSuccessEvent. onBackPressed
     * posts ChildrenChangedEvent only when it is true.
     */
    private boolean infoChanged = false;
    /**
     * Captured when the activity is created. Its date is sent as the record date when the
     * edit-mode height and weight screen is opened.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Handler created on the main thread, used to re-enable the birthday row after a delay.
     */
    private Handler handler = new Handler();
    /**
     * Last profile shown. It stays null until the first load, so the rows that need it do nothing
     * before then.
     */
    private ChildDetailInfo childDetail;
    /**
     * -1 means not entered. The add-mode save sends height and weight only when they differ from
     * -1, and request code 8 sets them.
     */
    int height = -1;
    double weight = -1;
    /**
     * Big URL of the uploaded avatar. It is held only in add mode, until the save request sends it
     * as picUrl.
     */
    String avatarUrl;

    /**
     * Puts the code in the CHILD_CODE extra; a null or empty code opens the screen in add mode.
     */
    public static void start(Context context, String childCode) {
        Intent intent = new Intent(context, ChildrenDataActivity.class);
        intent.putExtra("CHILD_CODE", childCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_children_data);
        ButterKnife.bind(this);
        // Registering before any request is sent lets the subscribers below receive updates posted
        // by screens opened from here.
        EventBus.getDefault().register(this);
        childCode = getIntent().getStringExtra("CHILD_CODE");
        setTitleText("孩童资料");
        if (TextUtils.isEmpty(childCode)) {//add
            // Checks name, sex, birthday and relation in that order. The first empty one gets a
            // toast, and nothing is sent.
            titleBar.setRightText("保存").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
                @Override
                public void onRightTextClick() {
                    if (TextUtils.isEmpty(tvRealname.getText().toString())) {
                        ToastUtils.showShortToast(ChildrenDataActivity.this, "请输入孩童姓名");
                    } else if (TextUtils.isEmpty(tvSex.getText().toString())) {
                        ToastUtils.showShortToast(ChildrenDataActivity.this, "请选择孩童性别");
                    } else if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
                        ToastUtils.showShortToast(ChildrenDataActivity.this, "请选择孩童生日");
                    } else if (TextUtils.isEmpty(tvRelation.getText().toString())) {
                        ToastUtils.showShortToast(ChildrenDataActivity.this, "请选择与孩童的关系");
                    } else {
                        // The add-mode save carries no childId, unlike every edit-mode request in
                        // this class.
                        SWTRequest request = newRequest("/parent/ChildInfoSub");
                        if (!TextUtils.isEmpty(avatarUrl))
                            request.addTextParam("picUrl", avatarUrl);
                        // The school and student ids are sent only when both are set, which
                        // happens after a school comes back under request code 6. eatInfo is added
                        // as the view's text object.
                        if (!TextUtils.isEmpty(schoolId) && !TextUtils.isEmpty(studentId)) {
                            request.addTextParam("studentID", studentId);
                            request.addTextParam("schoolID", schoolId);
                            request.addTextParam("reqCode", reqCode);
                            request.addParam("eatInfo", tvSchoolDiet.getText());
                        }
                        // School name, serialized schoolGeo, class and nickname are always sent,
                        // even when empty, with whitespace trimmed.
                        request.addTextParam("schoolName", tvSchool.getText().toString().trim());
                        request.addTextParam("address", JSON.toJSONString(schoolGeo));
                        request.addTextParam("className", tvClass.getText().toString().trim());
                        request.addTextParam("nickName", tvNickname.getText().toString().trim());
                        request.addTextParam("name", tvRealname.getText().toString());
                        request.addTextParam("sex", tvSex.getText().toString());
                        request.addTextParam("birthDay", tvBirthday.getText().toString());
                        request.addTextParam("relation", tvRelation.getText().toString());
                        if (height != -1)
                            request.addParam("height", height);
                        if (weight != -1)
                            request.addParam("weight", weight);
                        request.send("post");
                    }
                }
            };
            // These rows apply only to a saved child, so they are hidden while adding.
            line.setVisibility(View.GONE);
            llBloodItems.setVisibility(View.GONE);
            llSchoolItems2.setVisibility(View.GONE);
            rlHealthTag.setVisibility(View.GONE);
        } else {//edit
            // The reply to this load fills the views through onResponseSuccess and
            // showChildDetail.
            getRecommendTime();
        }
    }

    /**
     * Requests the full profile for childCode. It is also called to refresh the screen on
     * ChildrenChangedEvent.
     */
    private void getRecommendTime() {
        SWTRequest request = newRequest("/parent/GetChildInfoToOne");
        request.addTextParam("childId", childCode);
        request.send("post");
    }

    /**
     * Edit-mode save of one field. For example, picking sex "男" sends childId, studentID and
     * sex=男. The views change only when the reply is redrawn in onResponseSuccess.
     */
    private void saveChildInfoField(String key, String value) {
        SWTRequest request = newRequest("/parent/ChildInfoSub");
        request.addTextParam("childId", childCode);
        request.addTextParam("studentID", studentId);
        request.addTextParam(key, value);
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Dispatches on the API path and method of the reply.
        if (response.matchAPI("/parent/GetChildInfoToOne", "post")) {
            GetChildInfoToOneRsp rsp = JSON.parseObject(response.getData(), GetChildInfoToOneRsp.class);
            ChildDetailInfo childInfo = rsp.getChildInfo();
            showChildDetail(childInfo);
        } else if (response.matchAPI("/parent/ChildInfoSub", "post")) {
            // Any successful ChildInfoSub, whether a full add or a single field, counts as a
            // change for onBackPressed.
            infoChanged = true;
            // In add mode a successful save closes the screen. In edit mode the reply carries the
            // updated child, which is redrawn.
            if (TextUtils.isEmpty(childCode)) {
                ToastUtils.showShortToast(this, "保存成功");
                onBackPressed();
            } else {
                GetChildInfoToOneRsp rsp = JSON.parseObject(response.getData(), GetChildInfoToOneRsp.class);
                ChildDetailInfo info = rsp.getChildInfo();
                showChildDetail(info);
            }
        } else if (response.matchAPI("/user/FlieUpload", "post")) {
            // The small URL is shown at once. The big URL is either held for the add-mode save or
            // saved right away as picUrl.
            FileInfo fileInfo = JSON.parseObject(response.getData(), FileInfo.class);
            showAvatar(fileInfo.getSmallURL());
            if (TextUtils.isEmpty(childCode)) {
                avatarUrl = fileInfo.getBigUrl();
            } else {
                saveChildInfoField("picUrl", fileInfo.getBigUrl());
            }
        } else if (response.matchAPI("/parent/ChildInfoInvitation", "post")) {
            // Opens the confirmation screen with the school parsed from the reply.
            ConfirmInvitationInfoActivity.start(this, JSON.parseObject(response.getData(), SchoolInfo.class));
        }
    }

    /**
     * Records the profile in childDetail so the click handlers can use it, then fills every view
     * from it.
     */
    private void showChildDetail(ChildDetailInfo childInfo) {
        childDetail = childInfo;
        showAvatar(childInfo.getPic());
        tvRealname.setText(childInfo.getName());
        // Maps the sex code "1" to 男 and "2" to 女; any other value blanks the view.
        if ("1".equals(childInfo.getSex())) {
            tvSex.setText("男");
        } else if ("2".equals(childInfo.getSex())) {
            tvSex.setText("女");
        } else {
            tvSex.setText("");
        }
        tvNickname.setText(childInfo.getNickName());
        tvPeoples.setText(childInfo.getNation());
        tvBlood.setText(childInfo.getBloodType());
        tvReligions.setText(childInfo.getReligion());
        tvBirthday.setText(childInfo.getBirthDay());
        tvRelation.setText(childInfo.getRelation());
        // Height and weight get a unit suffix only when above zero. For example, a height of "0"
        // leaves tvHeight's previous text in place.
        if (Double.parseDouble(childInfo.getHeight()) > 0)
            tvHeight.setText(childInfo.getHeight() + "cm");
        if (Double.parseDouble((childInfo.getWeight())) > 0)
            tvWeight.setText(childInfo.getWeight() + "kg");
        showSchoolInfo(childInfo.getSchoolInfo());
    }

    /**
     * Acts only when the school has an id. It then copies the ids and texts and reads the edit
     * flag. The text views are not cleared when no school is bound.
     */
    private void showSchoolInfo(SchoolInfo schoolInfo) {
        if (schoolInfo != null && schoolInfo.getShcoolID() != null) {//已经绑定区域或学校
            schoolEditable = schoolInfo.isEdit();
            schoolId = schoolInfo.getShcoolID();
            studentId = schoolInfo.getStudentID();
            tvSchool.setText(schoolInfo.getSchool());
            tvClass.setText(schoolInfo.getClasses());
            tvTeacher.setText(schoolInfo.getTeacher());
            tvSchoolDiet.setText(schoolInfo.getEatInf());
            // llSchoolItems2 is shown only for a bound school that is not editable. Every other
            // path falls through to hiding it.
            if (!schoolEditable) {//学校对于孩童不可编辑
                llSchoolItems2.setVisibility(View.VISIBLE);
                return;
            }
        }
        llSchoolItems2.setVisibility(View.GONE);
    }

    /**
     * Uses the boy placeholder while loading, and draws the image as a circle with a 3.0 border in
     * the primary color.
     */
    private void showAvatar(String smallURL) {
        ivAvatar.setPlaceholderResourceId(R.drawable.ic_boy_default_avatar);
        ivAvatar.loadCircleImage(smallURL, 3.0F, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rlAvatar, R.id.rlPeoples, R.id.rlBlood, R.id.rlReligions, R.id.rlBirthday, R.id.rlRelation, R.id.rlSchool, R.id.rlName, R.id.rlSex, R.id.rlNickname, R.id.rlQrCode, R.id.rlHeight, R.id.rlWeight, R.id.rlSchoolDiet, R.id.rlClass, R.id.rlHealthTag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In add mode the picked sex is only displayed. In edit mode it is saved, and the view
            // updates from the server's reply.
            case R.id.rlSex:
                PickerUtils.showOptionPicker(this, 1, tvSex.getText().toString(), new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        if (TextUtils.isEmpty(childCode)) {
                            tvSex.setText(item);
                        } else {
                            saveChildInfoField("sex", item);
                        }
                    }
                });
                break;
            case R.id.rlPeoples:
                // Nation and blood type have no add-mode branch and are always saved at once
                // through saveChildInfoField.
                PickerUtils.showOptionPicker(this, 2, tvPeoples.getText().toString(), new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        saveChildInfoField("nation", item);
                    }
                });
                break;
            case R.id.rlBlood:
                PickerUtils.showOptionPicker(this, 4, tvBlood.getText().toString(), new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        saveChildInfoField("bloodType", item);
                    }
                });
                break;
            case R.id.rlReligions:
                // Religion and class share CustomClassActivity; the final flag is true for
                // religion and false for class.
                CustomClassActivity.start(this, childCode, tvReligions.getText().toString().trim(), true);
                break;
            case R.id.rlClass:
                // Class can always be set while adding. In edit mode it only opens while the bound
                // school allows editing.
                if (TextUtils.isEmpty(childCode)) {
                    CustomClassActivity.start(this, childCode, tvClass.getText().toString().trim(), false);
                } else {
                    if (schoolEditable)
                        CustomClassActivity.start(this, childCode, tvClass.getText().toString().trim(), false);
                }
                break;
            case R.id.rlBirthday:
                Date date = null;
                // The row stays unclickable for 300 ms so a quick double tap cannot open two
                // pickers.
                rlBirthday.setClickable(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlBirthday.setClickable(true);
                    }
                }, 300);
                try {
                    // Text that cannot be parsed, such as the empty birthday in add mode, leaves
                    // date null for the picker.
                    date = dateFormat.parse(tvBirthday.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                PickerUtils.showDatePicker(this, date, new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        Date date = null;
                        try {
                            date = dateFormat.parse(year + "-" + month + "-" + day);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTime(date);
                        // Full years of age: the year difference drops by one if this year's
                        // birthday has not come yet. For example, a year difference of 8 with the
                        // birthday in the current month on day 20, when today is day 10, gives
                        // day1 = -10 and an age of 7.
                        int yearDif = calendar.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
                        int month1 = calendar.get(Calendar.MONTH) - calendar1.get(Calendar.MONTH);
                        int day1 = calendar.get(Calendar.DAY_OF_MONTH) - calendar1.get(Calendar.DAY_OF_MONTH);
                        if (month1 < 0) {
                            yearDif--;
                        } else if (month1 == 0) {
                            if (day1 < 0) {
                                yearDif--;
                            }
                        }
                        // An age outside 2 to 14 only shows an explanation dialog; the date is
                        // still kept or saved below.
                        if (yearDif < 2 || yearDif > 14) {
                            ExplainDialog.create(ChildrenDataActivity.this, "小禾苗提供2-14岁儿童的营养标准，您的孩子当前年龄不在范围内，相关营养内容将不提供服务。").dialog.show();
                        }
                        if (TextUtils.isEmpty(childCode)) {
                            tvBirthday.setText(year + "-" + month + "-" + day);
                        } else {
                            saveChildInfoField("birthDay", year + "-" + month + "-" + day);
                        }
                    }
                });
                break;
            case R.id.rlRelation:
                // onActivityResult reads the chosen relation from the relationShip extra under
                // request code 12306.
                FamilyRelationListActivity.start(this);
                break;
            case R.id.rlSchool:
                if (TextUtils.isEmpty(childCode)) {
                    // The full address joins the names of the school geo's parent area, that
                    // area's parent city and the city's parent province. For example, province
                    // "P", city "C" and area "A" give "PCA".
                    if (schoolGeo != null) {
                        schoolAddressName = schoolGeo.name;
                        schoolGeoId = schoolGeo.parentId;
                        Geo area = GeoHelper.getInstance(this).queryGeo(schoolGeoId);
                        String school = area.name;
                        Geo city = area.getParent();
                        String localName = city.name;
                        Geo prov = city.getParent();
                        String provinceName = prov.name;
                        schoolFullAddress = provinceName + localName + school;
                    }
                    CustomSchoolInfoActivity.start(this, childCode, null, tvSchool.getText().toString(), schoolFullAddress, schoolAddressName, schoolGeoId);
                } else {
                    // In edit mode the school can only be changed when it is editable and the
                    // profile is loaded. The current SchoolInfo is passed with empty address
                    // values.
                    if (schoolEditable && childDetail != null) {//可编辑
                        SchoolInfo schoolInfo = childDetail.getSchoolInfo();
                        CustomSchoolInfoActivity.start(this, childCode, schoolInfo, "", "", "", 0);
                    }
                }
                break;
            case R.id.rlName:
                ChildNameActivity.start(this, tvRealname.getText().toString(), childCode);
                break;
            case R.id.rlAvatar:
                if (avatarPickerPopup == null) {
                    avatarPickerPopup = new PickPhotoPopupWindow(this);
                    avatarPickerPopup.cameraListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // From API 23 camera and storage permissions are checked at run time.
                            // If either is missing, both are requested under code 666 and
                            // onRequestPermissionsResult continues.
                            if (Build.VERSION.SDK_INT >= 23) {
                                int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                                int sdPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (cameraPermission != PackageManager.PERMISSION_GRANTED
                                        || sdPermission != PackageManager.PERMISSION_GRANTED) {
                                    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    ActivityCompat.requestPermissions(ChildrenDataActivity.this,
                                            permissions, 666);
                                } else {
                                    openCamera();
                                }
                            } else {
                                openCamera();
                            }
                        }
                    };
                    avatarPickerPopup.albumListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ChildrenDataActivity.this, ImagePickerActivity.class);
                            // The album result comes back under request code 4 and is then
                            // cropped.
                            startActivityForResult(intent, 4);
                        }
                    };
                }
                // The popup is anchored on the first child of the window's content view.
                avatarPickerPopup.showAtBottom(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
                break;
            case R.id.rlWeight:
            // Height and weight share one handler. Add mode passes the current values, -1 if
            // unset, and reads the result under code 8. Edit mode needs the loaded profile, passes
            // today's date, and truncates the height to int.
            case R.id.rlHeight:
                if (TextUtils.isEmpty(childCode)) {
                    AddHeightWeightRecordActivity.startForResultWithDefaults(this, "男".equals(tvSex.getText().toString()), height, weight);
                } else {
                    if (childDetail != null) {
                        AddHeightWeightRecordActivity.startWithDefaults(this, childCode, dateFormat.format(calendar.getTime()), "男".equals(tvSex.getText().toString()), (int) Double.parseDouble(childDetail.getHeight()), Double.parseDouble((childDetail.getWeight())));
                    }
                }
                break;
            case R.id.rlNickname:
                NicknameActivity.start(this, tvNickname.getText().toString(), childCode);
                break;
            case R.id.rlQrCode:
                if (childDetail != null) {
                    SchoolInfo schoolInfo = childDetail.getSchoolInfo();
                    // A QR code needs a loaded child, a current user and a bound school that is
                    // not editable. This is the same case in which showSchoolInfo shows
                    // llSchoolItems2.
                    if (app.currentUser != null) {
                        if (schoolInfo == null
                                || schoolInfo.getShcoolID() == null
                                || schoolInfo.isEdit()) {
                            ToastUtils.showShortToastNow(this, "没有关联学校，暂无二维码！");
                        } else {
                            ChildQRCodeActivity.launch(this, childDetail);
                        }
                    }
                }
                break;
            case R.id.rlSchoolDiet:
                // schoolId is null until a school is bound or loaded.
                SchoolMealSetActivity.start(this, childCode, schoolId);
                break;
            case R.id.rlHealthTag:
                if (childDetail != null) {
                    // Uses the loaded profile's name and student number, so nothing opens before
                    // the first load.
                    HealthTagActivity.startForChild(this, childDetail.getName(), childDetail.getChildSno());
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 666) {
            // Both permissions must be granted; the length check guards the read of index 1.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showShortToast(this, "拍照权限被拒绝");
            }
        }
    }

    /**
     * The photo is written to the URI from PhotoPathHelper. Request code 5 later reads
     * PhotoPathHelper.getCurrentPath, so both calls must name the same file.
     */
    final void openCamera() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoPathHelper.getCameraOutputUri());
        startActivityForResult(cameraIntent, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Code 4 comes from the album and 5 from the camera, both then
        // cropped; 7 is the cropped file, 6 a school, 8 height and weight, and 12306 the relation.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {//相册获取
                LocalPhoto p = (LocalPhoto) data.getSerializableExtra("localPhotoInfo");
                cropImage(p.getOriginalPath());
            } else if (requestCode == 5) {//拍照获取
                String photoPath = PhotoPathHelper.getCurrentPath();
                cropImage(photoPath);
            } else if (requestCode == 7) {
                String cropPath = data.getStringExtra("CROP_IMAGE_PATH");
                //upload image
                SWTRequest request = newRequest("/user/FlieUpload");
                request.addTextParam("userType", "1");
                request.setUploadListener(this);
                request.upload(BitmapUtil.compressImageFile(cropPath));
            } else if (requestCode == 6) {
                SchoolInfo school = (SchoolInfo) data.getSerializableExtra("school");
                // In add mode the school is shown and its ids are kept for the final save. In edit
                // mode it is linked at once with its ids and reqCode.
                if (TextUtils.isEmpty(childCode)) {
                    showSchoolInfo(school);
                    schoolId = school.getShcoolID();
                    studentId = school.getStudentID();
                } else {
                    //link school
                    SWTRequest request = newRequest("/parent/ChildInfoSub");
                    request.addTextParam("childId", childCode);
                    request.addTextParam("studentID", school.getStudentID());
                    request.addTextParam("schoolID", school.getShcoolID());
                    request.addTextParam("reqCode", reqCode);
                    request.send("post");
                }
            } else if (requestCode == 8) {//add weight and height record
                // The defaults 65 and 8 apply when the extras are absent. Joining a double gives
                // text such as "8.0kg".
                height = data.getIntExtra("height", 65);
                weight = data.getDoubleExtra("weight", 8);
                tvHeight.setText(height + "cm");
                tvWeight.setText(weight + "kg");
            } else if (requestCode == 12306) {
                // In add mode the relation is only displayed; in edit mode it is sent and redrawn
                // from the reply.
                if (TextUtils.isEmpty(childCode)) {
                    tvRelation.setText(data.getStringExtra("relationShip"));
                } else {
                    //update server
                    SWTRequest request = newRequest("/parent/ChildInfoSub");
                    request.addTextParam("childId", childCode);
                    request.addTextParam("relation", data.getStringExtra("relationShip"));
                    request.send("post");
                }
            }
        }
    }

    private void cropImage(String path) {
        // The cropped path comes back under request code 7 as CROP_IMAGE_PATH.
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("imagePath", path);
        startActivityForResult(intent, 7);
    }

    @Override
    public void onBackPressed() {
        if (infoChanged) {
            // The event is posted while this activity is still registered, so its own
            // ChildrenChangedEvent handler also runs and, in edit mode, sends one more profile
            // load.
            EventBus.getDefault().post(new ChildrenChangedEvent());
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildNameAddEvent childNameAddEvent) {
        // These subscribers only update views. In add mode the view texts are what the save
        // request reads.
        tvRealname.setText(childNameAddEvent.childName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildNickNameAddEvent childNickNameAddEvent) {
        tvNickname.setText(childNickNameAddEvent.nickName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildSchooldAddEvent childSchooldAddEvent) {
        tvSchool.setText(childSchooldAddEvent.school);
        // Also keeps the school's geo for the add-mode address JSON and the full address built on
        // the school row.
        schoolGeo = childSchooldAddEvent.schoolGeo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildClassNameAddEvent childClassNameAddEvent) {
        tvClass.setText(childClassNameAddEvent.className);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildSchoolMealAddEvent childSchoolMealAddEvent) {
        // Shown as the diet text that the add-mode save sends as eatInfo when a school is bound.
        tvSchoolDiet.setText(childSchoolMealAddEvent.schoolMeal);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildrenChangedEvent childrenChangedEvent) {
        // Reloading only makes sense for a saved child, so add mode ignores the event.
        if (!TextUtils.isEmpty(childCode)) {
            getRecommendTime();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildInfoUpdateSuccessEvent childInfoUpdateSuccessEvent) {
        // Counts as a change for onBackPressed and redraws from the event's child info without a
        // new request.
        infoChanged = true;
        showChildDetail(childInfoUpdateSuccessEvent.childInfo);
    }
}
