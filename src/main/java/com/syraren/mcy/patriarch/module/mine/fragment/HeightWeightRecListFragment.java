/*
 * Shows one child's height or weight records as a paged list and lets the user add or edit a
 * record through a dialog. The host must be HeightWeightRecordActivity. Page loads and the save
 * callback read its childId. A successful save sets its childrenChanged flag and makes the chart
 * fragment at index 1 of its fragments reload. Records are fetched by POST to
 * /parent/ChildHeightWeightRec with operType set to the record type, saves go to
 * /parent/ChildInfoAddOrAlter, and onResponseSuccess tells the two replies apart by path and
 * method.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.HeightWeightRec;
import com.syraren.mcy.patriarch.business.model.rsp.ChildHeightWeightRecRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationFragment;
import com.syraren.mcy.patriarch.module.mine.activity.HeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.HeightWeightRecListAdapter;
import com.syraren.mcy.patriarch.module.mine.widget.AddHeightWeightRecDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HeightWeightRecListFragment extends PaginationFragment {
    /**
     * The value 1 selects the height texts and any other value the weight texts. It is read from
     * the arguments in onCreate; without arguments it stays 0, which shows the weight texts.
     */
    private int recordType;

    /**
     * Stores the type under KEY_TYPE, which onCreate reads back. A fragment created any other way
     * has no arguments.
     */
    public static HeightWeightRecListFragment newInstance(int type) {
        HeightWeightRecListFragment fragment = new HeightWeightRecListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tvAddRecord)
    TextView tvAddRecord;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * Turns the yyyy-MM-dd recDate string of a tapped record into the Date the dialog starts from.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private HeightWeightRecordActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // If the bundle exists but has no KEY_TYPE, the type falls back to 1, which means
            // height.
            recordType = args.getInt("KEY_TYPE", 1);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is assigned before refresh() below because page loads and saves read
        // activity.childId. A host of any other class makes this cast throw ClassCastException.
        this.activity = (HeightWeightRecordActivity) getActivity();

        if (recordType == 1) {
            tvAddRecord.setText("记录身高");
            tvTips.setText(getString(R.string.height_record_tip));
        } else {
            tvAddRecord.setText("记录体重");
            tvTips.setText(getString(R.string.weight_record_tip));
        }

        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the record list handed to setPageData, so each item is a
                // HeightWeightRec.
                HeightWeightRec rec = (HeightWeightRec) adapter.getData().get(position);

                // The date starts as the current time, so a recDate that does not parse as
                // yyyy-MM-dd still gives the dialog a date.
                Date date = new Date();
                try {
                    date = dateFormat.parse(rec.getRecDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Passing the record's own id, rather than "0", makes the save alter this record.
                showRecordDialog(rec.getId(), rec.getValue(), date);
            }
        });

        refresh();
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);

        // This is the reply to a page load, and its recList becomes the data for the page just
        // requested.
        if (response.matchAPI("/parent/ChildHeightWeightRec", "post")) {
            ChildHeightWeightRecRsp chwrsp = JSON.parseObject(response.getData(), ChildHeightWeightRecRsp.class);
            setPageData(chwrsp.getRecList());
        } else if (response.matchAPI("/parent/ChildInfoAddOrAlter", "post")) {
            refresh();

            activity.childrenChanged = true;
            // Index 1 of the host's fragments must hold a HeightWeightRecChartFragment, or this
            // cast throws.
            HeightWeightRecChartFragment fragment = (HeightWeightRecChartFragment) activity.fragments.get(1);
            fragment.requestChartData();
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.mine_fragment_height_weight_rec_list;
    }

    @Override
    protected final BaseQuickAdapter createAdapter() {
        return new HeightWeightRecListAdapter(recordType);
    }

    @Override
    protected final void loadPage(int pageNum) {
        // Asks for page pageNum with 20 records per page. operType carries the same record type
        // that chose the labels.
        SWTRequest request = newRequest("/parent/ChildHeightWeightRec");
        request.addTextParam("childId", activity.childId);
        request.addParam("pageNum", pageNum);
        request.addParam("pageSize", 20);
        request.addParam("operType", recordType);
        request.send("post");
    }

    @Override
    protected final String getApiName() {
        return "/parent/ChildHeightWeightRec";
    }

    /**
     * Opens the dialog with no value and the current date as its starting point.
     */
    @OnClick(R.id.tvAddRecord)
    public void onViewClicked() {
        // id 为 "0" 时新增记录
        showRecordDialog("0", null, new Date());
    }

    /**
     * Shows AddHeightWeightRecDialog prefilled with value and date. When its OK button is pressed,
     * it posts the entered value and date string together with id, childId and the record type.
     * The reply comes back through onResponseSuccess.
     */
    private void showRecordDialog(final String id, String value, Date date) {
        AddHeightWeightRecDialog dialog = AddHeightWeightRecDialog.newInstance(recordType, value, date);
        dialog.okListener = new AddHeightWeightRecDialog.OnOkButtonClickListener() {
            @Override
            public void onClick(String dateValue, String recDate) {
                SWTRequest request = newRequest("/parent/ChildInfoAddOrAlter");
                request.addParam("operType", recordType);
                request.addTextParam("childId", activity.childId);
                request.addTextParam("id", id);
                request.addTextParam("value", dateValue);
                request.addTextParam("recDate", recDate);
                request.send("post");
            }
        };
        // The listener set above captures id, so the request it sends targets the record this
        // dialog was opened for.
        dialog.show(getFragmentManager());
    }
}
