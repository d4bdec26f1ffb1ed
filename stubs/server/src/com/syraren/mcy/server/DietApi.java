/*
 * Stand-in for the app's backend (com.syraren.mcy.server): DietApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in, diet records and the food library: a child's meals and water per day, the
 * calories, ranges, meal shares, energy ratios and food variety computed from the recorded dishes'
 * ingredients and the nutrients per 100 g in seed.json ("foods", "dishes", rules under "diet"),
 * favourite dishes, and the parent's own foods and dishes.
 */
public final class DietApi {
    private DietApi() {
    }

    static final String[] MEALS = {"", "早餐", "早加餐", "午餐", "午加餐", "晚餐", "晚加餐", "饮水"};
    private static final String[] WEEKDAYS = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * Acts as the school: the child takes the meals of this seed school, whose "menus" (by weekday)
     * DietSchoolMealAddRec imports into the child's record.
     */
    public static void schoolMeals(Store.Child child, String schoolId) {
        synchronized (BackendServer.store()) {
            if (school(BackendServer.store(), schoolId) == null) {
                throw new IllegalArgumentException("no such school in seed.json: " + schoolId);
            }
            child.schoolId = schoolId;
        }
    }

    /** Nutrients of a dish or food for wgt grams, and the grams of each food type in it. */
    static final class Profile {
        String name = "";
        String icon = "";
        double wgt;
        final Map<String, Double> n = new HashMap<>();
        final Map<String, Double> types = new HashMap<>();
        final Set<String> goodProteinFoods = new LinkedHashSet<>();

        void add(Profile p, double factor) {
            p.n.forEach((k, v) -> n.merge(k, v * factor, Double::sum));
            p.types.forEach((k, v) -> types.merge(k, v * factor, Double::sum));
            goodProteinFoods.addAll(p.goodProteinFoods);
        }

        double get(String code) {
            return n.getOrDefault(code, 0d);
        }
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/DietRec", request -> {
            String childId = request.param("childId");
            JSONArray items = new JSONArray();
            if (!childId.isEmpty()) {
                Store.Child child = HomeApi.childOf(store, request.user, childId);
                String findDate = request.param("findDate");
                for (String date : store.diets.getOrDefault(child.id, new java.util.TreeMap<>()).descendingKeySet()) {
                    Store.DietDay day = store.dietDay(child, date);
                    if ((day.meals.isEmpty() && day.waters.isEmpty()) || !(findDate.isEmpty() || findDate.equals(date))) {
                        continue;
                    }
                    LocalDate d = date(date);
                    JSONObject o = new JSONObject(true);
                    o.put("recDate", date);
                    o.put("dateStr", d.getMonthValue() + "月" + d.getDayOfMonth() + "日");
                    o.put("weekStr", WEEKDAYS[d.getDayOfWeek().getValue()]);
                    o.put("kcal", round(dayProfile(store, day).get("energy")));
                    items.add(o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("itemRecList", page(items, request));
            return o;
        });

        server.handle("/parent/DietRecDetail", request -> {
            Store.Child child = child(store, request);
            return detail(store, child, date(request, "recDate"));
        });

        server.handle("/parent/DietRecDishAdd", request -> {
            Store.Child child = child(store, request);
            String date = date(request, "date");
            int operType = integer(request.param("operType"));
            JSONArray meals;
            try {
                meals = JSON.parseObject(request.required("mealInfo", "请选择要记录的食物")).getJSONArray("meal");
            } catch (JSONException | ClassCastException e) {
                throw ApiException.input("饮食记录格式错误");
            }
            if (meals == null || meals.isEmpty()) {
                throw ApiException.input("请选择要记录的食物");
            }
            Map<Integer, List<Store.DishRecord>> adds = new java.util.TreeMap<>();
            List<Float> drinks = new ArrayList<>();
            for (int i = 0; i < meals.size(); i++) {
                JSONObject meal = meals.getJSONObject(i);
                int type = meal.getIntValue("mealType");
                if (type == 7) {
                    float ml = meal.getFloatValue("water");
                    if (ml <= 0) {
                        throw ApiException.input("请输入饮水量");
                    }
                    drinks.add(ml);
                    continue;
                }
                if (type < 1 || type > 6) {
                    throw ApiException.input("餐次错误");
                }
                List<Store.DishRecord> list = adds.computeIfAbsent(type, k -> new ArrayList<>());
                JSONArray dishes = meal.getJSONArray("dishes");
                for (int j = 0; dishes != null && j < dishes.size(); j++) {
                    JSONObject dish = dishes.getJSONObject(j);
                    Store.DishRecord rec = new Store.DishRecord();
                    rec.code = dish.getString("dishCode");
                    rec.type = dish.getIntValue("type");
                    rec.wgt = dish.getFloatValue("wgt");
                    profile(store, request.user, rec.type, rec.code);
                    if (rec.wgt <= 0) {
                        throw ApiException.input("重量不能为0");
                    }
                    list.add(rec);
                }
            }
            Store.DietDay day = store.dietDay(child, date);
            if (operType == 3) {
                day.meals.clear();
            }
            for (Map.Entry<Integer, List<Store.DishRecord>> e : adds.entrySet()) {
                List<Store.DishRecord> meal = day.meals.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                if (operType == 1) {
                    meal.clear();
                }
                for (Store.DishRecord rec : e.getValue()) {
                    meal.removeIf(r -> r.code.equals(rec.code) && r.type == rec.type);
                    meal.add(rec);
                }
                if (meal.isEmpty()) {
                    day.meals.remove(e.getKey());
                }
            }
            for (float ml : drinks) {
                Store.WaterRecord water = new Store.WaterRecord();
                water.id = "W" + store.nextId();
                water.time = LocalTime.now().withSecond(0).withNano(0).toString();
                water.ml = ml;
                day.waters.add(water);
            }
            JSONObject o = detail(store, child, date);
            o.putAll(water(store, child, date));
            return o;
        });

        server.handle("/parent/DietRecDishDel", request -> {
            Store.Child child = child(store, request);
            String date = date(request, "recDate");
            int type = integer(request.param("mealType"));
            String code = request.required("dishCode", "请选择要删除的食物");
            List<Store.DishRecord> meal = store.dietDay(child, date).meals.get(type);
            if (meal == null || !meal.removeIf(r -> r.code.equals(code))) {
                throw ApiException.input("该记录不存在");
            }
            if (meal.isEmpty()) {
                store.dietDay(child, date).meals.remove(type);
            }
            return detail(store, child, date);
        });

        server.handle("/parent/DietSchoolMealAddRec", request -> {
            Store.Child child = child(store, request);
            String date = date(request, "recDate");
            JSONArray menu = schoolMenu(store, child, date);
            if (menu == null) {
                throw ApiException.input("学校当天没有食谱");
            }
            Store.DietDay day = store.dietDay(child, date);
            for (int i = 0; i < menu.size(); i++) {
                JSONObject meal = menu.getJSONObject(i);
                List<Store.DishRecord> list = day.meals.computeIfAbsent(meal.getIntValue("mealType"), k -> new ArrayList<>());
                for (Object dish : meal.getJSONArray("dishes")) {
                    Store.DishRecord rec = new Store.DishRecord();
                    rec.code = ((JSONObject) dish).getString("dishCode");
                    rec.wgt = ((JSONObject) dish).getFloatValue("wgt");
                    list.removeIf(r -> r.code.equals(rec.code) && r.type == 0);
                    list.add(rec);
                }
            }
            return detail(store, child, date);
        });

        server.handle("/parent/DietDayWater", request -> water(store, child(store, request), date(request, "recDate")));

        server.handle("/parent/DietDayWaterDel", request -> {
            Store.Child child = child(store, request);
            String date = date(request, "recDate");
            String id = request.param("id");
            if (!store.dietDay(child, date).waters.removeIf(w -> w.id.equals(id))) {
                throw ApiException.input("该饮水记录不存在");
            }
            return water(store, child, date);
        });

        server.handle("/parent/DietRecChart", request -> {
            Store.Child child = child(store, request);
            String recDate = request.param("recDate");
            LocalDate d = recDate.isEmpty() ? LocalDate.now() : date(date(request, "recDate"));
            JSONArray items = new JSONArray();
            for (int i = 1; i <= d.lengthOfMonth(); i++) {
                String date = d.withDayOfMonth(i).toString();
                JSONObject o = new JSONObject(true);
                o.put("recDate", date);
                o.put("eatKcal", round(dayProfile(store, store.dietDay(child, date)).get("energy")));
                items.add(o);
            }
            double kcal = ageRule(store, child, d.toString()).getDoubleValue("kcal");
            JSONArray range = rules(store).getJSONArray("kcalRange");
            JSONObject o = new JSONObject(true);
            o.put("kcalLow", (int) (kcal * range.getDoubleValue(0)));
            o.put("kcalHeight", (int) (kcal * range.getDoubleValue(1)));
            o.put("suggest", (int) kcal);
            o.put("itemRecList", items);
            return o;
        });

        server.handle("/parent/DietRecReport", request -> {
            Store.Child child = child(store, request);
            if (!child.hasPackage()) {
                throw ApiException.packageNeeded(child);
            }
            String date = date(request, "recDate");
            Store.DietDay day = store.dietDay(child, date);
            if ("1".equals(request.param("queryType"))) {
                // From the recommended menu: its page (operType 0 the day recommended, 1 the school's meals).
                day = new Store.DietDay();
                LocalDate d = LocalDate.parse(date);
                JSONArray meals = "1".equals(request.param("operType")) ? MenuApi.schoolDay(store, child, d) : MenuApi.day(store, child, d);
                for (Object m : meals) {
                    List<Store.DishRecord> dishes = day.meals.computeIfAbsent(((JSONObject) m).getIntValue("mealType"), k -> new ArrayList<>());
                    for (Object o : ((JSONObject) m).getJSONArray("dishes")) {
                        Store.DishRecord rec = new Store.DishRecord();
                        rec.code = ((JSONObject) o).getString("dishCode");
                        rec.wgt = ((JSONObject) o).getFloatValue("wgt");
                        dishes.add(rec);
                    }
                }
            }
            if (day.meals.isEmpty()) {
                throw ApiException.input("当天还没有饮食记录");
            }
            return report(store, child, date, day);
        });

        server.handle("/parent/DishList", request -> {
            String find = request.param("findDishName");
            String queryType = request.param("queryType");
            Set<String> favourites = store.favouriteDishes.getOrDefault(request.user.id, new LinkedHashSet<>());
            JSONArray list = new JSONArray();
            if ("2".equals(queryType)) {
                for (String code : favourites) {
                    list.add(dishItem(store, request.user, 0, code));
                }
            } else {
                JSONArray dishes = store.seed.getJSONArray("dishes");
                for (int i = 0; i < dishes.size(); i++) {
                    if (dishes.getJSONObject(i).getString("name").contains(find)) {
                        list.add(dishItem(store, request.user, 0, dishes.getJSONObject(i).getString("code")));
                    }
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("dishList", page(list, request));
            return o;
        });

        server.handle("/parent/DishDetail", request -> {
            String code = request.required("dishID", "请选择菜肴");
            Profile p = profile(store, request.user, 0, code);
            JSONObject dish = find(store.seed.getJSONArray("dishes"), code);
            JSONObject o = per100(store, p);
            o.put("dishName", p.name);
            o.put("picURL", p.icon);
            o.put("comment", dish.getString("type"));
            JSONArray raws = new JSONArray();
            for (Object m : dish.getJSONArray("materials")) {
                JSONObject raw = new JSONObject(true);
                raw.put("name", find(store.seed.getJSONArray("foods"), ((JSONObject) m).getString("code")).getString("name"));
                raw.put("value", ((JSONObject) m).getString("weight"));
                raw.put("unit", "克");
                raws.add(raw);
            }
            JSONObject make = new JSONObject(true);
            make.put("make", dish.getString("make"));
            make.put("foodRawMaterials", raws);
            o.put("foodMaterialAndMake", make);
            o.put("collect", store.favouriteDishes.getOrDefault(request.user.id, new LinkedHashSet<>()).contains(code));
            JSONObject r = new JSONObject(true);
            r.put("dishDetail", o);
            return r;
        });

        server.handle("/parent/MaterialDatail", request -> {
            String code = request.required("materialCode", "请选择食材");
            JSONObject food = find(store.seed.getJSONArray("foods"), code);
            if (food == null) {
                throw ApiException.input("食材不存在");
            }
            JSONObject o = per100(store, foodProfile(store, food, 100));
            o.put("name", food.getString("name"));
            o.put("picURL", "");
            o.put("comment", food.getString("type"));
            JSONObject r = new JSONObject(true);
            r.put("materailDetail", o);
            return r;
        });

        server.handle("/parent/DishCollect", request -> {
            String code = request.required("dishCode", "请选择菜肴");
            profile(store, request.user, 0, code);
            Set<String> favourites = store.favouriteDishes.computeIfAbsent(request.user.id, k -> new LinkedHashSet<>());
            boolean now = favourites.add(code) || !favourites.remove(code);
            JSONObject o = new JSONObject(true);
            o.put("operType", now ? 1 : 0);
            return o;
        });

        server.handle("/parent/MaterList", request -> {
            String name = request.param("materName");
            JSONArray foods = store.seed.getJSONArray("foods");
            JSONArray list = new JSONArray();
            for (int i = 0; i < foods.size(); i++) {
                JSONObject food = foods.getJSONObject(i);
                if (food.getString("name").contains(name)) {
                    JSONObject o = new JSONObject(true);
                    o.put("code", food.getString("code"));
                    o.put("name", food.getString("name"));
                    o.put("pic", "");
                    o.put("kcal", food.getJSONObject("nutrients").getDoubleValue("energy"));
                    o.put("wgt", 100);
                    list.add(o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("maters", page(list, request));
            return o;
        });

        server.handle("/parent/CustFreeDishList", request -> {
            JSONArray list = new JSONArray();
            for (Store.CustomFood food : store.customFoods.values()) {
                if (food.userId == request.user.id) {
                    list.add(dishItem(store, request.user, food.type, food.id));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("dishList", page(list, request));
            return o;
        });

        server.handle("/parent/CustFreeDishDetail", request -> {
            Store.CustomFood food = custom(store, request.user, request.param("freeDishId"));
            Profile p = profile(store, request.user, food.type, food.id);
            JSONObject o = (JSONObject) JSON.toJSON(food);
            o.remove("userId");
            for (String code : new String[]{"carbohydrate", "fat", "protein"}) {
                o.put(code, round(p.get(code)));
            }
            o.put("countNutrientElem", elems(store, p));
            return o;
        });

        server.handle("/parent/CustFreeDishDel", request -> {
            store.customFoods.remove(custom(store, request.user, request.param("freeDishId")).id);
            return null;
        });

        server.handle("/parent/CustFreeDishAdd", request -> {
            JSONObject sent;
            try {
                sent = JSON.parseObject(request.required("freeDish", "请填写食物"));
            } catch (JSONException e) {
                throw ApiException.input("食物格式错误");
            }
            String name = sent.getString("name") == null ? "" : sent.getString("name").trim();
            int type = sent.getIntValue("type");
            if (name.isEmpty()) {
                throw ApiException.input("请输入名称");
            }
            if (type != 1 && type != 2) {
                throw ApiException.input("类型错误");
            }
            JSONArray maters = sent.getJSONArray("maters");
            if (type == 1 && (maters == null || maters.isEmpty())) {
                throw ApiException.input("至少要添加一种食材哦");
            }
            String id = sent.getString("id");
            Store.CustomFood food = id == null || id.isEmpty() ? new Store.CustomFood() : custom(store, request.user, id);
            if (food.id == null) {
                food.id = "U" + store.nextId();
                food.userId = request.user.id;
                store.customFoods.put(food.id, food);
            }
            food.type = type;
            food.name = name;
            food.pic = sent.getString("pic") == null ? "" : sent.getString("pic");
            food.remake = sent.getString("remake") == null ? "" : sent.getString("remake");
            food.wgt = type == 2 ? 100 : sent.getDoubleValue("wgt");
            food.kcal = sent.getDoubleValue("kcal");
            food.carbohydrate = sent.getDoubleValue("carbohydrate");
            food.fat = sent.getDoubleValue("fat");
            food.protein = sent.getDoubleValue("protein");
            food.maters = maters == null ? new JSONArray() : maters;
            JSONObject o = new JSONObject(true);
            o.put("id", food.id);
            return o;
        });
    }

    // ---- computing ----

    private static JSONObject rules(Store store) {
        return store.seed.getJSONObject("diet");
    }

    /** The seed's daily energy and water for the child's age on the date. */
    private static JSONObject ageRule(Store store, Store.Child child, String date) {
        JSONArray byAge = rules(store).getJSONArray("byAge");
        JSONObject rule = byAge.getJSONObject(0);
        int years = child.birthDay.isEmpty() ? 0 : Growth.months(child.birthDay, date) / 12;
        for (int i = 0; i < byAge.size(); i++) {
            if (byAge.getJSONObject(i).getIntValue("age") <= years) {
                rule = byAge.getJSONObject(i);
            }
        }
        return rule;
    }

    private static JSONObject find(JSONArray list, String code) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("code").equals(code)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static Profile foodProfile(Store store, JSONObject food, double grams) {
        Profile p = new Profile();
        p.name = food.getString("name");
        p.wgt = grams;
        JSONObject n = food.getJSONObject("nutrients");
        for (String k : n.keySet()) {
            p.n.put(k, n.getDoubleValue(k) * grams / 100);
        }
        p.types.put(food.getString("type"), grams);
        if (rules(store).getJSONArray("goodProteinTypes").contains(food.getString("type"))) {
            p.n.put("goodProtein", p.get("protein"));
            p.goodProteinFoods.add(p.name);
        }
        return p;
    }

    /** A catalogue dish (type 0) or the user's custom dish (1) or food (2), for its own weight. */
    static Profile profile(Store store, Store.User user, int type, String code) throws ApiException {
        Profile p = new Profile();
        if (type == 0) {
            JSONObject dish = code == null ? null : find(store.seed.getJSONArray("dishes"), code);
            if (dish == null) {
                throw ApiException.input("菜肴不存在");
            }
            p.name = dish.getString("name");
            for (Object o : dish.getJSONArray("materials")) {
                JSONObject m = (JSONObject) o;
                p.add(foodProfile(store, find(store.seed.getJSONArray("foods"), m.getString("code")), m.getDoubleValue("weight")), 1);
                p.wgt += m.getDoubleValue("weight");
            }
            return p;
        }
        Store.CustomFood food = custom(store, user, code);
        p.name = food.name;
        p.icon = food.pic;
        p.wgt = food.wgt;
        if (food.maters.isEmpty()) {
            p.n.put("energy", food.kcal);
            p.n.put("protein", food.protein);
            p.n.put("fat", food.fat);
            p.n.put("carbohydrate", food.carbohydrate);
        }
        for (int i = 0; i < food.maters.size(); i++) {
            JSONObject m = food.maters.getJSONObject(i);
            JSONObject known = m.getString("code") == null ? null : find(store.seed.getJSONArray("foods"), m.getString("code"));
            if (known != null) {
                p.add(foodProfile(store, known, m.getDoubleValue("wgt")), 1);
            } else {
                p.n.merge("energy", m.getDoubleValue("kcal"), Double::sum);
            }
        }
        return p;
    }

    private static Store.CustomFood custom(Store store, Store.User user, String id) throws ApiException {
        Store.CustomFood food = store.customFoods.get(id);
        if (food == null || food.userId != user.id) {
            throw ApiException.input("自定义食物不存在");
        }
        return food;
    }

    /** What the recorded dishes of a meal (or of a whole day) add up to. */
    private static Profile mealProfile(Store store, List<Store.DishRecord> meal) {
        Profile total = new Profile();
        for (Store.DishRecord rec : meal) {
            Profile p = recordProfile(store, rec);
            if (p != null) {
                total.add(p, 1);
            }
        }
        return total;
    }

    private static Profile recordProfile(Store store, Store.DishRecord rec) {
        try {
            Store.CustomFood custom = store.customFoods.get(rec.code);
            Profile p = profile(store, rec.type == 0 || custom == null ? null : store.users.get(custom.userId), rec.type, rec.code);
            Profile scaled = new Profile();
            scaled.name = p.name;
            scaled.icon = p.icon;
            scaled.wgt = rec.wgt;
            scaled.add(p, p.wgt > 0 ? rec.wgt / p.wgt : 0);
            return scaled;
        } catch (ApiException e) {
            return null; // a custom food deleted since it was recorded
        }
    }

    private static Profile dayProfile(Store store, Store.DietDay day) {
        Profile total = new Profile();
        for (List<Store.DishRecord> meal : day.meals.values()) {
            total.add(mealProfile(store, meal), 1);
        }
        return total;
    }

    /** A row of a dish list (Dish): its reference weight, and kcal per 100 g. */
    private static JSONObject dishItem(Store store, Store.User user, int type, String code) throws ApiException {
        Profile p = profile(store, user, type, code);
        JSONObject o = dishJson(p, code, type);
        o.put("kcal", round(p.get("energy")));
        o.put("wgt", round(p.wgt));
        if (type != 0) {
            o.put("unit", store.customFoods.get(code).unit);
        }
        return o;
    }

    private static JSONObject dishJson(Profile p, String code, int type) {
        JSONObject o = new JSONObject(true);
        o.put("dishCode", code);
        o.put("dishName", p.name);
        o.put("iconURL", p.icon);
        o.put("form", "1");
        o.put("type", type);
        o.put("unit", "克");
        o.put("kcalContent", p.wgt > 0 ? round(p.get("energy") * 100 / p.wgt) : 0);
        return o;
    }

    /** DishDetail / MaterailDetail numbers: per 100 g. */
    private static JSONObject per100(Store store, Profile p) {
        Profile per = new Profile();
        per.add(p, p.wgt > 0 ? 100 / p.wgt : 0);
        JSONObject o = new JSONObject(true);
        o.put("kcal", round(per.get("energy")));
        o.put("carbohydrate", round(per.get("carbohydrate")));
        o.put("fat", round(per.get("fat")));
        o.put("protein", round(per.get("protein")));
        o.put("nutrientElems", elems(store, per));
        return o;
    }

    /** NutrientElems: each seed nutrient's amount. */
    private static JSONArray elems(Store store, Profile p) {
        JSONArray list = new JSONArray();
        JSONArray nutrients = store.seed.getJSONArray("nutrients");
        for (int i = 0; i < nutrients.size(); i++) {
            JSONObject n = nutrients.getJSONObject(i);
            JSONObject o = new JSONObject(true);
            o.put("name", n.getString("name"));
            o.put("value", String.valueOf(round(p.get(n.getString("code")))));
            o.put("unit", n.getString("unit"));
            list.add(o);
        }
        return list;
    }

    /** DietRecDetailRsp: the day's meals against the child's recommended range. */
    private static JSONObject detail(Store store, Store.Child child, String date) {
        Store.DietDay day = store.dietDay(child, date);
        JSONObject rule = ageRule(store, child, date);
        double kcalDay = rule.getDoubleValue("kcal");
        JSONArray range = rules(store).getJSONArray("kcalRange");
        JSONArray meals = new JSONArray();
        for (Map.Entry<Integer, List<Store.DishRecord>> e : day.meals.entrySet()) {
            JSONObject share = share(store, e.getKey());
            JSONArray dishes = new JSONArray();
            float kcal = 0;
            for (Store.DishRecord rec : e.getValue()) {
                Profile p = recordProfile(store, rec);
                if (p != null) {
                    JSONObject dish = dishJson(p, rec.code, rec.type);
                    dish.put("wgt", rec.wgt);
                    dish.put("kcal", round(p.get("energy")));
                    dishes.add(dish);
                    kcal += round(p.get("energy"));
                }
            }
            meals.add(meal(e.getKey(), round(kcal), (int) (kcalDay * share.getDoubleValue("low")),
                    (int) (kcalDay * share.getDoubleValue("high")), dishes));
        }
        if (!day.waters.isEmpty()) {
            JSONObject water = meal(7, (float) drunk(day), rule.getIntValue("water"), rule.getIntValue("water"), new JSONArray());
            water.put("water", drunk(day));
            meals.add(water);
        }
        float eaten = round(dayProfile(store, day).get("energy"));
        JSONObject mealRec = new JSONObject(true);
        mealRec.put("mealList", meals);
        JSONObject o = new JSONObject(true);
        o.put("isSchoolMeal", schoolMenu(store, child, date) != null ? 1 : 0);
        o.put("canEatKcal", eaten);
        o.put("eatKacl", eaten);
        o.put("lowKacl", (int) (kcalDay * range.getDoubleValue(0)));
        o.put("highKacl", (int) (kcalDay * range.getDoubleValue(1)));
        o.put("isReport", day.meals.isEmpty() ? 0 : 1);
        o.put("mealRec", mealRec);
        return o;
    }

    private static JSONObject meal(int type, float kcal, int low, int high, JSONArray dishes) {
        JSONObject o = new JSONObject(true);
        o.put("mealName", MEALS[type]);
        o.put("mealType", type);
        o.put("kcal", kcal);
        o.put("suggesStart", low);
        o.put("suggesEnd", high);
        o.put("dishes", dishes);
        return o;
    }

    private static JSONObject share(Store store, int mealType) {
        JSONArray meals = rules(store).getJSONArray("meals");
        for (int i = 0; i < meals.size(); i++) {
            if (meals.getJSONObject(i).getIntValue("mealType") == mealType) {
                return meals.getJSONObject(i);
            }
        }
        throw new IllegalStateException("no share for meal " + mealType);
    }

    private static double drunk(Store.DietDay day) {
        double ml = 0;
        for (Store.WaterRecord w : day.waters) {
            ml += w.ml;
        }
        return ml;
    }

    /** DietDayWaterRsp: the day's drinks against the child's recommended water. */
    private static JSONObject water(Store store, Store.Child child, String date) {
        Store.DietDay day = store.dietDay(child, date);
        int max = ageRule(store, child, date).getIntValue("water");
        JSONArray waters = new JSONArray();
        for (Store.WaterRecord w : day.waters) {
            JSONObject o = new JSONObject(true);
            o.put("id", w.id);
            o.put("recTime", w.time);
            o.put("water", w.ml);
            waters.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("maxWater", max);
        o.put("curWater", drunk(day));
        o.put("lackWater", (int) Math.max(0, max - drunk(day)));
        o.put("waters", waters);
        return o;
    }

    private static JSONObject school(Store store, String schoolId) {
        JSONArray schools = store.seed.getJSONArray("schools");
        for (int i = 0; i < schools.size(); i++) {
            if (schools.getJSONObject(i).getString("id").equals(schoolId)) {
                return schools.getJSONObject(i);
            }
        }
        return null;
    }

    /** The meals of the child's school menu on the date's weekday (MenuApi.schoolDay), or null. */
    private static JSONArray schoolMenu(Store store, Store.Child child, String date) {
        try {
            return MenuApi.schoolDay(store, child, date(date));
        } catch (ApiException noSchoolMeal) {
            return null;
        }
    }

    /** 1 suitable, 2 too low, 3 too high. */
    private static int estimate(double value, double low, double high) {
        return value < low ? 2 : value > high ? 3 : 1;
    }

    private static final String[] ESTIMATES = {"", "适宜", "偏低", "偏高"};

    /** DietRecReportRsp: calories, meal shares, energy ratios and food variety of the day. */
    private static JSONObject report(Store store, Store.Child child, String date, Store.DietDay day) {
        JSONObject rules = rules(store);
        double kcalDay = ageRule(store, child, date).getDoubleValue("kcal");
        JSONArray range = rules.getJSONArray("kcalRange");
        Profile total = dayProfile(store, day);
        double eaten = total.get("energy");
        int[] counts = new int[2];

        JSONObject kcalEat = new JSONObject(true);
        kcalEat.put("eatKcal", round(eaten));
        kcalEat.put("kcalLow", (int) (kcalDay * range.getDoubleValue(0)));
        kcalEat.put("kcalHigh", (int) (kcalDay * range.getDoubleValue(1)));
        int dayEstimate = count(counts, estimate(eaten, kcalDay * range.getDoubleValue(0), kcalDay * range.getDoubleValue(1)));
        kcalEat.put("estimate", dayEstimate);
        kcalEat.put("title", "热量摄入");
        kcalEat.put("totalEstimate", ESTIMATES[dayEstimate]);
        String[] names = {"breakfast", "lunch", "dinner"};
        for (int i = 0; i < 3; i++) {
            JSONObject share = share(store, 2 * i + 1);
            double kcal = mealProfile(store, day.meals.getOrDefault(2 * i + 1, new ArrayList<>())).get("energy");
            kcalEat.put(names[i] + "Kcal", round(kcal));
            kcalEat.put(names[i] + "KcalLow", (int) (kcalDay * share.getDoubleValue("low")));
            kcalEat.put(names[i] + "KcalHigh", (int) (kcalDay * share.getDoubleValue("high")));
            kcalEat.put(names[i] + "Estimate", ESTIMATES[count(counts,
                    estimate(kcal, kcalDay * share.getDoubleValue("low"), kcalDay * share.getDoubleValue("high")))]);
        }
        kcalEat.put("suggetion", dayEstimate == 1 ? "全天热量摄入适宜，请继续保持。"
                : "全天热量摄入" + ESTIMATES[dayEstimate] + "，建议参考推荐量" + (int) kcalDay + "千卡调整饮食。");

        JSONArray mealRatios = new JSONArray();
        int mealsOk = 0;
        for (int type = 1; type <= 5; type += 2) {
            JSONObject ratio = mealRatio(store, day, type, eaten, counts);
            mealsOk += ratio.getIntValue("estimate") == 1 ? 1 : 0;
            if (day.meals.containsKey(type + 1)) {
                ratio.put("mealRatio", mealRatio(store, day, type + 1, eaten, counts));
            }
            mealRatios.add(ratio);
        }
        JSONObject threeRatio = new JSONObject(true);
        threeRatio.put("title", "三餐比例");
        threeRatio.put("totalEstimate", mealsOk == 3 ? 1 : 2);
        threeRatio.put("suggetion", mealsOk == 3 ? "三餐能量分配合理。" : "三餐能量分配不均，早餐宜占25%~30%，午餐35%~40%，晚餐25%~30%。");
        threeRatio.put("mealRatioList", mealRatios);

        JSONArray nutriRatios = new JSONArray();
        int ratiosOk = 0;
        JSONArray energyRatios = rules.getJSONArray("energyRatios");
        for (int i = 0; i < energyRatios.size(); i++) {
            JSONObject r = energyRatios.getJSONObject(i);
            double ratio = eaten > 0 ? total.get(r.getString("code")) * r.getDoubleValue("kcalPerGram") / eaten : 0;
            JSONObject o = new JSONObject(true);
            o.put("elemName", r.getString("name"));
            o.put("ratioLow", r.getFloatValue("low"));
            o.put("ratioHigh", r.getFloatValue("high"));
            o.put("raio", (float) ratio);
            int estimate = count(counts, estimate(ratio, r.getDoubleValue("low"), r.getDoubleValue("high")));
            ratiosOk += estimate == 1 ? 1 : 0;
            o.put("estimate", estimate);
            nutriRatios.add(o);
        }
        JSONArray nutritionElems = new JSONArray();
        JSONArray nutrients = store.seed.getJSONArray("nutrients");
        for (int i = 0; i < nutrients.size(); i++) {
            JSONObject n = nutrients.getJSONObject(i);
            double rni = n.getDoubleValue("rni");
            JSONObject o = new JSONObject(true);
            o.put("unit", n.getString("unit"));
            o.put("elemName", n.getString("name"));
            o.put("low", String.valueOf((int) (rni * range.getDoubleValue(0))));
            o.put("high", String.valueOf((int) rni));
            o.put("eatStr", String.valueOf(round(total.get(n.getString("code")))));
            o.put("estimate", estimate(total.get(n.getString("code")), rni * range.getDoubleValue(0), rni * range.getDoubleValue(1)));
            nutritionElems.add(o);
        }
        JSONObject threeNutriRatio = new JSONObject(true);
        threeNutriRatio.put("title", "营养素占能比");
        threeNutriRatio.put("srcStr", total.goodProteinFoods.isEmpty() ? "无优质蛋白来源" : "优质蛋白来自：" + String.join("、", total.goodProteinFoods));
        threeNutriRatio.put("nutriRatioList", nutriRatios);
        threeNutriRatio.put("totalEstimate", ratiosOk == energyRatios.size() ? 1 : 2);
        threeNutriRatio.put("suggetion", ratiosOk == energyRatios.size() ? "三大营养素供能比例合理。" : "三大营养素供能比例不均衡，请调整主食、肉蛋和油脂的搭配。");
        threeNutriRatio.put("goodProteinRatio", total.get("protein") > 0 ? (float) (total.get("goodProtein") / total.get("protein")) : 0);
        threeNutriRatio.put("nutritionElemList", nutritionElems);

        JSONArray classifies = new JSONArray();
        JSONArray foodTypes = rules.getJSONArray("foodTypes");
        for (int i = 0; i < foodTypes.size(); i++) {
            JSONObject t = foodTypes.getJSONObject(i);
            double grams = total.types.getOrDefault(t.getString("type"), 0d);
            int estimate = count(counts, estimate(grams, t.getDoubleValue("low"), t.getDoubleValue("high")));
            JSONObject o = new JSONObject(true);
            o.put("name", t.getString("type"));
            o.put("value", String.valueOf(Math.round(grams)));
            o.put("unit", "克");
            o.put("estimate", estimate == 2 ? "0" : estimate == 1 ? "1" : "2");
            classifies.add(o);
        }
        JSONObject foodType = new JSONObject(true);
        foodType.put("classifies", classifies);

        JSONArray grades = rules.getJSONArray("grades");
        int grade = (int) Math.min(grades.size() - 1, Math.floor((1 - (double) counts[0] / counts[1]) * grades.size()));
        JSONObject o = new JSONObject(true);
        o.put("level", grades.getString(grade));
        o.put("eatSuggetion", kcalEat.getString("suggetion"));
        o.put("kcalEat", kcalEat);
        o.put("threeRatio", threeRatio);
        o.put("threeNutriRatio", threeNutriRatio);
        o.put("foodType", foodType);
        return o;
    }

    /** Counts a judged item (counts[1]) and a suitable one (counts[0]); returns the estimate. */
    private static int count(int[] counts, int estimate) {
        counts[1]++;
        counts[0] += estimate == 1 ? 1 : 0;
        return estimate;
    }

    private static JSONObject mealRatio(Store store, Store.DietDay day, int type, double eaten, int[] counts) {
        JSONObject share = share(store, type);
        double kcal = mealProfile(store, day.meals.getOrDefault(type, new ArrayList<>())).get("energy");
        double ratio = eaten > 0 ? kcal / eaten : 0;
        JSONObject o = new JSONObject(true);
        o.put("mealName", MEALS[type]);
        o.put("ratioLow", share.getFloatValue("low"));
        o.put("ratioHigh", share.getFloatValue("high"));
        o.put("raio", (float) ratio);
        o.put("estimate", type % 2 == 0 ? estimate(ratio, share.getDoubleValue("low"), share.getDoubleValue("high"))
                : count(counts, estimate(ratio, share.getDoubleValue("low"), share.getDoubleValue("high"))));
        return o;
    }

    // ---- request helpers ----

    private static Store.Child child(Store store, Request request) throws ApiException {
        return HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
    }

    private static String date(Request request, String name) throws ApiException {
        String date = request.required(name, "请选择日期");
        try {
            LocalDate.parse(date);
        } catch (java.time.format.DateTimeParseException e) {
            throw ApiException.input("日期格式错误：" + date);
        }
        return date;
    }

    private static LocalDate date(String date) {
        return LocalDate.parse(date);
    }

    private static int integer(String value) throws ApiException {
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiException.input("参数错误：" + value);
        }
    }

    private static float round(double value) {
        return Math.round(value * 10) / 10f;
    }

    /** The page (pageNum from 1, pageSize rows) of the list. */
    private static JSONArray page(JSONArray list, Request request) throws ApiException {
        int num = Math.max(1, integer(request.param("pageNum")));
        int size = request.param("pageSize").isEmpty() ? 20 : Math.max(1, integer(request.param("pageSize")));
        JSONArray page = new JSONArray();
        for (int i = (num - 1) * size; i < list.size() && i < num * size; i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
