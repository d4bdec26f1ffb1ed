/*
 * Lists nutrient elements in a vertical RecyclerView. start puts the caller's NutrientElems list
 * into the Intent as a parcelable list under "DATAS". onCreate binds the views, reads that list
 * back and passes it to NutrientElementsAdapter.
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
import com.syraren.mcy.patriarch.business.model.diet.NutrientElems;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.NutrientElementsAdapter;

import java.util.ArrayList;

public class NutrientElementsActivity extends NavBarActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start( Context context,ArrayList<NutrientElems> nutrientElems){
        Intent intent = new Intent(context, NutrientElementsActivity.class);
        // Stored as a parcelable array list, so onCreate must use getParcelableArrayListExtra with
        // the same "DATAS" key.
        intent.putParcelableArrayListExtra("DATAS",nutrientElems);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_nutrient_elements);
        ButterKnife.bind(this);
        setTitleText("营养元素");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Returns null when the extra is missing; that null is passed unchanged to the adapter.
        ArrayList<NutrientElems> nutrientElems = getIntent().getParcelableArrayListExtra("DATAS");
        NutrientElementsAdapter adapter = new NutrientElementsAdapter(nutrientElems);
        recyclerView.setAdapter(adapter);
    }
}
