/*
 * Builds greenDAO sessions over a named SQLite database at schema version 10, with GeoDao as the
 * only registered DAO. newSession(Context, String) opens a writable database through DevOpenHelper
 * and wraps it in a DaoSession with a session-wide identity scope. The two instance newSession
 * methods reuse the already opened database and config map.
 */
package com.syraren.mcy.business.geo.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 管理管理的主要入口点。
 */
public class DaoMaster extends AbstractDaoMaster
{
    /**
     * Each call opens a new helper and master, so callers keep the returned session rather than
     * calling this again, as GeoHelper does.
     */
    public static DaoSession newSession(Context context, String name)
    {
    	Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return new DaoSession(daoMaster.db, IdentityScopeType.Session, daoMaster.daoConfigMap);
    }

    private DaoMaster(Database db)
    {
        // This must stay equal to the version passed to DatabaseOpenHelper in OpenHelper; when the
        // stored version is lower, the helper calls onUpgrade.
        super(db, 10);
        registerDaoClass(GeoDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class DevOpenHelper extends OpenHelper
    {
        public DevOpenHelper(Context context, String name)
        {
            super(context, name);
        }

        // Only builds a log message; the tables are left as they are
        @Override
        public final void onUpgrade(Database db, int oldVersion, int newVersion)
        {
            new StringBuilder("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables");
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper
    {
        public OpenHelper(Context context, String name)
        {
            super(context, name, 10);
        }

        /**
         * Nothing is created here, so a database file made by the helper rather than copied in has
         * no GEO table.
         */
        @Override
        public final void onCreate(Database db)
        {
        }
    }
}
