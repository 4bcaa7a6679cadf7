/*
 * Converts ShipDataBean objects to and from rows of the thirteen-column SHIP_DATA_BEAN table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. greenDAO calls bindValues
 * to fill insert and update statements, readEntity and readKey to turn cursor rows back into
 * beans, and updateKeyAfterInsert to hand the new row id to the bean. One column order, id at 0
 * through reserve1 at 12, is shared by Properties, the CREATE statement, both bindValues overloads
 * and both readEntity overloads, so adding or moving a column means changing all of them.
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
 * greenDAO mapping of ShipDataBean to SHIP_DATA_BEAN, keyed by a nullable Long id.
 */
public class ShipDataBeanDao extends AbstractDao<ShipDataBean, Long> {

    public static final String TABLENAME = "SHIP_DATA_BEAN";

    /**
     * Properties of entity ShipDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes this the key; its SQL column is _id, while
         * every other column is the field name in upper case.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property Notify_id = new Property(1, String.class, "notify_id", false, "NOTIFY_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Mmsi = new Property(5, String.class, "mmsi", false, "MMSI");
        public final static Property Ship_name = new Property(6, String.class, "ship_name", false, "SHIP_NAME");
        public final static Property Pos_name = new Property(7, String.class, "pos_name", false, "POS_NAME");
        public final static Property Notify_time = new Property(8, String.class, "notify_time", false, "NOTIFY_TIME");
        /**
         * ADD_TIME is TEXT, so ordering or range conditions on it compare strings: "999" sorts
         * after "1000", and only same-length values order as numbers.
         */
        public final static Property Add_time = new Property(9, String.class, "add_time", false, "ADD_TIME");
        public final static Property Read_flag = new Property(10, String.class, "read_flag", false, "READ_FLAG");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
        public final static Property Reserve1 = new Property(12, String.class, "reserve1", false, "RESERVE1");
    }


    public ShipDataBeanDao(DaoConfig config) {
        super(config);
    }

    public ShipDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if SHIP_DATA_BEAN already exists; with true it
        // does nothing then, so existing rows are kept.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so ids of deleted
        // notices are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SHIP_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"NOTIFY_ID\" TEXT ," + // 1: notify_id
                "\"TYPE\" TEXT ," + // 2: type
                "\"TITLE\" TEXT ," + // 3: title
                "\"CONTENT\" TEXT ," + // 4: content
                "\"MMSI\" TEXT ," + // 5: mmsi
                "\"SHIP_NAME\" TEXT ," + // 6: ship_name
                "\"POS_NAME\" TEXT ," + // 7: pos_name
                "\"NOTIFY_TIME\" TEXT ," + // 8: notify_time
                "\"ADD_TIME\" TEXT ," + // 9: add_time
                "\"READ_FLAG\" TEXT ," + // 10: read_flag
                "\"REMARK\" TEXT ," + // 11: remark
                "\"RESERVE1\" TEXT);"); // 12: reserve1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHIP_DATA_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShipDataBean entity) {
        // The statement is reused across beans and null fields skip their bind, so clearing first
        // is what makes a null field store NULL rather than the previous bean's value.
        stmt.clearBindings();
 
        // Binding positions are one more than the column index: id binds at 1, notify_id at 2, and
        // reserve1 (index 12) at 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // NOTIFY_ID has no uniqueness rule in the table, so inserting the same notice twice with a
        // null id gives two rows with different _id values.
        String notify_id = entity.getNotify_id();
        if (notify_id != null) {
            stmt.bindString(2, notify_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String mmsi = entity.getMmsi();
        if (mmsi != null) {
            stmt.bindString(6, mmsi);
        }
 
        String ship_name = entity.getShip_name();
        if (ship_name != null) {
            stmt.bindString(7, ship_name);
        }
 
        String pos_name = entity.getPos_name();
        if (pos_name != null) {
            stmt.bindString(8, pos_name);
        }
 
        String notify_time = entity.getNotify_time();
        if (notify_time != null) {
            stmt.bindString(9, notify_time);
        }
 
        String add_time = entity.getAdd_time();
        if (add_time != null) {
            stmt.bindString(10, add_time);
        }
 
        String read_flag = entity.getRead_flag();
        if (read_flag != null) {
            stmt.bindString(11, read_flag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(13, reserve1);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShipDataBean entity) {
        // Same thirteen bindings as the DatabaseStatement overload, for Android's SQLiteStatement;
        // a column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String notify_id = entity.getNotify_id();
        if (notify_id != null) {
            stmt.bindString(2, notify_id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String mmsi = entity.getMmsi();
        if (mmsi != null) {
            stmt.bindString(6, mmsi);
        }
 
        String ship_name = entity.getShip_name();
        if (ship_name != null) {
            stmt.bindString(7, ship_name);
        }
 
        String pos_name = entity.getPos_name();
        if (pos_name != null) {
            stmt.bindString(8, pos_name);
        }
 
        String notify_time = entity.getNotify_time();
        if (notify_time != null) {
            stmt.bindString(9, notify_time);
        }
 
        String add_time = entity.getAdd_time();
        if (add_time != null) {
            stmt.bindString(10, add_time);
        }
 
        String read_flag = entity.getRead_flag();
        if (read_flag != null) {
            stmt.bindString(11, read_flag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
 
        String reserve1 = entity.getReserve1();
        if (reserve1 != null) {
            stmt.bindString(13, reserve1);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the isNull check makes a
        // NULL _id come back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ShipDataBean readEntity(Cursor cursor, int offset) {
        // Cursor indexes offset + 0 through offset + 12 must line up with the constructor
        // parameters, whose order is the table's column order.
        ShipDataBean entity = new ShipDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // notify_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mmsi
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ship_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pos_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // notify_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // add_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // read_flag
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remark
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // reserve1
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ShipDataBean entity, int offset) {
        // Refills an existing bean from the row instead of creating one; every field is
        // overwritten, and NULL columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotify_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMmsi(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShip_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPos_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNotify_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdd_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRead_flag(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserve1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ShipDataBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so a bean inserted
        // with a null id leaves holding the new row's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ShipDataBean entity) {
        // A null bean yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ShipDataBean entity) {
        // greenDAO's save relies on this to choose update for a bean with an id and insert for one
        // without; a null entity throws here, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write into existing beans, as updateKeyAfterInsert and the
        // three-argument readEntity do through the setters.
        return true;
    }
}
