/*
 * Returns the ship notice DAO from DaoHolder's shared session, so every caller works through that
 * same session.
 */
package net.talsatix.consignor.database;

import net.talsatix.consignor.bean.ShipDataBeanDao;

/**
 * The ship notice table.
 */
public class ShipDataDaoHolder {
    public static ShipDataBeanDao getShipDataDao() {
        return DaoHolder.daoSession.getShipDataBeanDao();
    }
}
