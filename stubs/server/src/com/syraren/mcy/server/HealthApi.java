/*
 * Stand-in for the app's backend (com.syraren.mcy.server): HealthApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, health-archive endpoints: growth (height, weight, curve), perinatal record,
 * diet, allergy, symptom and disease conditions, TCM constitution, health tags, eyes, teeth and
 * the growth evaluation. Catalogues (conditions, constitutions, explanations, tags) come from the
 * seed; what the parents pick is kept per child in {@link Store.Health}.
 */
public final class HealthApi {
    private HealthApi() {
    }

    /** Condition types of the symptom and disease page, whose changes make its history. */
    private static final List<String> SYMPTOM_TYPES = Arrays.asList("10301", "10401", "10402", "10404", "10405");

    /**
     * Stands in for the constitution assessment service: sets the child's TCM constitution to the
     * given seed codes (e.g. "qixu"), as the service does when a test is scored.
     */
    public static void assessConstitution(String childId, String... codes) {
        Store store = BackendServer.store();
        synchronized (store) {
            Store.Child child = store.children.get(childId);
            if (child == null) {
                throw new IllegalArgumentException("no child " + childId);
            }
            Store.Health health = store.health(child);
            health.constitution.clear();
            for (String code : codes) {
                if (constitution(store, code) == null) {
                    throw new IllegalArgumentException("no constitution " + code);
                }
                health.constitution.add(code);
            }
        }
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/RecordGetGrowthDetail", request -> {
            Store.Child child = child(store, request);
            JSONObject csim = new JSONObject(true);
            csim.put("childId", child.id);
            csim.put("name", child.name);
            csim.put("sex", child.sex);
            csim.put("yearAge", Growth.ageText(child.birthDay, LocalDate.now().toString()));
            JSONObject o = new JSONObject(true);
            o.put("csimInfo", csim);
            Store.Physique height = latest(child, 1);
            Store.Physique weight = latest(child, 2);
            JSONObject explains = store.seed.getJSONObject("growthExplains");
            if (height != null) {
                JSONObject scope = scope(store, child, height, 1);
                o.put("heightDesc", desc(explains.getJSONObject("height"), scope.getString("status"), scope.getIntValue("statusCode"), height.height));
            }
            if (weight != null) {
                JSONObject scope = scope(store, child, weight, 2);
                o.put("weightDesc", desc(explains.getJSONObject("weight"), scope.getString("status"), scope.getIntValue("statusCode"), weight.weight));
            }
            if (height != null && weight != null) {
                JSONObject band = Growth.band(store, child.sex, Growth.months(child.birthDay, weight.date));
                JSONObject bmi = Growth.bmi(band.getJSONArray("bmi"), height.height, weight.weight);
                String status = bmi.getString("bmiStatus");
                int type = "偏低".equals(status) ? 1 : "正常".equals(status) ? 2 : 3;
                o.put("bmiDesc", desc(explains.getJSONObject("bmi"), status, type, bmi.getFloatValue("bmi")));
            }
            return o;
        });

        server.handle("/parent/ChildHeightWeightRec", request -> {
            Store.Child child = child(store, request);
            int type = operType(request);
            JSONArray list = new JSONArray();
            for (Store.Physique p : history(child, type)) {
                JSONObject o = HomeApi.record(new JSONObject(true), child, p.date);
                o.put("id", String.valueOf(child.physiques.indexOf(p) + 1));
                o.put("value", String.valueOf(value(p, type)));
                o.put("scopeInfo", scope(store, child, p, type));
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("recList", page(list, request));
            return o;
        });

        server.handle("/parent/ChildHeightWeightChart", request -> {
            Store.Child child = child(store, request);
            int type = operType(request);
            String key = type == 1 ? "height" : "weight";
            JSONArray axis = new JSONArray();
            JSONArray bands = store.seed.getJSONObject("growthStandards").getJSONArray("2".equals(child.sex) ? "2" : "1");
            for (int i = 0; i < bands.size(); i++) {
                JSONObject band = bands.getJSONObject(i);
                JSONObject point = new JSONObject(true);
                point.put("month", band.getIntValue("months"));
                point.put("min", band.getJSONArray(key).getFloatValue(0));
                point.put("max", band.getJSONArray(key).getFloatValue(1));
                axis.add(point);
            }
            JSONArray points = new JSONArray();
            for (Store.Physique p : history(child, type)) {
                JSONObject point = new JSONObject(true);
                point.put("monthAge", Growth.months(child.birthDay, p.date));
                point.put("dateInfo", p.date);
                point.put("value", value(p, type));
                points.add(point);
            }
            JSONObject o = new JSONObject(true);
            o.put("operType", type);
            o.put("charAxis", axis);
            o.put("cusIndexInfo", points);
            Store.Physique last = latest(child, type);
            if (last == null) {
                o.put("resDateTime", "0001-01-01");
                o.put("status", "");
                o.put("normaReach", "");
            } else {
                JSONObject scope = scope(store, child, last, type);
                String unit = type == 1 ? "cm" : "kg";
                o.put("resDateTime", last.date);
                o.put("nowValue", value(last, type));
                o.put("status", scope.getString("status"));
                o.put("statusIndex", scope.getIntValue("statusCode"));
                o.put("normaReach", "正常范围：" + scope.getFloatValue("low") + "~" + scope.getFloatValue("high") + unit);
            }
            return o;
        });

        server.handle("/parent/GetGrowingPhysique", request -> {
            Store.Child child = child(store, request);
            String date = request.required("date", "请选择日期");
            JSONObject o = new JSONObject(true);
            for (Store.Physique p : child.physiques) {
                if (p.date.equals(date) && p.height != null) {
                    o.put("heightId", String.valueOf(child.physiques.indexOf(p) + 1));
                    o.put("height", p.height);
                }
                if (p.date.equals(date) && p.weight != null) {
                    o.put("weightId", String.valueOf(child.physiques.indexOf(p) + 1));
                    o.put("weight", p.weight);
                }
            }
            return o;
        });

        server.handle("/parent/PhysiqueAddOrAlter", request -> {
            Store.Child child = child(store, request);
            String date = recDate(child, request);
            float height = number(request, "height", 40, 200, "身高");
            float weight = number(request, "weight", 2, 150, "体重");
            physique(child, request.param("heightId"), date).height = height;
            physique(child, request.param("weightId"), date).weight = weight;
            return null;
        });

        server.handle("/parent/ChildInfoAddOrAlter", request -> {
            Store.Child child = child(store, request);
            int type = operType(request);
            String date = recDate(child, request);
            float value = type == 1 ? number(request, "value", 40, 200, "身高") : number(request, "value", 2, 150, "体重");
            Store.Physique p = physique(child, request.param("id"), date);
            if (type == 1) {
                p.height = value;
            } else {
                p.weight = value;
            }
            return null;
        });

        server.handle("/parent/HealthEval", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            JSONObject o = new JSONObject(true);
            JSONObject physique = HomeApi.physique(store, child);
            o.put("physiqueInfo", physique);
            StringBuilder report = new StringBuilder();
            JSONObject height = physique.getJSONObject("heightInfo").getJSONObject("heightInfo");
            JSONObject weight = physique.getJSONObject("weightInfo").getJSONObject("weightInfo");
            if (height != null) {
                report.append("身高").append(height.getJSONObject("scopeInfo").getString("status"));
            }
            if (weight != null) {
                report.append(report.length() > 0 ? "，" : "").append("体重").append(weight.getJSONObject("scopeInfo").getString("status"));
            }
            o.put("physicReport", report.length() > 0 ? report + "。" : "");
            JSONObject eyes = health.eyeRecords.isEmpty() ? new JSONObject() : eyeRec(child, health.eyeRecords.get(0));
            o.put("eyeRecInfo", eyes);
            o.put("eyeReport", health.eyeRecords.isEmpty() ? "" : eyeReport(eyes.getJSONArray("eyeInfoList")));
            JSONObject teeth = new JSONObject(true);
            if (health.teethDate != null) {
                HomeApi.record(teeth, child, health.teethDate);
            }
            JSONObject toothInfo = new JSONObject(true);
            toothInfo.put("decayedToothNum", health.decayedTeeth);
            toothInfo.put("changeToothNum", health.changingTeeth);
            teeth.put("toothInfo", toothInfo);
            o.put("toothInfo", teeth);
            o.put("toothReport", health.teethDate == null ? ""
                    : health.decayedTeeth > 0 ? "有" + health.decayedTeeth + "颗龋齿，请及时就医并注意刷牙。" : "未见龋齿，请继续保持。");
            return o;
        });

        server.handle("/parent/RecordGetPeripartumDetail", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            JSONObject o = csim(child);
            o.put("momAge", health.momAge);
            o.put("brithWeek", health.birthWeek);
            o.put("brithWgt", health.birthWeight);
            o.put("feed", names(health.conditions.get("10603")));
            o.put("delivery", names(health.conditions.get("10601")));
            o.put("pregnancySicks", picked(store, health, "10602"));
            o.put("defects", picked(store, health, "10604"));
            return o;
        });

        server.handle("/parent/RecordGetDiseaseDetail", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            JSONObject o = csim(child);
            o.put("eat", picked(store, health, "10101"));
            o.put("nutrition", picked(store, health, "10102"));
            return o;
        });

        server.handle("/parent/RecordGetAllergyDetail", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            JSONObject o = csim(child);
            o.put("foodAllergy", picked(store, health, "10201"));
            o.put("medicineAllergy", picked(store, health, "10202"));
            return o;
        });

        server.handle("/parent/RecordGetSymptomDetail", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            JSONObject o = csim(child);
            o.put("symptom", picked(store, health, "10301"));
            JSONObject sicks = new JSONObject(true);
            sicks.put("name", "疾病");
            sicks.put("hereditySick", picked(store, health, "10401"));
            sicks.put("nutritionSick", picked(store, health, "10402"));
            sicks.put("eysSick", picked(store, health, "10404"));
            sicks.put("otherSick", picked(store, health, "10405"));
            o.put("sicks", sicks);
            return o;
        });

        server.handle("/parent/RecordGetSymptomHistory", request -> {
            Store.Health health = store.health(child(store, request));
            JSONArray list = new JSONArray();
            for (int i = health.symptomHistory.size() - 1; i >= 0; i--) {
                list.add(health.symptomHistory.get(i));
            }
            JSONObject o = new JSONObject(true);
            o.put("dateOpers", page(list, request));
            return o;
        });

        server.handle("/parent/RecordPubGetExplainList", request -> {
            Store.Health health = store.health(child(store, request));
            String type = request.required("type", "缺少类型");
            JSONObject catalogue = conditionType(store, type);
            List<JSONObject> picked = health.conditions.getOrDefault(type, new ArrayList<>());
            JSONArray explains = new JSONArray();
            for (Object item : catalogue.getJSONArray("items")) {
                JSONObject o = condition((JSONObject) item);
                o.put("isSel", find(picked, o.getString("id")) != null);
                explains.add(o);
            }
            JSONObject own = find(picked, "0");
            if (own != null) {
                explains.add(own);
            }
            JSONObject symptoms = new JSONObject(true);
            symptoms.put("typeCode", type);
            symptoms.put("typeName", catalogue.getString("typeName"));
            symptoms.put("explains", explains);
            JSONObject o = new JSONObject(true);
            o.put("symptoms", symptoms);
            return o;
        });

        server.handle("/parent/RecordPubGetEyesExplians", request -> {
            Store.Health health = store.health(child(store, request));
            List<JSONObject> picked = health.conditions.getOrDefault("10404", new ArrayList<>());
            JSONArray list = new JSONArray();
            for (Object item : conditionType(store, "10404").getJSONArray("items")) {
                JSONObject o = condition((JSONObject) item);
                JSONObject choice = find(picked, o.getString("id"));
                o.put("lIsSel", choice != null && choice.getBooleanValue("leftSel"));
                o.put("rIsSel", choice != null && choice.getBooleanValue("rightSel"));
                list.add(o);
            }
            JSONObject eyes = new JSONObject(true);
            eyes.put("eyeSyptoms", list);
            JSONObject o = new JSONObject(true);
            o.put("eyesExplians", eyes);
            return o;
        });

        server.handle("/parent/RecordPubSaveExplain", request -> {
            Store.Health health = store.health(child(store, request));
            String type = request.required("type", "缺少类型");
            String value = request.param("value");
            switch (type) {
                case "10605":
                    health.momAge = (int) number(request, "value", 14, 60, "妈妈分娩年龄");
                    return null;
                case "10606":
                    health.birthWeek = (int) number(request, "value", 20, 45, "出生孕周");
                    return null;
                case "10607":
                    health.birthWeight = number(request, "value", 500, 6000, "出生体重（克）");
                    return null;
                default:
                    break;
            }
            JSONObject catalogue = conditionType(store, type);
            JSONArray sent;
            try {
                sent = value.isEmpty() ? new JSONArray() : JSON.parseArray(value);
            } catch (JSONException | ClassCastException e) {
                throw ApiException.input("选择的内容格式不对");
            }
            List<JSONObject> picked = new ArrayList<>();
            for (int i = 0; i < sent.size(); i++) {
                JSONObject one = sent.getJSONObject(i);
                String id = one.getString("id");
                JSONObject item = find(catalogue.getJSONArray("items").toJavaList(JSONObject.class), id);
                if ("0".equals(id) && !"10404".equals(type) && one.getString("value") != null && !one.getString("value").trim().isEmpty()) {
                    item = condition(one);
                    item.put("name", "其他");
                    item.put("value", one.getString("value").trim());
                } else if (item == null) {
                    throw ApiException.input("没有这一项：" + id);
                } else {
                    item = condition(item);
                }
                if ("10404".equals(type)) {
                    item.put("leftSel", one.getBooleanValue("leftSel"));
                    item.put("rightSel", one.getBooleanValue("rightSel"));
                    if (!item.getBooleanValue("leftSel") && !item.getBooleanValue("rightSel")) {
                        continue;
                    }
                } else {
                    item.put("isSel", true);
                }
                if (find(picked, id) == null) {
                    picked.add(item);
                }
            }
            if (("10601".equals(type) || "10603".equals(type)) && picked.size() > 1) {
                throw ApiException.input("只能选择一项");
            }
            if (SYMPTOM_TYPES.contains(type)) {
                history(health, health.conditions.getOrDefault(type, new ArrayList<>()), picked);
            }
            health.conditions.put(type, picked);
            return null;
        });

        server.handle("/parent/RecordGetTMC", request -> {
            Store.Child child = child(store, request);
            JSONArray list = new JSONArray();
            for (String code : store.health(child).constitution) {
                JSONObject o = new JSONObject(true);
                o.put("tizhiCode", code);
                o.put("tizhiDesc", constitution(store, code).getString("name"));
                list.add(o);
            }
            JSONObject o = csim(child);
            o.put("zhyTizhis", list);
            return o;
        });

        server.handle("/parent/RecordPubGetExplain", request -> {
            if (!"tz".equals(request.param("type"))) {
                throw ApiException.input("未知的说明类型");
            }
            JSONObject found = constitution(store, request.param("code"));
            if (found == null) {
                throw ApiException.input("没有这种体质");
            }
            JSONObject o = new JSONObject(true);
            o.put("name", found.getString("name"));
            o.put("context", found.getString("context"));
            return o;
        });

        server.handle("/parent/FlagsGet", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            JSONArray all = flags(store, health);
            JSONArray current = new JSONArray();
            for (Object flag : all) {
                if (health.flagIds.contains(((JSONObject) flag).getString("id"))) {
                    current.add(flag);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("id", child.id);
            o.put("curFlagList", current);
            o.put("flagList", all);
            return o;
        });

        server.handle("/parent/FlagsSel", request -> {
            Store.Health health = store.health(child(store, request));
            String sent = request.param("flagArr");
            List<String> ids = new ArrayList<>();
            try {
                for (Object flag : sent.isEmpty() ? new JSONArray() : JSON.parseArray(sent)) {
                    ids.add(((JSONObject) flag).getString("id"));
                }
            } catch (JSONException | ClassCastException e) {
                throw ApiException.input("标签格式不对");
            }
            List<JSONObject> known = flags(store, health).toJavaList(JSONObject.class);
            for (String id : ids) {
                if (find(known, id) == null) {
                    throw ApiException.input("标签不存在");
                }
            }
            health.flagIds.clear();
            health.flagIds.addAll(ids);
            return null;
        });

        server.handle("/parent/FlagsDelOrAdd", request -> {
            Store.Health health = store.health(child(store, request));
            String flag = request.required("flag", "请输入标签");
            if ("1".equals(request.param("operType"))) {
                for (Object known : flags(store, health)) {
                    if (((JSONObject) known).getString("flag").equals(flag)) {
                        throw ApiException.input("标签已存在");
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("id", "x" + store.nextId());
                o.put("flag", flag);
                o.put("titleCode", 1);
                health.customFlags.add(o);
                health.flagIds.add(o.getString("id"));
            } else if ("2".equals(request.param("operType"))) {
                JSONObject own = find(health.customFlags, flag);
                if (own == null) {
                    throw ApiException.input("只能删除自己添加的标签");
                }
                health.customFlags.remove(own);
                health.flagIds.remove(flag);
            } else {
                throw ApiException.input("操作类型错误");
            }
            return null;
        });

        server.handle("/parent/ChildEyesRec", request -> {
            Store.Child child = child(store, request);
            String on = request.param("queryDate");
            JSONArray list = new JSONArray();
            for (JSONObject rec : store.health(child).eyeRecords) {
                if (on.isEmpty() || on.equals(rec.getString("recDate"))) {
                    list.add(eyeRec(child, rec));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("eyeRecInfoList", page(list, request));
            return o;
        });

        server.handle("/parent/ChildEyesAddOrAlter", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            String date = recDate(child, request);
            JSONArray eyes;
            try {
                eyes = JSON.parseArray(request.required("eyeInfoJson", "请记录眼睛情况"));
            } catch (JSONException | ClassCastException e) {
                throw ApiException.input("眼睛记录格式不对");
            }
            if (eyes.size() != 2) {
                throw ApiException.input("请记录左右两只眼睛");
            }
            for (int i = 0; i < eyes.size(); i++) {
                JSONObject eye = eyes.getJSONObject(i);
                if (eye.getIntValue("eyeType") != 1 && eye.getIntValue("eyeType") != 2) {
                    throw ApiException.input("眼睛类型错误");
                }
                if ("0".equals(eye.getString("eyeID")) || eye.getString("eyeID") == null) {
                    eye.put("eyeID", String.valueOf(store.nextId()));
                }
            }
            health.eyeRecords.removeIf(rec -> rec.getString("recDate").equals(date));
            JSONObject rec = new JSONObject(true);
            rec.put("recDate", date);
            rec.put("eyeInfoList", eyes);
            health.eyeRecords.add(rec);
            health.eyeRecords.sort(Comparator.comparing((JSONObject r) -> r.getString("recDate")).reversed());
            return null;
        });

        server.handle("/parent/ChildToothAddOrAlter", request -> {
            Store.Child child = child(store, request);
            Store.Health health = store.health(child);
            int num = (int) number(request, "num", 0, 32, "牙齿数量");
            if ("1".equals(request.param("operType"))) {
                health.decayedTeeth = num;
            } else if ("2".equals(request.param("operType"))) {
                health.changingTeeth = num;
            } else {
                throw ApiException.input("操作类型错误");
            }
            health.teethDate = LocalDate.now().toString();
            JSONObject o = new JSONObject(true);
            o.put("childID", child.id);
            o.put("badNum", String.valueOf(health.decayedTeeth));
            o.put("changeNum", String.valueOf(health.changingTeeth));
            return o;
        });
    }

    private static Store.Child child(Store store, Request request) throws ApiException {
        return HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
    }

    /** operType 1 height, 2 weight. */
    private static int operType(Request request) throws ApiException {
        String type = request.param("operType");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw ApiException.input("请选择身高或体重");
        }
        return Integer.parseInt(type);
    }

    /** The number sent under name, refused unless it lies in [min, max]. */
    private static float number(Request request, String name, float min, float max, String what) throws ApiException {
        float value;
        try {
            value = Float.parseFloat(request.param(name));
        } catch (NumberFormatException e) {
            throw ApiException.input("请输入" + what);
        }
        if (value < min || value > max) {
            throw ApiException.input(what + "应在" + (int) min + "到" + (int) max + "之间");
        }
        return value;
    }

    /** recDate: a day from the child's birth to today. */
    private static String recDate(Store.Child child, Request request) throws ApiException {
        String date = request.required("recDate", "请选择日期");
        try {
            LocalDate day = LocalDate.parse(date);
            if (day.isAfter(LocalDate.now()) || !child.birthDay.isEmpty() && day.isBefore(LocalDate.parse(child.birthDay))) {
                throw ApiException.input("日期应在出生日期和今天之间");
            }
        } catch (java.time.format.DateTimeParseException e) {
            throw ApiException.input("日期格式不对");
        }
        return date;
    }

    /** The measurement with the id (its place, from 1), else the one of that day, else a new one. */
    private static Store.Physique physique(Store.Child child, String id, String date) {
        try {
            int index = Integer.parseInt(id) - 1;
            if (index >= 0 && index < child.physiques.size()) {
                Store.Physique p = child.physiques.get(index);
                p.date = date;
                return p;
            }
        } catch (NumberFormatException e) {
            // a new measurement
        }
        for (Store.Physique p : child.physiques) {
            if (p.date.equals(date)) {
                return p;
            }
        }
        Store.Physique p = new Store.Physique();
        p.date = date;
        child.physiques.add(p);
        return p;
    }

    private static Float value(Store.Physique p, int type) {
        return type == 1 ? p.height : p.weight;
    }

    /** The measurements holding a height (1) or weight (2), newest first. */
    private static List<Store.Physique> history(Store.Child child, int type) {
        List<Store.Physique> list = new ArrayList<>();
        for (Store.Physique p : child.physiques) {
            if (value(p, type) != null) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing((Store.Physique p) -> p.date).reversed());
        return list;
    }

    private static Store.Physique latest(Store.Child child, int type) {
        List<Store.Physique> list = history(child, type);
        return list.isEmpty() ? null : list.get(0);
    }

    private static JSONObject scope(Store store, Store.Child child, Store.Physique p, int type) {
        JSONObject band = Growth.band(store, child.sex, Growth.months(child.birthDay, p.date));
        return Growth.scope(band.getJSONArray(type == 1 ? "height" : "weight"), value(p, type));
    }

    /** GrowthDesc: the status, its explanation from the seed, its type and the value. */
    private static JSONObject desc(JSONObject explains, String status, int type, float value) {
        JSONObject o = new JSONObject(true);
        o.put("name", status);
        o.put("desc", explains.getString(String.valueOf(type)));
        o.put("type", type);
        o.put("value", value);
        return o;
    }

    /** The page of the list that pageNum and pageSize name (from 1; 20 a page when unsent). */
    private static JSONArray page(JSONArray list, Request request) {
        int num = Math.max(1, parse(request.param("pageNum"), 1));
        int size = Math.max(1, parse(request.param("pageSize"), 20));
        JSONArray page = new JSONArray();
        for (int i = (num - 1) * size; i < Math.min(list.size(), num * size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The response's own fields with csimInfo (ChildHealthInfo: sex as 男 / 女). */
    private static JSONObject csim(Store.Child child) {
        JSONObject csim = new JSONObject(true);
        csim.put("name", child.name);
        csim.put("sex", MineApi.sexWord(child.sex));
        csim.put("yearAge", Growth.ageText(child.birthDay, LocalDate.now().toString()));
        JSONObject o = new JSONObject(true);
        o.put("csimInfo", csim);
        return o;
    }

    private static JSONObject conditionType(Store store, String type) throws ApiException {
        JSONObject found = store.seed.getJSONObject("healthConditions").getJSONObject(type);
        if (found == null) {
            throw ApiException.input("未知的类型：" + type);
        }
        return found;
    }

    /** CommonChildHealthCondition: id, name and explanation. */
    private static JSONObject condition(JSONObject item) {
        JSONObject o = new JSONObject(true);
        o.put("id", item.getString("id"));
        o.put("name", item.getString("name"));
        o.put("value", item.getString("value"));
        return o;
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject o : list) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** ChildMedicineAllergy: the type and what was picked; an eye condition names its eyes. */
    private static JSONObject picked(Store store, Store.Health health, String type) throws ApiException {
        JSONArray explains = new JSONArray();
        for (JSONObject item : health.conditions.getOrDefault(type, new ArrayList<>())) {
            JSONObject o = condition(item);
            if ("10404".equals(type)) {
                boolean left = item.getBooleanValue("leftSel");
                boolean right = item.getBooleanValue("rightSel");
                o.put("name", item.getString("name") + (left && right ? "（双眼）" : left ? "（左眼）" : "（右眼）"));
            }
            o.put("isSel", true);
            explains.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("typeCode", type);
        o.put("typeName", conditionType(store, type).getString("typeName"));
        o.put("explains", explains);
        return o;
    }

    /** The names of the picked conditions, joined with 、 (an own entry by its text). */
    private static String names(List<JSONObject> picked) {
        List<String> names = new ArrayList<>();
        for (JSONObject o : picked == null ? new ArrayList<JSONObject>() : picked) {
            names.add("0".equals(o.getString("id")) ? o.getString("value") : o.getString("name"));
        }
        return String.join("、", names);
    }

    /** Adds a ChildDiseaseRecord of what the save added and took away, when it changed anything. */
    private static void history(Store.Health health, List<JSONObject> before, List<JSONObject> after) {
        JSONArray added = new JSONArray();
        JSONArray removed = new JSONArray();
        for (JSONObject o : after) {
            JSONObject old = find(before, o.getString("id"));
            if (old == null || !old.equals(o)) {
                added.add(condition(o));
            }
        }
        for (JSONObject o : before) {
            if (find(after, o.getString("id")) == null) {
                removed.add(condition(o));
            }
        }
        if (!added.isEmpty() || !removed.isEmpty()) {
            JSONObject rec = new JSONObject(true);
            rec.put("operDate", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            rec.put("explains", added);
            rec.put("delExplains", removed);
            health.symptomHistory.add(rec);
        }
    }

    private static JSONObject constitution(Store store, String code) {
        for (Object o : store.seed.getJSONArray("constitutions")) {
            if (((JSONObject) o).getString("code").equals(code)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The seed's health tags, then the child's own ones (Flags). */
    private static JSONArray flags(Store store, Store.Health health) {
        JSONArray all = new JSONArray();
        for (Object o : store.seed.getJSONArray("healthFlags")) {
            JSONObject flag = new JSONObject(true);
            flag.putAll((JSONObject) o);
            flag.put("titleCode", 0);
            all.add(flag);
        }
        all.addAll(health.customFlags);
        return all;
    }

    /** EyeRec: a stored eye record with the child's age on its day. */
    private static JSONObject eyeRec(Store.Child child, JSONObject rec) {
        JSONObject o = HomeApi.record(new JSONObject(true), child, rec.getString("recDate"));
        o.put("eyeInfoList", rec.getJSONArray("eyeInfoList"));
        return o;
    }

    /** What the latest eye record found, per eye. */
    private static String eyeReport(JSONArray eyes) {
        String[][] names = {{"nearSighted", "近视"}, {"astigmia", "散光"}, {"farSighted", "远视"}, {"sideSighted", "斜视"},
                {"weakSighted", "弱视"}, {"blindness", "失明"}, {"trachoma", "沙眼"}};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < eyes.size(); i++) {
            JSONObject eye = eyes.getJSONObject(i);
            List<String> found = new ArrayList<>();
            for (String[] name : names) {
                if (eye.getBooleanValue(name[0])) {
                    found.add(name[1]);
                }
            }
            sb.append(eye.getIntValue("eyeType") == 1 ? "左眼：" : "右眼：")
                    .append(found.isEmpty() ? "未见异常" : String.join("、", found)).append(i < eyes.size() - 1 ? "；" : "。");
        }
        return sb.toString();
    }
}
