/*
 * Returns the search history DAO from the shared session in DaoHolder; the first use of DaoHolder
 * opens the database.
 */
package net.talsatix.consignor.database;

import net.talsatix.consignor.bean.SearchBeanDao;

/**
 * The area search history table.
 */
public class SearchDaoHolder {
    public static SearchBeanDao getSearchDao() {
        return DaoHolder.daoSession.getSearchBeanDao();
    }
}
