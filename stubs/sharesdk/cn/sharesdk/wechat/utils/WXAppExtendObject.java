/*
 * Stand-in for ShareSDK (cn.sharesdk): WXAppExtendObject.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.wechat.utils;

/**
 * Media of an app message: the app's own extra text.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
