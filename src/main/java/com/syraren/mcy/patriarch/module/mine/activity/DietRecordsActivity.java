/*
 * Shows a paged list of diet records for the current child, optionally filtered to one day, and
 * opens the detail screen for a record or for a new one. Paging comes from PaginationActivity.
 * loadPage posts to /parent/DietRec with the child id, the date filter and the page number, and
 * onResponseSuccess parses the reply into DietRecItem rows and passes them to setPageData.
 * selectedDate is the shared filter state: the calendar popup sets it, tvBackAll clears it, and
 * each change calls refresh. A DishRecordChangedEvent on EventBus also triggers refresh.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.mine.adapter.DietRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.DishRecordChangedEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 饮食记录
 */
public class DietRecordsActivity extends PaginationActivity {

    /**
     * The day filter, where null means all dates. loadPage reads it to build the request, and
     * onResponseSuccess reads it to decide whether tvBackAll is visible.
     */
    Date selectedDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivCanlendarArrow)
    ImageView ivCanlendarArrow;
    @BindView(R.id.llChooseDate)
    LinearLayout llChooseDate;
    @BindView(R.id.viewCalendarLine)
    View viewCalendarLine;
    @BindView(R.id.tvBackAll)
    TextView tvBackAll;
    private SingleDayPickCalendarPopup calendarPopup;
    /**
     * Shared by the request parameter and the date label, so both show a four-digit year, then a
     * two-digit month and day, joined by dashes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_diet_records);
        initListView();
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        setTitleText("饮食记录");
        titleBar.setRightIcon(R.drawable.ic_title_bar_add);
        // The add icon passes an empty date string, whereas an item click passes that record's own
        // date.
        titleBar.rightIconClickListener = () -> DietRecordDetailActivity.start(DietRecordsActivity.this, "");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The cast relies on DietRecordListAdapter holding DietRecItem rows.
                DietRecItem item = (DietRecItem) baseQuickAdapter.getItem(i);
                DietRecordDetailActivity.start(DietRecordsActivity.this, item.getRecDate());
            }
        });
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Parses the data string of the response into DietRecRsp, and its itemRecList becomes the
        // page handed to setPageData.
        DietRecRsp rsp = JSON.parseObject(response.getData(), DietRecRsp.class);
        List<DietRecItem> dataList = rsp.getItemRecList();
        // tvBackAll appears only while a day filter is active, giving a way back to the full list.
        if (selectedDate == null) {
            tvBackAll.setVisibility(View.GONE);
        } else {
            tvBackAll.setVisibility(View.VISIBLE);
        }
        setPageData(dataList);
    }

    @OnClick({R.id.llChooseDate, R.id.tvBackAll, R.id.ivHeatBarView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseDate:
                // The popup is built on first use and then reused, so its listeners are attached
                // only once.
                if (calendarPopup == null) {
                    calendarPopup = new SingleDayPickCalendarPopup(this, 2);
                    // Picking a day updates the label and the filter, then refreshes the list.
                    calendarPopup.onDateClickListener = date -> {
                        DietRecordsActivity.this.tvDate.setText(dateFormat.format(date));
                        DietRecordsActivity.this.selectedDate = date;
                        refresh();
                    };
                    calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_down);
                        }
                    });
                }
                // The popup is anchored to viewCalendarLine and given the current filter, which
                // may be null. The arrow icon turns up here and turns back down in onDismiss.
                calendarPopup.show(viewCalendarLine, selectedDate);
                ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_up);
                break;
            case R.id.tvBackAll:
                // Clearing the filter restores the placeholder label and refreshes the list
                // unfiltered.
                selectedDate = null;
                tvDate.setText("选择日期");
                refresh();
                break;
            case R.id.ivHeatBarView:
                startActivity(new Intent(this, WeekHeatBarActivity.class));
                break;
        }
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new DietRecordListAdapter();
    }

    @Override
    protected final void loadPage(int pageNo) {
        SWTRequest request = newRequest("/parent/DietRec");
        request.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
        // Sends an empty findDate when no day is chosen, otherwise the day formatted by
        // dateFormat.
        request.addTextParam("findDate", selectedDate == null ? "" : dateFormat.format(selectedDate));
        request.addParam("pageNum", pageNo);
        // Each request asks for 20 records per page.
        request.addParam("pageSize", 20);
        request.send("post");
    }

    /**
     * Returns the same path that loadPage posts to, so the two strings must be changed together.
     */
    @Override
    protected final String getApiName() {
        return "/parent/DietRec";
    }

    /**
     * Delivered on the main thread, so refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DishRecordChangedEvent event) {
        refresh();
    }
}
