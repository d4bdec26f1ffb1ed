/*
 * Hosts two child fragments for one child in a ViewPager: a record list at index 0 and a chart at
 * index 1, both built with the same kind code and childId. newInstance stores type and childId in
 * the arguments, onCreate reads them back, and onViewCreated builds the pair, mapping type 0 to
 * code 1 and any other type to code 2. tvSwitch flips between the two pages, and refreshFragments
 * asks both pages to reload.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.adapter.ChildGrowthPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HeightWeightFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;

    /**
     * The order is relied on: refreshFragments casts index 0 to the list fragment and index 1 to
     * the chart fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private int type;
    private String childId;

    public static HeightWeightFragment newInstance(int type, String childId) {
        HeightWeightFragment recFragment = new HeightWeightFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        bundle.putString("KEY_CHILD_ID", childId);
        recFragment.setArguments(bundle);
        return recFragment;
    }

    /**
     * Must run after onViewCreated has filled fragments; called earlier, get(0) throws
     * IndexOutOfBoundsException.
     */
    public void refreshFragments() {
        HeightWeightRecListFragment2 heightWeightRecListFragment2 = (HeightWeightRecListFragment2) fragments.get(0);
        HeightWeightRecChartFragment2 heightWeightRecChartFragment2 = (HeightWeightRecChartFragment2) fragments.get(1);
        heightWeightRecListFragment2.reload();
        heightWeightRecChartFragment2.requestChartData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, type stays 0 and childId stays null, so the pages are built with code
        // 1 and a null child id.
        if (args != null) {
            type = args.getInt("TYPE");
            childId = args.getString("KEY_CHILD_ID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == 0) {
            fragments.add(HeightWeightRecListFragment2.newInstance(1, childId));
            fragments.add(HeightWeightRecChartFragment2.newInstance(1, childId));
        } else {
            fragments.add(HeightWeightRecListFragment2.newInstance(2, childId));
            fragments.add(HeightWeightRecChartFragment2.newInstance(2, childId));
        }
        viewPager.setAdapter(new ChildGrowthPagerAdapter(getChildFragmentManager(), fragments));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_height_weight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, before onViewCreated uses
        // viewPager.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tvSwitch)
    public void onViewClicked() {
        // Toggles between the two pages without animation; from page 0 it moves to 1 and the label
        // switches to 历史记录, and from page 1 it moves to 0 and the label switches to 生长曲线. Either
        // way the label names the other page.
        int item = viewPager.getCurrentItem() == 0 ? 1 : 0;
        viewPager.setCurrentItem(item, false);
        tvSwitch.setText(item == 0 ? "生长曲线" : "历史记录");
    }
}
