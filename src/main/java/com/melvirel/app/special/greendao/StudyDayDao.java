/*
 * Maps StudyDay objects, each a nullable Long key and a date string, to the two-column STUDY_DAY
 * table. createTable builds the table, and bindValues writes id and date to positions 1 and 2.
 * readEntity reads them back from offset and offset + 1, and updateKeyAfterInsert copies the row
 * id SQLite assigns into the entity's id. The date is stored as plain TEXT, and no format is
 * checked here.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.StudyDay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDY_DAY".
 */
public class StudyDayDao extends AbstractDao<StudyDay, Long> {

    public static final String TABLENAME = "STUDY_DAY";

    /**
     * Properties of entity StudyDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so it is bound at position 2 and read at offset + 1.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
    }


    public StudyDayDao(DaoConfig config) {
        super(config);
    }

    public StudyDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so in SQLite a NULL bound there lets the database pick the
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" TEXT);"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_DAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDay entity) {
        // Without this reset, a null date on a reused statement would keep the previous binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDay entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyDay readEntity(Cursor cursor, int offset) {
        // Either column may be NULL and then maps to null; when offset is 0, date is read from
        // column 1.
        StudyDay entity = new StudyDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudyDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudyDay entity, long rowId) {
        // The returned value is the same id that is now stored in the entity, which keeps the
        // entity tied to its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudyDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDay entity) {
        // False for an entity that was never inserted and had no id assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
