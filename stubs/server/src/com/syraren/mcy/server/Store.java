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
    /** phone + "#" + type → the last code sent. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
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

    // ---- spring buds, referral and paradise ----

    /** Spring bud sources beyond sign-in (0) and sign-in cards (1). */
    public static final int BUDS_EXCHANGE = 2;
    public static final int BUDS_UNLOCK = 3;
    public static final int BUDS_TASK = 4;

    /** An exchange of buds for goods. */
    public static class Order {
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

    public final List<Order> orders = new ArrayList<>();
    public final List<Referral> referrals = new ArrayList<>();
    /** userId → ids of the paradise tracks the user unlocked. */
    public final Map<Long, Set<String>> unlockedTracks = new HashMap<>();
    /** userId → task keys already rewarded (a daily task's key holds the day). */
    public final Map<Long, Set<String>> rewardedTasks = new HashMap<>();
    /** userId → task type → times done, for tasks that other areas report through taskDone. */
    public final Map<Long, Map<Integer, Integer>> taskCounts = new HashMap<>();

    /** Counts one more completion of a bud task (e.g. 23 a diet record, 25 a constitution test). */
    public synchronized void taskDone(User user, int type) {
        taskCounts.computeIfAbsent(user.id, k -> new HashMap<>()).merge(type, 1, Integer::sum);
    }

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
