/*
 * Lazily creates one shared holder of the USER table DAO, taken from the session of the shared
 * DaoExtBase instance on first use.
 */
package com.syraren.mcy.patriarch.business.persistence.dao;

import com.syraren.mcy.patriarch.business.persistence.greendao.UserDao;

/**
 *　数据库表dao类.
 */
public class UserDaoExt {

    private static UserDaoExt instance;

    public static synchronized UserDaoExt getInstance() {
        if (instance == null) {
            instance = new UserDaoExt();
        }
        return instance;
    }

    public UserDao userDao;

    public UserDaoExt() {
        this.userDao = DaoExtBase.getInstance().session.userDao;
    }
}
