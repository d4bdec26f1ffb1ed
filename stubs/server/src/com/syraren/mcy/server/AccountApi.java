/*
 * Stand-in for the app's backend (com.syraren.mcy.server): AccountApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Backend stand-in, account endpoints: SMS codes, registration, log-in (which logs the account out
 * on another device), password reset, log-out, push registration.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handleOpen("/parent/UserSendSmsCode", request -> {
            request.requireParent();
            String phone = phone(request);
            String type = request.param("type");
            if (type.isEmpty()) {
                type = Store.SMS_VERIFY;
            }
            boolean known = store.userByPhone(phone) != null;
            if (type.equals(Store.SMS_REGISTER)) {
                if (known) {
                    throw ApiException.input("该手机号已注册");
                }
            } else if (type.equals(Store.SMS_RESET_PASSWORD) || type.equals(Store.SMS_VERIFY)) {
                if (!known) {
                    throw ApiException.input("该手机号未注册");
                }
            } else {
                throw ApiException.input("验证码类型错误");
            }
            store.sendSmsCode(phone, type);
            return null;
        });

        server.handleOpen("/parent/UserRegist", request -> {
            request.requireParent();
            String phone = phone(request);
            String code = request.required("smscode", "请输入验证码");
            String pass = pass(request);
            if (store.userByPhone(phone) != null) {
                throw ApiException.input("该手机号已注册");
            }
            Long referrer = null;
            String openId = request.param("userOpenId");
            if (!openId.isEmpty()) {
                Store.User by = store.userByOpenId(openId);
                if (by == null) {
                    throw ApiException.input("推广码不存在");
                }
                referrer = by.id;
            }
            if (!store.takeSmsCode(phone, Store.SMS_REGISTER, code)) {
                throw ApiException.input("验证码错误");
            }
            Store.User user = store.addUser(phone, pass, referrer);
            if (referrer != null) {
                store.referred(store.users.get(referrer), user);
            }
            request.issueToken(store.newToken(user, request.param("udid")));
            return userInfo(store, user);
        });

        server.handleOpen("/parent/UserLoginParent", request -> {
            request.requireParent();
            String phone = phone(request);
            String pass = pass(request);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                throw ApiException.input("该手机号未注册");
            }
            if (!user.pass.equalsIgnoreCase(pass)) {
                throw ApiException.input("密码错误");
            }
            // a log-in on another device ends the earlier device's sessions and tells it (KiCK)
            if (store.dropTokensElsewhere(user, request.param("udid"))) {
                store.push("KiCK", user.id, null, user.phone);
            }
            request.issueToken(store.newToken(user, request.param("udid")));
            return userInfo(store, user);
        });

        server.handleOpen("/parent/UserForgotPass", request -> {
            request.requireParent();
            String phone = phone(request);
            String code = request.required("smscode", "请输入验证码");
            String pass = pass(request);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                throw ApiException.input("该手机号未注册");
            }
            if (!store.takeSmsCode(phone, Store.SMS_RESET_PASSWORD, code)) {
                throw ApiException.input("验证码错误");
            }
            user.pass = pass;
            store.dropTokens(user);
            return null;
        });

        server.handle("/parent/UserLoginOut", request -> {
            request.requireParent();
            store.dropToken(request.token);
            return null;
        });

        server.handle("/parent/PushRegist", request -> {
            request.user.pushToken = request.param("pushToken");
            return null;
        });
    }

    /** The phone number, 11 digits. */
    static String phone(Request request) throws ApiException {
        String phone = request.required("phoneNumber", "请输入手机号码");
        if (!phone.matches("\\d{11}")) {
            throw ApiException.input("手机号码格式不正确");
        }
        return phone;
    }

    /** The password as the app sends it: the MD5 hex of what was typed. */
    static String pass(Request request) throws ApiException {
        String pass = request.required("pass", "请输入密码");
        if (!pass.matches("[0-9a-fA-F]{32}")) {
            throw ApiException.input("密码格式不正确");
        }
        return pass.toLowerCase();
    }

    /** UserInfoRsp: the user, and whether any child is bound to the account. */
    static JSONObject userInfo(Store store, Store.User user) {
        JSONObject o = new JSONObject(true);
        o.put("user", user(user));
        o.put("bindingChild", !store.childrenOf(user).isEmpty());
        return o;
    }

    /** The User model as the app stores it. */
    static JSONObject user(Store.User user) {
        JSONObject o = new JSONObject(true);
        o.put("id", user.id);
        o.put("phone", user.phone);
        o.put("nickName", user.nickName);
        o.put("name", user.name);
        o.put("sex", user.sex);
        o.put("birthDay", user.birthDay);
        o.put("nation", user.nation);
        o.put("picURL", user.picURL);
        o.put("smallPicUrl", user.smallPicUrl);
        o.put("address", user.address);
        o.put("relation", user.relation);
        o.put("signMsg", user.signMsg);
        o.put("openId", user.openId);
        return o;
    }
}
