/*
 * Lets a parent set a child's height on a ruler and weight on a dial, then either save the pair to
 * the server or hand it back to the calling screen. The childId extra picks the path. With an
 * empty id, Save returns height and weight as an activity result. With an id, Save posts them with
 * the chosen date to PhysiqueAddOrAlter, and a successful reply posts a ChildrenChangedEvent and
 * closes the screen. When editing a child with the default values, the record for the chosen date
 * is fetched to fill the record ids and both controls. The control listeners, the fetch reply and
 * both Save handlers all share currentHeight and currentWeight.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.GetGrowingPhysiqueRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.HeightView;
import com.syraren.mcy.patriarch.module.common.widget.InstrumentPanelView;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddHeightWeightRecordActivity extends NavBarActivity {

    @BindView(R.id.rulerHeight)
    HeightView rulerHeight;

    @BindView(R.id.rulerWeight)
    InstrumentPanelView rulerWeight;

    @BindView(R.id.ivCanlendarArrow)
    ImageView ivCanlendarArrow;

    @BindView(R.id.viewCalendarLine)
    View viewCalendarLine;

    @BindView(R.id.tvCurHeight)
    TextView tvCurHeight;

    @BindView(R.id.tvCurWeight)
    TextView tvCurWeight;

    @BindView(R.id.ivChildSex)
    ImageView ivChildSex;

    @BindView(R.id.llChooseDate)
    LinearLayout llChooseDate;

    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Ids of the fetched record for the current date. They are null until a fetch fills them and
     * become "0" when the reply has none or when Save finds them empty.
     */
    String childId;
    String heightId;
    String weightId;

    /**
     * Zero means no height has been chosen yet, so the first layout pass falls back to
     * defaultHeight.
     */
    int currentHeight;
    /**
     * Starts at 8, the lowest weight Save accepts; onCreate replaces it with defaultWeight before
     * any listener can fire.
     */
    double currentWeight = 8;

    /**
     * One year-month-day pattern serves the recDate extra, the date label and the date sent by
     * both requests.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The record date. It starts at the current time, is moved by a parsable recDate or a calendar
     * pick, and is the date both requests send.
     */
    Calendar calendar = Calendar.getInstance();
    private SingleDayPickCalendarPopup calendarPopup;
    /**
     * Starting values when no fetched record sets them; 65 and 8 are also the floors Save enforces
     * and the values that trigger the record fetch.
     */
    int defaultHeight = 65;
    private double defaultWeight = 8;

    /**
     * With no date and no default extras, onCreate keeps the calendar at now and, for a non-empty
     * childId, fetches that day's record.
     */
    public static void startForChild(Context context, String childId, boolean isBoy) {
        startWithDate(context, childId, null, isBoy);
    }

    /**
     * A null recDate leaves the calendar at the current time. A string that fails to parse is only
     * logged and has the same effect.
     */
    public static void startWithDate(Context context, String childId, String recDate, boolean isBoy) {
        Intent intent = new Intent(context, AddHeightWeightRecordActivity.class);
        intent.putExtra("childId", childId);
        intent.putExtra("recDate", recDate);
        intent.putExtra("isBOY", isBoy);
        context.startActivity(intent);
    }

    /**
     * Hides the date row and seeds both controls. Unless the defaults are exactly 65 and 8,
     * onCreate skips the record fetch, so the ids stay empty and Save sends "0" for both.
     */
    public static void startWithDefaults(Context context, String childId, String recDate, boolean isBoy, int defaultHeight, double defaultWeight) {
        Intent intent = new Intent(context, AddHeightWeightRecordActivity.class);
        intent.putExtra("childId", childId);
        intent.putExtra("recDate", recDate);
        intent.putExtra("isBOY", isBoy);
        intent.putExtra("SHOW_DATE", false);
        intent.putExtra("DEFAULT_HEIGHT", defaultHeight);
        intent.putExtra("DEFAULT_WEIGHT", defaultWeight);
        context.startActivity(intent);
    }

    /**
     * An empty childId makes Save return the values through setResult under request code 8 without
     * calling the server. Non-positive defaults fall back to 65 and 8, e.g. (0, -1) becomes (65,
     * 8), while (100, 12.5) passes through unchanged.
     */
    public static void startForResultWithDefaults(Activity activity, boolean isBoy, int defaultHeight0, double defaultWeight0) {
        Intent intent = new Intent(activity, AddHeightWeightRecordActivity.class);
        intent.putExtra("childId", "");
        intent.putExtra("recDate", "2017-12-12");
        intent.putExtra("isBOY", isBoy);
        intent.putExtra("SHOW_DATE", false);
        double defaultWeight = defaultWeight0 <= 0 ? 8 : defaultWeight0;
        intent.putExtra("DEFAULT_HEIGHT", defaultHeight0 > 0 ? defaultHeight0 : 65);
        intent.putExtra("DEFAULT_WEIGHT", defaultWeight);
        activity.startActivityForResult(intent, 8);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_height_weight_record);
        ButterKnife.bind(this);
        setTitleText("身高体重");

        childId = getIntent().getStringExtra("childId");
        boolean isBoy = getIntent().getBooleanExtra("isBOY", true);

        String recDate = getIntent().getStringExtra("recDate");

        // SHOW_DATE defaults to true, so only the startWithDefaults and startForResultWithDefaults
        // paths hide the date row and its divider.
        boolean showDate = getIntent().getBooleanExtra("SHOW_DATE", true);
        if (!showDate) {
            llChooseDate.setVisibility(View.GONE);
            viewCalendarLine.setVisibility(View.GONE);
        }

        // Only the boy image is set here; for a girl, the image from the layout stays.
        if (isBoy) ivChildSex.setImageResource(R.drawable.pic_boy);

        // The plain start methods send neither extra, so these fallbacks give 65 and 8, which is
        // what later lets the record fetch run.
        defaultHeight = getIntent().getIntExtra("DEFAULT_HEIGHT", 65);
        defaultWeight = getIntent().getDoubleExtra("DEFAULT_WEIGHT", 8);

        // init ruler
        rulerHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The ruler can only move to an index once it has been measured, so the default is
                // applied on the first layout pass, unless a fetched record has set the height. The
                // listener removes itself so later layouts don't reset the user's choice.
                rulerHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (currentHeight == 0) currentHeight = defaultHeight;
                rulerHeight.setCurrentLineIndex(currentHeight);
            }
        });
        rulerHeight.setOnItemChangedListener(new HeightView.OnItemChangedListener() {
            @Override
            public final void onItemChanged(int height) {
                // Each drag on the ruler updates the value Save will send and the label beside it.
                currentHeight = height;
                tvCurHeight.setText("" + currentHeight);
            }
        });

        rulerWeight.setValue(defaultWeight);
        // Set together with the dial so that Save sends the default even if the user never touches
        // the dial.
        currentWeight = defaultWeight;
        rulerWeight.setOnValueSelectedListener(new InstrumentPanelView.OnValueSelectedListener() {
            @Override
            public final void onValueSelected(double weight) {
                currentWeight = weight;
                tvCurWeight.setText("" + currentWeight);
            }
        });

        // A null or empty childId selects the result-only flow, where nothing is sent to the
        // server.
        if (TextUtils.isEmpty(childId)) {
            titleBar.setRightText("保存").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
                @Override
                public final void onRightTextClick() {
                    // Both values must reach their floors. For example, height 64 with weight 20
                    // is rejected with a toast and the screen stays open.
                    if (currentWeight < 8 || currentHeight < 65) {
                        ToastUtils.showShortToast(AddHeightWeightRecordActivity.this, "身高不能低于65cm,体重不能低于8kg");
                        return;
                    }

                    // The caller reads an int extra named height and a double extra named weight.
                    Intent data = new Intent();
                    data.putExtra("height", currentHeight);
                    data.putExtra("weight", currentWeight);
                    setResult(RESULT_OK, data);
                    finish();
                }
            };

        } else {
            titleBar.setRightText("保存").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
                @Override
                public final void onRightTextClick() {
                    if (currentWeight < 8 || currentHeight < 65) {
                        ToastUtils.showShortToast(AddHeightWeightRecordActivity.this, "身高不能低于65cm,体重不能低于8kg");
                        return;
                    }

                    // Without a fetched record, "0" is sent for each missing id.
                    if (TextUtils.isEmpty(heightId)) {
                        heightId = "0";
                    }
                    if (TextUtils.isEmpty(weightId)) {
                        weightId = "0";
                    }

                    SWTRequest request = newRequest("/parent/PhysiqueAddOrAlter");
                    request.addTextParam("childId", childId);
                    request.addTextParam("heightId", heightId);
                    request.addTextParam("weightId", weightId);
                    request.addParam("height", currentHeight);
                    request.addParam("weight", currentWeight);
                    // Sends the date held by calendar, which the recDate extra or the latest popup
                    // pick set last.
                    request.addTextParam("recDate", dateFormat.format(calendar.getTime()));
                    request.send("post");
                }
            };

            if (recDate != null) {
                try {
                    Date date = dateFormat.parse(recDate);
                    calendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            tvDate.setText(dateFormat.format(calendar.getTime()));

            // Fetching only while the defaults are still 65 and 8 keeps explicit defaults passed
            // by startWithDefaults from being replaced by server values.
            if (defaultWeight == 8 && defaultHeight == 65) getRecommendTime();
        }
    }

    /**
     * Clearing the ids first means that if the reply fails or parses to null, Save sends "0"
     * instead of the previous date's ids.
     */
    final void getRecommendTime() {
        heightId = null;
        weightId = null;

        SWTRequest request = newRequest("/parent/GetGrowingPhysique");
        request.addTextParam("childId", childId);
        request.addTextParam("date", dateFormat.format(calendar.getTime()));
        request.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // On a save reply, the event goes to the default EventBus for its subscribers before the
        // screen closes.
        if (response.matchAPI("/parent/PhysiqueAddOrAlter", "post")) {
            ToastUtils.showShortToast(this, "保存成功");
            EventBus.getDefault().post(new ChildrenChangedEvent());
            finish();
        } else if (response.matchAPI("/parent/GetGrowingPhysique", "post")) {
            GetGrowingPhysiqueRsp physiqueRsp = response.parseObject(GetGrowingPhysiqueRsp.class);
            // A null parse result leaves the ids and both controls as they were.
            if (physiqueRsp != null) {
                heightId = physiqueRsp.getHeightId();
                currentHeight = (int) physiqueRsp.getHeight();
                // An empty height id means that date has no height, so the server value is dropped
                // and the 65 cm floor is used instead.
                if (TextUtils.isEmpty(heightId)) {
                    heightId = "0";
                    currentHeight = 65;
                }

                weightId = physiqueRsp.getWeightId();
                currentWeight = physiqueRsp.getWeight();
                // The weight gets the same treatment, falling back to the 8 kg floor when its id
                // is empty.
                if (TextUtils.isEmpty(weightId)) {
                    weightId = "0";
                    currentWeight = 8;
                }

                // The ruler is moved on the next layout pass, as in onCreate. The dial below takes
                // its value at once.
                rulerHeight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rulerHeight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        rulerHeight.setCurrentLineIndex(currentHeight);
                    }
                });

                rulerWeight.setValue(currentWeight);
            }
        }
    }

    /**
     * The popup is built on the first click and reused afterwards; the arrow points up while it is
     * open and goes back down on dismiss.
     */
    @OnClick(R.id.llChooseDate)
    public void onViewClicked() {
        if (calendarPopup == null) {
            calendarPopup = new SingleDayPickCalendarPopup(this, 2);
            calendarPopup.onDateClickListener = new SingleDayPickCalendarPopup.OnDateClickListener() {
                @Override
                public final void onDateClick(Date date) {
                    // A pick updates the label and calendar, then refetches that date's record,
                    // which can replace both control values.
                    tvDate.setText(dateFormat.format(date));
                    calendar.setTime(date);
                    getRecommendTime();
                }
            };
            calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_down);
                }
            });
        }

        // Anchored below the divider and opened on the current record date.
        calendarPopup.show(viewCalendarLine, calendar.getTime());
        ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_up);
    }
}
