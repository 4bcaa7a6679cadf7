/*
 * Returns the system message DAO from DaoHolder's single shared session, which opens the database
 * when first touched.
 */
package net.talsatix.consignor.database;

import net.talsatix.consignor.bean.SystemMessageBeanDao;

/**
 * The system message table.
 */
public class SystemMessageDaoHolder {
    public static SystemMessageBeanDao getSystemMessageDao() {
        return DaoHolder.daoSession.getSystemMessageBeanDao();
    }
}
