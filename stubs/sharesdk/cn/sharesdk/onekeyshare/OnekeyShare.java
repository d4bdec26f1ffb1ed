/*
 * Stand-in for ShareSDK (cn.sharesdk): OnekeyShare.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

/**
 * Collects what is to be shared; show() reports that nothing was shared, since there is no
 * sharing service.
 */
public class OnekeyShare {

    private String platform;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Toast.makeText(context, "未分享：无法连接分享服务" + (platform == null ? "" : "（" + platform + "）"), Toast.LENGTH_SHORT).show();
    }
}
