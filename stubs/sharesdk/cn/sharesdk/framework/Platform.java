/*
 * Stand-in for ShareSDK (cn.sharesdk): Platform.
 * A plain stand-in with no sharing or sign-in service behind it; own code written from the app's calls.
 */
package cn.sharesdk.framework;

/**
 * A platform content can be shared to, known by its name.
 */
public class Platform {

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
