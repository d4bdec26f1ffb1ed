/*
 * Stand-in for the app's backend (com.syraren.mcy.server): MineApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Backend stand-in, the Mine tab's own endpoints: the profile, the password, contact addresses,
 * the app's newest version and feedback.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/UserInfoViewParent", request -> {
            request.requireParent();
            return AccountApi.userInfo(store, request.user);
        });

        server.handle("/parent/UserInfoAlterParent", request -> {
            request.requireParent();
            Store.User user = request.user;
            boolean changed = false;
            if (request.params.containsKey("sex")) {
                user.sex = sex(request.param("sex"));
                changed = true;
            }
            if (request.params.containsKey("birthDay")) {
                user.birthDay = date(request.param("birthDay"));
                changed = true;
            }
            if (request.params.containsKey("nickName")) {
                user.nickName = request.required("nickName", "昵称不能为空");
                changed = true;
            }
            if (request.params.containsKey("myPicUrl")) {
                user.picURL = request.required("myPicUrl", "请上传头像");
                user.smallPicUrl = user.picURL;
                changed = true;
            }
            for (String field : new String[]{"name", "nation", "signMsg"}) {
                if (request.params.containsKey(field)) {
                    String value = request.param(field);
                    if (field.equals("name")) {
                        user.name = value;
                    } else if (field.equals("nation")) {
                        user.nation = value;
                    } else {
                        user.signMsg = value;
                    }
                    changed = true;
                }
            }
            if (!changed) {
                throw ApiException.input("没有要修改的资料");
            }
            return AccountApi.userInfo(store, user);
        });

        server.handle("/parent/UserChangePass", request -> {
            request.requireParent();
            String oldPass = request.required("oldPass", "请输入您的旧密码");
            String newPass = request.required("newPass", "请输入您的新密码");
            if (!request.user.pass.equalsIgnoreCase(oldPass)) {
                throw ApiException.input("旧密码不正确");
            }
            if (!newPass.matches("[0-9a-fA-F]{32}")) {
                throw ApiException.input("密码格式不正确");
            }
            request.user.pass = newPass.toLowerCase();
            return null;
        });

        server.handle("/parent/AddressList", request -> {
            JSONArray list = new JSONArray();
            for (Store.Contact contact : store.contactsOf(request.user)) {
                JSONObject o = new JSONObject(true);
                o.put("id", contact.id);
                o.put("linkman", contact.linkman);
                o.put("phoneNumber", contact.phoneNumber);
                o.put("address", JSON.parseObject(contact.address));
                o.put("isHomeAddr", contact.isHomeAddr);
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("addressList", list);
            return o;
        });

        server.handle("/parent/AddressOp", request -> {
            String op = request.param("opType");
            Store.Contact contact;
            if (op.equals("1")) {
                contact = new Store.Contact();
                contact.id = "A" + store.nextId();
                contact.userId = request.user.id;
            } else if (op.equals("2") || op.equals("3")) {
                contact = contact(store, request);
            } else {
                throw ApiException.input("操作类型错误");
            }
            if (op.equals("3")) {
                store.contacts.remove(contact);
                if (contact.isHomeAddr == 1) {
                    request.user.address = "";
                }
                return null;
            }
            String linkman = request.required("linkman", "姓名不能为空");
            String phone = request.required("phoneNumber", "手机号码不能为空");
            if (!phone.matches("1\\d{10}")) {
                throw ApiException.input("手机号格式不正确");
            }
            JSONObject address = JSON.parseObject(request.required("address", "详细地址不能为空"));
            if (address.getString("name") == null || address.getString("name").trim().isEmpty()) {
                throw ApiException.input("详细地址不能为空");
            }
            if (address.getLongValue("parentId") <= 0) {
                throw ApiException.input("地区不能为空");
            }
            contact.linkman = linkman;
            contact.phoneNumber = phone;
            contact.address = address.toJSONString();
            if (op.equals("1")) {
                store.contacts.add(contact);
            }
            setHome(store, request.user, contact, "1".equals(request.param("isHomeAddr")));
            return null;
        });

        server.handle("/parent/SetDefaultAddress", request -> {
            request.requireParent();
            Store.Contact contact = contact(store, request);
            setHome(store, request.user, contact, "1".equals(request.param("isHomeAddr")));
            JSONObject o = new JSONObject(true);
            o.put("name", contact.linkman);
            o.put("phone", contact.phoneNumber);
            o.put("address", contact.isHomeAddr == 1 ? JSON.parseObject(contact.address).getString("name") : "");
            return o;
        });

        server.handle("/parent/UserSoftCheck", request -> {
            JSONObject newest = store.seed.getJSONObject("appVersion");
            String file = "mcy" + newest.getString("versionName") + ".apk";
            if (!store.files.containsKey(file)) {
                store.files.put(file, newest.getString("descrip").getBytes(StandardCharsets.UTF_8));
            }
            JSONObject o = new JSONObject(true);
            o.put("versionCode", newest.getIntValue("versionCode"));
            o.put("versionName", newest.getString("versionName"));
            o.put("descrip", newest.getString("descrip"));
            o.put("action", newest.getBooleanValue("force") ? "FORCE" : null);
            o.put("downLoadUrl", request.baseUrl + "/files/" + file);
            return o;
        });

        server.handle("/parent/UserAdvise", request -> {
            request.requireParent();
            Store.Advice advice = new Store.Advice();
            advice.userId = request.user.id;
            advice.content = request.required("content", "请输入您的意见或建议");
            String pics = request.param("picUrls");
            if (!pics.isEmpty()) {
                advice.picUrls.addAll(JSON.parseArray(pics, String.class));
            }
            store.advices.add(advice);
            return null;
        });
    }

    /** The caller's contact named by addrId; refused when it names none of theirs. */
    private static Store.Contact contact(Store store, Request request) throws ApiException {
        String id = request.required("addrId", "请选择联系方式");
        for (Store.Contact contact : store.contactsOf(request.user)) {
            if (contact.id.equals(id)) {
                return contact;
            }
        }
        throw ApiException.input("联系方式不存在");
    }

    /** Makes the contact the user's home address (the others stop being it), or stops it being one. */
    private static void setHome(Store store, Store.User user, Store.Contact contact, boolean home) {
        if (home) {
            for (Store.Contact other : store.contactsOf(user)) {
                other.isHomeAddr = 0;
            }
            user.address = contact.address;
        } else if (contact.isHomeAddr == 1) {
            user.address = "";
        }
        contact.isHomeAddr = home ? 1 : 0;
    }

    /** Sex as the pickers send it ("男"/"女") or as stored ("1"/"2"); stored as "1" or "2". */
    static String sex(String value) throws ApiException {
        if (value.equals("男") || value.equals("1")) {
            return "1";
        }
        if (value.equals("女") || value.equals("2")) {
            return "2";
        }
        throw ApiException.input("请选择性别");
    }

    /** The stored sex code as the lists and the school's record show it: 男 / 女. */
    static String sexWord(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : "";
    }

    /** A date as the pickers send it (e.g. 2015-3-7), as yyyy-MM-dd; none after today. */
    static String date(String value) throws ApiException {
        String[] parts = value.split("-");
        LocalDate date;
        try {
            date = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw ApiException.input("日期格式不正确");
        }
        if (date.isAfter(LocalDate.now())) {
            throw ApiException.input("日期不能晚于今天");
        }
        return date.toString();
    }
}
