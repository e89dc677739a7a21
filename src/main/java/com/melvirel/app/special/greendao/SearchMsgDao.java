/*
 * Maps SearchMsg objects to the SEARCH_MSG table, which has three columns: the _id key, LEVEL and
 * the SEARCH_MSG text. It binds and reads rows in the same steps as the other DAOs here. The
 * property ordinals, the CREATE TABLE order, bind positions 1 to 3 and cursor offsets 0 to 2 must
 * stay aligned. An insert writes the new row id back into the entity's id.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.SearchMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_MSG".
 */
public class SearchMsgDao extends AbstractDao<SearchMsg, Long> {

    public static final String TABLENAME = "SEARCH_MSG";

    /**
     * Properties of entity SearchMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID; ordinal 0 matches bind position 1 and cursor offset
         * + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property SearchMsg = new Property(2, String.class, "searchMsg", false, "SEARCH_MSG");
    }


    public SearchMsgDao(DaoConfig config) {
        super(config);
    }

    public SearchMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, which makes repeated creation
        // harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"SEARCH_MSG\" TEXT);"); // 2: searchMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchMsg entity) {
        // Cleared first so that a null id or searchMsg binds as NULL rather than a value left over
        // from an earlier call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // level is a primitive int in a NOT NULL column, so it is always bound.
        stmt.bindLong(2, entity.getLevel());
 
        String searchMsg = entity.getSearchMsg();
        if (searchMsg != null) {
            stmt.bindString(3, searchMsg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchMsg entity) {
        // Must mirror the DatabaseStatement overload above, position by position.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLevel());
 
        String searchMsg = entity.getSearchMsg();
        if (searchMsg != null) {
            stmt.bindString(3, searchMsg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchMsg readEntity(Cursor cursor, int offset) {
        // When offset is 2, id comes from column 2, level from column 3 and searchMsg from column
        // 4.
        SearchMsg entity = new SearchMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // searchMsg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchMsg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setSearchMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchMsg entity, long rowId) {
        // An insert that gets row id 7 sets id to 7, so hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchMsg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchMsg entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
