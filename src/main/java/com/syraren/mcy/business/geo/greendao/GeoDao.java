/*
 * Maps Geo objects to rows of the GEO table for greenDAO, using geoId as the Long primary key.
 * bindValues writes an entity's five fields into statement parameters 1 to 5. The two readEntity
 * methods read cursor columns offset to offset+4 back in the same order. queryByParentId builds
 * one parameterized query lazily and reuses it per thread. attachEntity links each loaded entity
 * back to this session and DAO.
 */
package com.syraren.mcy.business.geo.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syraren.geo.model.Geo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class GeoDao extends AbstractDao<Geo, Long>
{

    public static final String TABLENAME = "GEO";

    public static class Properties
    {
        /**
         * Property ordinals 0 to 4 are the cursor column indexes read in readEntity. The bind
         * indexes are one higher, because SQLite parameters start at 1.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property nameProperty = new Property(1, String.class, "name", false, "NAME");
        /**
         * STATE is bound from entity.level and CODE from entity.order, and both are read back into
         * those same fields.
         */
        public final static Property stateProperty = new Property(2, int.class, "state", false, "STATE");
        public final static Property codeProperty = new Property(3, int.class, "code", false, "CODE");
        public final static Property parentIdProperty = new Property(4, long.class, "parentId", false, "PARENT_ID");
    }

    private DaoSession daoSession;

    private Query<Geo> geoQuery;

    public GeoDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Geo entity)
    {
        // Clearing comes first because a null geoId or name skips its bind. Without it, the
        // statement would keep that slot's value from the previous entity instead of NULL.
        stmt.clearBindings();

        Long geoId = entity.geoId;
        // A null key leaves parameter 1 NULL, so SQLite assigns the row id on insert;
        // updateKeyAfterInsert then copies it back.
        if (geoId != null)
        {
            stmt.bindLong(1, geoId);
        }

        String name = entity.name;
        if (name != null)
        {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.level);
        stmt.bindLong(4, entity.order);
        stmt.bindLong(5, entity.parentId);
    }

    /**
     * Mirrors the SQLiteStatement variant above, and the parameter order in both must match the
     * column order in readEntity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Geo entity)
    {
        stmt.clearBindings();

        Long geoId = entity.geoId;
        if (geoId != null)
        {
            stmt.bindLong(1, geoId.longValue());
        }

        String name = entity.name;
        if (name != null)
        {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.level);
        stmt.bindLong(4, entity.order);
        stmt.bindLong(5, entity.parentId);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset)
    {
        // Column offset+0 is _id. A SQL NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Geo readEntity(Cursor cursor, int offset)
    {
        // Argument order must match Geo's constructor. STATE, CODE and PARENT_ID are read without
        // a null check, so a NULL in those columns becomes 0.
        Geo entity = new Geo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getInt(offset + 2), // state
                cursor.getInt(offset + 3), // code
                cursor.getLong(offset + 4) // parentId
        );
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(Geo entity, long rowId)
    {
        // Stores SQLite's row id as the key, so the same object can later be updated or deleted by
        // it.
        entity.geoId = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(Geo entity)
    {
        // A null entity yields a null key instead of throwing.
        if (entity != null)
        {
            return entity.geoId;
        } else
        {
            return null;
        }
    }

    @Override
    protected final void attachEntity(Geo entity)
    {
        super.attachEntity(entity);
        // With a null session, both links on the entity become null.
        entity.daoSession = daoSession;
        entity.geoDao = daoSession != null ? daoSession.geoDao : null;
    }

    public final List<Geo> queryByParentId(long parentId)
    {
        // The lock guards only the one-time build, so concurrent first callers share one cached
        // Query.
        synchronized (this)
        {
            if (geoQuery == null)
            {
                QueryBuilder<Geo> queryBuilder = QueryBuilder.internalCreate(this);
                // The built query has one parameter at index 0, and each call below sets it to the
                // requested parent id.
                queryBuilder.where(Properties.parentIdProperty.eq(null));
                geoQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a Query bound to the calling thread, so setting the parameter
        // here does not disturb other threads using the cached query.
        Query<Geo> query = geoQuery.forCurrentThread();
        query.setParameter(0, Long.valueOf(parentId));
        return query.list();
    }

    @Override
    protected final void readEntity(Cursor cursor, Geo entity, int offset)
    {
        // Refreshes an already loaded entity in place, reading the columns in the same order as
        // the constructor-based readEntity.
        entity.geoId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.level = cursor.getInt(offset + 2);
        entity.order = cursor.getInt(offset + 3);
        entity.parentId = cursor.getLong(offset + 4);
    }

    @Override
    protected final boolean hasKey(Geo entity)
    {
        // An entity without a geoId counts as not yet stored.
        return entity.geoId != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

}
