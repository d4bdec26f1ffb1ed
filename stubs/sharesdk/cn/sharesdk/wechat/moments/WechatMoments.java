/*
 * Stand-in for ShareSDK (cn.sharesdk): WechatMoments.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.wechat.moments;

/**
 * WeChat Moments as a share platform.
 */
public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
