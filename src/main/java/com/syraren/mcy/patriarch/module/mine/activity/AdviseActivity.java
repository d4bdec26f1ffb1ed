/*
 * Collects written advice and up to three photos, then submits them. Pressing 提交 clears picUrls
 * and calls uploadNextOrSend, which uploads one compressed photo at a time. Each successful upload
 * adds its URL and calls uploadNextOrSend again until every photo has one, and then the advice is
 * posted with the URLs as a JSON array. currentRequest holds the newest request so that replies to
 * anything else are dropped. Photos are chosen in SelectPhotoActivity and come back through
 * onActivityResult.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.BitmapUtil;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.common.FileInfo;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.photomanager.adapter.UploadGridAdapter;
import com.syraren.photomanager.model.LocalPhoto;
import com.syraren.photomanager.view.UploadGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: the user types advice and attaches up to three photos. The photos are uploaded one
 * after another, then the advice is sent with their URLs.
 */
public class AdviseActivity extends NavBarActivity {

    /**
     * Shown as the limit in the character counter.
     */
    private static final int MAX_INPUT = 200;
    /**
     * Checked when the add button is tapped; at 3 photos a toast is shown instead of opening the
     * picker.
     */
    private static final int MAX_PHOTOS = 3;

    @BindView(R.id.etAdvise)
    EditText etAdvise;
    @BindView(R.id.tvInputCount)
    TextView tvInputCount;
    @BindView(R.id.gvPicture)
    UploadGridView gvPicture;
    @BindView(R.id.tvPhotoCount)
    TextView tvPhotoCount;

    /**
     * Holds the chosen photos; its photos list is replaced each time the picker returns.
     */
    private UploadGridAdapter adapter;
    /**
     * URLs of the photos uploaded so far in the current submit.
     */
    private final List<String> picUrls = new ArrayList<>();
    /**
     * The request of the current submit that is in flight; answers to older requests are ignored.
     */
    private SWTRequest currentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_advise);
        ButterKnife.bind(this);
        setTitleText("意见反馈");

        etAdvise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInputCount.setText(s.length() + "/" + MAX_INPUT);
            }
        });
        // Sets the counter before any typing, since afterTextChanged runs only on a change.
        tvInputCount.setText("0/" + MAX_INPUT);

        adapter = new UploadGridAdapter(this);
        adapter.listener = () -> {
            if (adapter.photos.size() >= MAX_PHOTOS) {
                ToastUtils.showShortToast(this, "最多添加" + MAX_PHOTOS + "张图片");
            } else {
                // Passes the current photos so the picker starts from what is already chosen.
                SelectPhotoActivity.start(this, adapter.photos);
            }
        };
        // Four photos per row.
        gvPicture.setLayoutManager(new GridLayoutManager(this, 4));
        gvPicture.setAdapter(adapter);
        showPhotoCount();

        titleBar.setRightText("提交").rightTextClickListener = () -> {
            if (TextUtils.isEmpty(etAdvise.getText().toString().trim())) {
                ToastUtils.showShortToast(this, "请输入您的意见或建议");
                return;
            }
            // Clearing first means a second submit uploads every photo again, starting from the
            // first.
            picUrls.clear();
            uploadNextOrSend();
        };
    }

    private void showPhotoCount() {
        tvPhotoCount.setText(adapter.photos.size() + "/" + MAX_PHOTOS);
    }

    /**
     * Uploads the first photo that has no URL yet; when all are uploaded, sends the advice.
     */
    private void uploadNextOrSend() {
        // picUrls.size() is both the count of finished uploads and the index of the next photo.
        // With two photos, 0 URLs uploads photo 0, 1 URL uploads photo 1, and 2 URLs sends the
        // advice. With no photos the advice is sent at once with an empty array.
        if (picUrls.size() < adapter.photos.size()) {
            LocalPhoto photo = adapter.photos.get(picUrls.size());
            SWTRequest request = newRequest("/user/FlieUpload");
            request.addTextParam("userType", "1");
            // The photo is the tag so onProgress can update its bar.
            request.setTag(photo);
            request.setUploadListener(this);
            // Set before the request starts so its reply passes the check in onResponseSuccess.
            currentRequest = request;
            request.upload(BitmapUtil.compressImageFile(photo.getOriginalPath()));
        } else {
            SWTRequest request = newRequest("/parent/UserAdvise");
            request.addTextParam("userType", "1");
            request.addTextParam("content", etAdvise.getText().toString().trim());
            request.addTextParam("picUrls", JSON.toJSONString(picUrls));
            currentRequest = request;
            request.send("post");
        }
    }

    @Override
    public void onProgress(SWTRequest request, float progress) {
        super.onProgress(request, progress);
        // Only upload requests carry a LocalPhoto tag, so other progress calls are ignored.
        if (request.getTag() instanceof LocalPhoto) {
            ((LocalPhoto) request.getTag()).setUploadProgress(progress);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // A reply to any request but the newest is dropped, so a late answer cannot add a URL or
        // continue a chain.
        if (request != currentRequest) {
            return;
        }
        if (response.matchAPI("/user/FlieUpload", "post")) {
            // The big URL is stored at the same position as its photo before the next step runs.
            picUrls.add(JSON.parseObject(response.getData(), FileInfo.class).getBigUrl());
            uploadNextOrSend();
        } else if (response.matchAPI("/parent/UserAdvise", "post")) {
            ToastUtils.showShortToast(this, "提交成功，感谢您的反馈！");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectPhotoActivity answers request code 0 with result code 0, so only a missing intent
        // (back pressed) means nothing was chosen.
        if (requestCode == 0 && data != null && data.getSerializableExtra("photos") != null) {
            // The returned list replaces the adapter's list as a whole, and the count label is
            // refreshed to match.
            adapter.photos = (List<LocalPhoto>) data.getSerializableExtra("photos");
            adapter.notifyDataSetChanged();
            showPhotoCount();
        }
    }
}
