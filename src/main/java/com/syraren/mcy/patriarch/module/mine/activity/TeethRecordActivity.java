/*
 * Shows a child's decayed-tooth and changed-tooth counts, lets the user edit each one through a
 * dialog, and returns the final values to the activity that opened it. start puts the two counts
 * into the intent, and onCreate copies them into the two text views. Each edit posts the entered
 * number to the tooth endpoint, with operType 1 for decayed teeth or 2 for changed teeth.
 * onResponseSuccess then overwrites both views with the counts the server returns, and
 * onBackPressed returns whatever the views show as the result.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.ChildToothAddOrAlterRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.widget.AddToothDialog;

public class TeethRecordActivity extends NavBarActivity {
    @BindView(R.id.tvTeethPrompt)
    TextView tvTeethPrompt;
    @BindView(R.id.tvDecayed)
    TextView tvDecayed;
    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * Launches for a result with request code 98, so the caller receives the "badTooth" and
     * "changeTooth" extras set in onBackPressed; the keys "BAD" and "CHANGE" must match the ones
     * read in onCreate.
     */
    public static void start(Activity activity, String bad, String Change) {
        Intent intent = new Intent(activity, TeethRecordActivity.class);
        intent.putExtra("BAD", bad);
        intent.putExtra("CHANGE", Change);
        activity.startActivityForResult(intent, 98);
    }

    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed, which finishes the activity; the returned
        // values are the trimmed view texts, so after a successful edit they are the server's
        // counts rather than the launch extras.
        Intent intent = new Intent();
        intent.putExtra("badTooth", tvDecayed.getText().toString().trim());
        intent.putExtra("changeTooth", tvChange.getText().toString().trim());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_teeth_record);
        ButterKnife.bind(this);
        setTitleText("牙齿");
        tvDecayed.setText(getIntent().getStringExtra("BAD"));
        tvChange.setText(getIntent().getStringExtra("CHANGE"));

//        设置漂亮提示图文
        Bitmap bulb = BitmapFactory.decodeResource(getResources(), R.drawable.mine_ic_tooth_bulb);
        ImageSpan imageSpan = new ImageSpan(this, bulb);
        SpannableString spannableString = new SpannableString(getString(R.string.tooth_record_tip));
        // Replaces the characters at indices 1 and 2 of the tip string (end index 3 is exclusive)
        // with the bulb image, so the string resource needs at least three characters;
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either edge.
        spannableString.setSpan(imageSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTeethPrompt.setText(spannableString);
    }

    @OnClick({
            R.id.ivDecayedTips,
            R.id.ivChangeTips,
            R.id.tvDecayed,
            R.id.tvChange,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDecayedTips:
                // The integer passed to HealthKnowledgeActivity picks the topic: 1 for the
                // decayed-tooth tip icon, 2 for the changed-tooth one.
                HealthKnowledgeActivity.launch(this, 1);
                break;
            case R.id.ivChangeTips:
                HealthKnowledgeActivity.launch(this, 2);
                break;
            case R.id.tvDecayed: {
                // The dialog is seeded with the current count; the listener only sends the
                // request, and the views change later, when onResponseSuccess handles the reply.
                AddToothDialog addToothDialog = AddToothDialog.newInstance("记录龋齿", tvDecayed.getText().toString());
                addToothDialog.okListener = new AddToothDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick(String num) {
                        SWTRequest req = newRequest("/parent/ChildToothAddOrAlter");
                        req.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        // operType tells the endpoint which count to set: 1 here for decayed
                        // teeth, 2 in the tvChange branch.
                        req.addParam("operType", 1);
                        req.addParam("num", num);
                        req.send("post");
                    }
                };
                addToothDialog.show(getSupportFragmentManager());
                break;
            }
            case R.id.tvChange: {
                AddToothDialog addToothDialog = AddToothDialog.newInstance("记录换牙", tvChange.getText().toString());
                addToothDialog.okListener = new AddToothDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick(String num) {
                        SWTRequest req = newRequest("/parent/ChildToothAddOrAlter");
                        req.addParam("childId", MCYApplication.getInstance().getCurrentChildId());
                        req.addParam("operType", 2);
                        req.addParam("num", num);
                        req.send("post");
                    }
                };
                addToothDialog.show(getSupportFragmentManager());
                break;
            }
        }
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Both views are overwritten from the reply whichever operType was sent, so the reply's
        // bad and change numbers are taken as the whole current state.
        if (response.matchAPI("/parent/ChildToothAddOrAlter", "post")) {
            ChildToothAddOrAlterRsp rsp = response.parseObject(ChildToothAddOrAlterRsp.class);
            tvDecayed.setText(rsp.getBadNum());
            tvChange.setText(rsp.getChangeNum());
        }

    }
}
