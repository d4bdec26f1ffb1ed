/*
 * Stand-in for the app's backend (com.syraren.mcy.server): Store.
 * Plain Java on 127.0.0.1 with its state in memory; own code written from the app's calls.
 */
package com.syraren.mcy.server;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Backend stand-in: everything the server holds, in memory. The catalogue comes from the seed;
 * accounts, children and what the app sends are stored here. The server handles one request at a
 * time while holding this object's lock; a test reading it from another thread takes the same lock
 * (the accessors below do).
 */
public class Store {

    /** SMS code types of /parent/UserSendSmsCode. */
    public static final String SMS_VERIFY = "0";
    public static final String SMS_REGISTER = "1";
    public static final String SMS_RESET_PASSWORD = "2";

    /** A parent's account. */
    public static class User {
        public long id;
        public String phone;
        /** MD5 of the password, as the app sends it. */
        public String pass;
        public String nickName = "";
        public String name = "";
        public String sex = "";
        public String birthDay = "";
        public String nation = "";
        public String picURL = "";
        public String smallPicUrl = "";
        public String address = "";
        public String relation = "";
        public String signMsg = "";
        /** The user's own referral code, which others enter at registration. */
        public String openId;
        /** Who referred this user, or null. */
        public Long referrerId;
        public int springBuds;
        /** How the spring buds came and went, oldest first. */
        public final List<BudRecord> budRecords = new ArrayList<>();
        /** Buds of the cards offered at today's sign-in, until one is turned (ScoreAdd). */
        public final List<Integer> offeredCards = new ArrayList<>();
        /** Days signed in, yyyy-MM-dd, oldest first. */
        public final List<String> signinDates = new ArrayList<>();
        public String pushToken = "";
        /** The child the user last looked at, or null. */
        public String currentChildId;
        /** School students the user said are not theirs (IgnoreStudent). */
        public final Set<String> ignoredStudents = new HashSet<>();
    }

    /** A change of a user's spring buds. */
    public static class BudRecord {
        /** yyyy-MM-dd HH:mm:ss */
        public String time;
        /** Where they came from: 0 daily sign-in, 1 sign-in card; later issues add others. */
        public int srcType;
        /** Added (positive) or spent (negative). */
        public int buds;
        public String title;
    }

    /** A child and the parents who follow it. */
    public static class Child {
        public String id;
        public String name = "";
        public String nickName = "";
        /** "1" boy, "2" girl. */
        public String sex = "";
        /** yyyy-MM-dd */
        public String birthDay = "";
        public String picUrl = "";
        public String schoolId = "";
        public String studentId = "";
        public String className = "";
        /** Last day of the paid service package (yyyy-MM-dd), or null when none was bought. */
        public String packEnddate;
        /** userId → that parent's tie to the child, in the order they joined. */
        public final Map<Long, Member> members = new LinkedHashMap<>();
        /** Height and weight measurements, in the order they were entered. */
        public final List<Physique> physiques = new ArrayList<>();

        /** True while the paid service package runs (its last day included). */
        public boolean hasPackage() {
            return packEnddate != null && packEnddate.compareTo(java.time.LocalDate.now().toString()) >= 0;
        }
    }

    /** One parent's tie to a child. */
    public static class Member {
        /** Relation code and its text, e.g. "1" / "爸爸". */
        public String parentTypeCode = "";
        public String relation = "";
        /** 0 the parent who added the child, 1 may edit, 2 may only look. */
        public int right;
    }

    /** One measurement; height or weight may be missing. */
    public static class Physique {
        /** yyyy-MM-dd */
        public String date;
        public Float height;
        public Float weight;
    }

    /** A parent's invitation to another phone to follow some of their children. */
    public static class Invitation {
        public long fromUserId;
        public String toPhone;
        public String childId;
        public Member member = new Member();
    }

    public final JSONObject seed;
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Child> children = new LinkedHashMap<>();
    /** Uploaded files by the name they are served under (/files/NAME). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Invitations not yet accepted or refused. */
    public final List<Invitation> invitations = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** token → the device (the app's udid) it was issued to, when known. */
    private final Map<String, String> tokenDevices = new HashMap<>();
    /** phone + "#" + type → the last code sent. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** phone → the last push sent to that phone's device (XGMessage JSON). */
    private final Map<String, String> lastPush = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    public Store(JSONObject seed) {
        this.seed = seed;
    }

    /** A new id, unique in this store. */
    public synchronized long nextId() {
        return ++nextId;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByOpenId(String openId) {
        for (User user : users.values()) {
            if (user.openId.equalsIgnoreCase(openId)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User addUser(String phone, String pass, Long referrerId) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.pass = pass;
        user.referrerId = referrerId;
        user.nickName = phone.substring(0, 3) + "****" + phone.substring(7);
        user.openId = Long.toString(user.id, 36).toUpperCase() + randomDigits(4);
        users.put(user.id, user);
        return user;
    }

    /** A new token for the user on the device; the app sends it back in the Authorization header. */
    public synchronized String newToken(User user, String device) {
        String token = newToken(user);
        tokenDevices.put(token, device);
        return token;
    }

    /** A new token for the user; the app sends it back in the Authorization header. */
    public synchronized String newToken(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        tokens.put(sb.toString(), user.id);
        return sb.toString();
    }

    public synchronized User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the user (after a password reset). */
    public synchronized void dropTokens(User user) {
        for (Iterator<Long> it = tokens.values().iterator(); it.hasNext(); ) {
            if (it.next() == user.id) {
                it.remove();
            }
        }
    }

    /** Makes and keeps a 6-digit code for the phone and type; the stand-in sends no SMS. */
    public synchronized String sendSmsCode(String phone, String type) {
        String code = randomDigits(6);
        smsCodes.put(phone + "#" + type, code);
        lastSms.put(phone, code);
        System.out.println("[backend stand-in] SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** True when the code is the last one sent for this phone and type; a matched code is used up. */
    public synchronized boolean takeSmsCode(String phone, String type, String code) {
        String key = phone + "#" + type;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Ends the user's sessions on other devices than this one; true when there were any. */
    public synchronized boolean dropTokensElsewhere(User user, String device) {
        boolean dropped = false;
        for (Iterator<Map.Entry<String, Long>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> token = it.next();
            if (token.getValue() == user.id && !device.equals(tokenDevices.get(token.getKey()))) {
                it.remove();
                dropped = true;
            }
        }
        return dropped;
    }

    /**
     * Sends a push (XGMessage: cmd, id, time, the child in ext) to the devices of the phones; the
     * stand-in has no push service: it keeps the push as each phone's last one and answers it.
     */
    public synchronized String push(String cmd, Object id, String childId, String... phones) {
        JSONObject ext = new JSONObject(true);
        ext.put("childId", childId);
        JSONObject o = new JSONObject(true);
        o.put("cmd", cmd);
        o.put("id", String.valueOf(id));
        o.put("time", now());
        o.put("unReadCnt", 1);
        o.put("ext", ext);
        for (String phone : phones) {
            lastPush.put(phone, o.toJSONString());
        }
        return o.toJSONString();
    }

    public synchronized String lastPush(String phone) {
        return lastPush.get(phone);
    }

    /** Adds (or with a negative count spends) spring buds and records why. */
    public synchronized void addBuds(User user, int srcType, int buds, String title) {
        BudRecord record = new BudRecord();
        record.time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        record.srcType = srcType;
        record.buds = buds;
        record.title = title;
        user.budRecords.add(record);
        user.springBuds += buds;
    }

    /** A new child of the user, who added it (right 0) as the given relation. */
    public synchronized Child addChild(User user, String name, String sex, String birthDay, String parentTypeCode, String relation) {
        Child child = new Child();
        child.id = "C" + nextId();
        child.name = name;
        child.sex = sex;
        child.birthDay = birthDay;
        Member member = new Member();
        member.parentTypeCode = parentTypeCode;
        member.relation = relation;
        child.members.put(user.id, member);
        children.put(child.id, child);
        return child;
    }

    /** A paid service package of days for the child: it runs on from today or from its current end. */
    public synchronized void grantPackage(Child child, int days) {
        java.time.LocalDate from = java.time.LocalDate.now().minusDays(1);
        if (child.hasPackage()) {
            from = java.time.LocalDate.parse(child.packEnddate);
        }
        child.packEnddate = from.plusDays(days).toString();
    }

    /** The user's children, in the order they were added. */
    public synchronized List<Child> childrenOf(User user) {
        List<Child> list = new ArrayList<>();
        for (Child child : children.values()) {
            if (child.members.containsKey(user.id)) {
                list.add(child);
            }
        }
        return list;
    }

    private String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- home ----

    /** A report of the assessment service about a child (HMAllReportList). */
    public static class HealthReport {
        public String childId;
        /** 1 TCM constitution, 2 nutrition and health, 3 mental development. */
        public int reportType;
        public String reportName;
        public String reportCode;
        public String reportUrl;
        /** yyyy-MM-dd HH:mm:ss */
        public String recTime;
    }

    /** The school's morning check of a child on arrival. */
    public static class MorningCheck {
        public String mcId;
        public String childId;
        /** yyyy-MM-dd HH:mm:ss */
        public String dateTime;
        public String direction;
        public String temperature;
        /** Symptoms the teacher found, of the seed's morningCheckItems. */
        public final List<String> symptoms = new ArrayList<>();
    }

    public final List<HealthReport> healthReports = new ArrayList<>();
    public final List<MorningCheck> morningChecks = new ArrayList<>();
    /** childId + "#" + yyyy-MM-dd → mealName → the dishes the parent swapped in (Dish JSON). */
    public final Map<String, Map<String, com.alibaba.fastjson.JSONArray>> menuSwaps = new HashMap<>();

    // ---- health ----

    /** A child's health archive: what the parents entered and what the assessment found. */
    public static class Health {
        /** Perinatal values: mother's age at birth, gestational weeks, birth weight in grams. */
        public int momAge;
        public int birthWeek;
        public float birthWeight;
        /** Condition type code → the picked conditions (CommonChildHealthCondition; for 10404 TagEyeChoose). */
        public final Map<String, List<JSONObject>> conditions = new HashMap<>();
        /** Changes of the symptom and disease lists, oldest first (ChildDiseaseRecord). */
        public final List<JSONObject> symptomHistory = new ArrayList<>();
        /** TCM constitution codes the assessment found, or empty before one. */
        public final List<String> constitution = new ArrayList<>();
        /** Selected health tag ids, and the parents' own tags (Flags, ids "x..."). */
        public final List<String> flagIds = new ArrayList<>();
        public final List<JSONObject> customFlags = new ArrayList<>();
        /** Eye records (EyeRec without the age fields), newest date first. */
        public final List<JSONObject> eyeRecords = new ArrayList<>();
        public int decayedTeeth;
        public int changingTeeth;
        /** yyyy-MM-dd of the last teeth record, or null. */
        public String teethDate;
    }

    public final Map<String, Health> health = new HashMap<>();

    /** The child's health archive, empty at first. */
    public synchronized Health health(Child child) {
        return health.computeIfAbsent(child.id, id -> new Health());
    }

    // ---- diet ----

    /** A child's record of one day: meals by type (1..6) and the water drunk. */
    public static class DietDay {
        public final Map<Integer, List<DishRecord>> meals = new java.util.TreeMap<>();
        public final List<WaterRecord> waters = new ArrayList<>();
    }

    /** A dish eaten: a catalogue dish (type 0) or a custom dish (1) or food (2), and its grams. */
    public static class DishRecord {
        public String code;
        public int type;
        public float wgt;
    }

    /** A drink of water. */
    public static class WaterRecord {
        public String id;
        /** HH:mm */
        public String time;
        public float ml;
    }

    /** A parent's own dish (type 1, from ingredients) or food (type 2, per 100 g). */
    public static class CustomFood {
        public String id;
        public long userId;
        public int type;
        public String name = "";
        public String pic = "";
        public String remake = "";
        public String unit = "千卡";
        /** Grams that kcal and the nutrients below are given for. */
        public double wgt;
        public double kcal;
        public double carbohydrate;
        public double fat;
        public double protein;
        /** The dish's ingredients: code (a catalogue food or empty), name, pic, kcal, wgt. */
        public com.alibaba.fastjson.JSONArray maters = new com.alibaba.fastjson.JSONArray();
    }

    /** childId → date (yyyy-MM-dd) → what the child ate that day. */
    public final Map<String, java.util.TreeMap<String, DietDay>> diets = new HashMap<>();
    /** userId → codes of the catalogue dishes the user made favourites, in the order added. */
    public final Map<Long, Set<String>> favouriteDishes = new HashMap<>();
    /** Custom foods and dishes by id. */
    public final Map<String, CustomFood> customFoods = new LinkedHashMap<>();

    /** The child's record of the date, made empty when there is none. */
    public synchronized DietDay dietDay(Child child, String date) {
        return diets.computeIfAbsent(child.id, k -> new java.util.TreeMap<>()).computeIfAbsent(date, k -> new DietDay());
    }

    // ---- mine: addresses, feedback, children's profiles, family ----

    /** A contact and delivery address of a user. */
    public static class Contact {
        public String id;
        public long userId;
        public String linkman;
        public String phoneNumber;
        /** JSON {name: street, parentId: district id}. */
        public String address;
        public int isHomeAddr;
    }

    /** What the app keeps of a child beyond its card: profile rows and a custom school. */
    public static class ChildProfile {
        public String nation = "";
        public String bloodType = "";
        public String religion = "";
        public String schoolName = "";
        /** JSON {name, parentId} of a custom school, or "" when none. */
        public String schoolAddress = "";
        /** School meals the child takes, names joined by commas. */
        public String eatInfo = "";
    }

    /** A user's feedback: the text and the addresses of the attached photos. */
    public static class Advice {
        public long userId;
        public String content;
        public List<String> picUrls = new ArrayList<>();
    }

    public final List<Contact> contacts = new ArrayList<>();
    public final List<Advice> advices = new ArrayList<>();
    public final Map<String, ChildProfile> childProfiles = new HashMap<>();
    /** The name a member goes by for a child (FamilyDetailUpdate, InviteRelatives): childId#userId or childId#phone. */
    public final Map<String, String> memberNames = new HashMap<>();

    /** The child's profile, made empty on first use. */
    public synchronized ChildProfile profile(Child child) {
        return childProfiles.computeIfAbsent(child.id, id -> new ChildProfile());
    }

    /** The user's contacts, in the order they were added. */
    public synchronized List<Contact> contactsOf(User user) {
        List<Contact> list = new ArrayList<>();
        for (Contact contact : contacts) {
            if (contact.userId == user.id) {
                list.add(contact);
            }
        }
        return list;
    }

    // ---- messages and payment ----

    /** A chat message between the class teacher and a child's parents. */
    public static class ChatMessage {
        public long id;
        public String childId;
        /** The parent who sent it; null when the teacher did. */
        public Long userId;
        public String senderName;
        public String picUrl = "";
        public String content;
        /** yyyy-MM-dd HH:mm:ss */
        public String time;
    }

    /** A post of the class for a child's parents, with its likes and comments. */
    public static class ClassActivity {
        public long id;
        public String childId;
        public String publisher;
        public String content;
        public String pubTime;
        public final List<String> pictures = new ArrayList<>();
        /** userId → the name shown for the like, in the order they came. */
        public final Map<Long, String> likes = new LinkedHashMap<>();
        public final List<ActivityComment> comments = new ArrayList<>();
    }

    /** A comment on a class activity; userId 0 is the teacher. */
    public static class ActivityComment {
        public long id;
        public long userId;
        public String sendName;
        public long receiveId;
        public String receiveName = "";
        public String comment;
        public String pubTime;
    }

    /** An order of a service package; state 2 until the payment provider reports it paid (1). */
    public static class Order {
        public String orderNo;
        public long userId;
        public String childId;
        public JSONObject pack;
        public int payChannel;
        public int state = 2;
        public String time;
        /** The provider's serial number, once paid. */
        public String thirdOrderNo = "";
        public String effectDate = "";
        public String endDate = "";
    }

    public final List<ChatMessage> chatMessages = new ArrayList<>();
    public final List<ClassActivity> classActivities = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** userId → the newest chat message id and comment id the user has seen. */
    public final Map<Long, Long> chatRead = new HashMap<>();
    public final Map<Long, Long> commentsRead = new HashMap<>();

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    public synchronized Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    // ---- spring buds, referral and paradise ----

    /** Spring bud sources beyond sign-in (0) and sign-in cards (1). */
    public static final int BUDS_EXCHANGE = 2;
    public static final int BUDS_UNLOCK = 3;
    public static final int BUDS_TASK = 4;

    /** An exchange of buds for goods. */
    public static class GoodsOrder {
        public long userId;
        public String orderNo;
        public String time;
        public String status;
        public String commodityCode;
        public String commodityName;
        public String commodityPicUrl;
        public int num;
        public int buds;
        public String userName;
        public String userPhoneNum;
        public String addr;
        /** The spending the exchange made. */
        public BudRecord record;
    }

    /** A registration that gave a referrer's code, and the points it earned the referrer. */
    public static class Referral {
        public long referrerId;
        public long userId;
        public String time;
        public int points;
    }

    public final List<GoodsOrder> goodsOrders = new ArrayList<>();
    public final List<Referral> referrals = new ArrayList<>();
    /** userId → ids of the paradise tracks the user unlocked. */
    public final Map<Long, Set<String>> unlockedTracks = new HashMap<>();
    /** userId → task keys already rewarded (a daily task's key holds the day). */
    public final Map<Long, Set<String>> rewardedTasks = new HashMap<>();

    /** The new user registered with the referrer's code: the referrer earns the seed's points. */
    public synchronized void referred(User referrer, User user) {
        Referral referral = new Referral();
        referral.referrerId = referrer.id;
        referral.userId = user.id;
        referral.time = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        referral.points = seed.getJSONObject("referral").getIntValue("points");
        referrals.add(referral);
    }
}
