/*
 * Holds the GeoDao for one greenDAO session. It builds the DAO from a cloned config whose identity
 * scope uses the given type, and registers it for Geo entities.
 */
package com.syraren.mcy.business.geo.greendao;

import com.syraren.geo.model.Geo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession
{

    private final DaoConfig daoConfig;
    public final GeoDao geoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        super(db);

        // The clone gives each session its own identity-scope cache instead of sharing the
        // master's config.
        daoConfig = daoConfigMap.get(GeoDao.class).clone();
        daoConfig.initIdentityScope(type);

        geoDao = new GeoDao(daoConfig, this);

        registerDao(Geo.class, geoDao);
    }
}
