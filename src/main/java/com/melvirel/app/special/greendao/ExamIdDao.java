/*
 * Maps ExamId objects to the two-column EXAM_ID table, keyed by a String id held in a TEXT primary
 * key, so the key comes from the entity rather than from SQLite's rowid. Bind positions are
 * ordinal + 1 and cursor columns offset + ordinal, as in the other DAOs.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.ExamId;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_ID".
 */
public class ExamIdDao extends AbstractDao<ExamId, String> {

    public static final String TABLENAME = "EXAM_ID";

    /**
     * Properties of entity ExamId.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
    }


    public ExamIdDao(DaoConfig config) {
        super(config);
    }

    public ExamIdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id is null fails, and a
        // second insert with the same id violates the key.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_ID\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL);"); // 1: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_ID\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamId entity) {
        stmt.clearBindings();
 
        // A null id is left unbound and so goes in as NULL, which the NOT NULL key rejects;
        // entities need an id before insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamId entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is text, so it is read with getString; it is null only for a NULL column, which
        // the schema does not allow in stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ExamId readEntity(Cursor cursor, int offset) {
        ExamId entity = new ExamId( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1) // level
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamId entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ExamId entity, long rowId) {
        // rowId is ignored because the text key is already on the entity and SQLite's rowid is a
        // separate number.
        return entity.getId();
    }
    
    @Override
    public String getKey(ExamId entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamId entity) {
        // Dereferences entity directly, so it must be non-null; true whenever an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
