/*
 * Stand-in for the app's backend (com.syraren.mcy.server): MessageApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, nursery-school messages: the chat with the class teacher and the class
 * activity feed with its likes and comments. The teacher is another party: the static calls
 * below act for them and answer the push the school's server would send (the XGMessage JSON).
 */
public final class MessageApi {
    private MessageApi() {
    }

    /** Messages of one page of the chat. */
    static final int CHAT_PAGE = 20;

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/v1/parent/MsgMessageList", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            String before = request.param("msgID");
            List<Store.ChatMessage> older = new ArrayList<>();
            for (Store.ChatMessage m : store.chatMessages) {
                if (m.childId.equals(child.id) && (before.isEmpty() || m.id < Long.parseLong(before))) {
                    older.add(m);
                }
            }
            JSONArray list = new JSONArray();
            for (Store.ChatMessage m : older.subList(Math.max(0, older.size() - CHAT_PAGE), older.size())) {
                list.add(message(m, request.user));
                seen(store.chatRead, request.user, m.id);
            }
            JSONObject o = new JSONObject(true);
            o.put("msgList", list);
            return o;
        });

        server.handle("/parent/MsgMessageSend", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            String msg = request.required("msg", "请输入消息内容");
            Store.ChatMessage m = chat(store, child.id, request.user.id, parentName(child, request.user), msg);
            m.picUrl = request.user.picURL;
            seen(store.chatRead, request.user, m.id);
            JSONObject o = new JSONObject(true);
            o.put("item", message(m, request.user));
            return o;
        });

        server.handle("/parent/GetUnReadMsgList", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            long from = number(request.required("msgID", "缺少消息编号"));
            Long read = store.chatRead.get(request.user.id);
            JSONArray list = new JSONArray();
            for (Store.ChatMessage m : store.chatMessages) {
                if (m.childId.equals(child.id) && m.id >= from && (read == null || m.id > read)) {
                    list.add(message(m, request.user));
                    seen(store.chatRead, request.user, m.id);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("msgItems", list);
            return o;
        });

        server.handle("/v1/parent/MsgActivityList", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            int pageNum = Math.max(1, (int) number(request.param("pageNum").isEmpty() ? "1" : request.param("pageNum")));
            int pageSize = Math.max(1, (int) number(request.param("pageSize").isEmpty() ? "20" : request.param("pageSize")));
            List<Store.ClassActivity> mine = new ArrayList<>();
            for (Store.ClassActivity a : store.classActivities) {
                if (a.childId.equals(child.id)) {
                    mine.add(0, a);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(mine.size(), pageNum * pageSize); i++) {
                list.add(activity(mine.get(i), request.user));
                for (Store.ActivityComment c : mine.get(i).comments) {
                    seen(store.commentsRead, request.user, c.id);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("activityList", list);
            return o;
        });

        server.handle("/v1/parent/MsgActivitySendOk", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            Store.ClassActivity a = activityOf(store, child, request.required("activityId", "缺少动态编号"));
            if (a.likes.containsKey(request.user.id)) {
                throw ApiException.input("已经点过赞了");
            }
            a.likes.put(request.user.id, parentName(child, request.user));
            return like(a, request.user);
        });

        server.handle("/v1/parent/MsgActivityCancelOk", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            Store.ClassActivity a = activityOf(store, child, request.required("id", "缺少动态编号"));
            if (!a.likes.containsKey(request.user.id)) {
                throw ApiException.input("还没有点赞");
            }
            JSONObject o = like(a, request.user);
            a.likes.remove(request.user.id);
            return o;
        });

        server.handle("/v1/parent/MsgActivityCommentSend", request -> {
            Store.Child child = HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
            Store.ClassActivity a = activityOf(store, child, request.required("activityId", "缺少动态编号"));
            String text = request.required("comment", "请输入评论的内容!");
            Store.ActivityComment c = comment(store, a, request.user.id, parentName(child, request.user), text);
            c.receiveName = request.param("receiveName");
            c.receiveId = request.param("receiveID").isEmpty() ? 0 : number(request.param("receiveID"));
            seen(store.commentsRead, request.user, c.id);
            JSONObject o = new JSONObject(true);
            o.put("activityID", String.valueOf(a.id));
            o.put("comment", comment(c));
            return o;
        });

        server.handle("/v1/parent/GetUnReadActivityComment", request -> {
            long from = number(request.required("commentID", "缺少评论编号"));
            Long read = store.commentsRead.get(request.user.id);
            for (Store.ClassActivity a : store.classActivities) {
                JSONArray items = new JSONArray();
                boolean holds = false;
                for (Store.ActivityComment c : a.comments) {
                    holds |= c.id == from;
                    if (c.id >= from && (read == null || c.id > read)) {
                        items.add(comment(c));
                        seen(store.commentsRead, request.user, c.id);
                    }
                }
                if (holds) {
                    HomeApi.childOf(store, request.user, a.childId);
                    JSONObject o = new JSONObject(true);
                    o.put("activityID", String.valueOf(a.id));
                    o.put("items", items);
                    return o;
                }
            }
            throw ApiException.input("评论不存在");
        });
    }

    // ---- the teacher's side (another party), for tests and tries ----

    /** The class teacher writes to the child's parents; answers the MSG push the server sends. */
    public static String teacherMessage(String childId, String teacher, String content) {
        Store store = BackendServer.store();
        synchronized (store) {
            Store.ChatMessage m = chat(store, childId, null, teacher, content);
            return push(store, "MSG", m.id, childId);
        }
    }

    /** The class teacher posts an activity for the child's class, with picture addresses; answers its id. */
    public static long postClassActivity(String childId, String teacher, String content, String... pictures) {
        Store store = BackendServer.store();
        synchronized (store) {
            Store.ClassActivity a = new Store.ClassActivity();
            a.id = store.nextId();
            a.childId = childId;
            a.publisher = teacher;
            a.content = content;
            a.pubTime = Store.now();
            a.pictures.addAll(java.util.Arrays.asList(pictures));
            store.classActivities.add(a);
            return a.id;
        }
    }

    /** The class teacher comments on an activity; answers the COMMENT push the server sends. */
    public static String teacherComment(long activityId, String teacher, String text) {
        Store store = BackendServer.store();
        synchronized (store) {
            for (Store.ClassActivity a : store.classActivities) {
                if (a.id == activityId) {
                    Store.ActivityComment c = comment(store, a, 0, teacher, text);
                    return push(store, "COMMENT", c.id, a.childId);
                }
            }
            throw new IllegalArgumentException("no activity " + activityId);
        }
    }

    // ---- helpers ----

    private static Store.ChatMessage chat(Store store, String childId, Long userId, String sender, String content) {
        Store.ChatMessage m = new Store.ChatMessage();
        m.id = store.nextId();
        m.childId = childId;
        m.userId = userId;
        m.senderName = sender;
        m.content = content;
        m.time = Store.now();
        store.chatMessages.add(m);
        return m;
    }

    private static Store.ActivityComment comment(Store store, Store.ClassActivity a, long userId, String sender, String text) {
        Store.ActivityComment c = new Store.ActivityComment();
        c.id = store.nextId();
        c.userId = userId;
        c.sendName = sender;
        c.comment = text;
        c.pubTime = Store.now();
        a.comments.add(c);
        return c;
    }

    /** The push about the child to its parents' phones (XGMessage, kept per phone by Store.push). */
    private static String push(Store store, String cmd, long id, String childId) {
        List<String> phones = new ArrayList<>();
        for (Long userId : store.children.get(childId).members.keySet()) {
            phones.add(store.users.get(userId).phone);
        }
        return store.push(cmd, id, childId, phones.toArray(new String[0]));
    }

    /** The name a parent shows under: the child's name and the parent's tie, e.g. 小禾妈妈. */
    private static String parentName(Store.Child child, Store.User user) {
        return child.name + child.members.get(user.id).relation;
    }

    private static void seen(java.util.Map<Long, Long> marks, Store.User user, long id) {
        Long mark = marks.get(user.id);
        marks.put(user.id, mark == null ? id : Math.max(mark, id));
    }

    private static long number(String value) throws ApiException {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw ApiException.input("参数格式不正确：" + value);
        }
    }

    private static Store.ClassActivity activityOf(Store store, Store.Child child, String id) throws ApiException {
        for (Store.ClassActivity a : store.classActivities) {
            if (String.valueOf(a.id).equals(id) && a.childId.equals(child.id)) {
                return a;
            }
        }
        throw ApiException.input("动态不存在");
    }

    /** Message of the chat library; "my" when the caller sent it. */
    private static JSONObject message(Store.ChatMessage m, Store.User user) {
        JSONObject o = new JSONObject(true);
        o.put("msgId", String.valueOf(m.id));
        o.put("content", m.content);
        o.put("picUrl", m.picUrl);
        o.put("senderName", m.senderName);
        o.put("sendDate", m.time);
        o.put("type", "MSG_TEXT");
        o.put("my", m.userId != null && m.userId == user.id);
        return o;
    }

    /** MsgActivityLike: the activity and the caller as its liker. */
    private static JSONObject like(Store.ClassActivity a, Store.User user) {
        JSONObject liker = new JSONObject(true);
        liker.put("id", String.valueOf(user.id));
        liker.put("name", a.likes.get(user.id));
        JSONObject o = new JSONObject(true);
        o.put("activityID", String.valueOf(a.id));
        o.put("peopleOfsendOk", liker);
        return o;
    }

    /** ActivityDetail: the post, its pictures, likes (isOk for the caller's own) and comments. */
    private static JSONObject activity(Store.ClassActivity a, Store.User user) {
        JSONArray pictures = new JSONArray();
        for (String url : a.pictures) {
            JSONObject p = new JSONObject(true);
            p.put("minPic", url);
            p.put("bigPic", url);
            pictures.add(p);
        }
        JSONArray likes = new JSONArray();
        for (java.util.Map.Entry<Long, String> like : a.likes.entrySet()) {
            JSONObject l = new JSONObject(true);
            l.put("id", String.valueOf(like.getKey()));
            l.put("name", like.getValue());
            likes.add(l);
        }
        JSONArray comments = new JSONArray();
        for (Store.ActivityComment c : a.comments) {
            comments.add(comment(c));
        }
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(a.id));
        o.put("content", a.content);
        o.put("publisher", a.publisher);
        o.put("userPic", "");
        o.put("pubTime", a.pubTime);
        o.put("picArr", pictures);
        o.put("okNum", a.likes.size());
        o.put("isOk", a.likes.containsKey(user.id));
        o.put("peopleOfsendOk", likes);
        o.put("commentNum", a.comments.size());
        o.put("commentList", comments);
        return o;
    }

    /** Comment, as the app's model names its fields. */
    private static JSONObject comment(Store.ActivityComment c) {
        JSONObject o = new JSONObject(true);
        o.put("commentId", c.id);
        o.put("pubTime", c.pubTime);
        o.put("sendId", c.userId);
        o.put("sendName", c.sendName);
        o.put("receiveID", c.receiveId);
        o.put("receiveName", c.receiveName);
        o.put("comment", c.comment);
        return o;
    }
}
