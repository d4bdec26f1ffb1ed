package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend stand-in, home-shell endpoints: the first call, the current child's card, the child
 * list, the child's physique and the daily sign-in.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/FirstCall", request -> {
            JSONObject o = new JSONObject(true);
            o.put("unboundStudentInfoList", unboundStudents(store, request.user));
            return o;
        });

        server.handle("/parent/Home", request -> {
            String childId = request.param("childId");
            Store.Child child;
            if (childId.isEmpty()) {
                child = currentChild(store, request.user);
            } else {
                child = childOf(store, request.user, childId);
            }
            JSONObject none = new JSONObject();
            none.put("id", "");
            JSONObject o = new JSONObject(true);
            o.put("children", child == null ? none : childInfo(child));
            return o;
        });

        server.handle("/parent/ChildList", request -> {
            Store.User user = request.user;
            Store.Child current = currentChild(store, user);
            JSONArray children = new JSONArray();
            for (Store.Child child : store.childrenOf(user)) {
                JSONObject o = childBase(child, child.members.get(user.id));
                o.put("isSelect", child == current);
                children.add(o);
            }
            JSONArray invitations = new JSONArray();
            for (Store.Invitation invitation : store.invitations) {
                Store.Child child = store.children.get(invitation.childId);
                Store.User from = store.users.get(invitation.fromUserId);
                if (invitation.toPhone.equals(user.phone) && child != null && from != null) {
                    JSONObject o = childBase(child, invitation.member);
                    o.put("fromUserId", from.id);
                    o.put("fromNickName", from.nickName);
                    invitations.add(o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("childList", children);
            o.put("invitInfList", invitations);
            o.put("unboundStudentInfoList", unboundStudents(store, user));
            return o;
        });

        server.handle("/parent/GetChildPhysique", request -> {
            Store.Child child = childOf(store, request.user, request.required("childId", "请先选择孩子"));
            Store.Physique height = null;
            Store.Physique weight = null;
            for (Store.Physique p : child.physiques) {
                if (p.height != null && (height == null || p.date.compareTo(height.date) >= 0)) {
                    height = p;
                }
                if (p.weight != null && (weight == null || p.date.compareTo(weight.date) >= 0)) {
                    weight = p;
                }
            }
            JSONObject heightRec = new JSONObject(true);
            if (height != null) {
                JSONObject band = Growth.band(store, child.sex, Growth.months(child.birthDay, height.date));
                JSONObject info = new JSONObject(true);
                info.put("height", height.height);
                info.put("scopeInfo", Growth.scope(band.getJSONArray("height"), height.height));
                record(heightRec, child, height.date).put("heightInfo", info);
            }
            JSONObject weightRec = new JSONObject(true);
            if (weight != null) {
                JSONObject band = Growth.band(store, child.sex, Growth.months(child.birthDay, weight.date));
                JSONObject info = new JSONObject(true);
                info.put("weight", weight.weight);
                info.put("scopeInfo", Growth.scope(band.getJSONArray("weight"), weight.weight));
                record(weightRec, child, weight.date).put("weightInfo", info);
            }
            JSONObject bmi = new JSONObject();
            if (height != null && weight != null) {
                JSONObject band = Growth.band(store, child.sex, Growth.months(child.birthDay, weight.date));
                bmi = Growth.bmi(band.getJSONArray("bmi"), height.height, weight.weight);
            }
            JSONObject physique = new JSONObject(true);
            physique.put("heightInfo", heightRec);
            physique.put("weightInfo", weightRec);
            physique.put("bmiInfo", bmi);
            JSONObject o = new JSONObject(true);
            o.put("physique", physique);
            return o;
        });

        server.handle("/parent/Signin", request -> {
            request.requireParent();
            Store.User user = request.user;
            JSONObject rules = store.seed.getJSONObject("signin");
            String today = LocalDate.now().toString();
            JSONObject o = new JSONObject(true);
            JSONArray cards = new JSONArray();
            if (user.signinDates.contains(today)) {
                o.put("isSignin", true);
                o.put("addedBuds", 0);
                o.put("hasCard", false);
                o.put("tip", "今日已签到");
            } else {
                user.signinDates.add(today);
                int buds = rules.getIntValue("buds");
                store.addBuds(user, 0, buds, "每日签到");
                int streak = streak(user.signinDates, LocalDate.now());
                boolean hasCard = streak % rules.getIntValue("cardEveryDays") == 0;
                user.offeredCards.clear();
                if (hasCard) {
                    List<Object> seedCards = new ArrayList<>(rules.getJSONArray("cards"));
                    Collections.shuffle(seedCards);
                    for (Object card : seedCards) {
                        cards.add(card);
                        user.offeredCards.add(((JSONObject) card).getIntValue("springBuds"));
                    }
                }
                o.put("isSignin", false);
                o.put("addedBuds", buds);
                o.put("hasCard", hasCard);
                o.put("tip", "已连续签到" + streak + "天" + (hasCard ? "，翻开一张卡片赢取春芽" : ""));
            }
            o.put("cardInfList", cards);
            return o;
        });
    }

    /** Days signed in one after another up to today. */
    private static int streak(List<String> dates, LocalDate today) {
        int days = 0;
        while (dates.contains(today.minusDays(days).toString())) {
            days++;
        }
        return days;
    }

    /** The child the user last looked at, else their first; null when they have none. */
    static Store.Child currentChild(Store store, Store.User user) {
        List<Store.Child> mine = store.childrenOf(user);
        for (Store.Child child : mine) {
            if (child.id.equals(user.currentChildId)) {
                return child;
            }
        }
        Store.Child first = mine.isEmpty() ? null : mine.get(0);
        user.currentChildId = first == null ? null : first.id;
        return first;
    }

    /** One of the user's children; refused when the id names none of them. */
    static Store.Child childOf(Store store, Store.User user, String childId) throws ApiException {
        Store.Child child = store.children.get(childId);
        if (child == null || !child.members.containsKey(user.id)) {
            throw ApiException.input("孩子不存在");
        }
        return child;
    }

    /** NutritionChildInfo: the current child's card on the home tab. */
    static JSONObject childInfo(Store.Child child) {
        JSONObject o = new JSONObject(true);
        o.put("id", child.id);
        o.put("name", child.name);
        o.put("nickName", child.nickName);
        o.put("nickOrName", child.nickName.isEmpty() ? child.name : child.nickName);
        o.put("age", Growth.ageText(child.birthDay, LocalDate.now().toString()));
        o.put("sex", child.sex);
        o.put("birthDay", child.birthDay);
        o.put("picUrl", child.picUrl);
        o.put("packState", child.hasPackage());
        o.put("packEnddate", child.packEnddate == null ? "" : child.packEnddate);
        return o;
    }

    /** ChildBase: a row of the child list, with the parent's tie to the child. */
    static JSONObject childBase(Store.Child child, Store.Member member) {
        JSONObject o = new JSONObject(true);
        o.put("id", child.id);
        o.put("name", child.name);
        o.put("nickName", child.nickName.isEmpty() ? child.name : child.nickName);
        o.put("age", Growth.ageText(child.birthDay, LocalDate.now().toString()));
        o.put("sex", child.sex);
        o.put("picURL", child.picUrl);
        o.put("className", child.className);
        o.put("relation", member.relation);
        o.put("parentTypeCode", member.parentTypeCode);
        o.put("parentRigth", member.right);
        o.put("edit", child.schoolId.isEmpty());
        return o;
    }

    /** HeightRec / WeightRec: the date of the measurement and the child's age then. */
    private static JSONObject record(JSONObject o, Store.Child child, String date) {
        o.put("recDate", date);
        o.put("childAgeInfo", Growth.ageText(child.birthDay, date));
        o.put("monthAge", String.valueOf(Growth.months(child.birthDay, date)));
        return o;
    }

    /**
     * SchoolInfo list: the seed's school students whose parent phones hold the user's phone, that
     * no child of the user is bound to yet and that the user did not set aside.
     */
    static JSONArray unboundStudents(Store store, Store.User user) {
        List<Store.Child> mine = store.childrenOf(user);
        JSONArray list = new JSONArray();
        JSONArray schools = store.seed.getJSONArray("schools");
        for (int i = 0; i < schools.size(); i++) {
            JSONObject school = schools.getJSONObject(i);
            JSONArray students = school.getJSONArray("students");
            for (int j = 0; j < students.size(); j++) {
                JSONObject student = students.getJSONObject(j);
                String studentId = student.getString("studentID");
                if (!student.getJSONArray("parentPhones").contains(user.phone)
                        || user.ignoredStudents.contains(studentId)) {
                    continue;
                }
                boolean bound = false;
                for (Store.Child child : mine) {
                    bound |= school.getString("id").equals(child.schoolId) && studentId.equals(child.studentId);
                }
                if (!bound) {
                    list.add(schoolInfo(school, student));
                }
            }
        }
        return list;
    }

    /** SchoolInfo: a student as the school's roster knows them. */
    static JSONObject schoolInfo(JSONObject school, JSONObject student) {
        JSONObject schoolClass = null;
        JSONArray classes = school.getJSONArray("classes");
        for (int k = 0; k < classes.size(); k++) {
            if (classes.getJSONObject(k).getString("id").equals(student.getString("classId"))) {
                schoolClass = classes.getJSONObject(k);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("studentID", student.getString("studentID"));
        o.put("shcoolID", school.getString("id"));
        o.put("childName", student.getString("childName"));
        o.put("sex", student.getString("sex"));
        o.put("birthDay", student.getString("birthDay"));
        o.put("school", school.getString("name"));
        o.put("classes", schoolClass == null ? "" : schoolClass.getString("name"));
        o.put("teacher", schoolClass == null ? "" : schoolClass.getString("teacher"));
        o.put("eatInf", school.getString("eatInf"));
        o.put("address", school.getJSONObject("address"));
        o.put("edit", false);
        return o;
    }
}
