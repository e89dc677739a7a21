/*
 * Maps QusetionError objects to rows of the QUSETION_ERROR table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues methods copy an entity's fields
 * into an insert or update statement, and the readEntity methods copy a cursor row back into an
 * entity. All of them rely on one fixed column order, from ERROR_ID at index 0 to ERROR_DATE at
 * index 13. The Properties ordinals, the CREATE TABLE text, the bind positions (index + 1) and the
 * cursor offsets (offset + index) must stay in step. The key is the nullable Long errorId, and
 * after an insert the new row id is written back into the entity so later updates and deletes can
 * find the row.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.QusetionError;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUSETION_ERROR".
 */
public class QusetionErrorDao extends AbstractDao<QusetionError, Long> {

    /**
     * The SQL strings below spell the table name out literally, so changing this constant alone
     * would not rename the table they use.
     */
    public static final String TABLENAME = "QUSETION_ERROR";

    /**
     * Properties of entity QusetionError.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose fourth argument marks it as primary key; every
         * ordinal must match its column position in createTable and the offset read in readEntity.
         */
        public final static Property ErrorId = new Property(0, Long.class, "errorId", true, "ERROR_ID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Declared as primitive int, so the column is INTEGER NOT NULL and is always bound, never
         * left NULL; the same holds for Level and Num.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property Fenxi = new Property(5, String.class, "fenxi", false, "FENXI");
        public final static Property Answer = new Property(6, String.class, "answer", false, "ANSWER");
        public final static Property Selection = new Property(7, String.class, "selection", false, "SELECTION");
        public final static Property Num = new Property(8, int.class, "num", false, "NUM");
        public final static Property Chapter = new Property(9, String.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(10, String.class, "section", false, "SECTION");
        public final static Property SectionName = new Property(11, String.class, "sectionName", false, "SECTION_NAME");
        public final static Property ChapterName = new Property(12, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ErrorDate = new Property(13, String.class, "errorDate", false, "ERROR_DATE");
    }


    public QusetionErrorDao(DaoConfig config) {
        super(config);
    }

    public QusetionErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS "QUSETION_ERROR"
        // (...) and does nothing if the table already exists; when it is false, execSQL fails on
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for String and Long fields allow NULL, while the three int fields are NOT NULL;
        // ERROR_ID is INTEGER PRIMARY KEY, so in SQLite it is the row id and is assigned on insert
        // when left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUSETION_ERROR\" (" + //
                "\"ERROR_ID\" INTEGER PRIMARY KEY ," + // 0: errorId
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"FENXI\" TEXT," + // 5: fenxi
                "\"ANSWER\" TEXT," + // 6: answer
                "\"SELECTION\" TEXT," + // 7: selection
                "\"NUM\" INTEGER NOT NULL ," + // 8: num
                "\"CHAPTER\" TEXT," + // 9: chapter
                "\"SECTION\" TEXT," + // 10: section
                "\"SECTION_NAME\" TEXT," + // 11: sectionName
                "\"CHAPTER_NAME\" TEXT," + // 12: chapterName
                "\"ERROR_DATE\" TEXT);"); // 13: errorDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL raise an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUSETION_ERROR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QusetionError entity) {
        // Null fields are skipped below, so without this reset a reused statement would keep the
        // previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        // A null errorId leaves parameter 1 NULL, so SQLite assigns a fresh row id; a set value
        // targets exactly that row.
        Long errorId = entity.getErrorId();
        if (errorId != null) {
            stmt.bindLong(1, errorId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // Positions 4 and 5 hold type and level; as primitives they need no null check.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLevel());
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(6, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }
        stmt.bindLong(9, entity.getNum());
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(10, chapter);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(11, section);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(12, sectionName);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(13, chapterName);
        }
 
        String errorDate = entity.getErrorDate();
        if (errorDate != null) {
            stmt.bindString(14, errorDate);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
     * positions and null handling must be changed in both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QusetionError entity) {
        stmt.clearBindings();
 
        Long errorId = entity.getErrorId();
        if (errorId != null) {
            stmt.bindLong(1, errorId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLevel());
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(6, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(7, answer);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }
        stmt.bindLong(9, entity.getNum());
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(10, chapter);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(11, section);
        }
 
        String sectionName = entity.getSectionName();
        if (sectionName != null) {
            stmt.bindString(12, sectionName);
        }
 
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(13, chapterName);
        }
 
        String errorDate = entity.getErrorDate();
        if (errorDate != null) {
            stmt.bindString(14, errorDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, turning an SQL NULL into a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QusetionError readEntity(Cursor cursor, int offset) {
        // offset is the cursor column that holds ERROR_ID, so the title comes from column 2 when
        // offset is 0 and from column 7 when it is 5. String and Long columns map NULL to null,
        // and the int columns are read directly with getInt.
        QusetionError entity = new QusetionError( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // errorId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fenxi
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answer
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // selection
            cursor.getInt(offset + 8), // num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chapter
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // section
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sectionName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // chapterName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // errorDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QusetionError entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form,
        // overwriting every field including the key.
        entity.setErrorId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setFenxi(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNum(cursor.getInt(offset + 8));
        entity.setChapter(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSection(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSectionName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChapterName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setErrorDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QusetionError entity, long rowId) {
        // The row id SQLite returned for the insert becomes errorId: an entity inserted with a
        // null errorId that receives row 42 then reports getErrorId() == 42.
        entity.setErrorId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QusetionError entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getErrorId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QusetionError entity) {
        // True only once errorId has been set, either by the caller or by updateKeyAfterInsert.
        return entity.getErrorId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
