package com.syraren.mcy.patriarch.business.persistence.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this runs the upgrade path. With DevOpenHelper that drops and recreates USER, so
     * stored users are lost.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db) {

        // A new DAO must be added here, in dropAllTables and in the constructor's registration, or
        // its table and session entry go missing.
        UserDao.createTable(db);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db) {

        UserDao.dropTable(db);
    }

    /**
     * WARNING: Drops all tables on upgrade!
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return new DaoSession(daoMaster.db, IdentityScopeType.Session, daoMaster.daoConfigMap);
    }

    private DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);

        // DaoSession looks up UserDao.class in the map it is given, so this registration must
        // stay.
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables} when the database is created.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is first created; existing files go through the
            // upgrade path instead.
            createAllTables(db);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            new StringBuilder().append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by dropping all tables");
                // Drop must come before create. createTable has no IF NOT EXISTS, so creating over
                // an existing USER table fails.
                dropAllTables(db);
                createAllTables(db);
        }
    }

}
