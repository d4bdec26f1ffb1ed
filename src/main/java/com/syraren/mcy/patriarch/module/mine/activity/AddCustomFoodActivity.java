/*
 * Lets the user create a custom dish, or edit one passed in through the intent, by entering a
 * name, a photo, remarks and energy and nutrient values, and then posts the dish as JSON. A photo
 * comes either from the camera or from the image picker, and the camera path first checks runtime
 * permissions on API 23+. Either way the image is compressed and uploaded, and the upload response
 * replaces photoPath and redraws the preview. photoPath links the two requests: the "完成" action
 * refuses to save until it is non-empty. A successful save shows a toast, posts
 * CustomFoodUpdateEvent on EventBus and finishes the screen.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTUploadListener;
import com.syraren.common.utils.BitmapUtil;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.common.FileInfo;
import com.syraren.mcy.patriarch.business.model.diet.CustomDish;
import com.syraren.mcy.patriarch.module.common.activity.ImagePickerActivity;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.AndroidBug5497Workaround;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.mine.event.CustomFoodUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.widget.PickPhotoPopupWindow;
import com.syraren.photomanager.model.LocalPhoto;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 添加自定义食物Activity
 */
public class AddCustomFoodActivity extends NavBarActivity {

	@BindView(R.id.etFoodName)
	EditText etFoodName;
	@BindView(R.id.etEnergy)
	EditText etEnergy;
	@BindView(R.id.etCarbohydrate)
	EditText etCarbohydrate;
	@BindView(R.id.etFat)
	EditText etFat;
	@BindView(R.id.etProtein)
	EditText etProtein;
	@BindView(R.id.ivPhoto)
	ImageView ivPhoto;
	@BindView(R.id.etRemarks)
	EditText etRemarks;
	@BindView(R.id.rgEnergy)
	RadioGroup rgEnergy;

	private PickPhotoPopupWindow photoPopup;
	/**
	 * 单位选择
	 */
	@BindView(R.id.rbJ)
	RadioButton rbJ;
	@BindView(R.id.rbK)
	RadioButton rbK;

	/**
	 * Read from the intent once in onCreate. It picks the title, decides whether the fields are
	 * prefilled, whether the saved dish carries dishId, and which success toast is shown.
	 */
	boolean editMode;
	/**
	 * photoPath starts empty, so saving is blocked until an upload succeeds or edit mode copies
	 * the existing picture. dishId is only assigned in edit mode.
	 */
	String dishId, photoPath = "";

	/**
	 * Passes no extras, so the screen always opens in add mode and never reads a dish.
	 */
	public static void start(Context context) {
		context.startActivity(new Intent(context, AddCustomFoodActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_custom_food);
		AndroidBug5497Workaround.attach(this);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		// Edit mode needs both extras: the dish under KEY_DISHES_DATA and IS_KEY_DISHES_DATA set
		// to true. Only then is the dish read.
		CustomDish customDish = (CustomDish) intent.getSerializableExtra("KEY_DISHES_DATA");
		editMode = intent.getBooleanExtra("IS_KEY_DISHES_DATA", false);

		if (!editMode) {
			setTitleText("添加自定义食物");
		} else {
			setTitleText("编辑自定义食物");
			dishId = customDish.getId();
			photoPath = customDish.getPic();
			showPhoto(photoPath);
			etFoodName.setText(customDish.getName());
			etRemarks.setText(customDish.getRemake());
			// A stored unit of exactly "千焦" checks rbJ. Every other unit string checks rbK.
			if (customDish.getUnit().equals("千焦")) {
				rbJ.setChecked(true);
				rbK.setChecked(false);
			} else {
				rbJ.setChecked(false);
				rbK.setChecked(true);
			}
			// Numbers are shown through string concatenation, so a double value of 120 appears as
			// "120.0".
			etEnergy.setText(customDish.getKcal()+"");
			etCarbohydrate.setText(customDish.getCarbohydrate()+"");
			etFat.setText(customDish.getFat()+"");
			etProtein.setText(customDish.getProtein()+"");

		}

		// Name and photo are required. Blank nutrient fields stay unset, and a non-blank one that
		// is not a number stops the save with a toast.
		titleBar.setRightText("完成").rightTextClickListener = () -> {
            if (TextUtils.isEmpty(etFoodName.getText().toString().trim())) {
                ToastUtils.showShortToast(AddCustomFoodActivity.this, "请输入食物名称");
                return;
            }
            if (TextUtils.isEmpty(photoPath)) {
                ToastUtils.showShortToast(AddCustomFoodActivity.this, "别忘了给美食晒个照哦~");
                return;
            }
            CustomDish dish = new CustomDish();
            // Every save sends type 2, weight 100 and unit "千卡", whichever radio button is
            // checked. Energy typed while rbJ is checked goes through MathOperation.kjToKcal
            // first, so the stored value always matches the "千卡" unit.
            dish.setType(2);
            dish.setWgt(100);
            dish.setName(etFoodName.getText().toString().trim());
            dish.setPic(photoPath);
            dish.setRemake(etRemarks.getText().toString().trim());
            dish.setUnit("千卡");
            if (editMode) {
                dish.setId(dishId);
            }
            // One try covers all four parses, so a single bad field aborts the whole save before
            // any request is built.
            try {
            if (!TextUtils.isEmpty(etEnergy.getText().toString().trim())) {
                if (rbJ.isChecked()) {
                    dish.setKcal((MathOperation.kjToKcal(Double.parseDouble(etEnergy.getText()
                            .toString().trim()))));
                } else {
                    dish.setKcal(Double.parseDouble(etEnergy.getText().toString().trim()));
                }
            }
            if (!TextUtils.isEmpty(etCarbohydrate.getText().toString().trim())) {
                dish.setCarbohydrate(Double.parseDouble(etCarbohydrate.getText()
                        .toString().trim()));
            }
            if (!TextUtils.isEmpty(etFat.getText().toString().trim())) {
                dish.setFat(Double.parseDouble(etFat.getText().toString().trim()));
            }
            if (!TextUtils.isEmpty(etProtein.getText().toString().trim())) {
                dish.setProtein(Double
                        .parseDouble(etProtein.getText().toString().trim()));
            }
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast(AddCustomFoodActivity.this, "请输入有效的数字");
                return;
            }
            // Add and edit post to the same path. An edit differs only by the id set above.
            SWTRequest request = newRequest("/parent/CustFreeDishAdd");
            request.addTextParam("freeDish", JSON.toJSONString(dish));
            request.post();
        };
	}


	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		// Only two responses are handled here, matched by path and method. Any other response gets
		// only the base class handling.
		if (response.matchAPI("/user/FlieUpload", "post")) {
			// The small-image URL from the upload becomes photoPath, which is the value a later
			// save sends as pic.
			photoPath = JSON.parseObject(response.getData(), FileInfo.class).getSmallURL();
			showPhoto(photoPath);
		} else if (response.matchAPI("/parent/CustFreeDishAdd", "post")) {
			if (editMode) {
				ToastUtils.showShortToast(this, "编辑成功");
			} else {
				ToastUtils.showShortToast(this, "保存成功");
			}
			// The event is posted before finish so that subscribers can refresh their custom dish
			// data.
			EventBus.getDefault().post(new CustomFoodUpdateEvent());
			finish();
		}
	}

	private void showPhoto(String url) {
		// Placeholder and error use the same drawable, so a failed load or an empty path shows the
		// default picture.
		Glide.with(this).load(url).apply(new RequestOptions()
				.placeholder(R.drawable.common_ic_default_picture_rec)
				.error(R.drawable.common_ic_default_picture_rec)).into(ivPhoto);
	}

	@OnClick({R.id.ivPhoto})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivPhoto:
				// The popup and its two listeners are created on the first tap and reused on later
				// taps.
				if (photoPopup == null) {
					photoPopup = new PickPhotoPopupWindow(this);
					photoPopup.cameraListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Runtime checks only apply from API 23. Below that, the camera opens
							// directly.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								int checkCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
								int checkStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
								if (checkCameraPermission == PackageManager.PERMISSION_GRANTED && checkStoragePermission == PackageManager.PERMISSION_GRANTED) {
									getRecommendTime();
								} else {
									// Request code 4 must match the 0x04 check in
									// onRequestPermissionsResult, which opens the camera once both
									// permissions are granted.
									ActivityCompat.requestPermissions(AddCustomFoodActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
								}
							} else {
								getRecommendTime();
							}
						}
					};
					photoPopup.albumListener = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(AddCustomFoodActivity.this, ImagePickerActivity.class);
							startActivityForResult(intent, 3);
						}
					};
				}
				// The popup is anchored to the first child of the window's content view.
				photoPopup.showAtBottom(((ViewGroup) AddCustomFoodActivity.this.findViewById(android.R.id.content)).getChildAt(0));


				break;
		}

	}

	/**
	 * Opens the camera and tells it to write to PhotoPathHelper.getCaptureUri(). onActivityResult
	 * later uploads PhotoPathHelper.getCapturePath(), so the two must name the same file. The
	 * request code is 0x05.
	 */
	final void getRecommendTime() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoPathHelper.getCaptureUri());
		startActivityForResult(intent, 0x05);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 0x04) {
			// Both permissions must be granted. The length check keeps the indexing in range when
			// the request returns empty arrays.
			if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				getRecommendTime();
			} else {
				ToastUtils.showShortToast(this, "拍照权限被拒绝");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving photoPath unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0x03) {
				// The picker returns a LocalPhoto under "localPhotoInfo", and its original path is
				// uploaded.
				LocalPhoto localPhoto = (LocalPhoto) data.getSerializableExtra("localPhotoInfo");
				uploadPhoto(localPhoto.getOriginalPath());
			} else if (requestCode == 0x05) {
				uploadPhoto(PhotoPathHelper.getCapturePath());
			}
		}
	}

	/**
	 * Compresses the image file and uploads it with userType "1". The result comes back through
	 * onResponseSuccess under /user/FlieUpload.
	 */
	private void uploadPhoto(String originalPath) {
		SWTRequest request = newRequest("/user/FlieUpload");
		request.addTextParam("userType", "1");
		request.setUploadListener((SWTUploadListener) this);
		request.upload(BitmapUtil.compressImageFile(originalPath));
	}

}
