/*
 * Geo is a region row with an id, name, level, order and parent id, which loads its parent and
 * child regions on demand through an attached greenDAO session. getParent caches the loaded parent
 * and reloads it whenever parentId differs from the key it last resolved. getChildren queries the
 * rows whose parent is this id once, then keeps returning that list. Both throw DaoException while
 * daoSession is null, so the entity must be attached to a session first.
 */
package com.syraren.geo.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.syraren.mcy.business.geo.greendao.DaoSession;
import com.syraren.mcy.business.geo.greendao.GeoDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Geo {

    public Long geoId;
    public String name;
    public int level;
    public int order;
    public long parentId;

    /**
     * Keeps the lazily loaded relations out of fastjson output.
     */
    @JSONField(serialize = false)
    private Geo parent;

    @JSONField(serialize = false)
    private List<Geo> children;

    /**
     * The parentId that the cached parent was loaded for; null until the first getParent call.
     */
    private transient Long parent__resolvedKey;

    /**
     * Used to resolve relations
     */
    public transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    public transient GeoDao geoDao;

    public Geo() {
    }

    public Geo(Long geoId, String name, int level, int order, long parentId) {
        this.geoId = geoId;
        this.name = name;
        this.level = level;
        this.order = order;
        this.parentId = parentId;
    }

    public final Geo getParent() {
        long __key = this.parentId;
        // Comparing against the current parentId means a changed parentId forces a reload on the
        // next call.
        if (parent__resolvedKey == null || !parent__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Geo parentNew = daoSession.geoDao.load(__key);
            synchronized (this) {
                parent = parentNew;
                parent__resolvedKey = __key;
            }
        }
        return parent;
    }

    public final List<Geo> getChildren() {
        if (children == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Geo> childrenNew = daoSession.geoDao.queryByParentId(this.geoId);
            synchronized (this) {
                // Checked again under the lock, so a list stored first by another thread is kept.
                if(children == null) {
                    children = childrenNew;
                }
            }
        }
        return children;
    }
}
