/*
 * Hosts MySpreadFragment inside flContainer under the "my promotion" title. The fragment is added
 * in a single transaction during onCreate.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.fragment.MySpreadFragment;

public class MySpreadActivity extends NavBarActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySpreadActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread);
        ButterKnife.bind(this);
        setTitleText("我的推广");
        // After a recreation, the fragment manager restores the fragment it already holds, so
        // adding another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.flContainer, MySpreadFragment.newInstance());
            fragmentTransaction.commit();
        }
    }
}
