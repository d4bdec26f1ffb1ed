/*
 * Stand-in for ShareSDK (cn.sharesdk): ShareSDK.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
