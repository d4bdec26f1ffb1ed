/*
 * Stand-in for the app's backend (com.syraren.mcy.server): BudsApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, spring buds and referral: the growth centre, bud tasks, the bud history, the
 * sign-in calendar, exchanging buds for goods and the referral centre.
 */
final class BudsApi {
    private BudsApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/UserCenter", request -> {
            Store.User user = request.user;
            rewardTasks(store, user);
            int earned = 0;
            for (Store.BudRecord record : user.budRecords) {
                earned += Math.max(0, record.buds);
            }
            int exp = store.seed.getIntValue("budLevelExp");
            JSONObject binf = new JSONObject(true);
            binf.put("level", earned / exp + 1);
            binf.put("curExp", earned % exp);
            binf.put("totalExp", exp);
            binf.put("curSpringBuds", String.valueOf(user.springBuds));
            JSONArray goods = new JSONArray();
            for (Object o : store.seed.getJSONArray("budGoods")) {
                JSONObject good = (JSONObject) o;
                JSONObject c = new JSONObject(true);
                c.put("id", good.getString("id"));
                c.put("name", good.getString("name"));
                c.put("exSpringBuds", good.getString("exSpringBuds"));
                c.put("picURL", good.getString("picURL"));
                int exchangers = exchangers(store, good.getString("id"));
                c.put("preStringBuds", String.valueOf(exchangers));
                c.put("exchNum", String.valueOf(exchangers));
                goods.add(c);
            }
            JSONObject o = new JSONObject(true);
            o.put("nickName", user.nickName);
            o.put("binf", binf);
            o.put("commodityList", goods);
            return o;
        });

        server.handle("/parent/ScoreTask", request -> {
            request.requireParent();
            Store.User user = request.user;
            rewardTasks(store, user);
            JSONArray ranks = new JSONArray();
            for (Object r : store.seed.getJSONArray("budTasks")) {
                JSONObject rank = (JSONObject) r;
                JSONArray tasks = new JSONArray();
                for (Object t : rank.getJSONArray("tasks")) {
                    JSONObject task = (JSONObject) t;
                    int done = Math.min(progress(store, user, task.getIntValue("type")), task.getIntValue("total"));
                    JSONObject o = new JSONObject(true);
                    o.put("type", task.getIntValue("type"));
                    o.put("name", task.getString("name"));
                    o.put("descrip", task.getString("descrip"));
                    o.put("addBuds", task.getIntValue("addBuds"));
                    o.put("done", done);
                    o.put("total", task.getIntValue("total"));
                    o.put("finished", done >= task.getIntValue("total") ? 1 : 0);
                    tasks.add(o);
                }
                JSONObject o = new JSONObject(true);
                o.put("rankType", rank.getIntValue("rankType"));
                o.put("name", rank.getString("name"));
                o.put("taskList", tasks);
                ranks.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("curSpringBuds", String.valueOf(user.springBuds));
            o.put("rankTaskList", ranks);
            return o;
        });

        server.handle("/parent/ScoreRec", request -> {
            request.requireParent();
            List<Store.BudRecord> records = new ArrayList<>(request.user.budRecords);
            Collections.reverse(records);
            JSONArray list = new JSONArray();
            for (Store.BudRecord record : page(request, records)) {
                Store.GoodsOrder order = orderOf(store, record);
                JSONObject o = new JSONObject(true);
                o.put("type", record.buds >= 0 ? 1 : 2);
                o.put("operName", record.title);
                o.put("operTime", record.time);
                o.put("springBuds", Math.abs(record.buds));
                o.put("orderNo", order == null ? "" : order.orderNo);
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("itemRecList", list);
            return o;
        });

        server.handle("/parent/SigninCalendar", request -> {
            request.requireParent();
            Store.User user = request.user;
            String query = request.param("queryYearMonth");
            YearMonth month = query.isEmpty() ? YearMonth.now() : YearMonth.from(LocalDate.parse(query.substring(0, 10)));
            int continuous = 0;
            for (LocalDate day = LocalDate.now(); user.signinDates.contains(day.toString()); day = day.minusDays(1)) {
                continuous++;
            }
            int longest = 0;
            int run = 0;
            LocalDate previous = null;
            JSONArray days = new JSONArray();
            for (String date : user.signinDates) {
                LocalDate day = LocalDate.parse(date);
                run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
                longest = Math.max(longest, run);
                previous = day;
                if (YearMonth.from(day).equals(month)) {
                    int won = 0;
                    for (Store.BudRecord record : user.budRecords) {
                        if (record.srcType <= 1 && record.time.startsWith(date)) {
                            won += record.buds;
                        }
                    }
                    JSONObject o = new JSONObject(true);
                    o.put("signinDate", date);
                    o.put("winBuds", won);
                    o.put("times", 1);
                    o.put("isChecked", !(date.equals(LocalDate.now().toString()) && !user.offeredCards.isEmpty()));
                    days.add(o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("continuous", continuous);
            o.put("totalSignDays", user.signinDates.size());
            o.put("maxDays", longest);
            o.put("signInStr", "已连续签到" + continuous + "天，每天签到可得"
                    + store.seed.getJSONObject("signin").getIntValue("buds") + "春芽");
            o.put("itemRecList", days);
            return o;
        });

        server.handle("/parent/CommodityDetail", request -> {
            request.requireParent();
            JSONObject good = good(store, request.required("commodityCode", "请选择商品"));
            JSONObject picture = new JSONObject(true);
            picture.put("minPic", good.getString("picURL"));
            picture.put("bigPic", good.getString("picURL"));
            JSONObject detail = new JSONObject(true);
            detail.put("id", good.getString("id"));
            detail.put("name", good.getString("name"));
            detail.put("descrip", good.getString("descrip"));
            detail.put("picURL", good.getString("picURL"));
            detail.put("picArr", new JSONArray(Collections.singletonList(picture)));
            detail.put("exSprintBuds", good.getString("exSpringBuds"));
            detail.put("curSpringBuds", request.user.springBuds);
            JSONObject o = new JSONObject(true);
            o.put("commodityDetail", detail);
            return o;
        });

        server.handle("/parent/CommodityExch", request -> {
            request.requireParent();
            Store.User user = request.user;
            JSONObject good = good(store, request.required("commodityCode", "请选择商品"));
            String addr = request.required("addr", "收货地址不能为空");
            int num;
            try {
                num = Integer.parseInt(request.param("num"));
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num < 1) {
                throw ApiException.input("数量不能小于1");
            }
            int cost = good.getIntValue("exSpringBuds") * num;
            if (cost > user.springBuds) {
                throw ApiException.input("您的春芽数不足");
            }
            if (!store.takeSmsCode(user.phone, Store.SMS_VERIFY, request.required("smscode", "请输入验证码"))) {
                throw ApiException.input("验证码错误");
            }
            Store.GoodsOrder order = new Store.GoodsOrder();
            order.userId = user.id;
            order.orderNo = "E" + store.nextId();
            order.status = "待发货";
            order.commodityCode = good.getString("id");
            order.commodityName = good.getString("name");
            order.commodityPicUrl = good.getString("picURL");
            order.num = num;
            order.buds = cost;
            order.userName = request.param("userName");
            order.userPhoneNum = request.param("userPhoneNum");
            order.addr = addr;
            store.addBuds(user, Store.BUDS_EXCHANGE, -cost, "兑换" + order.commodityName + " x" + num);
            order.record = user.budRecords.get(user.budRecords.size() - 1);
            order.time = order.record.time;
            store.goodsOrders.add(order);
            return null;
        });

        server.handle("/parent/CommodityExchRec", request -> {
            request.requireParent();
            List<Store.GoodsOrder> mine = new ArrayList<>();
            for (Store.GoodsOrder order : store.goodsOrders) {
                if (order.userId == request.user.id) {
                    mine.add(0, order);
                }
            }
            JSONArray list = new JSONArray();
            for (Store.GoodsOrder order : page(request, mine)) {
                JSONObject o = new JSONObject(true);
                o.put("orderNo", order.orderNo);
                o.put("commodityName", order.commodityName);
                o.put("operTime", order.time);
                o.put("springBuds", order.buds);
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("itemRecList", list);
            return o;
        });

        server.handle("/parent/CommodityExchRecDetail", request -> {
            request.requireParent();
            String orderNo = request.param("orderNo");
            Store.GoodsOrder order = null;
            for (Store.GoodsOrder each : store.goodsOrders) {
                if (each.userId == request.user.id && each.orderNo.equals(orderNo)) {
                    order = each;
                }
            }
            if (order == null) {
                throw ApiException.input("订单不存在");
            }
            JSONObject detail = new JSONObject(true);
            detail.put("orderNo", order.orderNo);
            detail.put("orderStatus", order.status);
            detail.put("orderTime", order.time);
            detail.put("commodityName", order.commodityName + " x" + order.num);
            detail.put("commodityPicUrl", order.commodityPicUrl);
            detail.put("exSpringBuds", String.valueOf(order.buds));
            detail.put("userName", order.userName);
            detail.put("userPhoneNum", order.userPhoneNum);
            detail.put("addr", order.addr);
            JSONObject o = new JSONObject(true);
            o.put("exDetail", detail);
            return o;
        });

        server.handle("/parent/MyOpenInf", request -> {
            Store.User user = request.user;
            JSONObject o = new JSONObject(true);
            o.put("userOpenId", user.openId);
            o.put("userPic", user.picURL);
            o.put("mcyUrl", request.baseUrl + store.seed.getJSONObject("referral").getString("page") + "?userOpenId=" + user.openId);
            o.put("fxCount", String.valueOf(referralsOf(store, user).size()));
            return o;
        });

        server.handle("/parent/ExtensionDtls", request -> {
            String query = request.param("query");
            List<Store.Referral> found = new ArrayList<>();
            for (Store.Referral referral : referralsOf(store, request.user)) {
                Store.User who = store.users.get(referral.userId);
                if (query.isEmpty() || who.phone.contains(query) || who.name.contains(query) || who.nickName.contains(query)) {
                    found.add(0, referral);
                }
            }
            JSONArray list = new JSONArray();
            for (Store.Referral referral : page(request, found)) {
                Store.User who = store.users.get(referral.userId);
                JSONObject o = new JSONObject(true);
                o.put("userReward", String.valueOf(referral.points));
                o.put("wasUserId", String.valueOf(who.id));
                o.put("wasUserName", who.name);
                o.put("wasUserPhone", who.phone.substring(0, 3) + "****" + who.phone.substring(7));
                o.put("wasUserRegTime", referral.time);
                o.put("wasUserState", "已注册");
                o.put("wasUserCnt", referralsOf(store, who).size());
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("extBean", list);
            return o;
        });

        server.handle("/parent/AccountScore", request -> {
            int points = 0;
            for (Store.Referral referral : referralsOf(store, request.user)) {
                points += referral.points;
            }
            JSONObject o = new JSONObject(true);
            o.put("curAccount", points);
            return o;
        });

        server.handle("/parent/AccountDetail", request -> {
            String flag = request.param("adFlag");
            if (!flag.matches("[012]")) {
                throw ApiException.input("明细类型错误");
            }
            List<Store.Referral> income = referralsOf(store, request.user);
            Collections.reverse(income);
            JSONArray list = new JSONArray();
            // Points are only earned here: the points store is not open yet, so nothing is spent.
            for (Store.Referral referral : flag.equals("2") ? new ArrayList<Store.Referral>() : page(request, income)) {
                JSONObject o = new JSONObject(true);
                o.put("adTime", referral.time);
                o.put("adAmount", referral.points);
                o.put("adFlag", "1");
                o.put("adType", "01");
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("consumes", list);
            return o;
        });
    }

    /** The page of the list that pageNum (from 1) and pageSize ask for. */
    static <T> List<T> page(Request request, List<T> all) throws ApiException {
        int num;
        int size;
        try {
            num = Integer.parseInt(request.param("pageNum"));
            size = Integer.parseInt(request.param("pageSize"));
        } catch (NumberFormatException e) {
            throw ApiException.input("分页参数错误");
        }
        if (num < 1 || size < 1) {
            throw ApiException.input("分页参数错误");
        }
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JSONObject good(Store store, String code) throws ApiException {
        for (Object o : store.seed.getJSONArray("budGoods")) {
            if (((JSONObject) o).getString("id").equals(code)) {
                return (JSONObject) o;
            }
        }
        throw ApiException.input("商品不存在");
    }

    /** How many users exchanged the good. */
    private static int exchangers(Store store, String code) {
        java.util.Set<Long> users = new HashSet<>();
        for (Store.GoodsOrder order : store.goodsOrders) {
            if (order.commodityCode.equals(code)) {
                users.add(order.userId);
            }
        }
        return users.size();
    }

    private static Store.GoodsOrder orderOf(Store store, Store.BudRecord record) {
        for (Store.GoodsOrder order : store.goodsOrders) {
            if (order.record == record) {
                return order;
            }
        }
        return null;
    }

    static List<Store.Referral> referralsOf(Store store, Store.User user) {
        List<Store.Referral> list = new ArrayList<>();
        for (Store.Referral referral : store.referrals) {
            if (referral.referrerId == user.id) {
                list.add(referral);
            }
        }
        return list;
    }

    /** How far the user got with a task, from what the store holds. */
    private static int progress(Store store, Store.User user, int type) {
        switch (type) {
            case 20:
                return user.name.isEmpty() || user.sex.isEmpty() || user.birthDay.isEmpty() ? 0 : 1;
            case 21:
                for (Store.Child child : store.childrenOf(user)) {
                    if (!child.picUrl.isEmpty()) {
                        return 1;
                    }
                }
                return 0;
            case 22: {
                int days = 0;
                while (user.signinDates.contains(LocalDate.now().minusDays(days).toString())) {
                    days++;
                }
                return days;
            }
            case 24: {
                int measured = 0;
                for (Store.Child child : store.childrenOf(user)) {
                    measured += child.physiques.size();
                }
                return measured;
            }
            case 23:
            case 25: {
                int done = 0;
                for (Store.Child child : store.childrenOf(user)) {
                    if (type == 25) {
                        done += store.health(child).constitution.isEmpty() ? 0 : 1;
                    } else if (store.diets.containsKey(child.id)) {
                        for (Store.DietDay day : store.diets.get(child.id).values()) {
                            done += day.meals.isEmpty() ? 0 : 1;
                        }
                    }
                }
                return done;
            }
            case 50:
                return referralsOf(store, user).size();
            default:
                return 0;
        }
    }

    /**
     * Gives the buds of each task reached since the last look: once per task, and for the growth
     * tasks (rank 3) once per time done.
     */
    private static void rewardTasks(Store store, Store.User user) {
        java.util.Set<String> rewarded = store.rewardedTasks.computeIfAbsent(user.id, k -> new HashSet<>());
        for (Object r : store.seed.getJSONArray("budTasks")) {
            JSONObject rank = (JSONObject) r;
            for (Object t : rank.getJSONArray("tasks")) {
                JSONObject task = (JSONObject) t;
                int type = task.getIntValue("type");
                int done = progress(store, user, type);
                int times = rank.getIntValue("rankType") == 3 ? done : done >= task.getIntValue("total") ? 1 : 0;
                for (int i = 1; i <= times; i++) {
                    if (rewarded.add(type + "#" + i)) {
                        store.addBuds(user, Store.BUDS_TASK, task.getIntValue("addBuds"), "完成任务：" + task.getString("name"));
                    }
                }
            }
        }
    }
}
