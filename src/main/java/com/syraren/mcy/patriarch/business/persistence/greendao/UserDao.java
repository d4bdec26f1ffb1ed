/*
 * Maps User entities to rows of the USER table for greenDAO: it creates and drops the table, binds
 * an entity's fourteen values into insert or update statements, and rebuilds entities from cursor
 * rows. The column order is shared by createTable, both bindValues methods and readEntity, so a
 * column added or moved must be changed in all of them together. Null fields are left unbound and
 * so written as SQL NULL, while isLastLogin is stored as 0 or 1 and signDate as epoch
 * milliseconds.
 */
package com.syraren.mcy.patriarch.business.persistence.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syraren.mcy.patriarch.business.model.user.User;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Table name greenDAO uses for this entity; createTable and dropTable spell the same name
     * directly in their SQL.
     */
    public static final String TABLENAME = "USER";

    // Properties of entity User.
    public static class Properties {
        /**
         * Ordinals 0 to 13 must match the column order in createTable and the cursor indexes in
         * readEntity. Bind indexes are ordinal plus one, so PHONE is read at 4 and bound at 5.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Its property name is picURL while the constant is picUrl; queries refer to the constant,
         * and the entity accessors are getPicURL and setPicURL.
         */
        public final static Property picUrl = new Property(1, String.class, "picURL", false, "PIC_URL");
        public final static Property smallPicUrl = new Property(2, String.class, "smallPicUrl", false, "SMALL_PIC_URL");
        public final static Property nickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property birthDay = new Property(5, String.class, "birthDay", false, "BIRTH_DAY");
        public final static Property sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property nation = new Property(7, String.class, "nation", false, "NATION");
        public final static Property name = new Property(8, String.class, "name", false, "NAME");
        public final static Property address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property relation = new Property(10, String.class, "relation", false, "RELATION");
        public final static Property signMsg = new Property(11, String.class, "signMsg", false, "SIGN_MSG");
        /**
         * The primitive type matches the NOT NULL column; it is written as 1 or 0 and read back as
         * true for any nonzero value.
         */
        public final static Property isLastLogin = new Property(12, boolean.class, "isLastLogin", false, "IS_LAST_LOGIN");
        /**
         * Stored as an integer of epoch milliseconds from Date.getTime, not as text.
         */
        public final static Property signDate = new Property(13, Date.class, "signDate", false, "SIGN_DATE");
    }


    /**
     * Created by DaoSession with its cloned config, which carries that session's identity scope.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // Stays empty here, so the statement is a plain CREATE TABLE and fails if the table
        // already exists.
        StringBuilder constraint = new StringBuilder();
        
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the rowid when it is left unbound on
        // insert; that rowid comes back through updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PIC_URL\" TEXT," + // 1: picUrl
                "\"SMALL_PIC_URL\" TEXT," + // 2: smallPicUrl
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"PHONE\" TEXT," + // 4: phone
                "\"BIRTH_DAY\" TEXT," + // 5: birthDay
                "\"SEX\" TEXT," + // 6: sex
                "\"NATION\" TEXT," + // 7: nation
                "\"NAME\" TEXT," + // 8: name
                "\"ADDRESS\" TEXT," + // 9: address
                "\"RELATION\" TEXT," + // 10: relation
                "\"SIGN_MSG\" TEXT," + // 11: signMsg
                "\"IS_LAST_LOGIN\" INTEGER NOT NULL ," + // 12: isLastLogin
                "\"SIGN_DATE\" INTEGER);"); // 13: signDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS makes this a no-op when the table is absent, so DevOpenHelper can call it on
        // any upgrade.
        db.execSQL("DROP TABLE IF EXISTS \"USER\"");
    }

    /** Reads the primary key from the first column of the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read from a row where the User columns start after other columns;
        // a NULL id yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Returns the primary key of the entity, or null for a null entity. */
    @Override
    public Long getKey(User entity) {
        return entity != null ? entity.getId() : null;
    }

    /** Stores the row id as the entity's primary key after insert. */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so an entity inserted with a null
        // id holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** Binds the entity's values to an Android statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing first resets every slot to NULL, so a field skipped below because it is null
        // does not carry a value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field below follows the same pattern: bound when set, left NULL when null,
        // and an empty string is bound as empty text rather than NULL.
        String picUrl = entity.getPicURL();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }
 
        String smallPicUrl = entity.getSmallPicUrl();
        if (smallPicUrl != null) {
            stmt.bindString(3, smallPicUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindString(6, birthDay);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(8, nation);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(11, relation);
        }
 
        String signMsg = entity.getSignMsg();
        if (signMsg != null) {
            stmt.bindString(12, signMsg);
        }
        // Bound unconditionally because the column is NOT NULL; true becomes 1 and false 0.
        stmt.bindLong(13, entity.getIsLastLogin() ? 1L: 0L);
 
        // Stores the date as milliseconds since the epoch, so a Date one second after the epoch is
        // bound as 1000.
        java.util.Date signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindLong(14, signDate.getTime());
        }
    }

    /** Binds the entity's values to a greenDAO statement. */
    @Override
    protected void bindValues(DatabaseStatement stmt, User entity) {
        // Same bindings as the SQLiteStatement version, through greenDAO's database-neutral
        // statement; the two must be kept identical or rows written by one path would differ from
        // the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String picUrl = entity.getPicURL();
        if (picUrl != null) {
            stmt.bindString(2, picUrl);
        }
 
        String smallPicUrl = entity.getSmallPicUrl();
        if (smallPicUrl != null) {
            stmt.bindString(3, smallPicUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindString(6, birthDay);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String nation = entity.getNation();
        if (nation != null) {
            stmt.bindString(8, nation);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(11, relation);
        }
 
        String signMsg = entity.getSignMsg();
        if (signMsg != null) {
            stmt.bindString(12, signMsg);
        }
        stmt.bindLong(13, entity.getIsLastLogin() ? 1L: 0L);
 
        java.util.Date signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindLong(14, signDate.getTime());
        }
    }

    /** Reads a User entity from the current cursor row. */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the User constructor order, which must match the column order; each
        // nullable column is checked with isNull first so a NULL stays null instead of being
        // converted to a value.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // picUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // smallPicUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthDay
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nation
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // relation
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // signMsg
            cursor.getShort(offset + 12) != 0, // isLastLogin
            cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)) // signDate
        );
        return entity;
    }

    /**
     * Fills an existing entity in place by reading a fresh User and copying each field across, so
     * a caller holding that instance sees the row's current values.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        User read = readEntity(cursor, offset);
        entity.setId(read.getId());
        entity.setPicURL(read.getPicURL());
        entity.setSmallPicUrl(read.getSmallPicUrl());
        entity.setNickName(read.getNickName());
        entity.setPhone(read.getPhone());
        entity.setBirthDay(read.getBirthDay());
        entity.setSex(read.getSex());
        entity.setNation(read.getNation());
        entity.setName(read.getName());
        entity.setAddress(read.getAddress());
        entity.setRelation(read.getRelation());
        entity.setSignMsg(read.getSignMsg());
        entity.setIsLastLogin(read.getIsLastLogin());
        entity.setSignDate(read.getSignDate());
    }

    /**
     * An entity with a null id counts as not yet stored, the same test bindValues uses to leave
     * the key to SQLite.
     */
    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
