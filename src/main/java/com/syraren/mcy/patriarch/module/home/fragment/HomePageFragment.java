/*
 * Home screen for the current child. When the view is created it sends Home and ChildList
 * requests, and onResponseSuccess dispatches each reply by API path and method. The Home reply
 * stores the current child in MCYApplication, redraws the header and, when there is a child, asks
 * for growth data. That reply fills the height, weight and BMI fields and decides where their taps
 * lead. Choosing another child in the gallery sends SelectChild, whose reply runs the Home and
 * ChildList requests again. EventBus events from other screens do the same. A sign-in request goes
 * out on every resume.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.children.BmiInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildInfo;
import com.syraren.mcy.patriarch.business.model.children.HeightInfo;
import com.syraren.mcy.patriarch.business.model.children.NutritionChildInfo;
import com.syraren.mcy.patriarch.business.model.children.PhysiqueInfo;
import com.syraren.mcy.patriarch.business.model.children.WeightInfo;
import com.syraren.mcy.patriarch.business.model.rsp.AutomaticSigninRsp;
import com.syraren.mcy.patriarch.business.model.rsp.GetChildPhysiqueRsp;
import com.syraren.mcy.patriarch.business.model.rsp.NutritionRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.AvatarGallery;
import com.syraren.mcy.patriarch.module.diet.activity.DietAdjustActivity;
import com.syraren.mcy.patriarch.module.home.activity.HealthAssessmentActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;
import com.syraren.mcy.patriarch.module.home.activity.MorningCheckListActivity;
import com.syraren.mcy.patriarch.module.home.activity.RecipesRecommendActivity;
import com.syraren.mcy.patriarch.module.home.adapter.AvatarGalleryAdapter;
import com.syraren.mcy.patriarch.module.home.event.CurrentChildChangeEvent;
import com.syraren.mcy.patriarch.module.home.widget.AutomaticSigninPopup;
import com.syraren.mcy.patriarch.module.home.widget.BmiExplainDialog;
import com.syraren.mcy.patriarch.module.message.activity.ActivityNoticeActivity;
import com.syraren.mcy.patriarch.module.message.activity.ChatActivity;
import com.syraren.mcy.patriarch.module.mine.activity.AddHeightWeightRecordActivity;
import com.syraren.mcy.patriarch.module.mine.activity.BudTaskActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildGrowthActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.HealthTagActivity;
import com.syraren.mcy.patriarch.module.mine.event.ChildDeleteEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;
import com.syraren.mcy.patriarch.module.mine.event.UnbindChildToSelfEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：当前孩子的头像、年龄、身高、体重、BMI，以及各功能入口
 */
public class HomePageFragment extends BaseFragment {

    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.galleryAvatar)
    AvatarGallery galleryAvatar;
    @BindView(R.id.ivAddChildren)
    ImageView ivAddChildren;
    @BindView(R.id.ivChildSex)
    ImageView ivChildSex;
    @BindView(R.id.tvChildName)
    TextView tvChildName;
    @BindView(R.id.tvChildAge)
    TextView tvChildAge;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.imgHeightCaution)
    ImageView imgHeightCaution;
    @BindView(R.id.llHeight)
    LinearLayout llHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.imgWeightCaution)
    ImageView imgWeightCaution;
    @BindView(R.id.llWeight)
    LinearLayout llWeight;
    @BindView(R.id.llFlagBar)
    LinearLayout llFlagBar;
    @BindView(R.id.tvBMIText)
    TextView tvBMIText;
    @BindView(R.id.tvMBIType)
    TextView tvMBIType;
    @BindView(R.id.llMBI)
    LinearLayout llMBI;
    @BindView(R.id.llHeightCount)
    LinearLayout llHeightCount;
    @BindView(R.id.llWeightCount)
    LinearLayout llWeightCount;
    @BindView(R.id.iconWork)
    LinearLayout iconWork;
    @BindView(R.id.imgAddHeight)
    ImageView imgAddHeight;
    @BindView(R.id.imgAddWeight)
    ImageView imgAddWeight;
    @BindView(R.id.imgHintBMI)
    ImageView imgHintBMI;
    @BindView(R.id.tvDynamicsDot)
    TextView tvDynamicsDot;
    @BindView(R.id.tvMsgDot)
    TextView tvMsgDot;
    @BindView(R.id.tvWorkDot)
    TextView tvWorkDot;
    @BindView(R.id.tvTaskDot)
    TextView tvTaskDot;
    @BindView(R.id.iconMorningCheck)
    LinearLayout iconMorningCheck;

    /**
     * Passed to the gallery adapter when the view is created and only cleared and refilled
     * afterwards, never reassigned, so the adapter always sees the current contents.
     */
    private List<ChildInfo> childList = new ArrayList<>();
    private AvatarGalleryAdapter galleryAdapter;
    /** 有身高/体重记录时点击查看成长记录，否则去添加记录 */
    private HeightInfo heightInfo;
    /**
     * Same role as heightInfo, for the weight field.
     */
    private WeightInfo weightInfo;
    /**
     * Set from the shown child's sex, true by default, and passed to the add-record screen.
     */
    private boolean isMale = true;

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_home_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, from onCreate to onDestroy, which is longer
        // than the view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The gallery starts empty and fills when the ChildList reply arrives.
        galleryAdapter = new AvatarGalleryAdapter(context, childList);
        galleryAvatar.setAdapter(galleryAdapter);
        galleryAvatar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is taken modulo the list size; with 3 children, position 7 maps to
                // child 1.
                ChildInfo child = childList.get(position % childList.size());
                NutritionChildInfo current = MCYApplication.getInstance().currentChild;
                // Tapping the child that is already current opens its data screen; any other child
                // is made current on the server first.
                if (current != null && child.getId().equals(current.getId())) {
                    ChildrenDataActivity.start(context, child.getId());
                } else {
                    //切换当前孩子
                    SWTRequest request = newRequest("/parent/SelectChild");
                    request.addParam("childId", child.getId());
                    request.send("post");
                }
            }
        });
        // The two requests are independent and their replies may arrive in either order, which is
        // why both handlers end by selecting the current child in the gallery.
        requestHome();
        ((HomeActivity) getActivity()).requestFirstCall();
    }

    @Override
    public void onResume() {
        super.onResume();
        //自动签到
        SWTRequest request = newRequest("/parent/Signin");
        request.addParam("userType", "1");
        request.send("post");
    }

    private void requestHome() {
        SWTRequest home = newRequest("/parent/Home");
        home.addParam("childId", "");
        home.send("post");

        SWTRequest childList = newRequest("/parent/ChildList");
        childList.send("post");
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Each branch handles the reply to one request this fragment sends; other replies are left
        // to the base class.
        if (response.matchAPI("/parent/Home", "post")) {
            NutritionRsp nutritionRsp = JSON.parseObject(response.getData(), NutritionRsp.class);
            NutritionChildInfo childInfo = nutritionRsp.getChildren();
            // A missing child, a null id or an empty id all mean there is no child, and the screen
            // then shows the add-child button.
            if (childInfo == null || childInfo.getId() == null || childInfo.getId().length() == 0) {
                //没有孩子
                MCYApplication.getInstance().setCurrentChild((NutritionChildInfo) null);
                showChild(null);
            } else {
                // The current child is stored before showChild, because showChild reads it back
                // when it selects the gallery item.
                MCYApplication.getInstance().setCurrentChild(childInfo);
                showChild(childInfo);
                //请求儿童成长
                SWTRequest physiqueRequest = newRequest("/parent/GetChildPhysique");
                physiqueRequest.addParam("childId", childInfo.getId());
                physiqueRequest.send("post");
            }
            // Posted in both cases so other screens can re-read the current child, including when
            // it becomes null.
            EventBus.getDefault().post(new CurrentChildChangeEvent());
        } else if (response.matchAPI("/parent/ChildList", "post")) {
            // The list is refilled in place; a reply without a childList array leaves it empty.
            childList.clear();
            JSONArray array = JSON.parseObject(response.getData()).getJSONArray("childList");
            if (array != null) {
                childList.addAll(array.toJavaList(ChildInfo.class));
            }
            galleryAdapter.notifyDataSetChanged();
            // Covers the case where the Home reply arrived first and its gallery selection found
            // the list still empty.
            selectCurrentInGallery();
        } else if (response.matchAPI("/parent/GetChildPhysique", "post")) {
            GetChildPhysiqueRsp physique = JSON.parseObject(response.getData(), GetChildPhysiqueRsp.class);
            PhysiqueInfo physiqueInfo = physique.getPhysique();
            // A null record shows a placeholder and sets up the height tap to open the add-record
            // screen instead of the growth screen.
            heightInfo = physiqueInfo.getHeightInfo().getHeightInfo();
            tvHeight.setText(heightInfo != null ? heightInfo.getHeight() + "" : "--");
            weightInfo = physiqueInfo.getWeightInfo().getWeightInfo();
            tvWeight.setText(weightInfo != null ? weightInfo.getWeight() + "" : "--");
            BmiInfo bmiInfo = physiqueInfo.getBmiInfo();
            // Without BMI data the value shows a placeholder and the status is blank.
            if (bmiInfo != null) {
                tvBMIText.setText(bmiInfo.getBmi() + "");
                tvMBIType.setText(bmiInfo.getBmiStatus());
            } else {
                tvBMIText.setText("--");
                tvMBIType.setText("");
            }
        } else if (response.matchAPI("/parent/Signin", "post")) {
            AutomaticSigninRsp rsp = response.parseObject(AutomaticSigninRsp.class);
            if (rsp != null && !rsp.isSignin()) {
                // rootView is the anchor for the popup.
                new AutomaticSigninPopup(getActivity(), rsp).showPopup(rootView);
            }
        } else if (response.matchAPI("/parent/SelectChild", "post")) {
            // After the server has switched the child, the home data is reloaded so the Home reply
            // returns the new current child.
            requestHome();
        }
    }

    /** 显示当前孩子，null 时显示添加孩子 */
    private void showChild(NutritionChildInfo childInfo) {
        // Clears the previous child's numbers and tap targets at once, so nothing stale shows
        // while the growth request runs.
        heightInfo = null;
        weightInfo = null;
        tvHeight.setText("--");
        tvWeight.setText("--");
        tvBMIText.setText("--");
        tvMBIType.setText("");
        if (childInfo == null) {
            ivAddChildren.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the gallery keeps its space in the layout.
            galleryAvatar.setVisibility(View.INVISIBLE);
            tvChildName.setText("");
            tvChildAge.setText("");
            ivChildSex.setVisibility(View.GONE);
            return;
        }
        ivAddChildren.setVisibility(View.GONE);
        galleryAvatar.setVisibility(View.VISIBLE);
        tvChildName.setText(childInfo.getNickOrName());
        tvChildAge.setText(childInfo.getAge());
        // "1" shows the male icon and "2" the female icon. Any other value hides the icon and
        // leaves isMale true.
        if ("1".equals(childInfo.getSex())) {
            isMale = true;
            ivChildSex.setVisibility(View.VISIBLE);
            ivChildSex.setImageResource(R.drawable.ic_male);
        } else if ("2".equals(childInfo.getSex())) {
            isMale = false;
            ivChildSex.setVisibility(View.VISIBLE);
            ivChildSex.setImageResource(R.drawable.ic_female);
        } else {
            isMale = true;
            ivChildSex.setVisibility(View.GONE);
        }
        selectCurrentInGallery();
    }

    /** 头像栏选中当前孩子 */
    private void selectCurrentInGallery() {
        NutritionChildInfo current = MCYApplication.getInstance().currentChild;
        // With no current child, or none whose id matches in the list, the gallery selection stays
        // as it was.
        if (current == null) {
            return;
        }
        for (int i = 0; i < childList.size(); i++) {
            if (current.getId().equals(childList.get(i).getId())) {
                // The index is written to both the adapter and MCYApplication.childSelection, so
                // both record the same position.
                galleryAdapter.selectedIndex = i;
                MCYApplication.getInstance().childSelection = i;
                galleryAvatar.setSelection(i);
                galleryAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @OnClick({R.id.ivAddChildren, R.id.llHeight, R.id.llWeight, R.id.llFlagBar, R.id.llMBI, R.id.iconWork,
            R.id.iconMorningCheck, R.id.ivTask, R.id.iconAppraisal, R.id.iconTag, R.id.iconDiet,
            R.id.iconDynamics, R.id.iconMessage, R.id.llRecipeRecommend})
    public void onViewClicked(View v) {
        // Actions that need no child are handled and return here; every case after this point
        // needs a current child.
        switch (v.getId()) {
            case R.id.ivAddChildren://添加孩子
                ChildrenDataActivity.start(context, "");
                return;
            case R.id.ivTask://春芽任务
                BudTaskActivity.start(context);
                return;
            case R.id.llMBI://BMI说明
                BmiExplainDialog.create(getActivity()).dialog.show();
                return;
            case R.id.iconWork:
                ToastUtils.showShortToast(context, "研发中");
                return;
        }
        // Read from application state, which the Home reply and the event handlers keep up to
        // date.
        final NutritionChildInfo childInfo = MCYApplication.getInstance().currentChild;
        if (childInfo == null) {
            ToastUtils.showShortToast(context, "请先添加孩童");
            return;
        }
        switch (v.getId()) {
            case R.id.llHeight:
                // heightInfo from the last growth reply decides the target: the growth screen when
                // a record exists, the add-record screen otherwise.
                if (heightInfo != null) {
                    ChildGrowthActivity.start(context, childInfo.getId(), childInfo.getNickName());
                } else {
                    AddHeightWeightRecordActivity.startForChild(context, childInfo.getId(), isMale);
                }
                break;
            case R.id.llWeight:
                // The same choice as for height, made on the weight record.
                if (weightInfo != null) {
                    ChildGrowthActivity.start(context, childInfo.getId(), childInfo.getNickName(), 1);
                } else {
                    AddHeightWeightRecordActivity.startForChild(context, childInfo.getId(), isMale);
                }
                break;
            // The flag bar and the tag icon open the same screen.
            case R.id.llFlagBar:
            case R.id.iconTag://健康标签
                HealthTagActivity.startForChild(context, childInfo.getNickName(), childInfo.getId());
                break;
            case R.id.iconMorningCheck://晨检
                startActivity(new Intent(context, MorningCheckListActivity.class));
                break;
            case R.id.iconAppraisal://健康测评
                HealthAssessmentActivity.start(context, childInfo.getId(), childInfo.getNickName());
                break;
            case R.id.iconDiet://饮食调理
                startActivity(new Intent(context, DietAdjustActivity.class));
                break;
            case R.id.iconDynamics://班级动态
                ActivityNoticeActivity.launch(context);
                break;
            case R.id.iconMessage://老师留言
                startActivity(new Intent(context, ChatActivity.class));
                break;
            case R.id.llRecipeRecommend://今日推荐
                RecipesRecommendActivity.start(context);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildrenChangedEvent event) {
        // A changed child list reloads the data but keeps the current child.
        requestHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChildDeleteEvent event) {
        // The current child is cleared before reloading, so code that runs before the Home reply
        // does not see the removed child.
        MCYApplication.getInstance().setCurrentChild((NutritionChildInfo) null);
        requestHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnbindChildToSelfEvent event) {
        // Handled like a deletion: the current child is cleared first, then everything is
        // reloaded.
        MCYApplication.getInstance().setCurrentChild((NutritionChildInfo) null);
        requestHome();
    }
}
