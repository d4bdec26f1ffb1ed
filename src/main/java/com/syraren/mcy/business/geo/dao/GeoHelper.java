/*
 * Opens a geography database and looks up single Geo rows by primary key through greenDAO. On
 * first construction it copies a bundled asset file into the app's database path, then opens one
 * DaoSession on that file; queryGeo uses that session. The one instance is created lazily under
 * the class lock and keeps the Context from the first call.
 */
package com.syraren.mcy.business.geo.dao;

import android.content.Context;

import com.syraren.geo.model.Geo;
import com.syraren.mcy.business.geo.greendao.DaoMaster;
import com.syraren.mcy.business.geo.greendao.DaoSession;
import com.syraren.mcy.business.geo.greendao.GeoDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class GeoHelper
{
    /**
     * Synchronized so that two threads calling at once cannot both construct the helper and both
     * copy the asset. Later calls ignore their context argument.
     */
    public static synchronized GeoHelper getInstance(Context context)
    {
        if (instance == null)
            instance = new GeoHelper(context);
        return instance;
    }

    private GeoHelper(Context context)
    {
    	this.context = context;
    	
    	// These flags are static, so SQL and bound-value logging is switched on for every query
    	// builder in the process, not just this helper's.
    	QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        
        // Copy the bundled database from assets on first use
        String path = context.getDatabasePath("mcy_geo").getPath();
        // The copy runs only when no file exists at the path, so an existing database is kept as
        // it is. It must come before newSession, which would otherwise create a database file
        // there first.
        if (!new File(path).exists())
        	copyAsset("geo.db",this.context.getDatabasePath("mcy_geo").getPath());
    	
        daoSession = DaoMaster.newSession(context, "mcy_geo");
    }
    
    /**
     * Streams asset in to file path out in 1 KB chunks, creating parent directories first. Returns
     * 0 on success, or -1 on any exception after deleting the partial file so the next start
     * copies again. The constructor does not check the result.
     */
    private int copyAsset(String in, String out)
	{
		InputStream is = null;
		OutputStream os = null;
		try
		{
			is = this.context.getAssets().open(in);
			new File(out).getParentFile().mkdirs();
			os = new FileOutputStream(out);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0)
			{
				os.write(buffer, 0, length);
			}
			is.close();
			os.close();
			return 0;
		} catch (Exception e)
		{
			new File(out).delete();
			return -1;
		} finally
		{
			// On the exception path the streams are closed here, and each close failure is
			// swallowed so one cannot stop the other.
			try { if (is != null) is.close(); } catch (Exception e) {}
			try { if (os != null) os.close(); } catch (Exception e) {}
		}
	}

    /**
     * Returns the Geo whose _id equals id, or null when no row matches.
     */
    public final Geo queryGeo(Long id)
    {
    	QueryBuilder builder = QueryBuilder.internalCreate(daoSession.geoDao);
    	builder = builder.where(GeoDao.Properties.idProperty.eq(id));
    	Query query = builder.build();
    	return (Geo) query.unique();
    }
    
    private static GeoHelper instance;
    public DaoSession daoSession;
    private Context context;
    
}
