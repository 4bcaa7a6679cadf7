package net.talsatix.consignor.database;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.DaoMaster;
import net.talsatix.consignor.bean.DaoSession;

/**
 * The app's one greenDAO session, opened on the application context when this class is first used.
 */
public class DaoHolder {
    public static DaoSession daoSession = new DaoMaster(
            new DaoMaster.DevOpenHelper(AppContext.getInstance(), "consignor.db").getWritableDb()).newSession();
}
