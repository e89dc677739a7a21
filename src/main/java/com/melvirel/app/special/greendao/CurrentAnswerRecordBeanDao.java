/*
 * Maps CurrentAnswerRecordBean objects to rows of a 26-column SQLite table and back, through
 * greenDAO's AbstractDao. createTable and dropTable manage the table. The two bindValues overloads
 * copy an entity's fields into a prepared insert or update statement. The two readEntity methods
 * and readKey rebuild fields from a query cursor. The Properties ordinals, the CREATE TABLE text,
 * the bind indexes (ordinal plus one) and the cursor offsets all share one column order, so
 * adding, removing or moving a column means changing every one of them. KEY is the nullable
 * primary key: SQLite fills it on insert and updateKeyAfterInsert copies it back into the entity.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.greendao.CurrentAnswerRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENT_ANSWER_RECORD_BEAN".
 */
public class CurrentAnswerRecordBeanDao extends AbstractDao<CurrentAnswerRecordBean, Long> {

    /**
     * Table name; it must equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CURRENT_ANSWER_RECORD_BEAN";

    /**
     * Properties of entity CurrentAnswerRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal is also the column's position within a cursor row. Key is the only
         * primary key and is a boxed Long, so an entity not yet inserted can have no key.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "KEY");
        /**
         * Id is a plain column, not the key: it is NOT NULL and read as a primitive long, and no
         * UNIQUE constraint is declared, so the same value may appear in many rows.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property ProviceId = new Property(2, int.class, "proviceId", false, "PROVICE_ID");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
        public final static Property TitleType = new Property(4, int.class, "titleType", false, "TITLE_TYPE");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        /**
         * String properties map to nullable TEXT columns, while every int or long property maps to
         * an INTEGER NOT NULL column.
         */
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(7, String.class, "selection", false, "SELECTION");
        public final static Property Answer = new Property(8, String.class, "answer", false, "ANSWER");
        public final static Property ExplainEasy = new Property(9, String.class, "explainEasy", false, "EXPLAIN_EASY");
        public final static Property ExplainDetail = new Property(10, String.class, "explainDetail", false, "EXPLAIN_DETAIL");
        public final static Property SimplifyTitle = new Property(11, int.class, "simplifyTitle", false, "SIMPLIFY_TITLE");
        public final static Property SecretNum = new Property(12, int.class, "secretNum", false, "SECRET_NUM");
        public final static Property IsFinish = new Property(13, int.class, "isFinish", false, "IS_FINISH");
        public final static Property IsError = new Property(14, int.class, "isError", false, "IS_ERROR");
        public final static Property FinishTime = new Property(15, long.class, "finishTime", false, "FINISH_TIME");
        public final static Property IsCollect = new Property(16, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property CollectTime = new Property(17, long.class, "collectTime", false, "COLLECT_TIME");
        public final static Property MyAnswer = new Property(18, String.class, "myAnswer", false, "MY_ANSWER");
        public final static Property SkillId = new Property(19, String.class, "skillId", false, "SKILL_ID");
        public final static Property SkillContent = new Property(20, String.class, "skillContent", false, "SKILL_CONTENT");
        public final static Property Sort = new Property(21, int.class, "sort", false, "SORT");
        public final static Property IsCommon = new Property(22, int.class, "isCommon", false, "IS_COMMON");
        public final static Property Img = new Property(23, String.class, "img", false, "IMG");
        public final static Property SkillChapterId = new Property(24, String.class, "skillChapterId", false, "SKILL_CHAPTER_ID");
        /**
         * TitleImg is the last column, so a new column would take ordinal 26 and bind index 27.
         */
        public final static Property TitleImg = new Property(25, String.class, "titleImg", false, "TITLE_IMG");
    }


    /**
     * Creates a DAO with no session attached; DaoSession uses the two-argument form below.
     */
    public CurrentAnswerRecordBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Ties the DAO to a session, whose identity scope comes in through the config.
     */
    public CurrentAnswerRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the empty prefix, CREATE fails when the table already exists; "IF NOT EXISTS "
        // turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is declared INTEGER PRIMARY KEY, which in SQLite makes it the rowid itself, so a row
        // inserted with KEY null gets the next rowid, e.g. 8 when the largest existing one is 7.
        // Primitive fields get NOT NULL, while String fields have no constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENT_ANSWER_RECORD_BEAN\" (" + //
                "\"KEY\" INTEGER PRIMARY KEY ," + // 0: key
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"PROVICE_ID\" INTEGER NOT NULL ," + // 2: proviceId
                "\"LEVEL\" INTEGER NOT NULL ," + // 3: level
                "\"TITLE_TYPE\" INTEGER NOT NULL ," + // 4: titleType
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"TITLE\" TEXT," + // 6: title
                "\"SELECTION\" TEXT," + // 7: selection
                "\"ANSWER\" TEXT," + // 8: answer
                "\"EXPLAIN_EASY\" TEXT," + // 9: explainEasy
                "\"EXPLAIN_DETAIL\" TEXT," + // 10: explainDetail
                "\"SIMPLIFY_TITLE\" INTEGER NOT NULL ," + // 11: simplifyTitle
                "\"SECRET_NUM\" INTEGER NOT NULL ," + // 12: secretNum
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 13: isFinish
                "\"IS_ERROR\" INTEGER NOT NULL ," + // 14: isError
                "\"FINISH_TIME\" INTEGER NOT NULL ," + // 15: finishTime
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 16: isCollect
                "\"COLLECT_TIME\" INTEGER NOT NULL ," + // 17: collectTime
                "\"MY_ANSWER\" TEXT," + // 18: myAnswer
                "\"SKILL_ID\" TEXT," + // 19: skillId
                "\"SKILL_CONTENT\" TEXT," + // 20: skillContent
                "\"SORT\" INTEGER NOT NULL ," + // 21: sort
                "\"IS_COMMON\" INTEGER NOT NULL ," + // 22: isCommon
                "\"IMG\" TEXT," + // 23: img
                "\"SKILL_CHAPTER_ID\" TEXT," + // 24: skillChapterId
                "\"TITLE_IMG\" TEXT);"); // 25: titleImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error; with true it is skipped.
        // Either way all rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENT_ANSWER_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's 26 parameters from the entity, with parameter n taking the column
     * whose ordinal is n-1, e.g. title (ordinal 6) goes to parameter 7. The same statement object
     * may be bound again for each entity written.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentAnswerRecordBean entity) {
        // Clearing first matters because a null field is skipped rather than bound; without the
        // clear, the previous entity's value at that index would be written in its place. After
        // clearing, every skipped parameter is SQL NULL.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, so on insert SQLite picks the rowid itself.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive getters are bound with no check, matching the NOT NULL columns; int values
        // widen to long.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTitleType());
        stmt.bindLong(6, entity.getType());
 
        // Each String is bound only when non-null, so a Java null is stored as SQL NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(10, explainEasy);
        }
 
        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(11, explainDetail);
        }
        // Parameters 12 to 18 are all NOT NULL integer columns, so these seven values are bound
        // unconditionally.
        stmt.bindLong(12, entity.getSimplifyTitle());
        stmt.bindLong(13, entity.getSecretNum());
        stmt.bindLong(14, entity.getIsFinish());
        stmt.bindLong(15, entity.getIsError());
        stmt.bindLong(16, entity.getFinishTime());
        stmt.bindLong(17, entity.getIsCollect());
        stmt.bindLong(18, entity.getCollectTime());
 
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(19, myAnswer);
        }
 
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(20, skillId);
        }
 
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(21, skillContent);
        }
        // sort and isCommon fill parameters 22 and 23, between String fields that keep their own
        // null checks.
        stmt.bindLong(22, entity.getSort());
        stmt.bindLong(23, entity.getIsCommon());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(24, img);
        }
 
        String skillChapterId = entity.getSkillChapterId();
        if (skillChapterId != null) {
            stmt.bindString(25, skillChapterId);
        }
 
        String titleImg = entity.getTitleImg();
        if (titleImg != null) {
            // titleImg, ordinal 25, takes the final parameter 26.
            stmt.bindString(26, titleImg);
        }
    }

    /**
     * Does the same binding as the overload above, for a raw Android SQLiteStatement. The two must
     * stay identical field by field, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentAnswerRecordBean entity) {
        // Cleared for the same reason as above: skipped null fields must not keep an earlier
        // entity's value.
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getProviceId());
        stmt.bindLong(4, entity.getLevel());
        stmt.bindLong(5, entity.getTitleType());
        stmt.bindLong(6, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(8, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(9, answer);
        }
 
        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(10, explainEasy);
        }
 
        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(11, explainDetail);
        }
        stmt.bindLong(12, entity.getSimplifyTitle());
        stmt.bindLong(13, entity.getSecretNum());
        stmt.bindLong(14, entity.getIsFinish());
        stmt.bindLong(15, entity.getIsError());
        stmt.bindLong(16, entity.getFinishTime());
        stmt.bindLong(17, entity.getIsCollect());
        stmt.bindLong(18, entity.getCollectTime());
 
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(19, myAnswer);
        }
 
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(20, skillId);
        }
 
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(21, skillContent);
        }
        stmt.bindLong(22, entity.getSort());
        stmt.bindLong(23, entity.getIsCommon());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(24, img);
        }
 
        String skillChapterId = entity.getSkillChapterId();
        if (skillChapterId != null) {
            stmt.bindString(25, skillChapterId);
        }
 
        String titleImg = entity.getTitleImg();
        if (titleImg != null) {
            stmt.bindString(26, titleImg);
        }
    }

    /**
     * Reads only the key column at the given offset and returns null when the stored KEY is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading column offset+i for ordinal i. A nonzero
     * offset lets the entity's columns follow other columns in the row, e.g. with offset 4, key is
     * read from column 4 and titleImg from column 29.
     */
    @Override
    public CurrentAnswerRecordBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor's parameter order, which is also the
        // ordinal order. Swapping two arguments of the same type still compiles but stores values
        // in the wrong fields.
        CurrentAnswerRecordBean entity = new CurrentAnswerRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // proviceId
            cursor.getInt(offset + 3), // level
            cursor.getInt(offset + 4), // titleType
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // selection
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // answer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explainEasy
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // explainDetail
            cursor.getInt(offset + 11), // simplifyTitle
            cursor.getInt(offset + 12), // secretNum
            cursor.getInt(offset + 13), // isFinish
            cursor.getInt(offset + 14), // isError
            cursor.getLong(offset + 15), // finishTime
            cursor.getInt(offset + 16), // isCollect
            cursor.getLong(offset + 17), // collectTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // myAnswer
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // skillContent
            cursor.getInt(offset + 21), // sort
            cursor.getInt(offset + 22), // isCommon
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // img
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // skillChapterId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // titleImg
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor path above, so an object already in memory can be refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, CurrentAnswerRecordBean entity, int offset) {
        // The key is reset too, so after this call the entity's identity is the row's.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setProviceId(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
        entity.setTitleType(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSelection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswer(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplainEasy(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExplainDetail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSimplifyTitle(cursor.getInt(offset + 11));
        entity.setSecretNum(cursor.getInt(offset + 12));
        entity.setIsFinish(cursor.getInt(offset + 13));
        entity.setIsError(cursor.getInt(offset + 14));
        entity.setFinishTime(cursor.getLong(offset + 15));
        entity.setIsCollect(cursor.getInt(offset + 16));
        entity.setCollectTime(cursor.getLong(offset + 17));
        entity.setMyAnswer(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSkillContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSort(cursor.getInt(offset + 21));
        entity.setIsCommon(cursor.getInt(offset + 22));
        entity.setImg(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSkillChapterId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTitleImg(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /**
     * Receives the rowid SQLite assigned on insert. Because KEY is the rowid alias, that value is
     * the new primary key, so it is stored into the entity and returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(CurrentAnswerRecordBean entity, long rowId) {
        entity.setKey(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose key is still null.
     */
    @Override
    public Long getKey(CurrentAnswerRecordBean entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity without a check, so callers must pass a non-null entity. The result is
     * true only once a key is set, either by insert or by setKey.
     */
    @Override
    public boolean hasKey(CurrentAnswerRecordBean entity) {
        return entity.getKey() != null;
    }

    /**
     * Returning true allows update calls to write changes back to existing rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
