/*
 * Converts SystemMessageBean objects to and from rows of the four-column SYSTEM_MESSAGE_BEAN table
 * for greenDAO's AbstractDao. greenDAO calls bindValues for inserts and updates, readEntity and
 * readKey when reading cursor rows, and updateKeyAfterInsert after an insert. The column order id,
 * title, content, time is shared by Properties, the CREATE statement, the binding positions and
 * the cursor offsets, and must stay the same in all.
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
 * greenDAO mapping of SystemMessageBean to SYSTEM_MESSAGE_BEAN, keyed by a nullable Long id.
 */
public class SystemMessageBeanDao extends AbstractDao<SystemMessageBean, Long> {

    public static final String TABLENAME = "SYSTEM_MESSAGE_BEAN";

    /**
     * Properties of entity SystemMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 plus the primary-key flag make this the key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public SystemMessageBeanDao(DaoConfig config) {
        super(config);
    }

    public SystemMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, the CREATE fails if the table already exists; with true it leaves the
        // existing table and its rows as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is TEXT, so sorting by it orders by characters, which matches time order only if
        // every value has the same format and width.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"CONTENT\" TEXT ," + // 2: content
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemMessageBean entity) {
        // Clearing matters because the statement is reused and a null field skips its bind;
        // without it, a null title would store the previous bean's title.
        stmt.clearBindings();
 
        // Positions are one more than the column index: id 1, title 2, content 3, time 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemMessageBean entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL _id comes back as
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemMessageBean readEntity(Cursor cursor, int offset) {
        // Cursor indexes offset + 0 to offset + 3 must follow the constructor's parameter order
        // id, title, content, time.
        SystemMessageBean entity = new SystemMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemMessageBean entity, int offset) {
        // Overwrites all four fields of the given bean, setting null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SystemMessageBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value, so the bean now
        // holds its key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemMessageBean entity) {
        // A null bean gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SystemMessageBean entity) {
        // greenDAO's save uses this to choose update for a bean with an id and insert for one
        // without; a null bean throws here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
