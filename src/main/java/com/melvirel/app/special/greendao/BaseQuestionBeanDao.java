/*
 * Maps BaseQuestionBean objects to rows of the SQLite table questions for greenDAO's AbstractDao,
 * keyed by a Long id. Properties fixes 19 columns with ordinals 0 to 18, and every part of this
 * class uses that one order. createTable lists the columns in it, both bindValues overloads bind
 * property n to statement parameter n + 1, and both readEntity methods read property n from cursor
 * column offset + n. Writes go through bindValues and reads go through readKey and readEntity;
 * after an insert, updateKeyAfterInsert copies the new row id back into the entity. Adding or
 * moving a column means changing all of these together.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.greendao.BaseQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "questions".
 */
public class BaseQuestionBeanDao extends AbstractDao<BaseQuestionBean, Long> {

    /**
     * Table name that must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "questions";

    /**
     * Properties of entity BaseQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key. Each Property's first argument is its
         * ordinal, which equals the cursor offset and is one less than the bind parameter index,
         * so Id is cursor column offset + 0 and parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Int-typed properties map to NOT NULL INTEGER columns, and String ones map to nullable
         * TEXT columns.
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
        public final static Property SkillId = new Property(12, String.class, "skillId", false, "skillId");
        public final static Property SkillContent = new Property(13, String.class, "skillContent", false, "skillContent");
        public final static Property Sort = new Property(14, int.class, "sort", false, "sort");
        public final static Property IsCommon = new Property(15, int.class, "isCommon", false, "isCommon");
        public final static Property Img = new Property(16, String.class, "img", false, "img");
        public final static Property SkillChapterId = new Property(17, String.class, "skillChapterId", false, "skillChapterId");
        public final static Property TitleImg = new Property(18, String.class, "titleImg", false, "titleImg");
    }


    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public BaseQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public BaseQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is INTEGER PRIMARY KEY without NOT NULL, so in SQLite a row inserted with a null id
        // gets the next rowid. Columns for int fields are NOT NULL because a primitive can never
        // be null, while text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"questions\" (" + //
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
                "\"skillId\" TEXT," + // 12: skillId
                "\"skillContent\" TEXT," + // 13: skillContent
                "\"sort\" INTEGER NOT NULL ," + // 14: sort
                "\"isCommon\" INTEGER NOT NULL ," + // 15: isCommon
                "\"img\" TEXT," + // 16: img
                "\"skillChapterId\" TEXT," + // 17: skillChapterId
                "\"titleImg\" TEXT);"); // 18: titleImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"questions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseQuestionBean entity) {
        // Statements are reused across entities, and null fields are skipped below. Without
        // clearing, a null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the id; an id that is
        // set is written as is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Int fields are always bound, widened to long, since their columns are NOT NULL.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getTitleType());
        stmt.bindLong(5, entity.getType());

        String title = entity.getTitle();
        // Each text field is bound only when non-null; a skipped parameter stays NULL after
        // clearBindings.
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
        // Parameters 11 and 12 hold the int properties with ordinals 10 and 11, following the same
        // n + 1 shift as every other column.
        stmt.bindLong(11, entity.getSimplifyTitle());
        stmt.bindLong(12, entity.getSecretNum());

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(13, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(14, skillContent);
        }
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsCommon());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }

        String skillChapterId = entity.getSkillChapterId();
        if (skillChapterId != null) {
            stmt.bindString(18, skillChapterId);
        }

        String titleImg = entity.getTitleImg();
        if (titleImg != null) {
            // The last parameter, 19, holds property 18. An entity with a null id and every text
            // field null binds only the eight int parameters and leaves the other eleven NULL.
            stmt.bindString(19, titleImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseQuestionBean entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two must be edited together.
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

        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(13, skillId);
        }

        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(14, skillContent);
        }
        stmt.bindLong(15, entity.getSort());
        stmt.bindLong(16, entity.getIsCommon());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }

        String skillChapterId = entity.getSkillChapterId();
        if (skillChapterId != null) {
            stmt.bindString(18, skillChapterId);
        }

        String titleImg = entity.getTitleImg();
        if (titleImg != null) {
            stmt.bindString(19, titleImg);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that this entity type can be changed in place, such
        // as having its id set after insert.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, so the key is read at
        // offset + 0; a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BaseQuestionBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row through the all-fields constructor. Its
        // arguments are positional, so their order must follow the property ordinals. The id and
        // text columns are checked with isNull so that a NULL maps to null, while int columns are
        // read directly because the schema declares them NOT NULL.
        BaseQuestionBean entity = new BaseQuestionBean( //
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // skillId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // skillContent
            cursor.getInt(offset + 14), // sort
            cursor.getInt(offset + 15), // isCommon
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // img
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // skillChapterId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // titleImg
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseQuestionBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row, using the same offset
        // + ordinal columns as the constructor path, so a reused object keeps no stale values.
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
        entity.setSkillId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSkillContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSort(cursor.getInt(offset + 14));
        entity.setIsCommon(cursor.getInt(offset + 15));
        entity.setImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSkillChapterId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTitleImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BaseQuestionBean entity, long rowId) {
        // Copies the SQLite row id returned by the insert into the entity so that later updates
        // and deletes can find its row. For example, inserting with a null id that SQLite stores
        // as row 42 leaves getId() returning 42. Because id is INTEGER PRIMARY KEY, the row id and
        // the id column hold the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BaseQuestionBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseQuestionBean entity) {
        // Reports whether the entity already has an id. Unlike getKey, it calls getId on the
        // entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

}
