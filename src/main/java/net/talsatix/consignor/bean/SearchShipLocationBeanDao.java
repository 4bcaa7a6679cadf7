/*
 * Converts SearchShipLocationBean objects to and from rows of a three-column SQLite table for
 * greenDAO's AbstractDao. On insert or update, greenDAO calls bindValues to fill a prepared
 * statement. On query it calls readEntity or readKey with the cursor position where this entity's
 * columns start. One column order, id then strSearch then mmsi, is shared by Properties, the
 * CREATE statement, the binding positions and the cursor offsets, so all four must change
 * together.
 */
package net.talsatix.consignor.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of SearchShipLocationBean to SEARCH_SHIP_LOCATION_BEAN, keyed by a nullable Long id.
 */
public class SearchShipLocationBeanDao extends AbstractDao<SearchShipLocationBean, Long> {

    public static final String TABLENAME = "SEARCH_SHIP_LOCATION_BEAN";

    /**
     * Properties of entity SearchShipLocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes this the key; its SQL column is _id, not
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property StrSearch = new Property(1, String.class, "strSearch", false, "STR_SEARCH");
        public final static Property Mmsi = new Property(2, String.class, "mmsi", false, "MMSI");
    }


    public SearchShipLocationBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchShipLocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects the CREATE if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_SHIP_LOCATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"STR_SEARCH\" TEXT ," + // 1: strSearch
                "\"MMSI\" TEXT);"); // 2: mmsi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_SHIP_LOCATION_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchShipLocationBean entity) {
        // The statement is reused across entities and a null field skips its bind, so without
        // clearing it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // Binding positions are one more than the column index: id goes to 1, strSearch to 2, mmsi
        // to 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String strSearch = entity.getStrSearch();
        if (strSearch != null) {
            stmt.bindString(2, strSearch);
        }
 
        String mmsi = entity.getMmsi();
        if (mmsi != null) {
            stmt.bindString(3, mmsi);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchShipLocationBean entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; change
        // the two together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String strSearch = entity.getStrSearch();
        if (strSearch != null) {
            stmt.bindString(2, strSearch);
        }
 
        String mmsi = entity.getMmsi();
        if (mmsi != null) {
            stmt.bindString(3, mmsi);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL _id from being read as a number, so a missing key
        // comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchShipLocationBean readEntity(Cursor cursor, int offset) {
        SearchShipLocationBean entity = new SearchShipLocationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strSearch
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // mmsi
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchShipLocationBean entity, int offset) {
        // Overwrites every field of the given bean from the row, setting a field to null where its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrSearch(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMmsi(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchShipLocationBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so writing it back
        // gives the bean its key and makes hasKey true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchShipLocationBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchShipLocationBean entity) {
        // Unlike getKey, this does not guard against a null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
