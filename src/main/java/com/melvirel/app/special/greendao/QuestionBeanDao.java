/*
 * Maps QuestionBean objects to rows of the SQLite table "my_questions" through greenDAO's
 * AbstractDao, keyed by a nullable Long id. Properties fixes each field's column ordinal.
 * createTable declares the columns in that same order. bindValues writes an entity into statement
 * parameters numbered ordinal + 1, and readEntity reads them back from a cursor at offset +
 * ordinal. All four must agree, so adding, removing or reordering a field means editing each of
 * them in step; after an insert, updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.greendao.QuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "my_questions".
 */
public class QuestionBeanDao extends AbstractDao<QuestionBean, Long> {

    /**
     * The same table name is also written out literally inside the SQL of createTable and
     * dropTable, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "my_questions";

    /**
     * Properties of entity QuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used by the cursor reads and the
         * parameter binds. The last argument is the SQL column name, which must match createTable.
         * Id is the only property whose primary-key flag is true, and its Long type lets it be
         * null so SQLite can assign the value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Column and property names are spelled exactly as the entity's accessors and the table's
         * columns; a query built on this Property uses the string "proviceId" as written.
         */
        public final static Property ProviceId = new Property(1, int.class, "proviceId", false, "proviceId");
        public final static Property Level = new Property(2, int.class, "level", false, "level");
        public final static Property TitleType = new Property(3, int.class, "titleType", false, "titleType");
        public final static Property Type = new Property(4, int.class, "type", false, "type");
        public final static Property Title = new Property(5, String.class, "title", false, "title");
        public final static Property Selection = new Property(6, String.class, "selection", false, "selection");
        public final static Property Answer = new Property(7, String.class, "answer", false, "answer");
        public final static Property ExplainEasy = new Property(8, String.class, "explainEasy", false, "explainEasy");
        public final static Property ExplainDetail = new Property(9, String.class, "explainDetail", false, "explainDetail");
        public final static Property SimplifyTitle = new Property(10, int.class, "simplifyTitle", false, "simplifyTitle");
        public final static Property SecretNum = new Property(11, int.class, "secretNum", false, "secretNum");
        public final static Property IsFinish = new Property(12, int.class, "isFinish", false, "isFinish");
        public final static Property IsError = new Property(13, int.class, "isError", false, "isError");
        /**
         * finishTime and collectTime are Java long values held in INTEGER NOT NULL columns, so
         * they are bound and read with the long methods rather than the int ones.
         */
        public final static Property FinishTime = new Property(14, long.class, "finishTime", false, "finishTime");
        public final static Property IsCollect = new Property(15, int.class, "isCollect", false, "isCollect");
        public final static Property CollectTime = new Property(16, long.class, "collectTime", false, "collectTime");
        public final static Property MyAnswer = new Property(17, String.class, "myAnswer", false, "myAnswer");
        public final static Property SkillId = new Property(18, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(19, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(20, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(21, int.class, "isCommon", false, "isCommon");
        public final static Property Img = new Property(22, String.class, "img", false, "img");
        public final static Property SkillChapterId = new Property(23, String.class, "skillChapterId", false, "skillChapterId");
        public final static Property TitleImg = new Property(24, String.class, "titleImg", false, "titleImg");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to the superclass.
     */
    public QuestionBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters: with ifNotExists true the statement starts "CREATE TABLE IF
        // NOT EXISTS \"my_questions\" (", and with false it is "CREATE TABLE \"my_questions\" (".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are INTEGER NOT NULL, while String columns are plain
        // TEXT and may hold NULL. Because id is INTEGER PRIMARY KEY it stands for SQLite's rowid,
        // so an insert with a NULL id receives the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"my_questions\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"proviceId\" INTEGER NOT NULL ," + // 1: proviceId
                "\"level\" INTEGER NOT NULL ," + // 2: level
                "\"titleType\" INTEGER NOT NULL ," + // 3: titleType
                "\"type\" INTEGER NOT NULL ," + // 4: type
                "\"title\" TEXT," + // 5: title
                "\"selection\" TEXT," + // 6: selection
                "\"answer\" TEXT," + // 7: answer
                "\"explainEasy\" TEXT," + // 8: explainEasy
                "\"explainDetail\" TEXT," + // 9: explainDetail
                "\"simplifyTitle\" INTEGER NOT NULL ," + // 10: simplifyTitle
                "\"secretNum\" INTEGER NOT NULL ," + // 11: secretNum
                "\"isFinish\" INTEGER NOT NULL ," + // 12: isFinish
                "\"isError\" INTEGER NOT NULL ," + // 13: isError
                "\"finishTime\" INTEGER NOT NULL ," + // 14: finishTime
                "\"isCollect\" INTEGER NOT NULL ," + // 15: isCollect
                "\"collectTime\" INTEGER NOT NULL ," + // 16: collectTime
                "\"myAnswer\" TEXT," + // 17: myAnswer
                "\"skillId\" TEXT," + // 18: skillId
                "\"skillContent\" TEXT," + // 19: skillContent
                "\"sort\" INTEGER NOT NULL ," + // 20: sort
                "\"isCommon\" INTEGER NOT NULL ," + // 21: isCommon
                "\"img\" TEXT," + // 22: img
                "\"skillChapterId\" TEXT," + // 23: skillChapterId
                "\"titleImg\" TEXT);"); // 24: titleImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this runs DROP TABLE IF EXISTS "my_questions", which does not fail
        // when the table is absent; with false, dropping a missing table raises an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"my_questions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // Clearing first is needed because a compiled statement can be reused for several entities
        // and null fields below are skipped, not bound. Without the clear, a previous entity's
        // title could stay in slot 6; once cleared, every skipped slot is NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based while ordinals start at 0, so each index is ordinal + 1:
        // proviceId, ordinal 1, goes to parameter 2. The int getters widen to long for bindLong.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());
 
        // String fields are bound only when non-null; a null one stays NULL from clearBindings,
        // which the TEXT column accepts.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }
 
        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(9, explainEasy);
        }
 
        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(10, explainDetail);
        }
        // These primitive fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());
        stmt.bindLong(13, entity.getIsFinish());
        stmt.bindLong(14, entity.getIsError());
        stmt.bindLong(15, entity.getFinishTime());
        stmt.bindLong(16, entity.getIsCollect());
        stmt.bindLong(17, entity.getCollectTime());
 
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(18, myAnswer);
        }
 
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(19, skillId);
        }
 
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(20, skillContent);
        }
        // sort (ordinal 20) and isCommon (ordinal 21) land in parameters 21 and 22.
        stmt.bindLong(21, entity.getSort());
        stmt.bindLong(22, entity.getIsCommon());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(23, img);
        }
 
        String skillChapterId = entity.getSkillChapterId();
        if (skillChapterId != null) {
            stmt.bindString(24, skillChapterId);
        }
 
        // titleImg, ordinal 24, fills parameter 25, the last of the 25 columns.
        String titleImg = entity.getTitleImg();
        if (titleImg != null) {
            stmt.bindString(25, titleImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        // Same binding as the DatabaseStatement version, but written against Android's
        // SQLiteStatement; the two methods must bind identical indexes, or inserts would differ
        // depending on which statement type is in use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(7, selection);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(8, answer);
        }
 
        String explainEasy = entity.getExplainEasy();
        if (explainEasy != null) {
            stmt.bindString(9, explainEasy);
        }
 
        String explainDetail = entity.getExplainDetail();
        if (explainDetail != null) {
            stmt.bindString(10, explainDetail);
        }
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());
        stmt.bindLong(13, entity.getIsFinish());
        stmt.bindLong(14, entity.getIsError());
        stmt.bindLong(15, entity.getFinishTime());
        stmt.bindLong(16, entity.getIsCollect());
        stmt.bindLong(17, entity.getCollectTime());
 
        String myAnswer = entity.getMyAnswer();
        if (myAnswer != null) {
            stmt.bindString(18, myAnswer);
        }
 
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(19, skillId);
        }
 
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(20, skillContent);
        }
        stmt.bindLong(21, entity.getSort());
        stmt.bindLong(22, entity.getIsCommon());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(23, img);
        }
 
        String skillChapterId = entity.getSkillChapterId();
        if (skillChapterId != null) {
            stmt.bindString(24, skillChapterId);
        }
 
        String titleImg = entity.getTitleImg();
        if (titleImg != null) {
            stmt.bindString(25, titleImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. It is 0 for a plain query and
        // larger when these columns follow others in the row. A NULL id column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's field order, reading column offset + ordinal for each
        // field. With offset 0, title comes from column 5 and titleImg from column 24. Nullable
        // text columns are checked with isNull so null stays null, and primitives are read
        // directly.
        QuestionBean entity = new QuestionBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // proviceId
            cursor.getInt(offset + 2), // level
            cursor.getInt(offset + 3), // titleType
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selection
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // explainEasy
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // explainDetail
            cursor.getInt(offset + 10), // simplifyTitle
            cursor.getInt(offset + 11), // secretNum
            cursor.getInt(offset + 12), // isFinish
            cursor.getInt(offset + 13), // isError
            cursor.getLong(offset + 14), // finishTime
            cursor.getInt(offset + 15), // isCollect
            cursor.getLong(offset + 16), // collectTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // myAnswer
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // skillId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillContent
            cursor.getInt(offset + 20), // sort
            cursor.getInt(offset + 21), // isCommon
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // img
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // skillChapterId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // titleImg
        );
        // A new instance is returned for each call; the overload below fills an existing one
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field, id included, from the
        // cursor row at the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProviceId(cursor.getInt(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setTitleType(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExplainEasy(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExplainDetail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSimplifyTitle(cursor.getInt(offset + 10));
        entity.setSecretNum(cursor.getInt(offset + 11));
        entity.setIsFinish(cursor.getInt(offset + 12));
        entity.setIsError(cursor.getInt(offset + 13));
        // Time columns use getLong to match the long fields; getInt would cut off values beyond
        // the int range.
        entity.setFinishTime(cursor.getLong(offset + 14));
        entity.setIsCollect(cursor.getInt(offset + 15));
        entity.setCollectTime(cursor.getLong(offset + 16));
        entity.setMyAnswer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSkillId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillContent(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSort(cursor.getInt(offset + 20));
        entity.setIsCommon(cursor.getInt(offset + 21));
        entity.setImg(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSkillChapterId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTitleImg(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because id is the INTEGER PRIMARY
        // KEY, that value is the id column itself, so storing it makes the entity's key match its
        // row and hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionBean entity) {
        // Returns null for a null entity, as well as for an entity whose id has not yet been
        // assigned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // Unlike getKey, this dereferences entity with no null check, so it must be given a
        // non-null entity; a null id means the entity has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this table may be updated in place
        // rather than only inserted or deleted.
        return true;
    }
    
}
