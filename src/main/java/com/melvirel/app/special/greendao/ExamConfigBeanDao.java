/*
 * Maps ExamConfigBean objects to rows of the EXAM_CONFIG_BEAN table and back for greenDAO's
 * AbstractDao, keyed by a Long that is also the SQLite rowid. The Properties ordinals fix one
 * column order that createTable, both bindValues overloads and both readEntity methods must all
 * follow: ordinal n is bind position n + 1 and cursor column offset + n. On insert the base class
 * binds the entity into a reused statement, runs it and passes the new rowid to
 * updateKeyAfterInsert. On load it calls readKey and readEntity for each cursor row. Adding or
 * moving a column means changing all five places together, or values land in the wrong columns.
 */
package com.melvirel.app.special.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melvirel.app.special.bean.greendao.ExamConfigBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_CONFIG_BEAN".
 */
public class ExamConfigBeanDao extends AbstractDao<ExamConfigBean, Long> {

    /**
     * Table name used by the base class; createTable and dropTable spell the same name as quoted
     * literals instead of reading this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "EXAM_CONFIG_BEAN";

    /**
     * Properties of entity ExamConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key, stored in column _id, which createTable declares
         * INTEGER PRIMARY KEY so it is the rowid; the boxed Long type is what lets a new entity
         * carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From here to ordinal 22 every property is a primitive int backed by a NOT NULL INTEGER
         * column, so each is always bound and read without a null check.
         */
        public final static Property ProviceId = new Property(1, int.class, "proviceId", false, "PROVICE_ID");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property AddVersion = new Property(3, int.class, "addVersion", false, "ADD_VERSION");
        public final static Property DeleteVersion = new Property(4, int.class, "deleteVersion", false, "DELETE_VERSION");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Sequence = new Property(6, int.class, "sequence", false, "SEQUENCE");
        public final static Property JingjianIndex = new Property(7, int.class, "jingjianIndex", false, "JINGJIAN_INDEX");
        public final static Property SecurityOneIndex = new Property(8, int.class, "securityOneIndex", false, "SECURITY_ONE_INDEX");
        public final static Property SecurityTwoIndex = new Property(9, int.class, "securityTwoIndex", false, "SECURITY_TWO_INDEX");
        public final static Property SecurityThreeIndex = new Property(10, int.class, "securityThreeIndex", false, "SECURITY_THREE_INDEX");
        public final static Property SecurityFourIndex = new Property(11, int.class, "securityFourIndex", false, "SECURITY_FOUR_INDEX");
        public final static Property JugeType = new Property(12, int.class, "jugeType", false, "JUGE_TYPE");
        public final static Property SingleType = new Property(13, int.class, "singleType", false, "SINGLE_TYPE");
        public final static Property MultipleType = new Property(14, int.class, "multipleType", false, "MULTIPLE_TYPE");
        public final static Property FinishType = new Property(15, int.class, "finishType", false, "FINISH_TYPE");
        public final static Property NotFinishType = new Property(16, int.class, "notFinishType", false, "NOT_FINISH_TYPE");
        public final static Property RightType = new Property(17, int.class, "rightType", false, "RIGHT_TYPE");
        public final static Property ErrorType = new Property(18, int.class, "errorType", false, "ERROR_TYPE");
        public final static Property ArightType = new Property(19, int.class, "arightType", false, "ARIGHT_TYPE");
        public final static Property BrightType = new Property(20, int.class, "brightType", false, "BRIGHT_TYPE");
        public final static Property CrightType = new Property(21, int.class, "crightType", false, "CRIGHT_TYPE");
        public final static Property DrightType = new Property(22, int.class, "drightType", false, "DRIGHT_TYPE");
        /**
         * First of the String properties; these and the other TEXT columns (ordinals 24 and 27 to
         * 30) may hold NULL, and they are the only ones besides the id that bindValues and
         * readEntity test for null.
         */
        public final static Property SkillId = new Property(23, String.class, "skillId", false, "SKILL_ID");
        public final static Property SkillContent = new Property(24, String.class, "skillContent", false, "SKILL_CONTENT");
        /**
         * Sort and IsCommon sit between text columns, so ordinals are not grouped by type; their
         * bind positions 26 and 27 follow from the ordinal alone.
         */
        public final static Property Sort = new Property(25, int.class, "sort", false, "SORT");
        public final static Property IsCommon = new Property(26, int.class, "isCommon", false, "IS_COMMON");
        public final static Property Img = new Property(27, String.class, "img", false, "IMG");
        public final static Property SkillIndex = new Property(28, String.class, "skillIndex", false, "SKILL_INDEX");
        public final static Property PyatiIndex = new Property(29, String.class, "pyatiIndex", false, "PYATI_INDEX");
        public final static Property XyatiIndex = new Property(30, String.class, "xyatiIndex", false, "XYATI_INDEX");
    }


    /**
     * Builds a DAO without a session; the base class takes table and column metadata from the
     * config.
     */
    public ExamConfigBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant used when a DaoSession owns this DAO, giving the base class access to that session.
     */
    public ExamConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint yields a plain CREATE TABLE, which fails if the table already
        // exists; pass true when it may be there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the base class builds its
        // statements from those and the cursor offsets assume the same order; only the id and the
        // TEXT columns lack NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_CONFIG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROVICE_ID\" INTEGER NOT NULL ," + // 1: proviceId
                "\"VERSION\" INTEGER NOT NULL ," + // 2: version
                "\"ADD_VERSION\" INTEGER NOT NULL ," + // 3: addVersion
                "\"DELETE_VERSION\" INTEGER NOT NULL ," + // 4: deleteVersion
                "\"LEVEL\" INTEGER NOT NULL ," + // 5: level
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 6: sequence
                "\"JINGJIAN_INDEX\" INTEGER NOT NULL ," + // 7: jingjianIndex
                "\"SECURITY_ONE_INDEX\" INTEGER NOT NULL ," + // 8: securityOneIndex
                "\"SECURITY_TWO_INDEX\" INTEGER NOT NULL ," + // 9: securityTwoIndex
                "\"SECURITY_THREE_INDEX\" INTEGER NOT NULL ," + // 10: securityThreeIndex
                "\"SECURITY_FOUR_INDEX\" INTEGER NOT NULL ," + // 11: securityFourIndex
                "\"JUGE_TYPE\" INTEGER NOT NULL ," + // 12: jugeType
                "\"SINGLE_TYPE\" INTEGER NOT NULL ," + // 13: singleType
                "\"MULTIPLE_TYPE\" INTEGER NOT NULL ," + // 14: multipleType
                "\"FINISH_TYPE\" INTEGER NOT NULL ," + // 15: finishType
                "\"NOT_FINISH_TYPE\" INTEGER NOT NULL ," + // 16: notFinishType
                "\"RIGHT_TYPE\" INTEGER NOT NULL ," + // 17: rightType
                "\"ERROR_TYPE\" INTEGER NOT NULL ," + // 18: errorType
                "\"ARIGHT_TYPE\" INTEGER NOT NULL ," + // 19: arightType
                "\"BRIGHT_TYPE\" INTEGER NOT NULL ," + // 20: brightType
                "\"CRIGHT_TYPE\" INTEGER NOT NULL ," + // 21: crightType
                "\"DRIGHT_TYPE\" INTEGER NOT NULL ," + // 22: drightType
                "\"SKILL_ID\" TEXT," + // 23: skillId
                "\"SKILL_CONTENT\" TEXT," + // 24: skillContent
                "\"SORT\" INTEGER NOT NULL ," + // 25: sort
                "\"IS_COMMON\" INTEGER NOT NULL ," + // 26: isCommon
                "\"IMG\" TEXT," + // 27: img
                "\"SKILL_INDEX\" TEXT," + // 28: skillIndex
                "\"PYATI_INDEX\" TEXT," + // 29: pyatiIndex
                "\"XYATI_INDEX\" TEXT);"); // 30: xyatiIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamConfigBean entity) {
        // Statements are reused between inserts, so old values are cleared first; a skipped null
        // bind below then leaves that parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // When id is null, position 1 stays NULL, and because _id is INTEGER PRIMARY KEY SQLite
        // assigns the next rowid, which updateKeyAfterInsert copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Position is ordinal + 1: proviceId has ordinal 1 and binds at 2, and drightType at
        // ordinal 22 binds at 23.
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getAddVersion());
        stmt.bindLong(5, entity.getDeleteVersion());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getJingjianIndex());
        stmt.bindLong(9, entity.getSecurityOneIndex());
        stmt.bindLong(10, entity.getSecurityTwoIndex());
        stmt.bindLong(11, entity.getSecurityThreeIndex());
        stmt.bindLong(12, entity.getSecurityFourIndex());
        stmt.bindLong(13, entity.getJugeType());
        stmt.bindLong(14, entity.getSingleType());
        stmt.bindLong(15, entity.getMultipleType());
        stmt.bindLong(16, entity.getFinishType());
        stmt.bindLong(17, entity.getNotFinishType());
        stmt.bindLong(18, entity.getRightType());
        stmt.bindLong(19, entity.getErrorType());
        stmt.bindLong(20, entity.getArightType());
        stmt.bindLong(21, entity.getBrightType());
        stmt.bindLong(22, entity.getCrightType());
        stmt.bindLong(23, entity.getDrightType());
 
        // Null strings are skipped rather than bound, so the column stores NULL and reads back as
        // null.
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(24, skillId);
        }
 
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(25, skillContent);
        }
        // Back to int columns after the two text columns; sort has ordinal 25 and therefore
        // position 26.
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getIsCommon());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(28, img);
        }
 
        String skillIndex = entity.getSkillIndex();
        if (skillIndex != null) {
            stmt.bindString(29, skillIndex);
        }
 
        String pyatiIndex = entity.getPyatiIndex();
        if (pyatiIndex != null) {
            stmt.bindString(30, pyatiIndex);
        }
 
        // Last column: xyatiIndex, ordinal 30, binds at position 31, the highest index in the
        // statement.
        String xyatiIndex = entity.getXyatiIndex();
        if (xyatiIndex != null) {
            stmt.bindString(31, xyatiIndex);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamConfigBean entity) {
        // Same bindings as the DatabaseStatement overload, for base class paths that hand over a
        // raw Android SQLiteStatement; a change to one overload must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProviceId());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getAddVersion());
        stmt.bindLong(5, entity.getDeleteVersion());
        stmt.bindLong(6, entity.getLevel());
        stmt.bindLong(7, entity.getSequence());
        stmt.bindLong(8, entity.getJingjianIndex());
        stmt.bindLong(9, entity.getSecurityOneIndex());
        stmt.bindLong(10, entity.getSecurityTwoIndex());
        stmt.bindLong(11, entity.getSecurityThreeIndex());
        stmt.bindLong(12, entity.getSecurityFourIndex());
        stmt.bindLong(13, entity.getJugeType());
        stmt.bindLong(14, entity.getSingleType());
        stmt.bindLong(15, entity.getMultipleType());
        stmt.bindLong(16, entity.getFinishType());
        stmt.bindLong(17, entity.getNotFinishType());
        stmt.bindLong(18, entity.getRightType());
        stmt.bindLong(19, entity.getErrorType());
        stmt.bindLong(20, entity.getArightType());
        stmt.bindLong(21, entity.getBrightType());
        stmt.bindLong(22, entity.getCrightType());
        stmt.bindLong(23, entity.getDrightType());
 
        String skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindString(24, skillId);
        }
 
        String skillContent = entity.getSkillContent();
        if (skillContent != null) {
            stmt.bindString(25, skillContent);
        }
        stmt.bindLong(26, entity.getSort());
        stmt.bindLong(27, entity.getIsCommon());
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(28, img);
        }
 
        String skillIndex = entity.getSkillIndex();
        if (skillIndex != null) {
            stmt.bindString(29, skillIndex);
        }
 
        String pyatiIndex = entity.getPyatiIndex();
        if (pyatiIndex != null) {
            stmt.bindString(30, pyatiIndex);
        }
 
        String xyatiIndex = entity.getXyatiIndex();
        if (xyatiIndex != null) {
            stmt.bindString(31, xyatiIndex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so the base class can get a row's key without
        // building the entity; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamConfigBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-args constructor, whose argument order must match
        // the ordinals; offset is where this entity's columns start in the cursor, 0 for a plain
        // query, and with offset 5 skillId (ordinal 23) would be read from column 28.
        ExamConfigBean entity = new ExamConfigBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // proviceId
            cursor.getInt(offset + 2), // version
            cursor.getInt(offset + 3), // addVersion
            cursor.getInt(offset + 4), // deleteVersion
            cursor.getInt(offset + 5), // level
            cursor.getInt(offset + 6), // sequence
            cursor.getInt(offset + 7), // jingjianIndex
            cursor.getInt(offset + 8), // securityOneIndex
            cursor.getInt(offset + 9), // securityTwoIndex
            cursor.getInt(offset + 10), // securityThreeIndex
            cursor.getInt(offset + 11), // securityFourIndex
            cursor.getInt(offset + 12), // jugeType
            cursor.getInt(offset + 13), // singleType
            cursor.getInt(offset + 14), // multipleType
            cursor.getInt(offset + 15), // finishType
            cursor.getInt(offset + 16), // notFinishType
            cursor.getInt(offset + 17), // rightType
            cursor.getInt(offset + 18), // errorType
            cursor.getInt(offset + 19), // arightType
            cursor.getInt(offset + 20), // brightType
            cursor.getInt(offset + 21), // crightType
            cursor.getInt(offset + 22), // drightType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // skillId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // skillContent
            cursor.getInt(offset + 25), // sort
            cursor.getInt(offset + 26), // isCommon
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // img
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // skillIndex
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // pyatiIndex
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // xyatiIndex
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExamConfigBean entity, int offset) {
        // Refills an existing instance through setters in the same column order as the constructor
        // path; every field, the id included, is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Int columns are read with getInt directly; they are NOT NULL in the schema, so no isNull
        // test is needed.
        entity.setProviceId(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setAddVersion(cursor.getInt(offset + 3));
        entity.setDeleteVersion(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setSequence(cursor.getInt(offset + 6));
        entity.setJingjianIndex(cursor.getInt(offset + 7));
        entity.setSecurityOneIndex(cursor.getInt(offset + 8));
        entity.setSecurityTwoIndex(cursor.getInt(offset + 9));
        entity.setSecurityThreeIndex(cursor.getInt(offset + 10));
        entity.setSecurityFourIndex(cursor.getInt(offset + 11));
        entity.setJugeType(cursor.getInt(offset + 12));
        entity.setSingleType(cursor.getInt(offset + 13));
        entity.setMultipleType(cursor.getInt(offset + 14));
        entity.setFinishType(cursor.getInt(offset + 15));
        entity.setNotFinishType(cursor.getInt(offset + 16));
        entity.setRightType(cursor.getInt(offset + 17));
        entity.setErrorType(cursor.getInt(offset + 18));
        entity.setArightType(cursor.getInt(offset + 19));
        entity.setBrightType(cursor.getInt(offset + 20));
        entity.setCrightType(cursor.getInt(offset + 21));
        entity.setDrightType(cursor.getInt(offset + 22));
        entity.setSkillId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSkillContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSort(cursor.getInt(offset + 25));
        entity.setIsCommon(cursor.getInt(offset + 26));
        entity.setImg(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSkillIndex(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPyatiIndex(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setXyatiIndex(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExamConfigBean entity, long rowId) {
        // Called after an insert with SQLite's rowid; since _id is the rowid, that number is the
        // key, and storing it on the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExamConfigBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamConfigBean entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // entity; the result is true only once an id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares these entities mutable to the base class, which fits updateKeyAfterInsert
        // writing the id back onto the instance.
        return true;
    }
    
}
