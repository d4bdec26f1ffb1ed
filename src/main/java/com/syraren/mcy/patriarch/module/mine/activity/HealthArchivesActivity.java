/*
 * Menu page of health record sections for one child. start passes the child's id and name as
 * extras, and onCreate keeps them. Each tapped entry opens the matching section page with the id,
 * plus the name for the tvGrow and tvConstitutionTcm entries. The tvInoculation and
 * tvPhysicalReport entries only show a toast.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 健康档案
 */
public class HealthArchivesActivity extends NavBarActivity {

    /**
     * Null if the extra is absent, since getStringExtra then returns null; it is passed on to the
     * section pages unchecked.
     */
    private String childId;
    private String childName;

    public static void start(Context context, String childId,String childName) {
        Intent intent = new Intent(context, HealthArchivesActivity.class);
        intent.putExtra("CHILD_ID", childId);
        intent.putExtra("CHILD_NAME",childName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_archives);
        ButterKnife.bind(this);
        setTitleText("健康档案");
        this.childId = getIntent().getStringExtra("CHILD_ID");
        this.childName=getIntent().getStringExtra("CHILD_NAME");
    }

    /**
     * Each id here needs a matching case in the switch below to do anything, and the generated
     * binder attaches its listener; a listed id with no case does nothing when tapped.
     */
    @OnClick({R.id.tvGrow,R.id.tvInoculation, R.id.tvPerinatal, R.id.tvDiet, R.id.tvPhysicalReport,
            R.id.tvDisease, R.id.tvAllergy,R.id.tvConstitutionTcm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tvConstitutionTcm:
                // This page and the growth page take the name as well as the id.
                ChildMedicinePhysicalActivity.launch(this,childId,childName);
                break;
            case R.id.tvGrow:
                ChildGrowthActivity.start(this,childId,childName);
                break;
            case R.id.tvInoculation:
                // Shows a toast instead of opening a page; tvPhysicalReport below behaves the same
                // way.
                ToastUtils.showShortToast(this, "新功能开发中，敬请期待哦~");
                break;
            case R.id.tvPerinatal:
                PerinatalActivity.start(this, childId);
                break;
            case R.id.tvDiet:
                ChildDietAndNutritionActivity.start(this, childId);
                break;
            case R.id.tvPhysicalReport:
                ToastUtils.showShortToast(this, "新功能开发中，敬请期待哦~");
                break;
            case R.id.tvDisease:
                ChildDiseaseSymptomActivity.open(this, childId);
                break;
            case R.id.tvAllergy:
                ChildAllergiesMainActivity.start(this, childId);
                break;
            default:
                break;
        }
    }
}
