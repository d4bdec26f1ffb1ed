/*
 * Shows and edits the logged-in parent's profile. It first paints the cached portrait, then posts
 * "/parent/UserInfoViewParent" and fills the rows from the reply. Each editable row either opens
 * another screen or shows a picker whose choice goes out through updateUserInfo as
 * "/parent/UserInfoAlterParent". Every success reply arrives in onResponseSuccess, which tells
 * replies apart by API path. A successful alter saves the user and posts
 * UserInfoUpdateSuccessEvent, which this activity receives to refresh its rows. A new portrait
 * goes through pick or capture, then crop, then compressed upload, then an alter request carrying
 * the new URL.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.BitmapUtil;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.common.FileInfo;
import com.syraren.mcy.patriarch.business.model.rsp.UserInfoRsp;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.activity.ImageCropActivity;
import com.syraren.mcy.patriarch.module.common.activity.ImagePickerActivity;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.common.util.PickerUtils;
import com.syraren.mcy.patriarch.module.mine.event.SetDefaultAddressUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.event.UserInfoUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.widget.PickPhotoPopupWindow;
import com.syraren.photomanager.model.LocalPhoto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDataActivity extends NavBarActivity {

	/**
	 * Created on the first portrait click and reused after that, so its two listeners are attached
	 * only once.
	 */
	private PickPhotoPopupWindow pickPhotoPopup;

	/**
	 * Starts as the last logged-in user from MCYApplication and is replaced by each fetched or
	 * event-delivered user; showUserInfo renders from it.
	 */
	private User user;
	private boolean bindingChild;
	/**
	 * Built on the first birthday click and kept for later clicks.
	 */
	private SimpleDateFormat birthdayFormat;
	/**
	 * Runs the delayed re-enable of rlBirthday on the thread that created the activity.
	 */
	private Handler handler = new Handler();

	/**
	 * Plain launcher with no extras; the screen loads its own data.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, PersonalDataActivity.class));
	}

	@BindView(R.id.imgPortrait)
	CircleImageView imgPortrait;
	@BindView(R.id.tvSign)
	TextView tvSign;
	@BindView(R.id.tvNickname)
	TextView tvNickname;
	@BindView(R.id.tvRealname)
	TextView tvRealname;
	@BindView(R.id.tvGender)
	TextView tvGender;
	@BindView(R.id.rlBirthday)
	RelativeLayout rlBirthday;
	@BindView(R.id.tvBirthday)
	TextView tvBirthday;
	@BindView(R.id.tvNational)
	TextView tvNational;
	@BindView(R.id.tvAddress)
	TextView tvAddress;
	@BindView(R.id.tvPhoneNum)
	TextView tvPhoneNum;

	/**
	 * The cached user is read without a null check, so a saved login must exist; its portrait
	 * shows at once while the profile fetch below is in flight.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity_personal_data);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);

		setTitleText("个人资料");

		user = MCYApplication.getInstance().findLastLoginUser();
		loadPortrait(user.getPicURL());

		SWTRequest request = newRequest("/parent/UserInfoViewParent");
		request.addTextParam("userType", "1");
		request.send("post");
	}

	/**
	 * Pairs with the register in onCreate, so the bus stops delivering events to the destroyed
	 * activity and stops holding it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Signature, nickname and real name open editors seeded with the row's current text. Gender,
	 * birthday and nation show pickers whose choice is sent straight to the server. Address opens
	 * the address list, and the portrait row shows the photo source popup.
	 */
	@OnClick({R.id.rlBirthday, R.id.rlAmendPortrait, R.id.rlNickname, R.id.rlGender, R.id.rlNational, R.id.rlAddress, R.id.rlSignature, R.id.rlRealname})
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		case R.id.rlSignature:
			PersonalitySignatureActivity.start(this, tvSign.getText().toString());
			break;
		case R.id.rlNickname:
			NicknameActivity.start(this, tvNickname.getText().toString(), null);
			break;
		case R.id.rlRealname:
			RealNameActivity.start(this, tvRealname.getText().toString());
			break;
		case R.id.rlGender:
			PickerUtils.showOptionPicker(this, 1, tvGender.getText().toString(), new OptionPicker.OnOptionPickListener() {
				@Override
				public void onOptionPicked(int index, String option) {
					updateUserInfo("sex", option);
				}
			});
			break;
		case R.id.rlBirthday:
			// 防止连续点击，300ms 后恢复可点击
			rlBirthday.setClickable(false);
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					rlBirthday.setClickable(true);
				}
			}, 300);
			if (birthdayFormat == null)
				birthdayFormat = new SimpleDateFormat("yyyy-MM-dd");
			// If the shown text does not parse, the exception is printed and the picker gets a
			// null start date. For example, showUserInfo sets an empty string for "0001-01-01".
			Date initDate = null;
			try {
				initDate = birthdayFormat.parse(tvBirthday.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Picker values are joined as given, without zero padding, so year 2015, month 3, day
			// 7 is sent as "2015-3-7".
			PickerUtils.showDatePicker(this, initDate, (year, month, day) -> updateUserInfo("birthDay", year + "-" + month + "-" + day));
			break;
		case R.id.rlNational:
			PickerUtils.showOptionPicker(this, 2, tvNational.getText().toString(), new OptionPicker.OnOptionPickListener() {
				@Override
				public void onOptionPicked(int index, String option) {
					updateUserInfo("nation", option);
				}
			});
			break;
		case R.id.rlAddress:
			ManageAddressActivity.start(this);
			break;
		case R.id.rlAmendPortrait:
			if (null == pickPhotoPopup) {
				pickPhotoPopup = new PickPhotoPopupWindow(this);
				pickPhotoPopup.cameraListener = new View.OnClickListener() {
					public void onClick(View v) {
						// The check runs only on API 23 and up. If either camera or storage is
						// missing, both are requested and capture waits for
						// onRequestPermissionsResult.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							int permission_1 = checkSelfPermission(android.Manifest.permission.CAMERA);

							int permission_2 = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

							if (permission_1 != PackageManager.PERMISSION_GRANTED || permission_2 != PackageManager.PERMISSION_GRANTED) {
								ActivityCompat.requestPermissions(PersonalDataActivity.this,
										new String[] { android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 666);
								return;
							}
						}
						getRecommendTime();
					}
				};
				// The album result comes back to onActivityResult with request code 4.
				pickPhotoPopup.albumListener = new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(PersonalDataActivity.this, ImagePickerActivity.class);
						startActivityForResult(intent, 4);
					}
				};
			}
			// Anchored to the first child of the content frame, which is the root of this screen's
			// layout.
			pickPhotoPopup.showAtBottom(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
			break;
		}
	}

	/**
	 * Launches the system camera, which writes the photo to PhotoPathHelper's URI; the request
	 * code 5 branch later reads the file from PhotoPathHelper.getPhotoPath().
	 */
	final void getRecommendTime() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoPathHelper.getPhotoUri());
		startActivityForResult(intent, 5);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Capture goes ahead only when both results are 0 (PackageManager.PERMISSION_GRANTED). A
		// shorter result array counts as a refusal.
		if (requestCode == 666) {
			if (grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0) {
				getRecommendTime();
			} else
				ToastUtils.showShortToast(this, "拍照权限被拒绝");

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, capture or crop ends here, so no crop or upload starts.
		if (resultCode != RESULT_OK)
			return;
		// Codes 4 and 5 both lead into the crop screen, which answers with code 6. Only then is
		// the cropped file compressed and uploaded, with this activity as the upload listener.
		if (requestCode == 4) {
			LocalPhoto localPhoto = (LocalPhoto) data.getSerializableExtra("localPhotoInfo");
			startImageCrop(localPhoto.getOriginalPath());
		} else if (requestCode == 5) {
			startImageCrop(PhotoPathHelper.getPhotoPath());
		} else if (requestCode == 6) {
			final String IMAGE_PATH = data.getStringExtra("CROP_IMAGE_PATH");
			SWTRequest request = newRequest("/user/FlieUpload");
			request.addTextParam("userType", "1");
			request.setUploadListener(PersonalDataActivity.this);
			request.upload(BitmapUtil.compressImageFile(IMAGE_PATH));
		}
	}

	private void startImageCrop(String imagePath) {
		Intent intent = new Intent(this, ImageCropActivity.class);
		intent.putExtra("imagePath", imagePath);
		startActivityForResult(intent, 6);
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		// The upload reply supplies two URLs: the small one is shown right away, and the big one
		// is saved to the profile by a follow-up alter request.
		if (response.matchAPI("/user/FlieUpload", "post")) {
			FileInfo fileInfo = JSON.parseObject(response.getData(), FileInfo.class);
			loadPortrait(fileInfo.getSmallURL());
			updateUserInfo("myPicUrl", fileInfo.getBigUrl());
		} else if (response.matchAPI("/parent/UserInfoViewParent", "post")) {
			UserInfoRsp info = JSON.parseObject(response.getData(), UserInfoRsp.class);
			user = info.getUser();
			bindingChild = info.isBindingChild();
			MCYApplication.getInstance().saveUser(user);
			showUserInfo(user);
		} else if (response.matchAPI("/parent/UserInfoAlterParent", "post")) {
			User user = JSON.parseObject(response.getData(), UserInfoRsp.class).getUser();
			MCYApplication.getInstance().saveUser(user);
			EventBus.getDefault().post(new UserInfoUpdateSuccessEvent(user));
		}
	}

	/**
	 * Server sex codes map "1" to 男 and "2" to 女, and anything else to blank. The birthday
	 * "0001-01-01" is cleared on the user object itself, so the row shows an empty birthday.
	 */
	private void showUserInfo(User user) {
		loadPortrait(user.getPicURL());
		tvSign.setText(user.getSignMsg());
		tvNickname.setText(user.getNickName());
		tvRealname.setText(user.getName());
		if ("1".equals(user.getSex()))
			tvGender.setText("男");
		else if ("2".equals(user.getSex()))
			tvGender.setText("女");
		else
			tvGender.setText("");
		if (user.getBirthDay().equals("0001-01-01"))
			user.setBirthDay("");
		tvBirthday.setText(user.getBirthDay());
		tvNational.setText(user.getNation());
		tvPhoneNum.setText(user.getPhone());
		tvAddress.setText(user.getAddressModel().getName());
	}

	/**
	 * Loads through the application context rather than the activity. The default boy avatar is
	 * both placeholder and error image, so a failed load still shows an avatar.
	 */
	private void loadPortrait(String url) {
		Glide.with(MCYApplication.getInstance())
				.load(url)
				.apply(new RequestOptions().placeholder(R.drawable.ic_boy_default_avatar).error(R.drawable.ic_boy_default_avatar))
				.into(imgPortrait);
	}

	/**
	 * Changes one profile field per request; the "/parent/UserInfoAlterParent" branch of
	 * onResponseSuccess handles the reply.
	 */
	private void updateUserInfo(String field, String value) {
		SWTRequest request = newRequest("/parent/UserInfoAlterParent");
		request.addTextParam("userType", "1");
		request.addTextParam(field, value);
		request.send("post");
	}

	/**
	 * Receives updates posted by this screen and by PersonalitySignatureActivity, delivered on the
	 * main thread because it touches views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(UserInfoUpdateSuccessEvent event) {
		user = event.user;
		showUserInfo(user);
	}

	/**
	 * Only the address row changes; the user object keeps its old address model.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SetDefaultAddressUpdateEvent event) {
		String addressDetailed = event.address;
		tvAddress.setText(addressDetailed);
	}

	/**
	 * Upload progress reported to this listener is ignored.
	 */
	@Override
	public final void onProgress(SWTRequest request, float progress) {
	}
}
