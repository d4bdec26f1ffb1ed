/*
 * Stand-in for the app's backend (com.syraren.mcy.server): FamilyApi.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Backend stand-in, children and family: a child's profile and school, the school's students a
 * parent may claim, and the relatives who follow a child (invitations, rights, removal). The
 * school's part is {@link #registerStudent}.
 */
public final class FamilyApi {
    private FamilyApi() {
    }

    /**
     * Acts as the school: registers a student in a class of a school of the seed, with a parent's
     * phone, and pushes NEW_STUDENT to that phone. The parent's app then finds the student
     * (FirstCall, ChildList) and may claim it.
     */
    public static void registerStudent(String schoolId, String classId, String studentId, String childName,
                                       String sex, String birthDay, String parentPhone) {
        Store store = BackendServer.store();
        synchronized (store) {
            JSONObject student = new JSONObject(true);
            student.put("studentID", studentId);
            student.put("childName", childName);
            student.put("sex", sex);
            student.put("birthDay", birthDay);
            student.put("classId", classId);
            student.put("parentPhones", new JSONArray(new ArrayList<>(Arrays.asList(parentPhone))));
            school(store, schoolId).getJSONArray("students").add(student);
            store.push("NEW_STUDENT", studentId, null, parentPhone);
        }
    }

    static void register(BackendServer server) {
        Store store = server.getStore();

        server.handle("/parent/ParentTypeList", request -> {
            JSONObject o = new JSONObject(true);
            o.put("parentTypeList", store.seed.getJSONArray("parentTypes"));
            return o;
        });

        server.handle("/parent/GetChildInfoToOne", request ->
                detail(store, childOf(store, request), request.user));

        server.handle("/parent/ChildInfoSub", request -> {
            Store.User user = request.user;
            boolean activation = "1".equals(request.param("isActivation"));
            Store.Child child;
            if (request.param("childId").isEmpty()) {
                if (activation) {
                    JSONObject student = student(store, request);
                    child = store.addChild(user, student.getString("childName"), student.getString("sex"),
                            student.getString("birthDay"), "", "");
                } else {
                    String name = request.required("name", "请输入孩童姓名");
                    String sex = MineApi.sex(request.param("sex"));
                    String birthDay = MineApi.date(request.required("birthDay", "请选择孩童生日"));
                    JSONObject relation = parentType(store, request.param("relation"));
                    child = store.addChild(user, name, sex, birthDay,
                            relation.getString("parentTypeCode"), relation.getString("name"));
                    addPhysique(child, request);
                }
            } else {
                child = childOf(store, request);
                if (child.members.get(user.id).right == 2) {
                    throw ApiException.input("您只有记录权限，不能修改孩子资料");
                }
            }
            if (activation) {
                JSONObject student = student(store, request);
                child.schoolId = request.param("schoolID");
                child.studentId = student.getString("studentID");
                child.className = className(school(store, child.schoolId), student);
                store.profile(child).schoolName = "";
                store.profile(child).schoolAddress = "";
            } else {
                update(store, child, user, request);
            }
            return detail(store, child, user);
        });

        server.handle("/parent/DelChild", request -> {
            Store.Child child = childOf(store, request);
            Store.Member member = child.members.get(request.user.id);
            String how = request.param("isRelieve");
            if (how.equals("3")) {
                if (member.right != 0) {
                    throw ApiException.input("只有添加孩子的家长可以删除孩子");
                }
                store.children.remove(child.id);
                store.invitations.removeIf(invitation -> invitation.childId.equals(child.id));
            } else if (how.equals("2")) {
                if (member.right == 0) {
                    throw ApiException.input("添加孩子的家长不能取消关注");
                }
                child.members.remove(request.user.id);
            } else if (how.equals("1")) {
                if (child.schoolId.isEmpty()) {
                    throw ApiException.input("孩子尚未关联学校");
                }
                child.schoolId = "";
                child.studentId = "";
                child.className = "";
            } else {
                throw ApiException.input("操作类型错误");
            }
            return null;
        });

        server.handle("/parent/GetSchoolDishList", request -> {
            JSONObject school = findSchool(store, request.param("schoolID"));
            if (school == null) {
                throw ApiException.input("该学校暂无校餐信息");
            }
            String eatInfo = request.param("childId").isEmpty() ? "" : store.profile(childOf(store, request)).eatInfo;
            List<String> taken = Arrays.asList(eatInfo.split(","));
            List<String> names = new ArrayList<>();
            JSONArray menus = school.getJSONArray("menus");
            for (int i = 0; i < menus.size(); i++) {
                JSONArray meals = menus.getJSONObject(i).getJSONArray("meals");
                for (int j = 0; j < meals.size(); j++) {
                    String name = meals.getJSONObject(j).getString("mealName");
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (String name : names) {
                JSONObject meal = new JSONObject(true);
                meal.put("name", name);
                meal.put("sel", taken.contains(name));
                list.add(meal);
            }
            JSONObject o = new JSONObject(true);
            o.put("mealList", list);
            return o;
        });

        server.handle("/parent/IgnoreStudent", request -> {
            request.user.ignoredStudents.add(request.required("studentId", "请选择学生"));
            return null;
        });

        server.handle("/parent/UnboundChildList", request -> {
            JSONArray list = new JSONArray();
            for (Store.Child child : store.childrenOf(request.user)) {
                if (child.schoolId.isEmpty() && child.members.get(request.user.id).right != 2) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", child.id);
                    o.put("name", child.name);
                    o.put("picURL", child.picUrl);
                    list.add(o);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("childList", list);
            return o;
        });

        server.handle("/parent/BeenInviteHandle", request -> {
            Store.User user = request.user;
            String childId = request.param("childId");
            Store.Invitation found = null;
            for (Store.Invitation invitation : store.invitations) {
                if (invitation.toPhone.equals(user.phone) && invitation.childId.equals(childId)
                        && String.valueOf(invitation.fromUserId).equals(request.param("fromUserId"))) {
                    found = invitation;
                }
            }
            if (found == null) {
                throw ApiException.input("邀请不存在或已处理");
            }
            Store.Child child = store.children.get(childId);
            if ("1".equals(request.param("handleType")) && child != null && !child.members.containsKey(user.id)) {
                JSONObject relation = parentType(store, request.param("parentTypeCode"));
                Store.Member member = new Store.Member();
                member.parentTypeCode = relation.getString("parentTypeCode");
                member.relation = relation.getString("name");
                member.right = found.member.right;
                child.members.put(user.id, member);
                String name = store.memberNames.remove(childId + "#" + user.phone);
                if (name != null) {
                    store.memberNames.put(childId + "#" + user.id, name);
                }
            }
            store.invitations.remove(found);
            return null;
        });

        server.handle("/parent/FamilyTeams", request -> {
            Store.Child child = childOf(store, request);
            JSONArray list = new JSONArray();
            for (Long id : child.members.keySet()) {
                list.add(familyMember(store, child, id));
            }
            JSONObject o = new JSONObject(true);
            o.put("familyList", list);
            return o;
        });

        server.handle("/parent/InviteRelatives", request -> {
            String phone = request.required("toUserAccount", "请输入手机号码进行邀请");
            if (!phone.matches("1\\d{10}")) {
                throw ApiException.input("手机号格式不正确");
            }
            if (phone.equals(request.user.phone)) {
                throw ApiException.input("不能邀请自己");
            }
            JSONObject relation = parentType(store, request.param("relation"));
            String right = request.param("crudFlag");
            if (!right.equals("1") && !right.equals("2")) {
                throw ApiException.input("请选择权限");
            }
            String nickName = request.required("nickName", "请输入昵称");
            List<Store.Child> children = new ArrayList<>();
            for (String id : request.param("childIds").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (!id.isEmpty()) {
                    children.add(HomeApi.childOf(store, request.user, id));
                }
            }
            if (children.isEmpty()) {
                throw ApiException.input("请选择孩子");
            }
            Store.User invitee = store.userByPhone(phone);
            for (Store.Child child : children) {
                if (child.members.get(request.user.id).right == 2) {
                    throw ApiException.input("您没有邀请亲友的权限");
                }
                if (invitee != null && child.members.containsKey(invitee.id)) {
                    throw ApiException.input("该亲友已关注" + child.name);
                }
            }
            for (Store.Child child : children) {
                store.invitations.removeIf(old -> old.childId.equals(child.id) && old.toPhone.equals(phone));
                Store.Invitation invitation = new Store.Invitation();
                invitation.fromUserId = request.user.id;
                invitation.toPhone = phone;
                invitation.childId = child.id;
                invitation.member.parentTypeCode = relation.getString("parentTypeCode");
                invitation.member.relation = relation.getString("name");
                invitation.member.right = Integer.parseInt(right);
                store.invitations.add(invitation);
                store.memberNames.put(child.id + "#" + phone, nickName);
                store.push("CHILD_INVITE", child.id, child.id, phone);
            }
            return null;
        });

        server.handle("/parent/FamilyDetail", request -> {
            Store.Child child = childOf(store, request);
            return singleDetail(store, child, memberId(child, request.param("familyId")));
        });

        server.handle("/parent/FamilyDetailUpdate", request -> {
            Store.Child child = childOf(store, request);
            long id = memberId(child, request.param("bUserId"));
            Store.Member member = child.members.get(id);
            boolean self = id == request.user.id;
            if (!self && child.members.get(request.user.id).right == 2) {
                throw ApiException.input("您没有管理亲友的权限");
            }
            if (request.params.containsKey("parentRight")) {
                String right = request.param("parentRight");
                if (self || member.right == 0) {
                    throw ApiException.input("不能修改该成员的权限");
                }
                if (!right.equals("1") && !right.equals("2")) {
                    throw ApiException.input("请选择权限");
                }
                member.right = Integer.parseInt(right);
            } else if (request.params.containsKey("childParentName")) {
                store.memberNames.put(child.id + "#" + id, request.required("childParentName", "请输入昵称"));
            } else if (request.params.containsKey("parentTypeCode")) {
                JSONObject relation = parentType(store, request.param("parentTypeCode"));
                member.parentTypeCode = relation.getString("parentTypeCode");
                member.relation = relation.getString("name");
            } else {
                throw ApiException.input("没有要修改的资料");
            }
            return singleDetail(store, child, id);
        });

        server.handle("/parent/FamilyRemove", request -> {
            Store.Child child = childOf(store, request);
            long id = memberId(child, request.param("bUserId"));
            if (child.members.get(id).right == 0) {
                throw ApiException.input("添加孩子的家长不能解绑");
            }
            if (id != request.user.id && child.members.get(request.user.id).right == 2) {
                throw ApiException.input("您没有管理亲友的权限");
            }
            child.members.remove(id);
            store.memberNames.remove(child.id + "#" + id);
            return null;
        });
    }

    private static Store.Child childOf(Store store, Request request) throws ApiException {
        return HomeApi.childOf(store, request.user, request.required("childId", "请先选择孩子"));
    }

    /** The id of a member of the child; refused when it names none. */
    private static long memberId(Store.Child child, String value) throws ApiException {
        for (Long id : child.members.keySet()) {
            if (String.valueOf(id).equals(value)) {
                return id;
            }
        }
        throw ApiException.input("该亲友不存在");
    }

    /** A relation of the seed's list, by its code or its name. */
    private static JSONObject parentType(Store store, String value) throws ApiException {
        JSONArray types = store.seed.getJSONArray("parentTypes");
        for (int i = 0; i < types.size(); i++) {
            JSONObject type = types.getJSONObject(i);
            if (type.getString("parentTypeCode").equals(value) || type.getString("name").equals(value)) {
                return type;
            }
        }
        throw ApiException.input("请选择与孩童的关系");
    }

    private static JSONObject findSchool(Store store, String schoolId) {
        JSONArray schools = store.seed.getJSONArray("schools");
        for (int i = 0; i < schools.size(); i++) {
            if (schools.getJSONObject(i).getString("id").equals(schoolId)) {
                return schools.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject school(Store store, String schoolId) {
        JSONObject school = findSchool(store, schoolId);
        if (school == null) {
            throw new IllegalArgumentException("no school " + schoolId);
        }
        return school;
    }

    private static JSONObject findStudent(JSONObject school, String studentId) {
        JSONArray students = school == null ? new JSONArray() : school.getJSONArray("students");
        for (int i = 0; i < students.size(); i++) {
            if (students.getJSONObject(i).getString("studentID").equals(studentId)) {
                return students.getJSONObject(i);
            }
        }
        return null;
    }

    /** The school's student the request names, who must be the caller's and not yet claimed. */
    private static JSONObject student(Store store, Request request) throws ApiException {
        JSONObject school = findSchool(store, request.param("schoolID"));
        JSONObject student = findStudent(school, request.param("studentID"));
        if (student == null || !student.getJSONArray("parentPhones").contains(request.user.phone)) {
            throw ApiException.input("未找到该学生信息");
        }
        for (Store.Child child : store.childrenOf(request.user)) {
            if (child.schoolId.equals(school.getString("id")) && child.studentId.equals(student.getString("studentID"))) {
                throw ApiException.input("该学生已关联孩子" + child.name);
            }
        }
        return student;
    }

    private static String className(JSONObject school, JSONObject student) {
        return HomeApi.schoolInfo(school, student).getString("classes");
    }

    /** Saves the fields the request sends for a child. */
    private static void update(Store store, Store.Child child, Store.User user, Request request) throws ApiException {
        Store.ChildProfile profile = store.profile(child);
        if (request.params.containsKey("name")) {
            child.name = request.required("name", "请输入孩童姓名");
        }
        if (request.params.containsKey("sex") && !request.param("childId").isEmpty()) {
            child.sex = MineApi.sex(request.param("sex"));
        }
        if (request.params.containsKey("birthDay") && !request.param("childId").isEmpty()) {
            child.birthDay = MineApi.date(request.param("birthDay"));
        }
        if (request.params.containsKey("relation") && !request.param("childId").isEmpty()) {
            JSONObject relation = parentType(store, request.param("relation"));
            child.members.get(user.id).parentTypeCode = relation.getString("parentTypeCode");
            child.members.get(user.id).relation = relation.getString("name");
        }
        child.picUrl = request.params.containsKey("picUrl") ? request.param("picUrl") : child.picUrl;
        child.nickName = request.params.containsKey("nickName") ? request.param("nickName") : child.nickName;
        profile.nation = request.params.containsKey("nation") ? request.param("nation") : profile.nation;
        profile.bloodType = request.params.containsKey("bloodType") ? request.param("bloodType") : profile.bloodType;
        profile.religion = request.params.containsKey("religion") ? request.param("religion") : profile.religion;
        profile.eatInfo = request.params.containsKey("eatInfo") ? request.param("eatInfo") : profile.eatInfo;
        boolean custom = request.params.containsKey("schoolName") || request.params.containsKey("className");
        if (custom && !child.schoolId.isEmpty()) {
            throw ApiException.input("学校信息由学校维护，不能修改");
        }
        child.className = request.params.containsKey("className") ? request.param("className") : child.className;
        if (request.params.containsKey("schoolName")) {
            profile.schoolName = request.param("schoolName");
            JSONObject address = JSON.parseObject(request.param("address"));
            if ("1".equals(request.param("schoolClassFlag"))) {
                if (profile.schoolName.isEmpty()) {
                    throw ApiException.input("请输入学校名称");
                }
                if (address == null || address.getLongValue("parentId") <= 0) {
                    throw ApiException.input("请选择学校所在地区");
                }
            }
            profile.schoolAddress = address == null ? "" : address.toJSONString();
        }
        if (!request.param("schoolID").isEmpty()) {
            JSONObject student = student(store, request);
            child.schoolId = request.param("schoolID");
            child.studentId = student.getString("studentID");
            child.className = className(school(store, child.schoolId), student);
        }
    }

    /** A height and weight given with a new child, as today's measurement. */
    private static void addPhysique(Store.Child child, Request request) {
        if (request.param("height").isEmpty() && request.param("weight").isEmpty()) {
            return;
        }
        Store.Physique physique = new Store.Physique();
        physique.date = LocalDate.now().toString();
        physique.height = request.param("height").isEmpty() ? null : Float.valueOf(request.param("height"));
        physique.weight = request.param("weight").isEmpty() ? null : Float.valueOf(request.param("weight"));
        child.physiques.add(physique);
    }

    /** GetChildInfoToOneRsp: the child's profile as the caller sees it. */
    private static JSONObject detail(Store store, Store.Child child, Store.User user) {
        Store.ChildProfile profile = store.profile(child);
        Store.Physique height = null;
        Store.Physique weight = null;
        for (Store.Physique p : child.physiques) {
            height = p.height != null && (height == null || p.date.compareTo(height.date) >= 0) ? p : height;
            weight = p.weight != null && (weight == null || p.date.compareTo(weight.date) >= 0) ? p : weight;
        }
        JSONObject o = new JSONObject(true);
        o.put("name", child.name);
        o.put("nickName", child.nickName);
        o.put("age", Growth.ageText(child.birthDay, LocalDate.now().toString()));
        o.put("sex", child.sex);
        o.put("birthDay", child.birthDay);
        o.put("bloodType", profile.bloodType);
        o.put("nation", profile.nation);
        o.put("religion", profile.religion);
        o.put("relation", child.members.get(user.id).relation);
        o.put("height", height == null ? "0" : String.valueOf(height.height));
        o.put("weight", weight == null ? "0" : String.valueOf(weight.weight));
        o.put("pic", child.picUrl);
        o.put("childSno", child.id);
        o.put("packState", child.hasPackage() ? 1 : 0);
        JSONObject school = findSchool(store, child.schoolId);
        JSONObject student = findStudent(school, child.studentId);
        JSONObject info;
        if (student != null) {
            info = HomeApi.schoolInfo(school, student);
            info.put("studentBh", child.studentId);
            info.put("eatInf", profile.eatInfo);
        } else {
            info = new JSONObject(true);
            info.put("shcoolID", "");
            info.put("studentID", "");
            info.put("school", profile.schoolName);
            info.put("classes", child.className);
            info.put("teacher", "");
            info.put("eatInf", "");
            info.put("address", profile.schoolAddress.isEmpty() ? new JSONObject() : JSON.parseObject(profile.schoolAddress));
            info.put("edit", true);
        }
        o.put("schoolInfo", info);
        JSONObject rsp = new JSONObject(true);
        rsp.put("childInfo", o);
        return rsp;
    }

    /** FamilyMember: a parent of the child, as the family screens show them. */
    private static JSONObject familyMember(Store store, Store.Child child, long id) {
        Store.User user = store.users.get(id);
        Store.Member member = child.members.get(id);
        String name = store.memberNames.get(child.id + "#" + id);
        JSONObject o = new JSONObject(true);
        o.put("bUserId", id);
        o.put("parentTypeCode", member.relation);
        o.put("parentRight", member.right);
        o.put("childParentName", name == null ? user.nickName : name);
        o.put("picURL", user.picURL);
        o.put("phone", user.phone);
        return o;
    }

    private static JSONObject singleDetail(Store store, Store.Child child, long id) {
        JSONObject o = new JSONObject(true);
        o.put("singleFamilyDetail", familyMember(store, child, id));
        return o;
    }
}
