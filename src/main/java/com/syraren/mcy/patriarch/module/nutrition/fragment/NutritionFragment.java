/*
 * Drives a nutrition screen that shows the current child's profile, height, weight, BMI, today's
 * recommended meals and membership state, all filled from server replies. Every reply comes into
 * onRequestSuccess and is routed by API path. A /parent/Home reply with a child stores that child
 * in MCYApplication, then requests /parent/GetChildPhysique and, for members,
 * /parent/DishRecomend. /parent/ChildList decides whether the switch button shows. Picking a child
 * sends /parent/SelectChild, whose reply reloads Home and the list. Click handlers read the shared
 * current child and the height and weight last loaded here.
 */
package com.syraren.mcy.patriarch.module.nutrition.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.BmiInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;
import com.syraren.mcy.patriarch.business.model.children.HeightInfo;
import com.syraren.mcy.patriarch.business.model.children.NutritionChildInfo;
import com.syraren.mcy.patriarch.business.model.children.PhysiqueInfo;
import com.syraren.mcy.patriarch.business.model.children.WeightInfo;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.business.model.rsp.AutomaticSigninRsp;
import com.syraren.mcy.patriarch.business.model.rsp.ChildListRsp;
import com.syraren.mcy.patriarch.business.model.rsp.DishRecomendRsp;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildPhysiqueRsp;
import com.syraren.mcy.patriarch.business.model.rsp.NutritionRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.GuideDialog;
import com.syraren.mcy.patriarch.module.diet.activity.DietAdjustActivity;
import com.syraren.mcy.patriarch.module.home.activity.HealthAssessmentActivity;
import com.syraren.mcy.patriarch.module.home.activity.RecipesRecommendActivity;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;
import com.syraren.mcy.patriarch.module.home.widget.AutomaticSigninPopup;
import com.syraren.mcy.patriarch.module.home.widget.BmiExplainDialog;
import com.syraren.mcy.patriarch.module.mine.activity.AddHeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildGrowthActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthArchivesActivity;
import com.syraren.mcy.patriarch.module.mine.event.ChildDeleteEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToSelfEvent;
import com.syraren.mcy.patriarch.module.nutrition.activity.DietRecordActivity;
import com.syraren.mcy.patriarch.module.nutrition.adapter.TodayRecipesAdapter;
import com.syraren.mcy.patriarch.module.nutrition.widget.SwitchChildPopupWindow;
import com.syraren.mcy.patriarch.wxapi.WXPayEntryActivity;
import com.tencent.mid.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NutritionFragment extends BaseFragment {

    //儿童信息栏
    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.ivChildSex)
    ImageView ivChildSex;
    @BindView(R.id.rlAvatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.ivChangeChild)
    ImageView ivChangeChild;
    //其它信息栏
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.tvBMI)
    TextView tvBMI;
    @BindView(R.id.imgBmiIc)
    ImageView imgBmiIc;
    //添加宝贝栏
    @BindView(R.id.ivAddChildren)
    ImageView ivAddChildren;
    //今日推荐
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMembersDate)
    TextView tvMembersDate;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    /**
     * Created in onViewCreated. The DishRecomend branch calls setNewData on it, so it must exist
     * before that reply arrives.
     */
    private TodayRecipesAdapter recipesAdapter;

    /**
     * Set from the Home reply's sex code: true for "1" and for unknown codes. It is passed to
     * AddHeightWeightRecordActivity when no record exists yet.
     */
    private boolean isMale;


    /**
     * These hold the last height and weight from GetChildPhysique and are null when the child has
     * none. onClick uses them to choose between the growth chart and the add-record screen.
     */
    private HeightInfo heightInfo;
    private WeightInfo weightInfo;

    private NutritionRsp nutritionRsp;
    private AutomaticSigninPopup signinPopup;
    /**
     * Latest ChildList reply. The switch popup is built from its list when ivChangeChild is
     * tapped.
     */
    private ChildListRsp childListRsp;
    /**
     * Meals from the last DishRecomend reply, sorted by meal type before they reach the adapter.
     */
    private List<Meal> meals;


    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_nutrition;
    }

    /**
     * Paired with q below. After the base call, a passes this fragment to the default EventBus's a
     * and q passes it to b, so keep the two calls matched.
     */
    @Override
    public final void a(Bundle savedInstanceState) {

        super.a(savedInstanceState);
        EventBus.getDefault().a(this);
    }

    @Override
    public final void q() {
        super.q();
        EventBus.getDefault().b(this);
    }


    /**
     * Set true on the first successful Home reply and never reset here. Because of that, b
     * requests Home only until that reply arrives, and later refreshes come from events and child
     * selection.
     */
    private boolean homeLoaded = false;

    @Override
    public final void b(boolean hidden) {//加载数据
        super.b(hidden);
        // Loads Home with an empty childId when the fragment becomes shown and no Home reply has
        // succeeded yet. Hidden calls and repeat shows do nothing.
        if (!hidden && !homeLoaded) {
            requestHome("");
        }
    }

    @Override
    public final void p() {
        super.p();
        // Asks for the sign-in state with userType "1". The reply lands in the Signin branch,
        // which shows a popup only when isSignin is false.
        SWTRequest home = createRequest("/parent/Signin");
        home.addParam("userType", "1");
        home.send();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter starts with no data; rows appear only when a DishRecomend reply calls
        // setNewData.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recipesAdapter = new TodayRecipesAdapter();
        recyclerView.setAdapter(recipesAdapter);

        // Only the child list is fetched here; Home is fetched from b once the fragment is shown.
        requestChildList();
    }


    /**
     * An empty childId is sent on first show and after child events. The SelectChild reply passes
     * the chosen child's id.
     */
    private void requestHome(String childId) {

        SWTRequest home = createRequest("/parent/Home");
        home.addParam("childId", childId);
        home.execute("post");
    }

    private void requestChildList() {
        SWTRequest home = createRequest("/parent/ChildList");
        home.execute("post");
    }

    /**
     * Formats today's date for DishRecomend as a four-digit year, month and day joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected final void onRequestSuccess(SWTRequest request, SWTResponse response) {
        super.onRequestSuccess(request, response);
        if (response.matchAPI("/parent/Home", "post")) {

            homeLoaded = true;


            nutritionRsp = JSON.parseObject(response.getData(), NutritionRsp.class);
            NutritionChildInfo childInfo = nutritionRsp.getChildren();
            // An empty child id in the reply means there is no current child. The empty layout is
            // shown and no follow-up request is sent.
            if (Util.isEmpty(childInfo.getId())) {
                showNoChildState(true);
            } else {
                // Runs before the membership check below, which may hide the recipe list again, so
                // membership decides the list's final visibility.
                showNoChildState(false);

                //赋值全局变量
                MCYApplication.getInstance().setCurrentChild(childInfo);
                //更新当前儿童的成长
                EventBus.getDefault().c(new CurrentChildChangeEvent());

                tvChildName.setText(childInfo.getNickOrName());
                tvChildAge.setText(childInfo.getAge());

                RequestOptions options = new RequestOptions();
                //头像
                String picUrl = childInfo.getPicUrl();
                // Sex codes: "1" is a boy and "2" a girl. Any other code uses the boy default
                // avatar and hides the sex icon, while isMale stays true.
                if ("1".equals(childInfo.getSex())) {
                    isMale = true;
                    options.b(R.drawable.ic_boy_default_avatar).a(R.drawable.ic_boy_default_avatar);
                    ivChildSex.setVisibility(View.VISIBLE);
                    ivChildSex.setImageResource(R.drawable.ic_male);
                } else if ("2".equals(childInfo.getSex())) {
                    isMale = false;
                    options.b(R.drawable.ic_girl_default_avatar).a(R.drawable.ic_girl_default_avatar);
                    ivChildSex.setVisibility(View.VISIBLE);
                    ivChildSex.setImageResource(R.drawable.ic_female);
                } else {
                    //默认是男孩
                    isMale = true;
                    options.b(R.drawable.ic_boy_default_avatar).a(R.drawable.ic_boy_default_avatar);
                    ivChildSex.setVisibility(View.GONE);
                }
                // Glide's override asks for the avatar at 300 by 300 pixels.
                options.diskCacheStrategy(DiskCacheStrategy.a).a(false).d().override(300, 300);
                Glide.with(context).load(picUrl).apply(options).into(ivAvatar);

                //请求儿童成长
                SWTRequest physiqueRequest = createRequest("/parent/GetChildPhysique");
                // The id is read from MCYApplication only after setCurrentChild has run above.
                physiqueRequest.addParam("childId", MCYApplication.getInstance().getChildId());
                physiqueRequest.execute("post");

                // Members see the VIP badge, the end date and today's recipes. Non-members see an
                // order prompt and no recipe list, and no DishRecomend request is sent for them.
                if (childInfo.isPackState()) {

                    imgVip.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    tvMembersDate.setText("服务有效期  " + childInfo.getPackEnddate());


                    //请求今日推荐
                    SWTRequest home = createRequest("/parent/DishRecomend");
                    // The reply is handled in the DishRecomend branch, which sorts the meals and
                    // fills recipesAdapter.
                    home.addParam("childId", MCYApplication.getInstance().getChildId());
                    home.addParam("operType", 1);
                    home.addParam("queryDate", dateFormat.format(new Date()));
                    home.execute("post");

                } else {
                    imgVip.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    tvMembersDate.setText("订购营养服务");
                }
            }
        } else if (response.matchAPI("/parent/GetChildPhysique", "post")) { //儿童信息返回
            GetChildPhysiqueRsp physique = JSON.parseObject(response.getData(), GetChildPhysiqueRsp.class);

            PhysiqueInfo physiqueInfo = physique.getPhysique();//身体相关信息
            //身高
            heightInfo = physiqueInfo.getHeightInfo().getHeightInfo();
            if (heightInfo != null) {
                tvHeight.setText(heightInfo.getHeight() + "");
            } else {
                tvHeight.setText("--");
            }
            //体重
            weightInfo = physiqueInfo.getWeightInfo().getWeightInfo();
            if (weightInfo != null) {
                tvWeight.setText(weightInfo.getWeight() + "");
            } else {
                tvWeight.setText("--");
            }
            //BMI
            BmiInfo bmiInfo = physiqueInfo.getBmiInfo();
            // Only the statuses "偏低" and "偏高" show an icon and any other status hides it. A null
            // bmiInfo leaves the icon as showNoChildState set it, which is visible.
            if (bmiInfo != null) {
                if ("偏低".equalsIgnoreCase(bmiInfo.getBmiStatus())) {
                    imgBmiIc.setImageResource(R.drawable.nutrition_ic_bmi_low);
                    imgBmiIc.setVisibility(View.VISIBLE);
                } else if ("偏高".equalsIgnoreCase(bmiInfo.getBmiStatus())) {
                    imgBmiIc.setImageResource(R.drawable.nutrition_ic_bmi_high);
                    imgBmiIc.setVisibility(View.VISIBLE);
                } else {
                    imgBmiIc.setVisibility(View.GONE);
                }

            }
            // The BMI is turned into text by string concatenation, and "--" shows only when
            // bmiInfo is null or that text, after Utils.safeString, has zero length.
            if (bmiInfo != null && Utils.safeString(bmiInfo.getBmi()+"").length() != 0) {
                tvBMI.setText(bmiInfo.getBmi()+"");
            } else {
                tvBMI.setText("--");
            }

        } else if (response.matchAPI("/parent/Signin", "post")) {

            AutomaticSigninRsp rsp = response.parseObject(AutomaticSigninRsp.class);
            // The popup appears only when the user is not yet signed in, and it is anchored to
            // anchorView.
            if (!rsp.isSignin()) {
                signinPopup = new AutomaticSigninPopup(getActivity(), rsp);
                signinPopup.show(anchorView);
            }
        } else if (response.matchAPI("/parent/ChildList", "post")) {

            //判读是否显示切换按钮
            childListRsp = response.parseObject(ChildListRsp.class);
            // The switch button shows only when there are two or more children; with one or none
            // there is nothing to switch to.
            if (childListRsp.getChildList().size() > 1) {
                ivChangeChild.setVisibility(View.VISIBLE);
            } else {
                ivChangeChild.setVisibility(View.GONE);
            }


        } else if (response.matchAPI("/parent/DishRecomend", "post")) {
            DishRecomendRsp recomendRsp = JSON.parseObject(response.getData(), DishRecomendRsp.class);
            meals = recomendRsp.getMeals();

            // Meals are ordered by ascending meal type, so types 3, 1, 2 become 1, 2, 3. A null or
            // empty list skips the sort but is still handed to the adapter.
            if (meals != null && meals.size() > 0) {
                Collections.sort(meals, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        Meal first = (Meal) lhs;
                        Meal second = (Meal) rhs;
                        return first.getMealType() - second.getMealType();
                    }
                });
            }

            recipesAdapter.setNewData(meals);
        } else if (response.matchAPI("/parent/SelectChild", "post")) {

            // childId was stored by the popup listener in onClick before SelectChild was sent.
            // Home is reloaded for that child, and the list is fetched again so the switch button
            // matches.
            requestHome(childId);

            requestChildList();

        }
    }


    /**
     * Toggles between the empty layout, with dashes and the add button, and the child layout. The
     * child layout makes the BMI icon and the recipe list visible, and later replies may hide them
     * again.
     */
    private void showNoChildState(boolean isNoChild) {
        if (isNoChild) {
            rlAvatar.setVisibility(View.INVISIBLE);
            ivAddChildren.setVisibility(View.VISIBLE);

            imgBmiIc.setVisibility(View.GONE);
            tvHeight.setText("--");
            tvWeight.setText("--");
            tvBMI.setText("--");
            recyclerView.setVisibility(View.GONE);

        } else {

            rlAvatar.setVisibility(View.VISIBLE);
            ivAddChildren.setVisibility(View.GONE);
            imgBmiIc.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.ivAddChildren, R.id.ivAvatar, R.id.ivChangeChild, R.id.rlTodayRecipe, R.id.llHeight, R.id.llWeight, R.id.llBMI,
            R.id.llDietAnalys, R.id.llDietAdjust, R.id.llEvaluation, R.id.llHealthRecord, R.id.llMembers})
    public void onClick(View v) {
        // Any button except add, pressed while no current child is stored, opens a guide dialog
        // leading to the add-child screen and returns. Because of this guard, the cases below
        // start with a current child.
        if (MCYApplication.getInstance().currentChild == null && (v.getId() != R.id.ivAddChildren)) {

            GuideDialog dialog = GuideDialog.create(getActivity(), "未有孩童信息，请先添加孩童资料！").setOkText("去添加孩童");
            dialog.okButtonClickListener = new GuideDialog.OnOkButtonClickListener() {
                @Override
                public void onClick() {
                    ChildrenDataActivity.start(context, "");
                }
            };
            dialog.dialog.show();
            return;
        }

        // The cases below read this snapshot of the current child taken at click time.
        final NutritionChildInfo childInfo = MCYApplication.getInstance().currentChild;


        switch (v.getId()) {

            case R.id.ivAddChildren: // 添加孩子
                ChildrenDataActivity.start(context, "");
                break;
            case R.id.ivAvatar:
                ChildrenDataActivity.start(context, childInfo.getId());
                break;
            case R.id.ivChangeChild:  //切换用户
                // Built from the last ChildList reply. The listener is attached after show, and
                // its childInfo parameter shadows the outer one.
                SwitchChildPopupWindow popupWindow = new SwitchChildPopupWindow(context, childListRsp.getChildList());
                popupWindow.show(anchorView);
                popupWindow.switchListener = new SwitchChildPopupWindow.OnItemChildSwitchListener() {
                    @Override
                    public final void onChildSelected(ChildBase childInfo) {

                        // The chosen id goes into the childId field so the SelectChild branch can
                        // reload Home for it.
                        childId = childInfo.getId();
                        SWTRequest selectChild = createRequest("/parent/SelectChild");
                        selectChild.addParam("childId", childId);
                        selectChild.execute("post");
                    }
                };


                break;
            case R.id.llHeight:

                if (MCYApplication.getInstance().currentChild == null) {
                    ToastUtils.show(context, "请先添加孩童");
                    return;
                }
                // With a recorded height the growth chart opens; otherwise the add-record screen
                // opens with isMale.
                if (heightInfo != null) {
                    ChildGrowthActivity.start(context, childInfo.getId(), childInfo.getNickName());

                } else {
                    AddHeightWeightRecordActivity.start(context, childInfo.getId(), isMale);
                }
                break;
            case R.id.llWeight:
                if (MCYApplication.getInstance().currentChild == null) {
                    ToastUtils.show(context, "请先添加孩童");
                    return;
                }
                if (weightInfo != null) {
                    // Only the weight case passes the extra 1; the height case calls the shorter
                    // overload.
                    ChildGrowthActivity.start(context, childInfo.getId(), childInfo.getNickName(), 1);
                } else {
                    AddHeightWeightRecordActivity.start(context, childInfo.getId(), isMale);
                }
                break;
            case R.id.llBMI:

                FragmentActivity activity = getActivity();
                showHint(R.string.bmi_explain);
                BmiExplainDialog.create(activity).dialog.show();
                break;
            case R.id.rlTodayRecipe:
                RecipesRecommendActivity.start(context);
                break;
            case R.id.llDietAnalys:
                DietRecordActivity.start(context);
                break;
            case R.id.llDietAdjust:  //饮食调整
                if (MCYApplication.getInstance().currentChild == null) {
                    ToastUtils.show(context, "请先添加孩童");
                    return;
                }
                Intent intent = new Intent(context, DietAdjustActivity.class);
                startActivity(intent);
                break;
            case R.id.llEvaluation:

                if (MCYApplication.getInstance().currentChild == null) {
                    ToastUtils.show(context, "请先添加孩童");
                    return;
                }
                HealthAssessmentActivity.start(context, MCYApplication.getInstance().getChildId(), MCYApplication.getInstance().currentChild.getNickName());
                break;
            case R.id.llHealthRecord:
                if (MCYApplication.getInstance().currentChild == null) {
                    ToastUtils.show(context, "请先添加孩童");
                    return;
                }
                HealthArchivesActivity.start(context, childInfo.getId(), childInfo.getNickName());
                break;
            case R.id.llMembers:
                WXPayEntryActivity.start(context, childInfo.getId());
                break;

        }
    }

    /**
     * Id of the child last chosen in the switch popup, read when the SelectChild reply arrives.
     */
    String childId;

    /**
     * ThreadMode.MAIN delivers these events on the main thread. A changed child list reloads Home
     * with an empty childId and fetches the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildrenChangedEvent event) {

        //获取营养信息
        requestHome("");

        //获取当前儿童信息
        requestChildList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildDeleteEvent event) {

        // The stored current child is cleared before the reload, so onClick's guard shows the add
        // dialog until a Home reply stores a new child.
        MCYApplication.getInstance().setCurrentChild((NutritionChildInfo) null);
        requestHome("");


        requestChildList();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnbindChildToSelfEvent event) {
        // Works like a delete, but only Home is reloaded, so the child list and switch button keep
        // their last state until another event or selection.
        MCYApplication.getInstance().setCurrentChild((NutritionChildInfo) null);

        requestHome("");
    }

    @Override
    public final void onRequestError(SWTRequest request, SWTResponse response) {
        // Any failed request hides the loading view if there is one. Error code 3010 also goes to
        // handleTokenExpired, and other codes show nothing here.
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
        }
        if (response.getError() == 3010) {
            MCYApplication.getInstance().handleTokenExpired();
        }
    }
}
