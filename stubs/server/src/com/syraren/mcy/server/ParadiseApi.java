/*
 * Stand-in for the app's backend (com.syraren.mcy.server): ParadiseApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in, the paradise tab: its icons, the pages and audio it serves (/files/), the
 * tracks of each title and unlocking a track with spring buds.
 */
final class ParadiseApi {
    private static final String AUDIO = "bud-school-tone.wav";

    private ParadiseApi() {
    }

    static void register(BackendServer server) {
        Store store = server.getStore();
        try {
            store.files.put(AUDIO, Seed.bytes(AUDIO));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map.Entry<String, Object> page : store.seed.getJSONObject("paradisePages").entrySet()) {
            store.files.put(page.getKey(), page.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }

        server.handle("/parent/Paradise", request -> {
            JSONArray icons = new JSONArray();
            for (Object i : store.seed.getJSONArray("paradiseIcons")) {
                JSONObject icon = (JSONObject) i;
                JSONObject o = new JSONObject(true);
                o.put("code", icon.getIntValue("code"));
                o.put("name", icon.getString("name"));
                o.put("iconUrl", icon.getString("iconUrl"));
                o.put("htmlurl", absolute(request, icon.getString("htmlurl")));
                icons.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("icons", icons);
            return o;
        });

        server.handle("/parent/GetParadiseTitles", request -> {
            String code = request.required("titleCode", "请选择分类");
            JSONArray titles = new JSONArray();
            for (Object i : store.seed.getJSONArray("paradiseIcons")) {
                JSONObject icon = (JSONObject) i;
                if (icon.getString("code").equals(code) && icon.containsKey("titles")) {
                    for (Object t : store.seed.getJSONObject("paradise").getJSONArray("titles")) {
                        JSONObject title = (JSONObject) t;
                        if (icon.getJSONArray("titles").contains(title.getString("code"))) {
                            JSONObject o = new JSONObject(true);
                            o.put("titleCode", title.getString("code"));
                            o.put("titleName", title.getString("name"));
                            titles.add(o);
                        }
                    }
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("titles", titles);
            return o;
        });

        server.handle("/parent/ParadisListenList", request -> {
            String code = request.required("titleCode", "请选择分类");
            Set<String> unlocked = store.unlockedTracks.getOrDefault(request.user.id, new HashSet<>());
            java.util.List<JSONObject> found = new java.util.ArrayList<>();
            for (Object i : store.seed.getJSONObject("paradise").getJSONArray("items")) {
                if (((JSONObject) i).getString("titleCode").equals(code)) {
                    found.add((JSONObject) i);
                }
            }
            JSONArray list = new JSONArray();
            for (JSONObject item : BudsApi.page(request, found)) {
                JSONObject info = new JSONObject(true);
                info.put("icoPath", "");
                info.put("infoId", item.getString("infoId"));
                info.put("infoTitle", item.getString("infoTitle"));
                String content = item.getString("infoContent");
                info.put("infoContent", content.startsWith("/files/") ? absolute(request, content) : content);
                info.put("infoDesc", item.getString("infoDesc"));
                info.put("isVoice", item.getString("isVoice"));
                info.put("infoAuth", item.getString("infoAuth"));
                JSONObject o = new JSONObject(true);
                o.put("isBuy", item.getIntValue("buds") == 0 || unlocked.contains(item.getString("infoId")));
                o.put("buds", item.getString("buds"));
                o.put("pubDeInfo", info);
                list.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("listens", list);
            return o;
        });

        server.handle("/parent/ParadiseInRead", request -> {
            String infoId = request.required("infoId", "请选择音频");
            JSONObject item = null;
            for (Object i : store.seed.getJSONObject("paradise").getJSONArray("items")) {
                if (((JSONObject) i).getString("infoId").equals(infoId)) {
                    item = (JSONObject) i;
                }
            }
            if (item == null) {
                throw ApiException.input("音频不存在");
            }
            Set<String> unlocked = store.unlockedTracks.computeIfAbsent(request.user.id, k -> new HashSet<>());
            int cost = item.getIntValue("buds");
            if (cost == 0 || unlocked.contains(infoId)) {
                return null;
            }
            if (cost > request.user.springBuds) {
                throw ApiException.input("您的春芽数不足哦!");
            }
            store.addBuds(request.user, Store.BUDS_UNLOCK, -cost, "解锁音频：" + item.getString("infoTitle"));
            unlocked.add(infoId);
            return null;
        });
    }

    /** A path the stand-in serves, as an address the app can reach; other values as they are. */
    private static String absolute(Request request, String url) {
        return url.startsWith("/") ? request.baseUrl + url : url;
    }
}
