/*
 * Shows the system notice list: onCreate binds the recycler view, gives it a vertical
 * LinearLayoutManager, and attaches a new SystemNoticeAdapter. No data is requested or passed to
 * the adapter here, and start launches the screen from any Context.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.SystemNoticeAdapter;

public class SystemNoticeActivity extends NavBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SystemNoticeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_system_notice);
        ButterKnife.bind(this);
        setTitleText("系统通知");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Held only as a local, so nothing else in this class can later feed the adapter new data.
        SystemNoticeAdapter adapter = new SystemNoticeAdapter();
        recyclerView.setAdapter(adapter);
    }
}
