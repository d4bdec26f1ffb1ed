/*
 * Shows the user's promotion code and a QR code for their link, and lets them share or save a
 * screenshot of that content. onCreate posts /parent/MyOpenInf; the reply fills the code text and
 * renders the QR bitmap. The title bar's share icon opens a lazily built popup whose three actions
 * each need storage permission on API 23 and above, asking with request codes 2 (WeChat), 3
 * (Moments) and 1 (save). onRequestPermissionsResult maps those codes back to the same actions.
 * Sharing and saving both first capture llContent into the JPEG at photoDir + photoName, so the
 * file holds what is on screen at that moment.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.MyOpenInfRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.ImageUtils;
import com.syraren.mcy.patriarch.module.common.util.PhotoPathHelper;
import com.syraren.mcy.patriarch.module.common.util.QRCodeUtil;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.common.widget.SharePopupWindow;

import java.io.FileNotFoundException;

/**
 * 功    能：我的二维码
 */
public class My2dCodeActivity extends NavBarActivity {
    @BindView(R.id.ivMy2dCode)
    SWTImageView ivMy2dCode;
    @BindView(R.id.tvSpreadCode)
    TextView tvSpreadCode;
    @BindView(R.id.svContent)
    ScrollView svContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Stays empty until the MyOpenInf reply arrives; the QR code is built only from that reply.
     */
    private String qrCodeUrl = "";
    String photoDir = PhotoPathHelper.getPhotoDir();
    /**
     * Computed when the activity object is constructed, so a user record must already exist; a
     * null from findLastLoginUser() throws here. Every save overwrites the same nickname-based
     * file.
     */
    String photoName = MCYApplication.getInstance().findLastLoginUser().getNickName() + "的二维码.jpg";
    /**
     * Created on the first tap of the share icon and reused on later taps.
     */
    SharePopupWindow sharePopup;

    public static void start(Context context) {
        context.startActivity(new Intent(context, My2dCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my2d_code);
        ButterKnife.bind(this);
        setTitleText("我的二维码");
        titleBar.setRightIcon(R.drawable.ic_share).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
            @Override
            public void onRightIconClick() {
                if (sharePopup == null) {
                    sharePopup = new SharePopupWindow(My2dCodeActivity.this);
                    sharePopup.listener = new SharePopupWindow.ShareListener() {
                        @Override
                        public void onWeChat() {
                            // Runtime permission checks exist only from API 23; on older releases
                            // the permission is granted at install, so the action runs at once.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 2 is matched in onRequestPermissionsResult to
                                    // resume a WeChat share once access is granted.
                                    ActivityCompat.requestPermissions(My2dCodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                                } else {
                                    shareTo(ShareSDK.getPlatform(Wechat.NAME).getName());
                                }
                            } else {
                                shareTo(ShareSDK.getPlatform(Wechat.NAME).getName());
                            }
                        }

                        @Override
                        public void onWeChatCircle() {
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 3 resumes a Moments share after the grant.
                                    ActivityCompat.requestPermissions(My2dCodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                                } else {
                                    shareTo(ShareSDK.getPlatform(WechatMoments.NAME).getName());
                                }
                            } else {
                                shareTo(ShareSDK.getPlatform(WechatMoments.NAME).getName());
                            }
                        }

                        @Override
                        public void onSave() {
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 1 leads to saveToGallery after the grant; the
                                    // return stops this call so nothing is inserted before the
                                    // file has been written.
                                    ActivityCompat.requestPermissions(My2dCodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                    return;
                                } else {
                                    saveContentImage();
                                }
                            } else {
                                saveContentImage();
                            }
                            try {
                                // Copies the freshly written file into the media store; a missing
                                // file raises FileNotFoundException and ends the save with a
                                // failure toast.
                                MediaStore.Images.Media.insertImage(My2dCodeActivity.this.getContentResolver(), photoDir + photoName, photoName, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                ToastUtils.showShortToast(My2dCodeActivity.this, "二维码保存失败");
                                return;
                            }
                            //发送广播，通知图库刷新
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse
                                    ("file://" + photoDir + photoName)));
                            ToastUtils.showShortToast(My2dCodeActivity.this, "二维码保存成功");
                        }
                    };
                }
                sharePopup.showAtBottom(getContentView());
            }
        };

        // Sent once per activity creation; the result is handled in onResponseSuccess.
        newRequest("/parent/MyOpenInf").send("post");
    }

    private void shareTo(String platformName) {
        // The screenshot is written first, because the share sheet reads the image from the same
        // path set below.
        saveContentImage();
        OnekeyShare oks = new OnekeyShare();
        //设置分享的平台名称
        if (null != platformName) {
            oks.setPlatform(platformName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("我的二维码");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("");
        // text是分享文本
        oks.setText("我的二维码");
        // imagePath是本地的图片路径
        oks.setImagePath(photoDir + photoName);
        // url是分享链接
        oks.setUrl("");
        // comment是对分享内容的评论
        oks.setComment("");
        // site是分享的应用名称
        oks.setSite("沐春芽");
        // siteurl是分享此应用的网站地址。
        oks.setSiteUrl("http://www.vendor.example/software/detail.html");
        // 启动分享GUI
        oks.show(this);
    }

    // 将内容区域截图保存为图片文件
    final void saveContentImage() {
        Bitmap bitmap = ImageUtils.captureView(llContent);
        ImageUtils.saveBitmap(bitmap, photoDir + photoName, Bitmap.CompressFormat.JPEG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for exactly one permission, so only the first entry is checked; a
        // denial or an empty result, as when the dialog is dismissed, shows the refusal toast.
        if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                // Code 1 comes from onSave, code 2 from onWeChat and code 3 from onWeChatCircle.
                saveToGallery();
            } else if (requestCode == 2) {
                shareTo(ShareSDK.getPlatform(Wechat.NAME).getName());
            } else if (requestCode == 3) {
                shareTo(ShareSDK.getPlatform(WechatMoments.NAME).getName());
            }
        } else {
            ToastUtils.showShortToast(this, "存储权限被拒绝");
        }
    }

    /**
     * Repeats the steps onSave takes after its permission check, for the case where permission
     * arrived through the callback.
     */
    private void saveToGallery() {
        saveContentImage();
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), photoDir + photoName, photoName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(this, "二维码保存失败");
            return;
        }
        //发送广播，通知图库刷新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoDir + photoName)));
        ToastUtils.showShortToast(this, "二维码保存成功");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest swtRequest, SWTResponse swtResponse) {
        super.onResponseSuccess(swtRequest, swtResponse);
        if (swtResponse.matchAPI("/parent/MyOpenInf", "post")) {
            MyOpenInfRsp myOpenInfRsp = swtResponse.parseObject(MyOpenInfRsp.class);
            // The label text is followed by the open id from the reply.
            tvSpreadCode.setText("推广码 " + myOpenInfRsp.getUserOpenId());
            qrCodeUrl = myOpenInfRsp.getMcyUrl();
            // The QR bitmap is sized to the image view once it is laid out (an answer may come
            // before the first layout).
            ivMy2dCode.post(() -> ivMy2dCode.setImageBitmap(QRCodeUtil.createQRCode(qrCodeUrl, ivMy2dCode.getWidth(), ivMy2dCode.getHeight())));
        }
    }

}
