/*
 * Extends the title-bar fragment base with ButterKnife binding: after the parent builds the
 * wrapper view with the subclass layout inside, fields are bound against that whole tree, and the
 * binding is released in onDestroyView. It also stores the host activity as context and forces sp
 * text to scale like dp.
 */
package com.syraren.mcy.patriarch.module.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends NavBarFragment {

    public Context context;
    protected View rootView;
    private Unbinder unbinder;


    /**
     * 返回一个绑定视图的资源id
     */
    @Override
    protected abstract int getLayoutId();


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
        rootView =  super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }


}
