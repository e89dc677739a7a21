/*
 * Maps NotesQuestion objects to the NOTES_QUESTION table, keyed by a String id held in a TEXT
 * primary key, so keys are chosen by the caller and not by SQLite. The Properties ordinals set the
 * column order shared by createTable, both bindValues overloads (position = ordinal + 1) and both
 * readEntity methods (column = offset + ordinal). Apart from the key, seven fields are nullable
 * Strings, so most of the binding and reading code is null handling. The three ints sit in NOT
 * NULL columns.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.NotesQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTES_QUESTION".
 */
public class NotesQuestionDao extends AbstractDao<NotesQuestion, String> {

    public static final String TABLENAME = "NOTES_QUESTION";

    /**
     * Properties of entity NotesQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the key; its column ID is NOT NULL in the schema even though the field
         * type allows null.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property Fenxi = new Property(4, String.class, "fenxi", false, "FENXI");
        public final static Property Answer = new Property(5, String.class, "answer", false, "ANSWER");
        public final static Property Selection = new Property(6, String.class, "selection", false, "SELECTION");
        /**
         * Num is ordinal 7, placed between text columns, so it binds at position 8.
         */
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        public final static Property Chapter = new Property(8, String.class, "chapter", false, "CHAPTER");
        public final static Property Section = new Property(9, String.class, "section", false, "SECTION");
        public final static Property Notes = new Property(10, String.class, "notes", false, "NOTES");
    }


    public NotesQuestionDao(DaoConfig config) {
        super(config);
    }

    public NotesQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ID, TYPE, LEVEL and NUM are NOT NULL; an entity with a null id therefore cannot be
        // inserted, while null text fields are stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTES_QUESTION\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"FENXI\" TEXT," + // 4: fenxi
                "\"ANSWER\" TEXT," + // 5: answer
                "\"SELECTION\" TEXT," + // 6: selection
                "\"NUM\" INTEGER NOT NULL ," + // 7: num
                "\"CHAPTER\" TEXT," + // 8: chapter
                "\"SECTION\" TEXT," + // 9: section
                "\"NOTES\" TEXT);"); // 10: notes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTES_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotesQuestion entity) {
        // Cleared first since the statement is reused; each null string skipped below then binds
        // as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // title, like every other text field, is bound only when non-null.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // type and level are primitives and always bound, at positions 3 and 4.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLevel());
 
        // fenxi, answer and selection take positions 5 to 7 only when non-null; num after them at
        // 8 is always bound.
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(5, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }
        stmt.bindLong(8, entity.getNum());
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(9, chapter);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(10, section);
        }
 
        // notes, ordinal 10, is the last parameter, at position 11.
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(11, notes);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NotesQuestion entity) {
        // Must mirror the DatabaseStatement overload position for position.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getLevel());
 
        String fenxi = entity.getFenxi();
        if (fenxi != null) {
            stmt.bindString(5, fenxi);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(6, answer);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }
        stmt.bindLong(8, entity.getNum());
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(9, chapter);
        }
 
        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(10, section);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(11, notes);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset + 0 without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public NotesQuestion readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the ordinals; at offset 0, num is read from column 7
        // and notes from column 10.
        NotesQuestion entity = new NotesQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fenxi
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selection
            cursor.getInt(offset + 7), // num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapter
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // section
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // notes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NotesQuestion entity, int offset) {
        // Refills an existing instance column by column; every field is overwritten, so unsaved
        // changes on the object are lost.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setFenxi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNum(cursor.getInt(offset + 7));
        entity.setChapter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSection(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNotes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(NotesQuestion entity, long rowId) {
        // The rowid has no bearing on a text key, so the id already on the entity is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(NotesQuestion entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotesQuestion entity) {
        // entity must be non-null; true once an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
