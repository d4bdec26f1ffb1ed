/*
 * Screen for creating or editing a custom dish: the user enters a name and remarks, attaches a
 * photo and builds an ingredient list, then everything is posted as one JSON parameter to
 * /parent/CustFreeDishAdd. Ingredients live in matersByName, keyed by name. Each path that changes
 * them (edit prefill, the manual-entry dialog, the EventBus event, the delete button) updates the
 * map and then calls updateTotals. updateTotals rebuilds the adapter list and writes the calorie
 * and weight totals into two text views, which the submit handler later parses back. A photo
 * picked from the album or taken with the camera is uploaded first, and the returned URL is kept
 * in picPath for the submission.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.network.SWTUploadListener;
import com.syraren.common.utils.BitmapUtil;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.common.FileInfo;
import com.syraren.mcy.patriarch.business.model.diet.CustomDish;
import com.syraren.mcy.patriarch.business.model.diet.Mater;
import com.syraren.mcy.patriarch.module.common.activity.ImagePickerActivity;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.AddCustomDietListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.CustomDietAddFoodEvent;
import com.syraren.mcy.patriarch.module.mine.event.CustomFoodUpdateEvent;
import com.syraren.mcy.patriarch.module.mine.widget.AddCustomDietDialog;
import com.syraren.mcy.patriarch.module.mine.widget.PickPhotoPopupWindow;
import com.syraren.photomanager.model.LocalPhoto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 创建自定义菜肴
 *
 */
public class AddCustomDietActivity extends NavBarActivity {

    @BindView(R.id.etFoodName)
    EditText etFoodName;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTotalKcal)
    TextView tvTotalKcal;
    @BindView(R.id.tvTotalWeight)
    TextView tvTotalWeight;

	private PickPhotoPopupWindow pickPhotoWindow;
    /**
     * Opens the screen in add mode, since neither the dish extra nor the editing flag is put on
     * the intent.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AddCustomDietActivity.class);
        context.startActivity(intent);
    }
    /**
     * Set once in onCreate from the IS_KEY_DISHES_DATA extra; it decides the title, whether the
     * dish id is sent and which success toast shows.
     */
    boolean isEditing;
    /**
     * Id of the dish being edited; only filled, and only sent on submit, in edit mode.
     */
    String dishId;

    /**
     * Source of the ingredient list. Names are keys, so two ingredients with the same name cannot
     * coexist; insertion order is the order shown, and putting an existing name again replaces its
     * value but keeps its position.
     */
    LinkedHashMap<String, Mater> matersByName = new LinkedHashMap<>();
	/**
	 * Remote URL of the dish photo rather than a local file: it comes from the edited dish or from
	 * the upload response, and submit refuses to proceed while it is empty.
	 */
	String picPath = "";
    /**
     * Its data is replaced as a whole by updateTotals, and the submit handler reads the
     * ingredients back from it.
     */
    AddCustomDietListAdapter listAdapter = new AddCustomDietListAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view so the keyboard stays hidden when the screen opens, even
        // with editable fields on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_add_custom_diet);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onMessageEvent would never receive
        // ingredients posted while this screen is alive.
        EventBus.getDefault().register(this);

        //1.判断是不是编辑自定义菜肴?
        Intent intent = getIntent();
        CustomDish dish = (CustomDish) intent.getSerializableExtra("KEY_DISHES_DATA");
        // When this flag is true the dish extra must be present, because its fields are read below
        // without a null check.
        isEditing = intent.getBooleanExtra("IS_KEY_DISHES_DATA", false);
        if (!isEditing) {
            setTitleText("添加自定义菜肴");
        } else {
            setTitleText("编辑自定义菜肴");
            //2.如果是编辑, 则对界面做一些填充
            dishId = dish.getId();
	        picPath = dish.getPic();
	        showPhoto(picPath);
	        
            etFoodName.setText(dish.getName());
            etRemarks.setText(dish.getRemake());
            List<Mater> maters = dish.getMaters();
            // The map is rebuilt from the saved ingredients; a later ingredient whose name repeats
            // an earlier one overwrites it.
            matersByName.clear();
            for (Mater mater : maters) {
                matersByName.put(mater.getName(), mater);
            }
            updateTotals();
        }



        titleBar.setRightText("完成").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                List<Mater> maters = listAdapter.getData();

                // Checks stop at the first failure, in this order: a name that is not blank after
                // trimming, a photo URL, then at least one ingredient.
                if (TextUtils.isEmpty(etFoodName.getText().toString().trim())) {
                    ToastUtils.showShortToast(AddCustomDietActivity.this, "请输入菜肴名称");
                } else if (TextUtils.isEmpty(picPath)) {
                    ToastUtils.showShortToast(AddCustomDietActivity.this, "别忘了给美食晒个照哦~");
                } else if (maters == null || maters.size() == 0) {
                    ToastUtils.showShortToast(AddCustomDietActivity.this, "至少要添加一种食材哦");
                } else {
                    CustomDish dish = new CustomDish();
                    dish.setPic(picPath);
                    // Unlike the check above, the name is sent untrimmed.
                    dish.setName(etFoodName.getText().toString());
                    dish.setRemake(etRemarks.getText().toString());
                    dish.setType(1);        //自定义固定传1
                    // Parsing the displayed totals works because a non-empty ingredient list means
                    // updateTotals has already written numeric text into both views.
                    dish.setKcal(Double.parseDouble(tvTotalKcal.getText().toString().trim()));
                    dish.setWgt(Double.parseDouble(tvTotalWeight.getText().toString().trim()));
                    dish.setMaters(maters);
                    dish.setUnit("千卡");

                    if (isEditing) {    //如果为编辑自定义菜肴，则把id传过去
                        dish.setId(dishId);
                    }

                    // Add and edit share this endpoint; the presence of the id is the only
                    // difference in the payload, and the reply is handled in onResponseSuccess.
                    SWTRequest request =  newRequest("/parent/CustFreeDishAdd");
                    String rjson = JSON.toJSONString(dish);
                    request.addTextParam("freeDish", rjson);
                    request.post();
                }
            }
        };


        etFoodName.setHint("菜肴名称（必填）");
        etRemarks.setHint("备注：请简单描述做法或您喜欢这道菜的原因");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivDeletingCustomDiet:
                        Mater mater = listAdapter.getItem(position);
                        // Deletion goes through the map rather than the adapter, so updateTotals
                        // can rebuild the list and totals without the removed name.
                        matersByName.remove(mater.getName());
                        updateTotals();
                        break;
                }
            }
        });
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({ R.id.llCustomSearch, R.id.tvNoFood, R.id.llReckon, R.id.ivPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCustomSearch:
                SearchFoodActivity.start(this);
                break;
            case R.id.tvNoFood:
                AddCustomDietDialog addCustomDietDialog = AddCustomDietDialog.newInstance();
                addCustomDietDialog.okListener = new AddCustomDietDialog.OnOkButtonClickListener() {
                    @Override
                    public void onClick(String foodName, String weightText) {
                        // Names entered here are rejected when already present, whereas
                        // onMessageEvent replaces a same-name entry.
                        if (matersByName.containsKey(foodName)) {
                            ToastUtils.showLongToast(AddCustomDietActivity.this, "已添加过该食材,请确认");
                            return;
                        }

                        //保存成功
                        Mater mater = new Mater();
                        mater.setName(foodName);
                        // Manual ingredients get only a name and weight, no code or calories, so
                        // updateTotals leaves them out of both totals.
                        mater.setWgt(Double.parseDouble(weightText));
                        matersByName.put(mater.getName(), mater);
                        updateTotals();
                        ToastUtils.showShortToast(AddCustomDietActivity.this, "保存成功，此食材暂无营养成分哦~");
                    }
                };
                addCustomDietDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.llReckon:
                Intent intent = new Intent(AddCustomDietActivity.this, ReckonFoodsWeightActivity.class);
                startActivity(intent);
                break;
	        case R.id.ivPhoto:
		        // The popup and its two listeners are built on the first tap and reused
		        // afterwards.
		        if (pickPhotoWindow == null) {
			        pickPhotoWindow = new PickPhotoPopupWindow(this);
			        pickPhotoWindow.cameraListener = new View.OnClickListener() {
				        @Override
				        public void onClick(View v) {

					        // Below Android 6.0 permissions are granted at install time, so the
					        // camera starts directly.
					        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						        int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
						        int hasWritePicturePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
						        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED
								        && hasWritePicturePermission == PackageManager.PERMISSION_GRANTED) {
							        getRecommendTime();
						        } else {
							        // Request code 4 is matched in onRequestPermissionsResult,
							        // which starts the camera only when both permissions come back
							        // granted.
							        ActivityCompat.requestPermissions(
									        AddCustomDietActivity.this,
									        new String[]{Manifest.permission.CAMERA,
											        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4
							        );
						        }
					        } else {
						        getRecommendTime();
					        }
				        }
			        };
			        pickPhotoWindow.albumListener = new View.OnClickListener() {
				        @Override
				        public void onClick(View v) {
					        Intent intent = new Intent(AddCustomDietActivity.this, ImagePickerActivity.class);
					        // Request code 3 marks the album result in onActivityResult.
					        startActivityForResult(intent, 3);
				        }
			        };
		        }
		        // The first child of the content frame is used as the anchor for the bottom popup.
		        View rootView = ((ViewGroup) (findViewById(android.R.id.content))).getChildAt(0);
		        pickPhotoWindow.showAtBottom(rootView);
		        break;
        }

    }

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);

		// The small-image URL returned by the upload becomes picPath, which is what submit sends,
		// and is displayed in the photo view.
		if (response.matchAPI("/user/FlieUpload", "post")) {
			FileInfo fileInfo = JSON.parseObject(response.getData(), FileInfo.class);
			picPath = fileInfo.getSmallURL();
			showPhoto(picPath);
		}  else if (response.matchAPI("/parent/CustFreeDishAdd", "post")) {
		    if (isEditing) {
                ToastUtils.showShortToast(this, "编辑菜肴成功");
            } else {
                ToastUtils.showShortToast(this, "添加菜肴成功");
            }
			// Subscribers are told the custom dishes changed before this screen closes.
			EventBus.getDefault().post(new CustomFoodUpdateEvent());
			finish();
		}
	}

	/**
	 * While loading and on failure the default picture is shown instead.
	 */
	private void showPhoto(String picPath) {
		Glide.with(this)
				.load(picPath)
				.apply(new RequestOptions()
						.placeholder(R.drawable.common_ic_default_picture_rec)
						.error(R.drawable.common_ic_default_picture_rec))
				.into(this.ivPhoto);
	}

	/**
	 * Starts the camera app writing to a fixed URI from PhotoPathHelper; onActivityResult then
	 * uploads the file at the matching capture path under request code 5.
	 */
	final void getRecommendTime() {
		Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoPathHelper.getCaptureUri());
		startActivityForResult(cameraIntent, 5);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == 4) {
			// Both permissions must be granted, in the order they were requested; the length check
			// covers an empty result, as when the request is interrupted.
			if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				getRecommendTime();
			} else {
				ToastUtils.showShortToast(this, "拍照权限被拒绝");
			}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks or captures are ignored, so the current photo stays.
		if (resultCode == RESULT_OK) {
			if (requestCode == 3) {
				LocalPhoto LocalPhotoInfo = (LocalPhoto) data.getSerializableExtra("localPhotoInfo");
				uploadPhoto(LocalPhotoInfo.getOriginalPath());
			} else if (requestCode == 5) {
				uploadPhoto(PhotoPathHelper.getCapturePath());
			}
		}
	}

	/**
	 * The image is compressed before upload and sent with userType 1; success arrives in
	 * onResponseSuccess under /user/FlieUpload.
	 */
	private void uploadPhoto(String filePath) {
		SWTRequest request = newRequest("/user/FlieUpload");
		request.addTextParam("userType", "1");
		request.setUploadListener((SWTUploadListener) this);
		request.upload(BitmapUtil.compressImageFile(filePath));
	}


    /**
     * Runs on the main thread because it touches the adapter and text views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomDietAddFoodEvent event){
        Mater mater = event.food;
        matersByName.put(mater.getName(), mater);
        updateTotals();
    }

    /**
     * Every change to matersByName ends here: it copies the map's values in order into a new list
     * for the adapter, then sums the totals shown in the two text views.
     */
    final void updateTotals() {
        ArrayList<Mater> maters = new ArrayList<>(matersByName.values());
        listAdapter.setNewData(maters);

        //计算热量，计算重量
        double kcal = 0;
        // Weight is an int, so each compound addition truncates the running sum: weights 100.6
        // then 50.7 give (int)100.6 = 100, then (int)150.7 = 150.
        int weight = 0;
        for (Mater mater : maters) {
            // Only ingredients with a code count; their stored kcal is added as is, with no
            // scaling by weight here.
            if (!TextUtils.isEmpty(mater.getCode())) {
                kcal += mater.getKcal();
                weight += mater.getWgt();
            }
        }
        // Two-decimal text that the submit handler parses back with Double.parseDouble.
        tvTotalKcal.setText(MathOperation.formatTwoDecimals(kcal));
        tvTotalWeight.setText(String.valueOf(weight));
    }
}
