/*
 * Opens the app's greenDAO database once and holds the session that table helpers such as
 * UserDaoExt take their DAOs from.
 */
package com.syraren.mcy.patriarch.business.persistence.dao;

import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.persistence.greendao.DaoMaster;
import com.syraren.mcy.patriarch.business.persistence.greendao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库基类.
 */
public class DaoExtBase {

    private static DaoExtBase instance;

    public static synchronized DaoExtBase getInstance() {
        if (instance == null) {
            instance = new DaoExtBase();
        }
        return instance;
    }

    final DaoSession session;

    public DaoExtBase() {
        // Both flags are static, so this turns on logging of built SQL and of its bound values for
        // every greenDAO query builder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        session = DaoMaster
                .newDevSession(MCYApplication.getInstance(), "mcy_patriarch.db");
    }
}
