/*
 * Maps ErrorRecordBean objects to the four-column ERROR_RECORD_BEAN table. createTable and
 * dropTable manage the table, bindValues writes an entity into a statement, and readEntity and
 * readKey read it back from a cursor. The Properties ordinals, the SQL, the bind indexes (ordinal
 * plus one) and the cursor offsets all share one column order. The key is the nullable id, stored
 * in the _id column and filled by SQLite on insert.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.greendao.ErrorRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ERROR_RECORD_BEAN".
 */
public class ErrorRecordBeanDao extends AbstractDao<ErrorRecordBean, Long> {

    /**
     * Table name; it must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "ERROR_RECORD_BEAN";

    /**
     * Properties of entity ErrorRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the primary key, a boxed Long so it can be null before insert; its column is named
         * _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTime is kept as a String in a nullable TEXT column, so nothing here parses or
         * checks its format.
         */
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ProviceId = new Property(2, int.class, "proviceId", false, "PROVICE_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
    }


    public ErrorRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public ErrorRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the empty prefix, CREATE fails if the table already exists; "IF NOT EXISTS " skips
        // it instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes id the SQLite rowid, so a row inserted with id null gets
        // the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"PROVICE_ID\" INTEGER NOT NULL ," + // 2: proviceId
                "\"LEVEL\" INTEGER NOT NULL);"); // 3: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the drop fail; all rows are lost when it
        // succeeds.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds the four parameters at ordinal plus one after clearing old bindings, so a null id or
     * createTime is sent as SQL NULL rather than a previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        // proviceId and level are primitives for NOT NULL columns, so they are always bound.
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
    }

    /**
     * Binds a raw SQLiteStatement and must match the overload above field by field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(2, createTime);
        }
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
    }

    /**
     * Returns null when the _id column at the offset is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset to offset+3 in ordinal order, e.g. with offset 0, createTime is column
     * 1 and level is column 3.
     */
    @Override
    public ErrorRecordBean readEntity(Cursor cursor, int offset) {
        ErrorRecordBean entity = new ErrorRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createTime
            cursor.getInt(offset + 2), // proviceId
            cursor.getInt(offset + 3) // level
        );
        return entity;
    }
     
    /**
     * Overwrites all four fields of an existing entity from the row, including its id.
     */
    @Override
    public void readEntity(Cursor cursor, ErrorRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProviceId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
     }
    
    /**
     * Stores the rowid SQLite assigned on insert into id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ErrorRecordBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity as well as for one not yet inserted.
     */
    @Override
    public Long getKey(ErrorRecordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; the result is true once id is set.
     */
    @Override
    public boolean hasKey(ErrorRecordBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows updates to existing rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
