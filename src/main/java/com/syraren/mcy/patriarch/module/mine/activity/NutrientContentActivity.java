/*
 * Lists nutrient contents in a vertical RecyclerView. The caller passes an ArrayList of
 * NutritionElem through start, which stores it as a serializable extra under "DATA_LIST". onCreate
 * binds the views, reads the same key back and hands the list to NutrientContentAdapter.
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
import com.syraren.mcy.patriarch.business.model.diet.ThreeNutriRatio;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.NutrientContentAdapter;

import java.util.ArrayList;

public class NutrientContentActivity extends NavBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start( Context context, ArrayList<ThreeNutriRatio.NutritionElem> nutritionElems){
        Intent intent = new Intent(context, NutrientContentActivity.class);
        // Uses the Serializable overload of putExtra, so onCreate must read it back with
        // getSerializableExtra under this exact key.
        intent.putExtra("DATA_LIST", nutritionElems);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_nutrient_content);
        ButterKnife.bind(this);
        setTitleText("各营养素含量（仅供参考）");
        // Unchecked cast back to the list type; if the extra is absent the result is null and that
        // null goes straight to the adapter.
        ArrayList<ThreeNutriRatio.NutritionElem> elems = (ArrayList<ThreeNutriRatio.NutritionElem>) getIntent().getSerializableExtra("DATA_LIST");

        // The layout manager must be set on the RecyclerView for it to lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        NutrientContentAdapter adapter = new NutrientContentAdapter(elems);
        recyclerView.setAdapter(adapter);
    }
}
