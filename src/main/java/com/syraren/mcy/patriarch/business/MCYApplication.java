package com.syraren.mcy.patriarch.business;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syraren.common.config.SysConfig;
import com.syraren.common.utils.SignBuilder;
import com.syraren.mcy.patriarch.business.model.children.NutritionChildInfo;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.business.persistence.dao.UserDaoExt;
import com.syraren.mcy.patriarch.business.persistence.greendao.UserDao;
import com.syraren.mcy.patriarch.module.account.activity.LoginActivity;

import java.util.List;

/**
 * The application: holds the logged-in user (greenDAO, mcy_patriarch.db), the child the screens
 * work on, and the app preferences; registers Glide's OkHttp loader at start.
 */
public class MCYApplication extends Application {

    /** Meal names indexed by meal type 1..7 (index 0 is unused). */
    public static final String[] meals = {"", "早餐", "早加餐", "午餐", "午加餐", "晚餐", "晚加餐", "饮水"};
    public static final String[] mealNames = meals;

    private static final String KEY_CURRENT_CHILD = "current_child";

    private static MCYApplication instance;

    public SharedPreferences preferences;
    public User currentUser;
    public NutritionChildInfo currentChild;
    /** The same child as currentChild, read by the older diet screens. */
    public NutritionChildInfo child;
    /** Index of the child picked in the home avatar gallery, -1 for none. */
    public int childSelection = -1;

    public static MCYApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("mcy_patriarch", Context.MODE_PRIVATE);
        SysConfig.registerGlideComponents(this);
        currentUser = findLastLoginUser();
        String childJson = preferences.getString(KEY_CURRENT_CHILD, null);
        if (currentUser != null && !TextUtils.isEmpty(childJson)) {
            currentChild = child = JSON.parseObject(childJson, NutritionChildInfo.class);
        }
    }

    private UserDao userDao() {
        return UserDaoExt.getInstance().userDao;
    }

    /**
     * Stores the user and marks it as the last one logged in (the previous one loses the mark).
     */
    public void saveUser(User user) {
        if (user == null) {
            return;
        }
        UserDao dao = userDao();
        List<User> lastUsers = dao.queryBuilder().where(UserDao.Properties.isLastLogin.eq(true)).list();
        for (User last : lastUsers) {
            if (!last.getId().equals(user.getId())) {
                last.setIsLastLogin(false);
                dao.update(last);
            }
        }
        user.setIsLastLogin(true);
        dao.insertOrReplace(user);
        currentUser = user;
    }

    /** The user of the last login, or null when nobody is logged in. */
    public User findLastLoginUser() {
        List<User> users = userDao().queryBuilder().where(UserDao.Properties.isLastLogin.eq(true)).limit(1).list();
        return users.isEmpty() ? null : users.get(0);
    }

    public boolean hasLoginUser() {
        return findLastLoginUser() != null;
    }

    public void setCurrentChild(NutritionChildInfo childInfo) {
        currentChild = child = childInfo;
        if (childInfo == null) {
            preferences.edit().remove(KEY_CURRENT_CHILD).apply();
        } else {
            preferences.edit().putString(KEY_CURRENT_CHILD, JSON.toJSONString(childInfo)).apply();
        }
    }

    /** The current child's id, or "" when no child is chosen. */
    public String getCurrentChildId() {
        return currentChild == null || currentChild.getId() == null ? "" : currentChild.getId();
    }

    public String getChildId() {
        return getCurrentChildId();
    }

    /**
     * Forgets the logged-in user, the JWT and the current child, and opens the login screen on a
     * fresh task.
     */
    public void logout() {
        User user = findLastLoginUser();
        if (user != null) {
            user.setIsLastLogin(false);
            userDao().update(user);
        }
        currentUser = null;
        setCurrentChild(null);
        childSelection = -1;
        SignBuilder.saveJwtKey(this, "");
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void handleTokenExpired() {
        logout();
    }
}
