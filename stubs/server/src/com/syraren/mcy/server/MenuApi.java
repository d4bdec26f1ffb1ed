/*
 * Stand-in for the app's backend (com.syraren.mcy.server): MenuApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, menu endpoints: a day's recommended meals computed for the child from the
 * seed's dishes, the school's meals, swapping a meal or a dish (stored for that day), the shopping
 * list of a day, dishes for TCM constitutions, and diet advice for health tags.
 */
final class MenuApi {
    /** The error that empties the menu list in the app: no menu for that day. */
    static final int ERROR_NO_MENU = 1023;

    private MenuApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/DishRecomend", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            LocalDate date = date(request.param("queryDate"));
            JSONObject o = new JSONObject(true);
            o.put("meals", "1".equals(request.param("operType")) ? schoolDay(store, child, date) : day(store, child, date));
            return o;
        });

        server.handle("/parent/DishMealChange", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            LocalDate date = date(request.param("showDate"));
            String mealName = request.param("mealName");
            JSONObject template = template(store, mealName);
            JSONObject current = null;
            for (Object meal : day(store, child, date)) {
                if (((JSONObject) meal).getString("mealName").equals(mealName)) {
                    current = (JSONObject) meal;
                }
            }
            List<String> inMeal = new ArrayList<>();
            for (Object dish : current.getJSONArray("dishes")) {
                inMeal.add(((JSONObject) dish).getString("dishCode"));
            }
            List<String> others = new ArrayList<>();
            for (Object code : template.getJSONArray("dishes")) {
                if (!inMeal.contains(code)) {
                    others.add((String) code);
                }
            }
            JSONArray dishes = new JSONArray();
            String dishCodes = request.param("dishCodes");
            if ("1".equals(request.param("operType"))) {
                if (!inMeal.contains(dishCodes)) {
                    throw ApiException.input("该菜肴不在这一餐中");
                }
                float kcal = number(request.param("kcals"));
                for (String code : others) {
                    dishes.add(dish(store, code, kcal));
                }
                if (dishes.isEmpty()) {
                    throw ApiException.input("没有可替换的菜肴");
                }
            } else {
                int count = template.getIntValue("dishCount");
                others.addAll(inMeal);
                for (int i = 0; i < count; i++) {
                    dishes.add(dish(store, others.get(i), current.getFloatValue("kcal") / count));
                }
                swaps(store, child, date).put(mealName, dishes);
            }
            return changed(request, child, mealName, template, dishes);
        });

        server.handle("/parent/DishChange", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            LocalDate date = date(request.param("showDate"));
            String mealName = request.param("mealName");
            JSONObject template = template(store, mealName);
            JSONArray sent;
            try {
                sent = JSON.parseArray(request.required("dishes", "请选择菜肴"));
            } catch (JSONException e) {
                throw ApiException.input("菜肴数据错误");
            }
            JSONArray dishes = new JSONArray();
            List<String> codes = new ArrayList<>();
            for (int i = 0; i < sent.size(); i++) {
                JSONObject d = sent.getJSONObject(i);
                JSONObject seed = seedDish(store, d.getString("dishCode"));
                if (seed == null || d.getFloatValue("wgt") <= 0) {
                    throw ApiException.input("菜肴数据错误");
                }
                codes.add(seed.getString("code"));
                dishes.add(dishOfWeight(store, seed, d.getFloatValue("wgt")));
            }
            if (!String.join(",", codes).equals(request.param("dishCodes"))) {
                throw ApiException.input("菜肴数据错误");
            }
            swaps(store, child, date).put(mealName, dishes);
            return changed(request, child, mealName, template, dishes);
        });

        server.handle("/parent/Basket", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            Map<String, Float> amounts = new LinkedHashMap<>();
            JSONArray dates = new JSONArray();
            for (String day : request.required("queryDate", "请选择日期").split(",")) {
                LocalDate date = date(day);
                dates.add(date.toString());
                JSONArray meals = new JSONArray(day(store, child, date));
                if ("1".equals(request.param("operType"))) {
                    try {
                        meals.addAll(schoolDay(store, child, date));
                    } catch (ApiException noSchoolMeal) {
                        // the day has no school meal: the recommended meals alone
                    }
                }
                for (Object meal : meals) {
                    for (Object d : ((JSONObject) meal).getJSONArray("dishes")) {
                        JSONObject seed = seedDish(store, ((JSONObject) d).getString("dishCode"));
                        float scale = ((JSONObject) d).getFloatValue("wgt") / baseWeight(seed);
                        for (Object m : seed.getJSONArray("materials")) {
                            String code = ((JSONObject) m).getString("code");
                            amounts.merge(code, ((JSONObject) m).getFloatValue("weight") * scale, Float::sum);
                        }
                    }
                }
            }
            JSONArray main = new JSONArray();
            JSONArray aux = new JSONArray();
            JSONArray auxTypes = store.seed.getJSONObject("menus").getJSONArray("auxTypes");
            for (Map.Entry<String, Float> e : amounts.entrySet()) {
                JSONObject food = food(store, e.getKey());
                int edible = food.containsKey("edible") ? food.getIntValue("edible") : 100;
                JSONObject o = new JSONObject(true);
                o.put("name", food.getString("name"));
                o.put("iconURL", "");
                o.put("canEatAmount", String.valueOf(e.getValue()));
                o.put("marketAmount", String.valueOf(e.getValue() * 100 / edible));
                (auxTypes.contains(food.getString("type")) ? aux : main).add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("dateList", dates);
            o.put("itemList1", main);
            o.put("itemList2", aux);
            return o;
        });

        server.handle("/parent/RecordPubGetTMCDishs", request -> {
            HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            List<Object> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (String code : request.required("value", "请先完成体质测评").split(",")) {
                JSONObject constitution = null;
                for (Object c : store.seed.getJSONArray("constitutions")) {
                    if (((JSONObject) c).getString("code").equals(code.trim())) {
                        constitution = (JSONObject) c;
                    }
                }
                if (constitution == null) {
                    throw ApiException.input("体质类型不存在：" + code);
                }
                for (Object dishCode : constitution.getJSONArray("dishes")) {
                    if (!seen.contains(dishCode)) {
                        seen.add((String) dishCode);
                        JSONObject seed = seedDish(store, (String) dishCode);
                        JSONObject o = new JSONObject(true);
                        o.put("code", dishCode);
                        o.put("name", seed.getString("name"));
                        o.put("picURL", "");
                        o.put("wgt", baseWeight(seed));
                        o.put("kcalPer100g", Math.round(kcalPer100(store, seed) * 10) / 10.0);
                        rows.add(o);
                    }
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("dishes", HomeApi.page(rows, request));
            return o;
        });

        server.handle("/parent/DietAdjustFlags", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            String bmiStatus = bmiStatus(store, child);
            JSONArray items = new JSONArray();
            for (int id = 1; id <= 5; id++) {
                JSONArray flags = new JSONArray();
                for (Object a : store.seed.getJSONArray("dietAdvice")) {
                    JSONObject advice = (JSONObject) a;
                    if (id == 1 ? bmiStatus != null && bmiStatus.equals(advice.getString("bmiStatus")) : advice.getIntValue("titleCode") == id) {
                        flags.add(flag(advice));
                    }
                }
                JSONObject item = new JSONObject(true);
                item.put("id", id);
                item.put("flags", flags);
                items.add(item);
            }
            JSONObject o = new JSONObject(true);
            o.put("itemList", items);
            return o;
        });

        server.handle("/parent/DietAdjustDatail", request -> {
            HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            JSONObject advice = advice(store, request.param("flagID"));
            String[] titles = {"调理建议", "适宜食材", "禁忌食材", "营养食材"};
            String[] lists = {null, "fit", "taboo", "nutrition"};
            JSONArray blocks = new JSONArray();
            for (int type = 0; type < titles.length; type++) {
                JSONArray foods = new JSONArray();
                if (lists[type] != null) {
                    for (Object code : advice.getJSONArray(lists[type])) {
                        foods.add(material(store, (String) code));
                    }
                    if (foods.isEmpty()) {
                        continue;
                    }
                }
                JSONObject block = new JSONObject(true);
                block.put("type", type);
                block.put("title", titles[type]);
                block.put("descrip", type == 0 ? advice.getString("advice") : advice.getString("flag") + titles[type]);
                block.put("footMaterialList", foods);
                blocks.add(block);
            }
            JSONArray flags = new JSONArray();
            for (Object a : store.seed.getJSONArray("dietAdvice")) {
                if (String.valueOf(((JSONObject) a).getIntValue("titleCode")).equals(request.param("titleCode"))) {
                    flags.add(flag((JSONObject) a));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("blockList", blocks);
            o.put("flags", flags);
            return o;
        });

        server.handle("/parent/DietAdjustDatailMaterials", request -> {
            HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            JSONObject advice = advice(store, request.param("flagID"));
            String[] lists = {null, "fit", "taboo", "nutrition"};
            int type;
            try {
                type = Integer.parseInt(request.param("type"));
                advice.getJSONArray(lists[type]).size();
            } catch (RuntimeException e) {
                throw ApiException.input("食材类型错误");
            }
            String search = request.param("searchMaterial");
            List<Object> rows = new ArrayList<>();
            for (Object code : advice.getJSONArray(lists[type])) {
                JSONObject m = material(store, (String) code);
                if (m.getString("name").contains(search)) {
                    rows.add(m);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("footMaterialList", HomeApi.page(rows, request));
            return o;
        });
    }

    private static LocalDate date(String text) throws ApiException {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw ApiException.input("日期格式错误");
        }
    }

    private static float number(String text) throws ApiException {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            throw ApiException.input("热量数据错误");
        }
    }

    /** The recommended meals of a day: the parent's swaps, else dishes picked for the child. */
    static JSONArray day(Store store, Store.Child child, LocalDate date) {
        JSONObject menus = store.seed.getJSONObject("menus");
        int months = Growth.months(child.birthDay, date.toString());
        float need = 0;
        for (Object band : menus.getJSONArray("energyByAge")) {
            if (((JSONObject) band).getIntValue("months") <= months) {
                need = ((JSONObject) band).getFloatValue("kcal");
            }
        }
        Map<String, JSONArray> swapped = store.menuSwaps.get(child.id + "#" + date);
        JSONArray meals = new JSONArray();
        for (Object t : menus.getJSONArray("meals")) {
            JSONObject template = (JSONObject) t;
            JSONArray dishes = swapped == null ? null : swapped.get(template.getString("mealName"));
            if (dishes == null) {
                dishes = new JSONArray();
                JSONArray candidates = template.getJSONArray("dishes");
                int count = template.getIntValue("dishCount");
                long start = Math.floorMod(date.toEpochDay() + child.id.hashCode(), candidates.size());
                for (int i = 0; i < count; i++) {
                    String code = candidates.getString((int) ((start + i) % candidates.size()));
                    dishes.add(dish(store, code, need * template.getFloatValue("share") / count));
                }
            }
            meals.add(meal(template.getString("mealName"), template.getIntValue("mealType"), 0, dishes));
        }
        return meals;
    }

    /**
     * The school's meals of the day for the child, from its seed school's menus by weekday (the one
     * source of school meals: DietApi imports them, FamilyApi lists their names); error 1023 when
     * there are none.
     */
    static JSONArray schoolDay(Store store, Store.Child child, LocalDate date) throws ApiException {
        for (Object s : store.seed.getJSONArray("schools")) {
            JSONArray menus = ((JSONObject) s).getString("id").equals(child.schoolId) ? ((JSONObject) s).getJSONArray("menus") : new JSONArray();
            for (Object m : menus) {
                JSONObject menu = (JSONObject) m;
                if (menu.getIntValue("weekday") != date.getDayOfWeek().getValue()) {
                    continue;
                }
                JSONArray meals = new JSONArray();
                for (Object t : menu.getJSONArray("meals")) {
                    JSONObject template = (JSONObject) t;
                    JSONArray dishes = new JSONArray();
                    for (Object d : template.getJSONArray("dishes")) {
                        dishes.add(dishOfWeight(store, seedDish(store, ((JSONObject) d).getString("code")), ((JSONObject) d).getFloatValue("wgt")));
                    }
                    meals.add(meal(template.getString("mealName"), template.getIntValue("mealType"), 1, dishes));
                }
                return meals;
            }
        }
        throw new ApiException(400, ERROR_NO_MENU, child.schoolId.isEmpty() ? "孩子未绑定幼儿园，暂无校餐" : "当天幼儿园不供餐");
    }

    private static JSONObject meal(String name, int mealType, int type, JSONArray dishes) {
        float kcal = 0;
        for (Object d : dishes) {
            kcal += ((JSONObject) d).getFloatValue("kcal");
        }
        JSONObject o = new JSONObject(true);
        o.put("mealName", name);
        o.put("mealType", mealType);
        o.put("type", type);
        o.put("kcal", Math.round(kcal * 100) / 100f);
        o.put("dishes", dishes);
        return o;
    }

    private static JSONObject changed(Request request, Store.Child child, String mealName, JSONObject template, JSONArray dishes) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(request.user.id));
        o.put("retIDs", request.param("dishCodes"));
        o.put("operType", "1".equals(request.param("operType")) ? 1 : 0);
        o.put("showDate", request.param("showDate"));
        o.put("meal", meal(mealName, template.getIntValue("mealType"), 0, dishes));
        return o;
    }

    private static Map<String, JSONArray> swaps(Store store, Store.Child child, LocalDate date) {
        return store.menuSwaps.computeIfAbsent(child.id + "#" + date, k -> new HashMap<>());
    }

    private static JSONObject template(Store store, String mealName) throws ApiException {
        for (Object t : store.seed.getJSONObject("menus").getJSONArray("meals")) {
            if (((JSONObject) t).getString("mealName").equals(mealName)) {
                return (JSONObject) t;
            }
        }
        throw ApiException.input("只能更换推荐餐");
    }

    /** A dish of the catalogue sized to give kcal. */
    private static JSONObject dish(Store store, String code, float kcal) {
        JSONObject seed = seedDish(store, code);
        return dishOfWeight(store, seed, Math.round(kcal / kcalPer100(store, seed) * 100));
    }

    /** Dish: the catalogue dish at that weight, its energy from its materials. */
    private static JSONObject dishOfWeight(Store store, JSONObject seed, float wgt) {
        float per100 = kcalPer100(store, seed);
        JSONObject o = new JSONObject(true);
        o.put("dishCode", seed.getString("code"));
        o.put("dishName", seed.getString("name"));
        o.put("iconURL", "");
        o.put("form", seed.getString("type"));
        o.put("type", 0);
        o.put("unit", "克");
        o.put("wgt", wgt);
        o.put("kcal", Math.round(per100 * wgt) / 100f);
        o.put("kcalContent", Math.round(per100 * 10) / 10f);
        return o;
    }

    private static float baseWeight(JSONObject seed) {
        float weight = 0;
        for (Object m : seed.getJSONArray("materials")) {
            weight += ((JSONObject) m).getFloatValue("weight");
        }
        return weight;
    }

    private static float kcalPer100(Store store, JSONObject seed) {
        float kcal = 0;
        for (Object m : seed.getJSONArray("materials")) {
            JSONObject food = food(store, ((JSONObject) m).getString("code"));
            kcal += ((JSONObject) m).getFloatValue("weight") * food.getJSONObject("nutrients").getFloatValue("energy") / 100;
        }
        return kcal * 100 / baseWeight(seed);
    }

    private static JSONObject seedDish(Store store, String code) {
        for (Object d : store.seed.getJSONArray("dishes")) {
            if (((JSONObject) d).getString("code").equals(code)) {
                return (JSONObject) d;
            }
        }
        return null;
    }

    private static JSONObject food(Store store, String code) {
        for (Object f : store.seed.getJSONArray("foods")) {
            if (((JSONObject) f).getString("code").equals(code)) {
                return (JSONObject) f;
            }
        }
        throw new IllegalStateException("seed: no food " + code);
    }

    /** FootMaterial: a food of the catalogue with its energy per 100 g. */
    private static JSONObject material(Store store, String code) {
        JSONObject food = food(store, code);
        JSONObject o = new JSONObject(true);
        o.put("materialCode", code);
        o.put("name", food.getString("name"));
        o.put("picURL", "");
        o.put("kcalInfo", food.getJSONObject("nutrients").getFloatValue("energy"));
        o.put("unit", "kcal");
        return o;
    }

    private static JSONObject advice(Store store, String flagId) throws ApiException {
        for (Object a : store.seed.getJSONArray("dietAdvice")) {
            if (((JSONObject) a).getString("id").equals(flagId)) {
                return (JSONObject) a;
            }
        }
        throw ApiException.input("标签不存在");
    }

    private static JSONObject flag(JSONObject advice) {
        JSONObject o = new JSONObject(true);
        o.put("id", advice.getString("id"));
        o.put("flag", advice.getString("flag"));
        o.put("titleCode", advice.getIntValue("titleCode"));
        return o;
    }

    /** The status of the child's BMI from the latest height and weight, or null without them. */
    private static String bmiStatus(Store store, Store.Child child) {
        return HomeApi.physique(store, child).getJSONObject("bmiInfo").getString("bmiStatus");
    }
}
