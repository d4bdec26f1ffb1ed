/*
 * Edits one dated record of a child's left and right eye: a sight value and seven checkbox
 * conditions per eye. onCreate reads the record and an edit flag from the Intent, fills the form
 * through showEyeInfo, and installs the Save handler. Save either updates the EyeInfo objects of
 * the current record or builds two new ones, then posts them as JSON with the date. Picking a date
 * queries the server for that day, and onResponseSuccess either loads the record it finds and
 * switches to edit mode, or resets the form and switches to create mode. Any other response
 * handled there counts as a save: it posts EyesUpdateSuccessEvent and closes the screen. eyeRec,
 * isEdit and calendar carry state between these steps.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.EyeInfo;
import com.syraren.mcy.patriarch.business.model.children.EyeRec;
import com.syraren.mcy.patriarch.business.model.rsp.ChildEyesRecRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.mine.event.EyesUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.widget.EyesVisionSelectPopup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EyesSymptomsRecordActivity extends NavBarActivity {

    @BindView(R.id.viewCalendarLine)
    View viewCalendarLine;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvSightLeft)
    TextView tvSightLeft;
    @BindView(R.id.tvSightRight)
    TextView tvSightRight;
    @BindView(R.id.cbxNearSightLeft)
    CheckBox cbxNearSightLeft;
    @BindView(R.id.cbxNearSightRight)
    CheckBox cbxNearSightRight;
    @BindView(R.id.cbxAstigmiaLeft)
    CheckBox cbxAstigmiaLeft;
    @BindView(R.id.cbxAstigmiaRight)
    CheckBox cbxAstigmiaRight;
    @BindView(R.id.cbxFarSightLeft)
    CheckBox cbxFarSightLeft;
    @BindView(R.id.cbxFarSightRight)
    CheckBox cbxFarSightRight;
    @BindView(R.id.cbxWeakSightLeft)
    CheckBox cbxWeakSightLeft;
    @BindView(R.id.cbxWeakSightRight)
    CheckBox cbxWeakSightRight;
    @BindView(R.id.cbxSideSightLeft)
    CheckBox cbxSideSightLeft;
    @BindView(R.id.cbxSideSightRight)
    CheckBox cbxSideSightRight;
    @BindView(R.id.cbxBlindnessLeft)
    CheckBox cbxBlindnessLeft;
    @BindView(R.id.cbxBlindnessRight)
    CheckBox cbxBlindnessRight;
    @BindView(R.id.cbxTrachomaLeft)
    CheckBox cbxTrachomaLeft;
    @BindView(R.id.cbxTrachomaRight)
    CheckBox cbxTrachomaRight;
    @BindView(R.id.ivCanlendarArrow)
    ImageView ivCanlendarArrow;

    /**
     * Both popups are created on the first click and reused after that.
     */
    private SingleDayPickCalendarPopup calendarPopup;
    private EyesVisionSelectPopup visionPopup;

    /**
     * Used both for the date shown in tvDate and for the recDate and queryDate parameters, as
     * year-month-day joined by dashes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The record being edited; it is replaced when a date query finds a record.
     */
    EyeRec eyeRec;
    /**
     * True means Save rewrites the EyeInfo list of eyeRec; false means Save builds a fresh left
     * and right pair.
     */
    boolean isEdit;
    /**
     * Starts at the current time and follows the shown date, so the calendar popup opens on that
     * date.
     */
    Calendar calendar = Calendar.getInstance();

    public static void start(Context context, EyeRec eyeRec, boolean isEdit) {
        Intent intent = new Intent(context, EyesSymptomsRecordActivity.class);
        // EyeRec travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra("Eye_Rec", eyeRec);
        intent.putExtra("IS_EDIT", isEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_eyes_symptoms_record);
        ButterKnife.bind(this);

        eyeRec = (EyeRec) getIntent().getSerializableExtra("Eye_Rec");
        // If the extra is missing, the screen opens in edit mode.
        isEdit = getIntent().getBooleanExtra("IS_EDIT", true);
        setTitleText("眼睛症状记录");
        titleBar.setRightText("保存").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                ArrayList<EyeInfo> infoList;
                // In edit mode eyeRec's own EyeInfo objects are changed in place, so eyeRec holds
                // the form values after Save.
                if (isEdit) {
                    infoList = eyeRec.getEyeInfoList();
                    for (EyeInfo info : infoList) {
                        // Type 1 is the left eye; every other type is filled from the right-eye
                        // controls.
                        if (info.getEyeType() == 1) {
                            info.setEyeSight(tvSightLeft.getText().toString());
                            info.setNearSighted(cbxNearSightLeft.isChecked());
                            info.setAstigmia(cbxAstigmiaLeft.isChecked());
                            info.setFarSighted(cbxFarSightLeft.isChecked());
                            info.setWeakSighted(cbxWeakSightLeft.isChecked());
                            info.setSideSighted(cbxSideSightLeft.isChecked());
                            info.setBlindness(cbxBlindnessLeft.isChecked());
                            info.setTrachoma(cbxTrachomaLeft.isChecked());
                        } else {
                            info.setEyeSight(tvSightRight.getText().toString());
                            info.setNearSighted(cbxNearSightRight.isChecked());
                            info.setAstigmia(cbxAstigmiaRight.isChecked());
                            info.setFarSighted(cbxFarSightRight.isChecked());
                            info.setWeakSighted(cbxWeakSightRight.isChecked());
                            info.setSideSighted(cbxSideSightRight.isChecked());
                            info.setBlindness(cbxBlindnessRight.isChecked());
                            info.setTrachoma(cbxTrachomaRight.isChecked());
                        }
                    }
                } else {
                    // New entries get eye ID "0" and type 1 for left, 2 for right, the same
                    // convention showEyeInfo reads.
                    infoList = new ArrayList<>();
                    EyeInfo leftEye = new EyeInfo();
                    leftEye.setEyeType(1);
                    leftEye.setEyeID("0");
                    leftEye.setEyeSight(tvSightLeft.getText().toString());
                    leftEye.setNearSighted(cbxNearSightLeft.isChecked());
                    leftEye.setAstigmia(cbxAstigmiaLeft.isChecked());
                    leftEye.setFarSighted(cbxFarSightLeft.isChecked());
                    leftEye.setWeakSighted(cbxWeakSightLeft.isChecked());
                    leftEye.setSideSighted(cbxSideSightLeft.isChecked());
                    leftEye.setBlindness(cbxBlindnessLeft.isChecked());
                    leftEye.setTrachoma(cbxTrachomaLeft.isChecked());
                    EyeInfo rightEye = new EyeInfo();
                    rightEye.setEyeType(2);
                    rightEye.setEyeID("0");
                    rightEye.setEyeSight(tvSightRight.getText().toString());
                    rightEye.setNearSighted(cbxNearSightRight.isChecked());
                    rightEye.setAstigmia(cbxAstigmiaRight.isChecked());
                    rightEye.setFarSighted(cbxFarSightRight.isChecked());
                    rightEye.setWeakSighted(cbxWeakSightRight.isChecked());
                    rightEye.setSideSighted(cbxSideSightRight.isChecked());
                    rightEye.setBlindness(cbxBlindnessRight.isChecked());
                    rightEye.setTrachoma(cbxTrachomaRight.isChecked());
                    infoList.add(leftEye);
                    infoList.add(rightEye);
                }

                // This path differs from the date query, so its response takes the else branch of
                // onResponseSuccess and closes the screen.
                SWTRequest request = newRequest("/parent/ChildEyesAddOrAlter");
                request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                request.addTextParam("eyeInfoJson", JSON.toJSONString(infoList));
                // The date is taken from the label text, so it is in the format dateFormat wrote
                // there.
                request.addTextParam("recDate", tvDate.getText().toString());
                request.send("post");
            }
        };

        ArrayList<EyeInfo> eyeInfoList = null;
        if (isEdit) {
            // 编辑眼睛症状
            if (eyeRec == null) {
                // Without a record the form keeps its layout values, because showEyeInfo is not
                // called.
                return;
            }
            tvDate.setText(eyeRec.getRecDate());
            // If parsing fails, the calendar stays at the current time while the label still shows
            // the record's date text.
            try {
                calendar.setTime(dateFormat.parse(eyeRec.getRecDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            eyeInfoList = eyeRec.getEyeInfoList();
        } else {
            // A new record defaults to today; if a record was passed in, its eye values prefill
            // the form, but Save still creates a new entry because isEdit is false.
            tvDate.setText(dateFormat.format(calendar.getTime()));
            if (eyeRec != null) {
                eyeInfoList = eyeRec.getEyeInfoList();
            }
        }
        showEyeInfo(eyeInfoList);

    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the date query uses this path; every other response reaching this method is treated
        // as the result of Save.
        if (response.matchAPI("/parent/ChildEyesRec", "post")) {
            // 获取当日数据
            ChildEyesRecRsp parseObject = response.parseObject(ChildEyesRecRsp.class);
            List<EyeRec> eyeRecs = parseObject.getEyeRecInfoList();
            // Missing or empty list: switch to create mode and reset the form. eyeRec keeps its
            // old value but Save ignores it while isEdit is false.
            if (eyeRecs == null || eyeRecs.size() <= 0) {
                ToastUtils.showLongToast(this, "该日期暂无眼睛症状记录");
                isEdit = false;
                showEyeInfo(null);
            } else {
                // Only the first record returned for the date is loaded.
                eyeRec = eyeRecs.get(0);
                isEdit = true;
                showEyeInfo(eyeRec.getEyeInfoList());
            }
        } else {
            ToastUtils.showShortToast(this, "保存成功");
            // EyesRecordActivity subscribes to this event and reloads its list before this screen
            // closes.
            EventBus.getDefault().post(new EyesUpdateSuccessEvent());
            finish();
        }
    }

    private void showEyeInfo(List<EyeInfo> eyeInfos) {
        // Null or empty input is replaced by two default eyes, type 1 and type 2, with only the
        // type, ID and sight text set.
        if (eyeInfos == null || eyeInfos.size() == 0) {
            eyeInfos = new ArrayList<>();
            EyeInfo eyeInfo1 = new EyeInfo();
            eyeInfo1.setEyeType(1);
            eyeInfo1.setEyeID("0");
            eyeInfo1.setEyeSight("2.0(5.3)");
            EyeInfo eyeInfo2 = new EyeInfo();
            eyeInfo2.setEyeType(2);
            eyeInfo2.setEyeID("0");
            eyeInfo2.setEyeSight("2.0(5.3)");
            eyeInfos.add(eyeInfo1);
            eyeInfos.add(eyeInfo2);
        }
        // Each entry overwrites one side's controls. If two entries map to the same side the later
        // one wins, and a side with no entry keeps its current values.
        for (EyeInfo info : eyeInfos) {
            if (info.getEyeType() == 1) {
                tvSightLeft.setText(info.getEyeSight());
                cbxNearSightLeft.setChecked(info.isNearSighted());
                cbxAstigmiaLeft.setChecked(info.isAstigmia());
                cbxFarSightLeft.setChecked(info.isFarSighted());
                cbxWeakSightLeft.setChecked(info.isWeakSighted());
                cbxSideSightLeft.setChecked(info.isSideSighted());
                cbxBlindnessLeft.setChecked(info.isBlindness());
                cbxTrachomaLeft.setChecked(info.isTrachoma());
            } else {
                tvSightRight.setText(info.getEyeSight());
                cbxNearSightRight.setChecked(info.isNearSighted());
                cbxAstigmiaRight.setChecked(info.isAstigmia());
                cbxFarSightRight.setChecked(info.isFarSighted());
                cbxWeakSightRight.setChecked(info.isWeakSighted());
                cbxSideSightRight.setChecked(info.isSideSighted());
                cbxBlindnessRight.setChecked(info.isBlindness());
                cbxTrachomaRight.setChecked(info.isTrachoma());
            }
        }
    }

    @OnClick({R.id.llChooseDate, R.id.ivQuestion, R.id.llVision})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseDate:
                if (calendarPopup == null) {
                    calendarPopup = new SingleDayPickCalendarPopup(this, 2);
                    calendarPopup.onDateClickListener = new SingleDayPickCalendarPopup.OnDateClickListener() {
                        @Override
                        public void onDateClick(Date resultDate) {
                            // The label and calendar change before the query, so the form shows
                            // the new date even when no record exists for it.
                            tvDate.setText(dateFormat.format(resultDate));
                            calendar.setTime(resultDate);

                            // Asks for page 1, up to 20 records, filtered by queryDate;
                            // onResponseSuccess handles the reply.
                            SWTRequest request = newRequest("/parent/ChildEyesRec");
                            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                            request.addParam("pageNum", 1);
                            request.addParam("pageSize", 20);
                            request.addTextParam("queryDate", dateFormat.format(resultDate));
                            request.send("post");
                        }
                    };

                    // The arrow is set to the up icon each time the popup opens and set back to
                    // the down icon here when it closes.
                    calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_down);
                        }
                    });
                }
                // Opens anchored to the line view, with the shown date preselected.
                calendarPopup.show(viewCalendarLine, calendar.getTime());
                ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_up);
                break;
            case R.id.ivQuestion:
                HealthKnowledgeActivity.launch(this, 0);
                break;
            case R.id.llVision:
                if (visionPopup == null) visionPopup = new EyesVisionSelectPopup(this);
                visionPopup.showPopup(viewCalendarLine);
                // The listener is assigned again on every click, after the popup is shown; each
                // time it writes into the same two labels.
                visionPopup.listener = new EyesVisionSelectPopup.OnPopupBtnClickListener() {
                    @Override
                    public void onSelect(String visLeft, String visRight) {
                        // An empty selection after normalizeString leaves that eye's current text
                        // unchanged, so one eye can be changed on its own.
                        if (Utils.normalizeString(visLeft).length() != 0) {
                            tvSightLeft.setText(visLeft);
                        }
                        if (Utils.normalizeString(visRight).length() != 0) {
                            tvSightRight.setText(visRight);
                        }
                    }
                };
                break;
        }
    }
}
