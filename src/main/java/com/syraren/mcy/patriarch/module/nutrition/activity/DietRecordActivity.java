/*
 * Shows a paged list of a child's diet records, built on PaginationActivity and optionally
 * narrowed to one chosen date. onCreate wires the adapter and listeners and then calls refresh.
 * loadPage posts to /parent/DietRec with the child id, the chosen date (or an empty string for all
 * dates) and the page number, and onResponseSuccess parses DietRecRsp and passes its items to
 * setPageData. selectedDate is the shared state: the calendar popup sets it, the back-to-all link
 * clears it, each of these triggers refresh, and the heat-bar button forwards it. Actions that
 * need a child first check hasNoChild and otherwise show a dialog that leads to
 * ChildrenDataActivity.
 */
package com.syraren.mcy.patriarch.module.nutrition.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.GuideDialog;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.WeekHeatBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.DietRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.widget.CustomLoadMoreView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DietRecordActivity extends PaginationActivity {


    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivCanlendarArrow)
    ImageView ivCanlendarArrow;
    @BindView(R.id.viewCalendarLine)
    View viewCalendarLine;
    @BindView(R.id.tvBackAll)
    TextView tvBackAll;

    /**
     * Null means all dates. DatePickListener sets it and the tvBackAll branch clears it.
     */
    Date selectedDate;

    /**
     * Formats selectedDate as zero-padded year-month-day for the findDate parameter, the date
     * label and WeekHeatBarActivity.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Created on the first date-row click and reused afterwards, so its listeners are attached
     * only once.
     */
    private SingleDayPickCalendarPopup calendarPopup;

    public static void start(Context context) {
        Intent intent = new Intent(context, DietRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nutrtion_activity_diet_record);
        ButterKnife.bind(this);
        initListView();
        setTitleText("饮食分析");
        // The right icon opens DietRecordDetailActivity with an empty date, or shows the no-child
        // dialog if there is no child.
        titleBar.setRightIcon(R.drawable.ic_title_bar_add).rightIconClickListener = new AddClickListener(this);
        adapter.setOnItemClickListener(new RecordClickListener(this));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // selectedDate is still null at this point, so the first request covers all dates.
        refresh();
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        DietRecordListAdapter adapter = new DietRecordListAdapter();
        return adapter;
    }

    @Override
    protected final void loadPage(int pageIndex) {
        // Without a child id no request is sent, and only the refresh state is ended.
        if (TextUtils.isEmpty(MCYApplication.getInstance().getChildId())) {
            refreshLayout.refreshComplete();
        } else {
            SWTRequest request = this.newRequest("/parent/DietRec");
            request.addParam("childId", MCYApplication.getInstance().getChildId());
            // An empty findDate asks for records from every date; a picked date is sent in
            // dateFormat's form.
            request.addParam("findDate", (selectedDate == null) ? "" : dateFormat.format(selectedDate));
            request.addParam("pageNum", pageIndex);
            // Page size is fixed at 20, and pageIndex is supplied by PaginationActivity.
            request.addParam("pageSize", 20);
            request.send("post");
        }
    }

    @Override
    public final String getApiName() {
        return "/parent/DietRec";
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        DietRecRsp rsp = JSON.parseObject(response.getData(), DietRecRsp.class);
        List<DietRecItem> dataList = rsp.getItemRecList();
        // The back-to-all link is visible only while a date filter is active.
        if (selectedDate == null) {
            tvBackAll.setVisibility(View.GONE);
        } else {
            tvBackAll.setVisibility(View.VISIBLE);
        }
        setPageData(dataList);
    }

    @OnClick({R.id.llChooseDate, R.id.ivHeatBarView, R.id.tvBackAll})
    public void onViewClicked(View view) {
        // All three buttons require a child object; without one, only the dialog is shown.
        if (hasNoChild()) {
            showNoChildDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.llChooseDate:
                if (calendarPopup == null) {
                    calendarPopup = new SingleDayPickCalendarPopup(DietRecordActivity.this, 2);
                    calendarPopup.onDateClickListener = new DatePickListener(this);
                    calendarPopup.setOnDismissListener(new CalendarDismissListener(this));
                }
                // Anchors the popup under viewCalendarLine and passes the current selection, which
                // may be null.
                calendarPopup.show(viewCalendarLine, selectedDate);
                // The arrow points up while the popup is open, and CalendarDismissListener turns
                // it back down.
                ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_up);
                break;
            case R.id.ivHeatBarView:
                // With a date chosen, the week view receives it as a formatted string; otherwise
                // it opens without one.
                if (selectedDate != null) {
                    WeekHeatBarActivity.start(this, dateFormat.format(selectedDate));
                } else {
                    Intent intent = new Intent(this, WeekHeatBarActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tvBackAll:
                // Clears the filter and resets the label before reloading. The reply then hides
                // tvBackAll through onResponseSuccess.
                selectedDate = null;
                tvDate.setText("选择日期");
                refresh();
                break;
        }
    }

    /**
     * Prompts the user to add a child; the dialog button opens ChildrenDataActivity with an empty
     * string argument.
     */
    final void showNoChildDialog() {
        GuideDialog dialog = GuideDialog.create(this, "未有孩童信息，请先添加孩童资料！")
                .setButtonText("去添加孩童");
        dialog.okClickListener = new GuideDialog.OnOkButtonClickListener() {
            @Override
            public void onClick() {
                ChildrenDataActivity.start(DietRecordActivity.this, "");
            }
        };
        dialog.dialog.show();
    }

    /**
     * Looks at the child object, while loadPage checks the child id.
     */
    static boolean hasNoChild() {
        return MCYApplication.getInstance().child == null;
    }

    /**
     * This and the following listeners are static nested classes that hold the activity passed to
     * their constructor and call back into it.
     */
    static class AddClickListener implements CommonTitleBar.OnRightIconClickListener {
        final DietRecordActivity activity;

        AddClickListener(DietRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onRightIconClick() {
            if (DietRecordActivity.hasNoChild()) {
                this.activity.showNoChildDialog();
            } else {
                DietRecordDetailActivity.start(this.activity, "");
            }
        }
    }

    static class RecordClickListener implements BaseQuickAdapter.OnItemClickListener {
        final DietRecordActivity activity;

        RecordClickListener(DietRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The tapped row's DietRecItem supplies its record date to the detail screen.
            DietRecItem item = (DietRecItem) adapter.getItem(position);
            DietRecordDetailActivity.start(this.activity, item.getRecDate());
        }
    }

    static class DatePickListener implements SingleDayPickCalendarPopup.OnDateClickListener {
        final DietRecordActivity activity;

        DatePickListener(DietRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onDateClick(Date date) {
            this.activity.tvDate.setText(this.activity.dateFormat.format(date));
            // selectedDate must be assigned before refresh so that the next loadPage sends the new
            // date.
            this.activity.selectedDate = date;
            this.activity.refresh();
        }
    }

    static class CalendarDismissListener implements PopupWindow.OnDismissListener {
        final DietRecordActivity activity;

        CalendarDismissListener(DietRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            // Restores the down arrow set before the popup was shown, whether the popup closed
            // after a pick or without one.
            this.activity.ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_down);
        }
    }
}
