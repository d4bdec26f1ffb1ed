/*
 * Stand-in for the app's backend (com.syraren.mcy.server): HomeApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Backend stand-in, home-shell endpoints: the first call, the current child's card, the child
 * list, the child's physique, the daily sign-in and its card, switching the current child, the
 * assessment service's reports and the school's morning checks. The two public calls act as the
 * assessment service and the school.
 */
public final class HomeApi {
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
            JSONObject physique = physique(store, child);
            if (child.physiques.isEmpty()) {
                // neither height nor weight: no bmiInfo, so the home card shows "--". With one of them an
                // empty one stays, since the health evaluation screen reads its status after a new record
                physique.remove("bmiInfo");
            }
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

        server.handle("/parent/SelectChild", request -> {
            Store.Child child = childOf(store, request.user, request.required("childId", "请先选择孩子"));
            request.user.currentChildId = child.id;
            return null;
        });

        server.handle("/parent/ScoreAdd", request -> {
            request.requireParent();
            Store.User user = request.user;
            if (!"1".equals(request.param("srcType"))) {
                throw ApiException.input("春芽来源错误");
            }
            int buds;
            try {
                buds = Integer.parseInt(request.param("addSpringBuds"));
            } catch (NumberFormatException e) {
                throw ApiException.input("春芽数量错误");
            }
            if (!user.offeredCards.contains(buds)) {
                throw ApiException.input("今日没有可翻的卡片");
            }
            user.offeredCards.clear();
            store.addBuds(user, 1, buds, "签到翻卡");
            JSONObject o = new JSONObject(true);
            o.put("springBuds", user.springBuds);
            return o;
        });

        server.handle("/parent/HMAllReportList", request -> {
            Store.Child child = childOf(store, request.user, request.required("childId", "请先选择孩子"));
            String type = request.param("reportType");
            JSONArray reports = new JSONArray();
            for (Store.HealthReport r : store.healthReports) {
                if (r.childId.equals(child.id) && (type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(r.reportType)))) {
                    JSONObject o = new JSONObject(true);
                    o.put("reportType", r.reportType);
                    o.put("childName", child.name);
                    o.put("reportName", r.reportName);
                    o.put("reportCode", r.reportCode);
                    o.put("reportUrl", r.reportUrl);
                    o.put("recTime", r.recTime);
                    reports.add(0, o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("reports", reports);
            return o;
        });

        server.handle("/parent/McChildRecordList", request -> {
            Store.Child child = childOf(store, request.user, request.required("childId", "请先选择孩子"));
            List<Object> rows = new ArrayList<>();
            for (Store.MorningCheck mc : store.morningChecks) {
                if (mc.childId.equals(child.id)) {
                    JSONObject o = new JSONObject(true);
                    o.put("mcId", mc.mcId);
                    o.put("mcDateTime", mc.dateTime);
                    o.put("mcDirection", mc.direction);
                    o.put("mcSymptom", mc.symptoms.isEmpty() ? "正常" : String.join("、", mc.symptoms));
                    o.put("mcTemperature", mc.temperature + "℃");
                    rows.add(0, o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("stuRecordList", page(rows, request));
            return o;
        });

        server.handle("/parent/McChildRecordDetail", request -> {
            Store.Child child = childOf(store, request.user, request.required("childId", "请先选择孩子"));
            String mcId = request.required("mcId", "晨检记录不存在");
            for (Store.MorningCheck mc : store.morningChecks) {
                if (mc.mcId.equals(mcId) && mc.childId.equals(child.id)) {
                    JSONArray items = new JSONArray();
                    items.add(option("体温", "text", mc.temperature + "℃"));
                    for (Object item : store.seed.getJSONArray("morningCheckItems")) {
                        items.add(option((String) item, "state", mc.symptoms.contains(item) ? "1" : "0"));
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("symptomList", items);
                    return o;
                }
            }
            throw ApiException.input("晨检记录不存在");
        });
    }

    /** One page of rows, by the request's pageNum (from 1) and pageSize (default 20). */
    static JSONArray page(List<Object> rows, Request request) {
        int size = request.param("pageSize").isEmpty() ? 20 : Integer.parseInt(request.param("pageSize"));
        int num = request.param("pageNum").isEmpty() ? 1 : Integer.parseInt(request.param("pageNum"));
        JSONArray list = new JSONArray();
        for (int i = (num - 1) * size; i >= 0 && i < rows.size() && i < num * size; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    private static JSONObject option(String name, String type, String value) {
        JSONObject o = new JSONObject(true);
        o.put("syName", name);
        o.put("syType", type);
        o.put("syValue", value);
        return o;
    }

    /**
     * Acts as the assessment service: files a finished report of the child (reportType 1 TCM
     * constitution, 2 nutrition and health, 3 mental development), served on the service's host.
     */
    public static Store.HealthReport addHealthReport(String childId, int reportType, String reportName) {
        Store store = BackendServer.store();
        synchronized (store) {
            Store.HealthReport r = new Store.HealthReport();
            r.childId = childId;
            r.reportType = reportType;
            r.reportName = reportName;
            r.reportCode = "R" + store.nextId();
            r.reportUrl = "http://server.example/webapp/module/report.html?reportCode=" + r.reportCode;
            r.recTime = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            store.healthReports.add(r);
            return r;
        }
    }

    /**
     * Acts as the school: records today's morning check of the child on arrival, with the
     * temperature and the symptoms found (names of the seed's morningCheckItems).
     */
    public static Store.MorningCheck recordMorningCheck(String childId, String temperature, String... symptoms) {
        Store store = BackendServer.store();
        synchronized (store) {
            Store.MorningCheck mc = new Store.MorningCheck();
            mc.mcId = "MC" + store.nextId();
            mc.childId = childId;
            mc.dateTime = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            mc.direction = "入园";
            mc.temperature = temperature;
            for (String symptom : symptoms) {
                if (!store.seed.getJSONArray("morningCheckItems").contains(symptom)) {
                    throw new IllegalArgumentException("not a morning-check item: " + symptom);
                }
                mc.symptoms.add(symptom);
            }
            store.morningChecks.add(mc);
            return mc;
        }
    }

    /** PhysiqueInfo: the child's latest height and weight against the standards, and the BMI. */
    static JSONObject physique(Store store, Store.Child child) {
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
        return physique;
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
        o.put("nickName", child.nickName.isEmpty() ? child.name : child.nickName);
        o.put("nickOrName", child.nickName.isEmpty() ? child.name : child.nickName);
        o.put("age", Growth.ageText(child.birthDay, LocalDate.now().toString()));
        o.put("sex", child.sex);
        o.put("birthDay", child.birthDay);
        o.put("picUrl", child.picUrl);
        o.put("packState", child.hasPackage());
        o.put("packEnddate", child.packEnddate == null ? "" : child.packEnddate);
        return o;
    }

    /** ChildBase: a row of the child list (sex as 男 / 女), with the parent's tie to the child. */
    static JSONObject childBase(Store.Child child, Store.Member member) {
        JSONObject o = new JSONObject(true);
        o.put("id", child.id);
        o.put("name", child.name);
        o.put("nickName", child.nickName.isEmpty() ? child.name : child.nickName);
        o.put("age", Growth.ageText(child.birthDay, LocalDate.now().toString()));
        o.put("sex", MineApi.sexWord(child.sex));
        o.put("picURL", child.picUrl);
        o.put("className", child.className);
        o.put("relation", member.relation);
        o.put("parentTypeCode", member.parentTypeCode);
        o.put("parentRigth", member.right);
        o.put("edit", child.schoolId.isEmpty());
        return o;
    }

    /** HeightRec / WeightRec: the date of the measurement and the child's age then. */
    static JSONObject record(JSONObject o, Store.Child child, String date) {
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

    /** SchoolInfo: a student as the school's roster knows them (sex as 男 / 女). */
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
        o.put("sex", MineApi.sexWord(student.getString("sex")));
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
