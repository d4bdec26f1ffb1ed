/*
 * A bottom popup listing one meal's dishes in a horizontal row where at most one can be checked at
 * a time. OK hands the meal name and the checked dish to a listener, while cancel and the two
 * placeholder areas just close it. setMeal must run before showing, because the adapter starts
 * with no data and OK reads the meal's name.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.utils.ViewUtil;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.module.common.widget.BasePopupWindow;
import com.syraren.mcy.patriarch.module.home.adapter.ChangeDishAdapter;

import java.util.List;

public class ChangeDishPopup extends BasePopupWindow implements View.OnClickListener {

    public interface OnViewClickListener {
        void onDishConfirmed(String mealType, Dish dish);
    }

    /**
     * Still null when the constructor builds the adapter below, so the list starts empty until
     * setMeal supplies dishes.
     */
    private Meal meal = null;
    private ChangeDishAdapter adapter;

    /**
     * Stays null until the user taps a dish; OK refuses to confirm while it is null and a listener
     * is set.
     */
    private Dish selectedDish;

    private LinearLayoutManager layoutManager;

    public OnViewClickListener listener;

    private RecyclerView recyclerView;

    public ChangeDishPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View viewPop = LayoutInflater.from(context).inflate(R.layout.home_dialog_change_dish, null);

        recyclerView = (RecyclerView) viewPop.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(viewPop.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // Each item gets a quarter of the list's usable width, so four dishes fit side by side;
        // with a 1080 px screen and 30 px margins on each side, (1080 - 30 - 30) / 4 = 255 px.
        int width = (ViewUtil.getScreenWidth(viewPop.getContext()) - params.leftMargin - params.rightMargin) / 4;

        adapter = new ChangeDishAdapter(null == meal ? null : meal.getDishes(), width);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks every dish, then checks the tapped one and remembers it, so at most one
                // dish is checked; the full refresh redraws both the old and the new selection.
                List<Dish> dishes = adapter.getData();
                for (Dish item : dishes) {
                    item.setChecked(false);
                }
                Dish selectedDish = (Dish) adapter.getItem(position);
                selectedDish.setChecked(true);
                ChangeDishPopup.this.selectedDish = selectedDish;
                ChangeDishPopup.this.adapter.notifyDataSetChanged();
            }
        });

        viewPop.findViewById(R.id.viewPlace).setOnClickListener(this);
        viewPop.findViewById(R.id.viewPlaceBottom).setOnClickListener(this);
        viewPop.findViewById(R.id.tvCancel).setOnClickListener(this);
        viewPop.findViewById(R.id.tvOK).setOnClickListener(this);

        setContentView(viewPop);
    }

    public final void setMeal(Meal meal) {
        this.meal = meal;
        if (null != adapter) {
            adapter.setNewData(null == this.meal ? null : this.meal.getDishes());
        }
    }

    public final void showPopup(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewPlace:
            case R.id.viewPlaceBottom:
            case R.id.tvCancel: {
                dismiss();
            }
            break;
            case R.id.tvOK: {
                if (null != listener) {
                    // With a listener set but no dish chosen, a toast asks for a choice and the
                    // popup stays open; with no listener, OK simply closes it.
                    if (null == selectedDish) {
                        ToastUtils.showShortToast(v.getContext(), "请选择菜肴");
                        return;
                    }
                    // meal must be non-null here, so setMeal has to have given a meal before the
                    // user confirms.
                    listener.onDishConfirmed(meal.getMealName(), selectedDish);
                }
                dismiss();
            }
            break;
        }
    }
}
