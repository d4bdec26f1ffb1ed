/*
 * Shows one day's recommended meals for the current child and lets the user swap a whole meal,
 * swap one dish, add the day to the diet record or open the basket. Each action posts through
 * newRequest, and replies come back in onResponseSuccess or onResponseError, which branch on the
 * API path. The meals list is the shared state: replies replace it or its entries, and the adapter
 * and the total line read it. A dish swap takes two round trips: DishMealChange with operType 1
 * returns candidates shown in ChangeDishPopup, and the confirmed choice is then posted to
 * DishChange.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.rsp.DishMealChangeRsp;
import com.syraren.mcy.patriarch.business.model.rsp.DishRecomendRsp;
import com.syraren.mcy.patriarch.module.basket.activity.BasketMergeListActivity;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.home.adapter.RecipesRecommendListAdapter;
import com.syraren.mcy.patriarch.module.home.intf.IRecipesRecommend;
import com.syraren.mcy.patriarch.module.home.widget.ChangeDishPopup;
import com.syraren.mcy.patriarch.module.mine.activity.DietRecordDetailActivity;
import com.syraren.mcy.patriarch.module.mine.event.DishRecordChangedEvent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubRecipesRecommendFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvWeightHint)
    TextView tvWeightHint;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 1370.75 shows as 1370.75 and
     * 1200.0 as 1200.
     */
    private DecimalFormat amountFormat = new DecimalFormat("#.##");

    private RecipesRecommendListAdapter adapter;
    ChangeDishPopup changeDishPopup;
    /**
     * Read from the arguments in onCreate; it is sent with DishRecomend and sets the basket flag
     * when it equals 1.
     */
    private int operType;
    /**
     * Guards requestRecommend, because setUserVisibleHint can be called before the views are
     * bound; it becomes true only at the end of onViewCreated.
     */
    private boolean viewCreated;

    /**
     * onCreate reads operType back from KEY_OPER_TYPE, so a fragment built without this factory
     * keeps operType 0.
     */
    public static SubRecipesRecommendFragment newInstance(int operType) {
        SubRecipesRecommendFragment fragment = new SubRecipesRecommendFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_OPER_TYPE", operType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            operType = bundle.getInt("KEY_OPER_TYPE");
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_sub_recipes_recommend;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecipesRecommendListAdapter();
        // Asks the server for a whole replacement meal. Each dish's code, kcal and weight go into
        // three comma lists in the same order: dishes A(120 kcal, 50) and B(80 kcal, 30) give
        // "A,B", "120,80" and "50,30". The reply carries operType 0 and goes through replaceMeal.
        adapter.changeListener = new RecipesRecommendListAdapter.OnChangeClickListener() {

            @Override
            public void onChangeClick(Meal meal) {
                if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                    StringBuilder dishCodesBuilder = new StringBuilder();
                    StringBuilder kcalsBuilder = new StringBuilder();
                    StringBuilder wgtsBuilder = new StringBuilder();
                    List<Dish> dishes = meal.getDishes();
                    for (Dish d : dishes) {
                        dishCodesBuilder.append(d.getDishCode());
                        dishCodesBuilder.append(",");

                        kcalsBuilder.append(d.getKcal());
                        kcalsBuilder.append(",");

                        wgtsBuilder.append(d.getWgt());
                        wgtsBuilder.append(",");
                    }
                    // All three builders grow together, so checking one is enough to strip each
                    // trailing comma; with no dishes all three stay empty.
                    if (dishCodesBuilder.length() > 0) {
                        dishCodesBuilder.deleteCharAt(dishCodesBuilder.length() - 1);
                        kcalsBuilder.deleteCharAt(kcalsBuilder.length() - 1);
                        wgtsBuilder.deleteCharAt(wgtsBuilder.length() - 1);
                    }
                    SWTRequest request = newRequest("/parent/DishMealChange");
                    request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                    request.addTextParam("showDate", dateFormat.format(getShowDate()));
                    request.addTextParam("mealName", meal.getMealName());
                    request.addTextParam("dishCodes", dishCodesBuilder.toString());
                    request.addTextParam("kcals", kcalsBuilder.toString());
                    request.addTextParam("wgts", wgtsBuilder.toString());
                    request.addParam("operType", 0);
                    request.send("post");
                }
            }
        };
        // Records the meal and dish before sending, so the operType 1 reply can be matched to this
        // click and the confirmed swap knows which dish to replace.
        adapter.switchListener = new RecipesRecommendListAdapter.OnSwitchDishClickListener() {
            @Override
            public void onSwitchDishClick(String mealName, Dish dish) {
                SubRecipesRecommendFragment.this.selectedMealName = mealName;
                SubRecipesRecommendFragment.this.selectedDishCode = dish.getDishCode();
                if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                    SWTRequest request = newRequest("/parent/DishMealChange");
                    request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                    request.addTextParam("showDate", dateFormat.format(getShowDate()));
                    request.addTextParam("mealName", mealName);
                    request.addTextParam("dishCodes", dish.getDishCode());
                    request.addParam("kcals", dish.getKcal());
                    request.addParam("wgts", dish.getWgt());
                    request.addParam("operType", 1);
                    request.send("post");

                }
            }
        };
        // The adapter must be bound and viewCreated set before requestRecommend, whose guard
        // depends on it.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty);
        viewCreated = true;
        requestRecommend();
    }

    /**
     * Shared meal state: replaced on a DishRecomend reply, entries swapped by replaceMeal, cleared
     * on error or in onBeforeDialog, and handed to the adapter by refreshList.
     */
    List<Meal> meals = new ArrayList<>();

    /**
     * Sends only when a child is selected, the fragment is visible to the user and its views
     * exist. Because it is called from onViewCreated, onHiddenChanged(false) and
     * setUserVisibleHint(true), the same date can be fetched more than once.
     */
    public final void requestRecommend() {
        if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId()) && getUserVisibleHint() && viewCreated) {
            SWTRequest request = newRequest("/parent/DishRecomend");
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("operType", operType);
            request.addTextParam("queryDate", dateFormat.format(getShowDate()));
            request.send("post");
        }
    }

    /**
     * Posts the adapter's current meals, wrapped as {"meal":[...]}, with operType 3; a successful
     * reply posts DishRecordChangedEvent and offers to open the diet record.
     */
    public final void addToDietRecord() {
        if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
            List<Meal> data = adapter.getData();
            SWTRequest request = newRequest("/parent/DietRecDishAdd");
            request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
            request.addParam("operType", 3);
            request.addTextParam("date", dateFormat.format(getShowDate()));
            String jsonStr = "{\"meal\":" + JSON.toJSONString(data) + "}";
            request.addTextParam("mealInfo", jsonStr);
            request.send("post");
        }
    }

    /**
     * A DishMealChange reply with an operType other than 0 opens the popup only when its retIDs
     * and meal name equal these. The dismiss listener clears them, so a reply that arrives after
     * dismissal is ignored.
     */
    String selectedMealName = null;
    String selectedDishCode = null;

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        if (response.matchAPI("/parent/DishRecomend", "post")) {
            DishRecomendRsp rsp = JSON.parseObject(response.getData(), DishRecomendRsp.class);
            // A missing meal list becomes empty, so the adapter and updateTotal never see null.
            this.meals = rsp.getMeals() != null ? rsp.getMeals() : new ArrayList<Meal>();
            if (meals != null && meals.size() > 0) {
                // Sorts ascending by mealType, so meals returned with types 3, 1, 2 are listed as
                // 1, 2, 3.
                Collections.sort(meals, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return ((Meal) o1).getMealType() - ((Meal) o2).getMealType();
                    }
                });
            }
            refreshList();
        } else if (response.matchAPI("/parent/DishMealChange", "post")) {
            DishMealChangeRsp rsp = JSON.parseObject(response.getData(), DishMealChangeRsp.class);
            Meal changedMeal = rsp.getMeal();
            // An operType 0 reply carries a complete replacement meal rather than candidates.
            if (rsp.getOperType() == 0) {
                replaceMeal(changedMeal);
            } else {
                if (rsp.getRetIDs().equals(selectedDishCode) && changedMeal.getMealName().equals(selectedMealName)) {
                    changeDishPopup = new ChangeDishPopup(context);
                    changeDishPopup.listener = new ChangeDishPopup.OnViewClickListener() {
                        @Override
                        public void onDishConfirmed(String mealName, Dish newDish) {
                            // Rebuilds the first type-0 meal with this name, keeping dish order
                            // and putting the new dish in place of the selected one: A, B, C with
                            // B selected and D chosen gives "A,D,C". meals is not changed here;
                            // the DishChange reply goes through replaceMeal.
                            for (Meal meal : meals) {
                                if (meal.getType() == 0 && meal.getMealName().equals(mealName)) {
                                    StringBuilder builder = new StringBuilder();
                                    List<Dish> dishes = meal.getDishes();
                                    List<Dish> tmpList = new ArrayList<>();
                                    for (Dish oldDish : dishes) {
                                        if (oldDish.getDishCode().equals(selectedDishCode)) {
                                            builder.append(newDish.getDishCode());
                                            tmpList.add(newDish);
                                        } else {
                                            builder.append(oldDish.getDishCode());
                                            tmpList.add(oldDish);
                                        }
                                        builder.append(",");
                                    }
                                    if (builder.length() > 0)
                                        builder.deleteCharAt(builder.length() - 1);

                                    if (!TextUtils.isEmpty(MCYApplication.getInstance().getCurrentChildId())) {
                                        SWTRequest request = newRequest("/parent/DishChange");
                                        request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
                                        request.addTextParam("showDate", dateFormat.format(getShowDate()));
                                        request.addTextParam("mealName", mealName);
                                        request.addTextParam("dishCodes", builder.toString());
                                        request.addTextParam("dishes", JSON.toJSONString(tmpList));
                                        request.send("post");
                                    }
                                    break;
                                }
                            }
                        }
                    };
                    // Clearing the selection on dismiss stops a later DishMealChange reply from
                    // reopening the popup.
                    changeDishPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            selectedMealName = null;
                            selectedDishCode = null;
                            changeDishPopup.setMeal(null);
                        }
                    });
                    changeDishPopup.setMeal(changedMeal);
                    // Anchors the popup to the first child of the activity's content view, not to
                    // the list row.
                    View ancorView = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
                    changeDishPopup.showPopup(ancorView);
                }
            }
        } else if (response.matchAPI("/parent/DishChange", "post")) {
            DishMealChangeRsp rsp = JSON.parseObject(response.getData(), DishMealChangeRsp.class);
            Meal changedMeal = rsp.getMeal();
            replaceMeal(changedMeal);
        } else if (response.matchAPI("/parent/DietRecDishAdd", "post")) {
            // Posting DishRecordChangedEvent lets subscribers refresh their diet records; the
            // dialog's OK button opens the record for the same date.
            EventBus.getDefault().post(new DishRecordChangedEvent());
            CommonDialog dialog = CommonDialog.newInstance("已将今日食谱添加至饮食记录，可在“饮食记录\"查看，马上去看看？")
                    .setButtonTexts("稍后看", "去看看");
            dialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
                @Override
                public void onClick() {
                    DietRecordDetailActivity.start(context, dateFormat.format(getShowDate()));
                }
            };
            dialog.show(getFragmentManager());
        }
    }

    /**
     * Only the first type-0 meal with the same name is replaced. If none matches, the list is
     * unchanged but it is still redrawn and the total is recomputed.
     */
    private void replaceMeal(Meal changedMeal) {
        for (int i = 0; i < meals.size(); i++) {
            Meal m = meals.get(i);
            if (m.getType() == 0 && m.getMealName().equals(changedMeal.getMealName())) {
                meals.set(i, changedMeal);
                break;
            }
        }
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    private void refreshList() {
        adapter.setNewData(meals);
        updateTotal();
    }

    /**
     * Sums kcal over all meals: 450.5 + 620 + 300.25 shows "总计：1370.75千卡", and an empty list shows
     * 0.
     */
    private void updateTotal() {
        float totalAmount = 0f;
        for (Meal meal : meals) {
            totalAmount += meal.getKcal();
        }
        tvAmount.setText("总计：" + amountFormat.format(totalAmount) + "千卡");
    }

    /**
     * For DishRecomend, only error 1023 clears the list; other errors leave the last meals shown.
     * A DishMealChange error dismisses any popup, which also clears the selection through its
     * dismiss listener.
     */
    @Override
    public final void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        if (response.matchAPI("/parent/DishRecomend", "post")) {
            if (response.getError() == 1023) {
                meals.clear();
                refreshList();
            }
        } else if (response.matchAPI("/parent/DishMealChange", "post")) {
            if (changeDishPopup != null) {
                changeDishPopup.dismiss();
            }
        }
    }

    /**
     * Empties the list and resets the total line to 0.
     */
    @Override
    protected final void onBeforeDialog() {
        meals.clear();
        refreshList();
    }

    /**
     * Hiding dismisses any open popup; showing again re-requests the recommendation, still subject
     * to the guards in requestRecommend.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && changeDishPopup != null) {
            changeDishPopup.dismiss();
        } else if (!hidden) {
            requestRecommend();
        }
    }

    /**
     * Handles pager-style visibility in the same way as onHiddenChanged: becoming visible
     * re-requests, and becoming invisible closes the popup.
     */
    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            requestRecommend();
        } else {
            if (changeDishPopup != null) changeDishPopup.dismiss();
        }
    }

    // The date is provided by the hosting activity or by a sibling fragment implementing IRecipesRecommend.
    final Date getShowDate() {
        // The activity is checked first. Otherwise the first fragment in the support manager's
        // list that implements IRecipesRecommend supplies the date.
        FragmentActivity activity = getActivity();
        if (activity instanceof IRecipesRecommend) {
            return ((IRecipesRecommend) activity).getRecommendTime();
        } else {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            Fragment target = null;
            if (fragments != null && fragments.size() > 0) {
                for (Fragment f : fragments) {
                    if (f instanceof IRecipesRecommend) {
                        target = f;
                        break;
                    }
                }
            }
            return ((IRecipesRecommend) target).getRecommendTime();
        }
    }

    @OnClick(R.id.llBasket)
    public void onViewClicked() {
        // Opens the basket for the same date, passing true only when operType is 1.
        BasketMergeListActivity.start(context, dateFormat.format(getShowDate()), operType == 1);
    }
}
