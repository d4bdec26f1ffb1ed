/*
 * Stand-in for ShareSDK (cn.sharesdk): WXMediaMessage.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.wechat.utils;

/**
 * A message from WeChat and the media it carries.
 */
public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
