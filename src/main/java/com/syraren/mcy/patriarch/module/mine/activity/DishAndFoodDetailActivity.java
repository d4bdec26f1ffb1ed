/*
 * Shows the detail page for either a dish or a food material, chosen by the page type passed to
 * start(). onCreate sets the title, hides the dish-only sections in material mode and sends one
 * detail request. onResponseSuccess parses the matching response into the shared fields, and
 * showDetail fills the views from them. The click handler reads those same fields, so the picture,
 * nutrient and recipe screens only receive data once a detail response has arrived. The favorite
 * toggle sends its own request, and its reply only updates the heart icon.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FoodMaterialAndMake;
import com.syraren.mcy.patriarch.business.model.diet.MaterailDetail;
import com.syraren.mcy.patriarch.business.model.diet.NutrientElems;
import com.syraren.mcy.patriarch.business.model.rsp.DishCollectRsp;
import com.syraren.mcy.patriarch.business.model.rsp.DishDetailRsp;
import com.syraren.mcy.patriarch.business.model.rsp.MaterialDatailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

import java.util.ArrayList;

/**
 * 描述： 家长端 - 菜单、食材详情 页面
 */
public class DishAndFoodDetailActivity extends NavBarActivity {

    @BindView(R.id.ivDishPicture)
    SWTImageView ivDishPicture;
    @BindView(R.id.tvDishName)
    TextView tvDishName;
    @BindView(R.id.tvBudEvaluate)
    TextView tvBudEvaluate;
    @BindView(R.id.tvHeat)
    TextView tvHeat;
    @BindView(R.id.tvMoreNutrient)
    TextView tvMoreNutrient;
    @BindView(R.id.rlRawAndRecipe)
    RelativeLayout rlRawAndRecipe;
    @BindView(R.id.llyBottomBar)
    LinearLayout llyBottomBar;
    @BindView(R.id.tvCarbohydrate)
    TextView tvCarbohydrate;
    @BindView(R.id.tvFat)
    TextView tvFat;
    @BindView(R.id.tvProtein)
    TextView tvProtein;
    @BindView(R.id.ivFavo)
    ImageView ivFavo;

    /**
     * Only 371 selects dish mode; any other value selects material mode, and each branch in this
     * class tests that same value.
     */
    private int pageType = 0;   // 页面类型
    /**
     * Sent as dishID or materialCode for the detail request, and as dishCode for the favorite
     * toggle.
     */
    private String dishFoodId = "";   // 菜单、食材 id

    /**
     * Filled only by the dish-detail response; it stays null in material mode and until that reply
     * arrives.
     */
    private DishDetailRsp.DishDetail dishDetail; // 菜品详情
    /**
     * Filled only by the material-detail response; it stays null in dish mode.
     */
    private MaterailDetail materialDetail; // 食材详情
    /**
     * Set by whichever detail response arrives and passed as-is to the nutrient screen, so it is
     * null before any response.
     */
    private ArrayList<NutrientElems> nutrientElems; // 营养元素
    /**
     * Only the dish response sets this; showDetail reads this field, not a parameter, to decide
     * whether the recipe row is shown.
     */
    private FoodMaterialAndMake foodMaterialAndMake; // 食材和做法

    /**
     * Both values travel as Intent extras and are read back under the same keys in onCreate.
     */
    public static void start(Context context, int pageType, String dishFoodId) {
        Intent starter = new Intent(context, DishAndFoodDetailActivity.class);
        starter.putExtra("PAGE_TYPE", pageType);
        starter.putExtra("KEY_DISH_FOOD_ID", dishFoodId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_dish_and_food_detail);
        ButterKnife.bind(this);

        // A missing extra defaults to 371, so the page then opens in dish mode.
        pageType = getIntent().getIntExtra("PAGE_TYPE", 371);
        dishFoodId = getIntent().getStringExtra("KEY_DISH_FOOD_ID");

        if (pageType == 371) {
            // 菜单
            setTitleText("菜肴详情");
        } else {
            // 食材
            setTitleText("食材详情");
            // Material pages have no recipe row or bottom bar, so both are removed from layout
            // rather than just made invisible.
            rlRawAndRecipe.setVisibility(View.GONE);
            llyBottomBar.setVisibility(View.GONE);
        }
        ivDishPicture.setPlaceholderResourceId(R.drawable.common_ic_default_picture_circle);

        // Exactly one detail request is sent per creation, and its path must match the matchAPI
        // checks in onResponseSuccess.
        if (pageType == 371) {
            // 请求菜单详情
            SWTRequest request = newRequest("/parent/DishDetail");
            request.addTextParam("dishID", dishFoodId);
            request.send("post");
        } else {
            // 请求食材详情
            SWTRequest request = newRequest("/parent/MaterialDatail");
            request.addTextParam("materialCode", dishFoodId);
            request.post();
        }
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Responses are routed by path and method, and each branch fills only its own fields.
        if (response.matchAPI("/parent/DishDetail", "post")) {
            // 菜单详情
            DishDetailRsp rsp = JSON.parseObject(response.getData(), DishDetailRsp.class);
            // A missing or malformed detail in the reply throws here, before any view is updated.
            dishDetail = rsp.getDishDetail();
            nutrientElems = dishDetail.getNutrientElems();
            foodMaterialAndMake = dishDetail.getFoodMaterialAndMake();
            // The null material argument makes showDetail take only the dish branch.
            showDetail(dishDetail, null);
        } else if (response.matchAPI("/parent/DishCollect", "post")) {
            // 收藏
            DishCollectRsp rsp = response.parseObject(DishCollectRsp.class);
            // An operType of 1 means the dish is now favorited; any other value is treated as
            // un-favorited.
            if (rsp.getOperType() == 1) {
                ToastUtils.showShortToast(DishAndFoodDetailActivity.this, "添加收藏成功");
                ivFavo.setImageResource(R.drawable.mine_ic_favo);
            } else {
                ToastUtils.showShortToast(DishAndFoodDetailActivity.this, "取消收藏成功");
                ivFavo.setImageResource(R.drawable.mine_ic_unfavo);
            }
        } else if (response.matchAPI("/parent/MaterialDatail", "post")) {
            // 食材详情
            MaterialDatailRsp rsp = response.parseObject(MaterialDatailRsp.class);
            // nutrientElems is overwritten here, so the last detail response received wins.
            materialDetail = rsp.getMaterailDetail();
            nutrientElems = materialDetail.getNutrientElems();
            showDetail(null, materialDetail);
        }
    }

    /**
     * 刷新详情
     *
     * @param dishDetail 菜单详情
     * @param materialDetail 食材详情
     */
    private void showDetail(DishDetailRsp.DishDetail dishDetail, MaterailDetail materialDetail) {
        // The branch follows pageType rather than which argument is non-null, so a detail of the
        // wrong kind is ignored.
        if (pageType == 371) {
            // 菜单
            if (dishDetail != null) {
                tvDishName.setText(dishDetail.getDishName());
                // An empty comment leaves the evaluation text as the layout set it; it is not
                // cleared.
                if (!TextUtils.isEmpty(dishDetail.getComment())) {
                    tvBudEvaluate.setText("春芽评价：" + dishDetail.getComment());
                }
                // The numbers are concatenated unformatted, so a kcal of 120 reads "120千卡/ 100克".
                tvHeat.setText(dishDetail.getKcal() + "千卡/ 100克");
                tvCarbohydrate.setText(dishDetail.getCarbohydrate() + "克");
                tvFat.setText(dishDetail.getFat() + "克");
                tvProtein.setText(dishDetail.getProtein() + "克");
                ivDishPicture.loadImage(dishDetail.getPicURL());

                // The icon's first state comes from the detail; later toggles change it only
                // through the DishCollect reply.
                if (dishDetail.isCollect()) {
                    // 显示已收藏
                    ivFavo.setImageResource(R.drawable.mine_ic_favo);
                } else {
                    // 显示未收藏
                    ivFavo.setImageResource(R.drawable.mine_ic_unfavo);
                }

                // The row appears when there is a make text or a raw-material list; an empty list
                // still counts because only null is checked.
                if (foodMaterialAndMake != null && (!TextUtils.isEmpty(foodMaterialAndMake.getMake()) || foodMaterialAndMake.getFoodRawMaterials() != null)) {
                    rlRawAndRecipe.setVisibility(View.VISIBLE);
                } else {
                    rlRawAndRecipe.setVisibility(View.GONE);
                }
            }
        } else {
            // 食材
            if (materialDetail != null) {
                // Same layout as the dish branch, but it never touches the favorite icon or the
                // recipe row, which onCreate already hid.
                tvDishName.setText(materialDetail.getName());
                if (!TextUtils.isEmpty(materialDetail.getComment())) {
                    tvBudEvaluate.setText("春芽评价：" + materialDetail.getComment());
                }
                tvHeat.setText(materialDetail.getKcal() + "千卡/ 100克");
                tvCarbohydrate.setText(materialDetail.getCarbohydrate() + "克");
                tvFat.setText(materialDetail.getFat() + "克");
                tvProtein.setText(materialDetail.getProtein() + "克");
                ivDishPicture.loadImage(materialDetail.getPicURL());
            }
        }
    }

    /**
     * One handler serves all five clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ivDishPicture, R.id.tvMoreNutrient, R.id.rlRawAndRecipe, R.id.llFavorite, R.id.llReckon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDishPicture:
                // 点击图片
                Intent intent = new Intent(this, DishAndFoodBigActivity.class);
                // Before the detail arrives, break skips startActivity, so tapping the picture
                // does nothing.
                if (pageType == 371) {
                    if (dishDetail == null) {
                        break;
                    }
                    intent.putExtra("KEY_DISH_AND_FOOD", dishDetail.getPicURL());
                    intent.putExtra("KEY_DISH_AND_FOOD_NAME", dishDetail.getDishName());
                } else {
                    if (materialDetail == null) {
                        break;
                    }
                    intent.putExtra("KEY_DISH_AND_FOOD", materialDetail.getPicURL());
                    intent.putExtra("KEY_DISH_AND_FOOD_NAME", materialDetail.getName());
                }
                startActivity(intent);
                break;
            // Passes the current nutrientElems, which is null if no detail has been received yet.
            case R.id.tvMoreNutrient:
                // 查看更多营养元素
                NutrientElementsActivity.start(this, nutrientElems);
                break;
            // Passes the dish's material-and-make data; in material mode this stays null.
            case R.id.rlRawAndRecipe:
                // 点击食材与做法
                RawAndRecipeActivity.start(this, foodMaterialAndMake);
                break;
            case R.id.llFavorite:
                // 点击收藏
                SWTRequest request = newRequest("/parent/DishCollect");
                // The favorite request carries no add or remove flag; the reply's operType says
                // which action took effect.
                request.addTextParam("dishCode", dishFoodId);
                request.send("post");
                break;
            // Opens the calculator without passing any data from this page.
            case R.id.llReckon:
                // 点击食材体量计算器
                startActivity(new Intent(this, ReckonFoodsWeightActivity.class));
                break;
        }
    }
}
