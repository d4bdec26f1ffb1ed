/*
 * Stand-in for ShareSDK (cn.sharesdk): Wechat.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.wechat.friends;

/**
 * WeChat friends as a share platform.
 */
public class Wechat {

    public static final String NAME = "Wechat";
}
