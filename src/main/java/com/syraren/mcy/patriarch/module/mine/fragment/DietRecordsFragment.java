/*
 * Shows a child's diet records as a paged list that can be narrowed to one day. loadPage posts the
 * current child id, the picked day (or an empty findDate) and the page number to /parent/DietRec.
 * onResponseSuccess parses the reply, shows or hides the back-to-all link and hands the items to
 * the base class's paging. The picked day lives in selectedDate: the calendar popup sets it,
 * tvBackAll clears it and the heat-bar button forwards it. Each change to it, and each EventBus
 * event about dish records or the current child, calls refresh(); the add icon and the three
 * clickable views first check for a current child and otherwise show a guide to add one.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;
import com.syraren.mcy.patriarch.business.model.rsp.DietRecRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.GuideDialog;
import com.syraren.mcy.patriarch.module.common.widget.SingleDayPickCalendarPopup;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;
import com.syraren.mcy.patriarch.module.mine.activity.WeekHeatBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.DietRecordListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.DishRecordChangedEvent;
import com.syraren.mcy.patriarch.module.mine.widget.CustomLoadMoreView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DietRecordsFragment extends PaginationFragment {
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivCanlendarArrow)
    ImageView ivCanlendarArrow;
    @BindView(R.id.viewCalendarLine)
    View viewCalendarLine;
    @BindView(R.id.tvBackAll)
    TextView tvBackAll;

    /**
     * Created on the first llChooseDate click and reused afterwards, so its listeners are attached
     * only once.
     */
    private SingleDayPickCalendarPopup calendarPopup;

    /**
     * Single pattern for the tvDate label, the findDate request parameter and the date passed to
     * WeekHeatBarActivity: four-digit year, two-digit month and two-digit day, joined by hyphens.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null means no day filter; onResponseSuccess uses it to decide whether tvBackAll is visible.
     */
    Date selectedDate;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_diet_records;
    }

    /**
     * Left empty; the back icon is hidden in onViewCreated.
     */
    @Override
    protected void onBackClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the pairing matters because EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitle("饮食记录");
        // The add icon opens DietRecordDetailActivity with an empty date argument, but only when a
        // current child exists.
        titleBar.hideBackIcon().setRightIcon(R.drawable.ic_title_bar_add).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                if (hasNoChild()) {
                    showAddChildGuide();
                } else {
                    DietRecordDetailActivity.start(context, "");
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter items are DietRecItem; a tap opens the detail screen for that record's
                // recDate.
                DietRecItem rcdItem = (DietRecItem) adapter.getItem(position);
                DietRecordDetailActivity.start(context, rcdItem.getRecDate());
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // First load; later loads come from the date picker, tvBackAll and the EventBus handlers.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new DietRecordListAdapter();
    }

    @Override
    protected boolean isLoadMoreEndGone() {
        return false;
    }

    @Override
    protected void loadPage(int pageNum) {
        // With no current child id, no request is sent; refreshComplete still runs so the
        // pull-to-refresh indicator does not stay visible.
        if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
            SWTRequest request = newRequest(getApiName());
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            // An unfiltered load sends findDate as an empty string rather than leaving it out.
            request.addTextParam("findDate", selectedDate == null ? "" : dateFormat.format(selectedDate));
            request.addParam("pageNum", pageNum);
            // Fixed page size of 20 items per request; pageNum comes from the base class.
            request.addParam("pageSize", 20);
            request.send("post");
        } else {
            refreshLayout.refreshComplete();
        }
    }

    @Override
    protected String getApiName() {
        return "/parent/DietRec";
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        // The base handler runs first, before the reply is parsed and the page is set.
        super.onResponseSuccess(request, response);
        DietRecRsp rsp = JSON.parseObject(response.getData(), DietRecRsp.class);
        List<DietRecItem> itemList = rsp.getItemRecList();
        // The link is shown only while a day filter is active, matching the state that the
        // response belongs to.
        if (selectedDate == null) {
            tvBackAll.setVisibility(View.GONE);
        } else {
            tvBackAll.setVisibility(View.VISIBLE);
        }
        setPageData(itemList);
    }

    /**
     * Checks the currentChild object, while loadPage checks getCurrentChildId(); the two checks
     * read different fields.
     */
    static boolean hasNoChild() {
        return MCYApplication.getInstance().currentChild == null;
    }

    /**
     * The dialog's OK button opens ChildrenDataActivity with an empty argument.
     */
    final void showAddChildGuide() {
        GuideDialog guideDialog = GuideDialog.create(getActivity(), "未有孩童信息，请先添加孩童资料！")
                .setButtonText("去添加孩童");
        guideDialog.okClickListener = new GuideDialog.OnOkButtonClickListener() {
            @Override
            public void onClick() {
                ChildrenDataActivity.start(context, "");
            }
        };
        guideDialog.dialog.show();
    }

    @OnClick({R.id.ivHeatBarView, R.id.llChooseDate, R.id.tvBackAll})
    public void onViewClicked(View view) {
        // One guard covers all three click targets, so none of them acts without a current child.
        if (hasNoChild()) {
            showAddChildGuide();
            return;
        }
        switch (view.getId()) {
            case R.id.ivHeatBarView:
                // With a day picked, the heat bar screen receives it as a formatted string;
                // otherwise it is started with a plain Intent and no date.
                if (selectedDate != null) {
                    WeekHeatBarActivity.start(context, dateFormat.format(selectedDate));
                } else {
                    startActivity(new Intent(context, WeekHeatBarActivity.class));
                }
                break;
            case R.id.llChooseDate:
                if (calendarPopup == null) {
                    calendarPopup = new SingleDayPickCalendarPopup(context, 2);
                    calendarPopup.onDateClickListener = new SingleDayPickCalendarPopup.OnDateClickListener() {
                        @Override
                        public void onDateClick(Date date) {
                            // Picking a day updates the label, stores the date and reloads, in
                            // that order, so loadPage reads the new selectedDate.
                            tvDate.setText(dateFormat.format(date));
                            selectedDate = date;
                            refresh();
                        }
                    };
                    // When the popup closes, for any reason, the arrow goes back to its down
                    // image, undoing the up image set at show time.
                    calendarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_down);
                        }
                    });
                }
                // Shown anchored to viewCalendarLine with the current selection, which may be
                // null.
                calendarPopup.show(viewCalendarLine, selectedDate);
                ivCanlendarArrow.setImageResource(R.drawable.basket_ic_calendar_up);
                break;
            case R.id.tvBackAll:
                // Clears the filter, restores the placeholder label and reloads; onResponseSuccess
                // then hides this link.
                selectedDate = null;
                tvDate.setText("选择日期");
                refresh();
                break;
        }
    }

    /**
     * Delivered on the main thread because refresh() ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DishRecordChangedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CurrentChildChangeEvent event) {
        refresh();
    }

}
