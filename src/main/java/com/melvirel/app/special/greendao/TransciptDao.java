/*
 * Maps Transcipt objects to the six-column TRANSCIPT table: the _id key, the DO_DATE string,
 * isPass, level and useTime as integers, and score as a REAL. bindValues writes them to positions
 * 1 to 6, and readEntity reads them back from offset to offset + 5. If a column is added, the
 * Properties ordinals, CREATE TABLE order, bind positions and cursor offsets must change together.
 * Only id and doDate can be NULL; the four number columns are NOT NULL and always written.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.Transcipt;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANSCIPT".
 */
public class TransciptDao extends AbstractDao<Transcipt, Long> {

    public static final String TABLENAME = "TRANSCIPT";

    /**
     * Properties of entity Transcipt.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DoDate = new Property(1, String.class, "doDate", false, "DO_DATE");
        /**
         * isPass is an int column, not a boolean, and whatever int the entity holds is stored as
         * is.
         */
        public final static Property IsPass = new Property(2, int.class, "isPass", false, "IS_PASS");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property UseTime = new Property(4, int.class, "useTime", false, "USE_TIME");
        /**
         * The double field is stored in a REAL column, bound with bindDouble and read with
         * getDouble.
         */
        public final static Property Score = new Property(5, double.class, "score", false, "SCORE");
    }


    public TransciptDao(DaoConfig config) {
        super(config);
    }

    public TransciptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on IS_PASS, LEVEL, USE_TIME and SCORE matches the primitive fields, which
        // cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSCIPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DO_DATE\" TEXT," + // 1: doDate
                "\"IS_PASS\" INTEGER NOT NULL ," + // 2: isPass
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"USE_TIME\" INTEGER NOT NULL ," + // 4: useTime
                "\"SCORE\" REAL NOT NULL);"); // 5: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANSCIPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Transcipt entity) {
        // Cleared first because a null doDate is skipped and must end up NULL rather than the last
        // value bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String doDate = entity.getDoDate();
        if (doDate != null) {
            stmt.bindString(2, doDate);
        }
        // Primitives are bound without checks: isPass at 3, level at 4, useTime at 5 and score at
        // 6.
        stmt.bindLong(3, entity.getIsPass());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getUseTime());
        stmt.bindDouble(6, entity.getScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Transcipt entity) {
        // Same mapping as the overload above, for a plain Android SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String doDate = entity.getDoDate();
        if (doDate != null) {
            stmt.bindString(2, doDate);
        }
        stmt.bindLong(3, entity.getIsPass());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getUseTime());
        stmt.bindDouble(6, entity.getScore());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Transcipt readEntity(Cursor cursor, int offset) {
        // When offset is 0, score is read from column 5; the number columns use getInt and
        // getDouble directly because the schema keeps them non-null.
        Transcipt entity = new Transcipt( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // doDate
            cursor.getInt(offset + 2), // isPass
            cursor.getInt(offset + 3), // level
            cursor.getInt(offset + 4), // useTime
            cursor.getDouble(offset + 5) // score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Transcipt entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDoDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsPass(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setUseTime(cursor.getInt(offset + 4));
        entity.setScore(cursor.getDouble(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Transcipt entity, long rowId) {
        // Stores the new row's id in the entity so that later updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Transcipt entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Transcipt entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
