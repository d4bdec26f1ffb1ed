/*
 * Holds one ingredient list in a RecyclerView page. setBasketList may run before or after the view
 * exists: the list is always stored in a field, and onViewCreated applies it once the adapter is
 * built. Later calls push the list into the live adapter directly.
 */
package com.syraren.mcy.patriarch.module.basket.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.Basket;
import com.syraren.mcy.patriarch.module.basket.adapter.MaterialListingAdapter;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;

import java.util.List;

public class FoodListFragment extends BaseFragment {

    /**
     * Stays null until onViewCreated; setBasketList checks for that to know whether the view
     * exists yet.
     */
    private MaterialListingAdapter adapter;
    /**
     * A pending list is kept here when it arrives before the view, and is applied in
     * onViewCreated.
     */
    private List<Basket> basketList;

    @BindView(R.id.rvBasket)
    RecyclerView rvBasket;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_food_list;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        rvBasket.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialListingAdapter();
        adapter.bindToRecyclerView(rvBasket);
        // The empty view shows while the list is empty or still unset.
        adapter.setEmptyView(R.layout.view_empty);
        // Applies a list that arrived before the view existed; if none arrived yet this is null
        // and the empty view stays.
        adapter.setNewData(basketList);
    }

    /**
     * Replaces the whole list; a list that comes before onViewCreated is shown once the view
     * exists.
     */
    public final void setBasketList(List<Basket> basketList) {
        this.basketList = basketList;
        // Before onViewCreated there is no adapter, so the list only waits in the field.
        if (adapter != null) {
            adapter.setNewData(basketList);
        }
    }
}
