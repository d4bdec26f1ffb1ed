/*
 * Profile page showing the logged-in parent's nickname, phone, sex icon and avatar, with rows that
 * open the related screens. The header is filled from the last logged-in user when the view is
 * created. It is filled again whenever a UserInfoUpdateSuccessEvent arrives, because the fragment
 * stays subscribed to EventBus from onCreate to onDestroy. bindUser is the one place that fills
 * the header. updateChildDot lets outside code show or hide the marker on the children row.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.mine.activity.BudGrowthActivity;
import com.syraren.mcy.patriarch.module.mine.activity.ChildrenManageActivity;
import com.syraren.mcy.patriarch.module.mine.activity.MineCollectionActivity;
import com.syraren.mcy.patriarch.module.mine.activity.PersonalDataActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SettingActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SpreadWinScoreActivity;
import com.syraren.mcy.patriarch.module.mine.activity.SystemNoticeActivity;
import com.syraren.mcy.patriarch.module.mine.event.UserInfoUpdateSuccessEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvParentsName)
    TextView tvParentsName;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.ivSex)
    ImageView ivSex;

    /**
     * Marker whose visibility updateChildDot sets from a count. It is a plain View because only
     * its visibility changes.
     */
    @BindView(R.id.ivChildDot)
    View ivChildDot;

    @Override
    protected final int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no stored user, the header keeps whatever the layout defines.
        User user = MCYApplication.getInstance().findLastLoginUser();
        if (user != null) {
            bindUser(user);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and removed in onDestroy, so each registration is paired with one
        // removal. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sex "1" shows the male icon with the boy default avatar, and "2" shows the female icon with
     * the girl avatar. Any other value, null included, hides the icon and uses the boy avatar.
     */
    private void bindUser(User user) {
        tvParentsName.setText(user.getNickName());
        tvPhoneNumber.setText(user.getPhone());

        RequestOptions options = new RequestOptions();

        String sex = user.getSex();
        if ("1".equals(sex)) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.ic_male);

            options.error(R.drawable.ic_boy_default_avatar).placeholder(R.drawable.ic_boy_default_avatar);
        } else if ("2".equals(sex)) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.ic_female);

            options.error(R.drawable.ic_girl_default_avatar).placeholder(R.drawable.ic_girl_default_avatar);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the name and phone do not
            // shift.
            ivSex.setVisibility(View.INVISIBLE);

            options.error(R.drawable.ic_boy_default_avatar).placeholder(R.drawable.ic_boy_default_avatar);
        }

        // The chosen default avatar shows while the picture loads and stays if loading the URL
        // fails.
        Glide.with(context)
                .load(user.getPicURL())
                .apply(options)
                .into(ivAvatar);
    }

    @OnClick({R.id.ivAvatar,
            R.id.ryPersonalData,
            R.id.ryBabyManage,
            R.id.ryMineCollection,
            R.id.ryBudGrowth,
            R.id.rySet,
            R.id.rySpread,
            R.id.rySystemNotice})
    public void onViewClicked(View view) {
        // The avatar and the personal-data row fall through to the same screen. Each id listed in
        // @OnClick has its own case.
        switch (view.getId()) {
            case R.id.ivAvatar:
            case R.id.ryPersonalData:
                PersonalDataActivity.start(context);
                break;
            case R.id.ryBabyManage:
                ChildrenManageActivity.start(context);
                break;
            case R.id.ryBudGrowth:
                BudGrowthActivity.start(context);
                break;
            case R.id.ryMineCollection:
                MineCollectionActivity.start(context);
                break;
            case R.id.rySet:
                SettingActivity.start(context);
                break;
            case R.id.rySpread:
                SpreadWinScoreActivity.start(context);
                break;
            case R.id.rySystemNotice:
                SystemNoticeActivity.start(context);
                break;
            default:
                break;
        }
    }

    /**
     * Any positive count shows the marker. A count of 0 or below removes it with GONE.
     */
    public final void updateChildDot(int count) {
        ivChildDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoUpdateSuccessEvent event) {
        bindUser(event.user);
    }
}
