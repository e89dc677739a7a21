/*
 * Maps LastPosition objects to LAST_POSITION, a five-column table keyed by a Long that is also the
 * SQLite rowid. The Properties ordinals set one order for the CREATE statement, the bind positions
 * (ordinal + 1) and the cursor columns (offset + ordinal). Inserting an entity with a null id lets
 * SQLite choose the id, which updateKeyAfterInsert then writes back onto the object.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.LastPosition;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LAST_POSITION".
 */
public class LastPositionDao extends AbstractDao<LastPosition, Long> {

    public static final String TABLENAME = "LAST_POSITION";

    /**
     * Properties of entity LastPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to _id, an INTEGER PRIMARY KEY; the other four properties are ints in NOT
         * NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property LastPos = new Property(2, int.class, "lastPos", false, "LAST_POS");
        public final static Property ContPage = new Property(3, int.class, "contPage", false, "CONT_PAGE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }


    public LastPositionDao(DaoConfig config) {
        super(config);
    }

    public LastPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_POSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"LAST_POS\" INTEGER NOT NULL ," + // 2: lastPos
                "\"CONT_PAGE\" INTEGER NOT NULL ," + // 3: contPage
                "\"TYPE\" INTEGER NOT NULL);"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LAST_POSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPosition entity) {
        // Cleared first because the statement is reused; with a null id, position 1 then stays
        // NULL and SQLite assigns the next rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // level, lastPos, contPage and type bind at positions 2 to 5, each one more than its
        // ordinal.
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getLastPos());
        stmt.bindLong(4, entity.getContPage());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPosition entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
        stmt.bindLong(3, entity.getLastPos());
        stmt.bindLong(4, entity.getContPage());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LastPosition readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start; with offset 0, lastPos comes from column 2
        // and type from column 4.
        LastPosition entity = new LastPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.getInt(offset + 2), // lastPos
            cursor.getInt(offset + 3), // contPage
            cursor.getInt(offset + 4) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LastPosition entity, int offset) {
        // Overwrites every field of an existing instance, id included, in the same column order as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setLastPos(cursor.getInt(offset + 2));
        entity.setContPage(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LastPosition entity, long rowId) {
        // The rowid returned by the insert is the _id value, so storing it lets later update or
        // delete calls find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LastPosition entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastPosition entity) {
        // entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
