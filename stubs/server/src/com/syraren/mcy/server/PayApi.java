/*
 * Stand-in for the app's backend (com.syraren.mcy.server): PayApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, service packages and payment: the packages of the seed, orders made unpaid
 * by AndrPayPre, and the orders of a child. No payment provider stands behind it: an order is
 * paid only when {@link #markOrderPaid}, acting for WeChat Pay or Alipay, says so; the child's
 * package then runs for the package's days.
 */
public final class PayApi {
    private PayApi() {
    }

    /** The app id the app's WexinPayHelper registers with. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_PARTNER_ID = "1900000109";

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/PackViewList", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            JSONObject member = new JSONObject(true);
            member.put("name", child.nickName.isEmpty() ? child.name : child.nickName);
            member.put("childPicUrl", child.picUrl);
            member.put("member", child.hasPackage());
            member.put("invalidDay", child.hasPackage()
                    ? ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(child.packEnddate)) + 1 : 0);
            member.put("childMemberInf", child.hasPackage()
                    ? "专属营养服务有效期至" + child.packEnddate : "尚未开通专属营养服务");
            JSONArray packs = new JSONArray();
            for (Object p : store.seed.getJSONArray("packages")) {
                JSONObject pack = (JSONObject) ((JSONObject) p).clone();
                pack.remove("privileges");
                pack.remove("days");
                packs.add(pack);
            }
            JSONObject o = new JSONObject(true);
            o.put("childMember", member);
            o.put("packList", packs);
            return o;
        });

        server.handle("/parent/PackService", request -> {
            JSONObject o = new JSONObject(true);
            o.put("bean", pack(store, request.required("packId", "请选择服务套餐")).getJSONArray("privileges"));
            return o;
        });

        server.handle("/parent/AndrPayPre", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            JSONObject pack = pack(store, request.required("packId", "请选择服务套餐"));
            String channel = request.param("payChannel");
            if (!channel.equals("1") && !channel.equals("2")) {
                throw ApiException.input("请选择支付方式");
            }
            Store.Order order = new Store.Order();
            order.orderNo = "MCY" + System.currentTimeMillis() + store.nextId();
            order.userId = request.user.id;
            order.childId = child.id;
            order.pack = pack;
            order.payChannel = Integer.parseInt(channel);
            order.time = Store.now();
            store.orders.add(order);
            JSONObject o = new JSONObject(true);
            o.put("outTradeNo", order.orderNo);
            if (order.payChannel == 1) {
                JSONObject wx = new JSONObject(true);
                wx.put("appid", WX_APP_ID);
                wx.put("partnerid", WX_PARTNER_ID);
                // The prepay id is built from the order number here, while WeChat Pay's app
                // payment takes a prepay id that WeChat's own order API issues.
                wx.put("prepayid", "wx" + order.orderNo);
                wx.put("packageX", "Sign=WXPay");
                wx.put("noncestr", BackendServer.md5(order.orderNo).substring(0, 16));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The signature is an MD5 of this JSON alone, with no merchant key, while WeChat
                // Pay expects one made over the sorted parameters together with the merchant's
                // key.
                wx.put("sign", BackendServer.md5(wx.toJSONString()).toUpperCase());
                o.put("dataWx", wx);
            } else {
                // The order string carries only these three fields and no signature, while the
                // Alipay SDK's order string also holds the app id, the method, the business
                // content and a signature.
                o.put("dataZfb", "out_trade_no=" + order.orderNo + "&total_amount=" + pack.getDoubleValue("packPrice")
                        + "&subject=" + pack.getString("packName"));
            }
            return o;
        });

        server.handle("/parent/AndrOrderQuery", request -> {
            Store.Order order = orderOf(store, request.user, request.required("outTradeNo", "订单不存在"));
            if (order.state != 1) {
                throw ApiException.input("订单尚未支付");
            }
            JSONObject o = new JSONObject(true);
            o.put("outTradeNo", order.orderNo);
            o.put("payAomunt", order.pack.getDoubleValue("packPrice"));
            o.put("payChannel", order.payChannel);
            o.put("thirdOrderno", order.thirdOrderNo);
            return o;
        });

        server.handle("/parent/PayCheck", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            int pageNum = Math.max(1, Integer.parseInt(request.param("pageNum").isEmpty() ? "1" : request.param("pageNum")));
            int pageSize = Math.max(1, Integer.parseInt(request.param("pageSize").isEmpty() ? "20" : request.param("pageSize")));
            List<Store.Order> mine = new ArrayList<>();
            for (Store.Order order : store.orders) {
                if (order.childId.equals(child.id)) {
                    mine.add(0, order);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                list.add(order(mine.get(i)));
            }
            JSONObject o = new JSONObject(true);
            o.put("orderBean", list);
            return o;
        });

        server.handle("/parent/PayDetails", request -> {
            JSONObject o = new JSONObject(true);
            o.put("order", order(orderOf(store, request.user, request.required("orderId", "订单不存在"))));
            return o;
        });
    }

    /**
     * The payment provider (WeChat Pay or Alipay, by the order's channel) reports the order paid:
     * it gets the provider's serial number and the child's package runs on for the package's days.
     */
    public static void markOrderPaid(String orderNo) {
        Store store = BackendServer.store();
        synchronized (store) {
            Store.Order order = store.order(orderNo);
            if (order == null || order.state == 1) {
                throw new IllegalArgumentException("no unpaid order " + orderNo);
            }
            Store.Child child = store.children.get(order.childId);
            order.effectDate = child.hasPackage() ? LocalDate.parse(child.packEnddate).plusDays(1).toString() : LocalDate.now().toString();
            store.grantPackage(child, order.pack.getIntValue("days"));
            order.endDate = child.packEnddate;
            order.state = 1;
            order.thirdOrderNo = (order.payChannel == 1 ? "4200" : "2026") + store.nextId() + orderNo.hashCode();
        }
    }

    private static JSONObject pack(Store store, String packId) throws ApiException {
        for (Object p : store.seed.getJSONArray("packages")) {
            if (((JSONObject) p).getString("packId").equals(packId)) {
                return (JSONObject) p;
            }
        }
        throw ApiException.input("服务套餐不存在");
    }

    private static Store.Order orderOf(Store store, Store.User user, String orderNo) throws ApiException {
        Store.Order order = store.order(orderNo);
        if (order == null || order.userId != user.id) {
            throw ApiException.input("订单不存在");
        }
        return order;
    }

    /** Order, as the app's model names its fields. */
    private static JSONObject order(Store.Order order) {
        JSONObject commodity = new JSONObject(true);
        commodity.put("name", order.pack.getString("packName"));
        commodity.put("takeEffecTime", order.effectDate);
        commodity.put("endTime", order.endDate);
        JSONArray commodities = new JSONArray();
        commodities.add(commodity);
        JSONObject o = new JSONObject(true);
        o.put("orderId", order.orderNo);
        o.put("oMoney", order.pack.getDoubleValue("packPrice"));
        o.put("orderDate", order.time.substring(0, 10));
        o.put("orderTime", order.time);
        o.put("orderState", order.state);
        o.put("payChannel", order.payChannel);
        o.put("commoditys", commodities);
        return o;
    }
}
