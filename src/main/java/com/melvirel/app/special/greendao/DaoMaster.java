/*
 * Defines the schema as a whole: the twelve DAO classes whose tables are created or dropped
 * together, a master that registers their configs for one Database, and open helpers that build
 * the tables when a database is first opened. A DaoMaster is built over an open database and then
 * hands out DaoSession objects that share its config map. createAllTables, dropAllTables and the
 * constructor must name the same DAOs.
 */
package com.melvirel.app.special.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Version passed to the open helper. Raising it makes Android call onUpgrade on existing
     * databases, and DevOpenHelper's onUpgrade wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one statement at a time, so with ifNotExists false the first table
        // that already exists throws and the later ones are not created.
        QuestionBeanDao.createTable(db, ifNotExists);
        ExamConfigBeanDao.createTable(db, ifNotExists);
        CurrentAnswerRecordBeanDao.createTable(db, ifNotExists);
        ErrorRecordBeanDao.createTable(db, ifNotExists);
        CollectQuestionDao.createTable(db, ifNotExists);
        ExamIdDao.createTable(db, ifNotExists);
        LastPositionDao.createTable(db, ifNotExists);
        NotesQuestionDao.createTable(db, ifNotExists);
        QusetionErrorDao.createTable(db, ifNotExists);
        SearchMsgDao.createTable(db, ifNotExists);
        StudyDayDao.createTable(db, ifNotExists);
        TransciptDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Each drop is a separate statement, so with ifExists false a missing table stops the
        // remaining drops.
        QuestionBeanDao.dropTable(db, ifExists);
        ExamConfigBeanDao.dropTable(db, ifExists);
        CurrentAnswerRecordBeanDao.dropTable(db, ifExists);
        ErrorRecordBeanDao.dropTable(db, ifExists);
        CollectQuestionDao.dropTable(db, ifExists);
        ExamIdDao.dropTable(db, ifExists);
        LastPositionDao.dropTable(db, ifExists);
        NotesQuestionDao.dropTable(db, ifExists);
        QusetionErrorDao.dropTable(db, ifExists);
        SearchMsgDao.dropTable(db, ifExists);
        StudyDayDao.dropTable(db, ifExists);
        TransciptDao.dropTable(db, ifExists);
    }

    /**
     * Registers each DAO class, which fills daoConfigMap with one config per class. DaoSession
     * later looks up each of these and fails on any class missing from this list.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(QuestionBeanDao.class);
        registerDaoClass(ExamConfigBeanDao.class);
        registerDaoClass(CurrentAnswerRecordBeanDao.class);
        registerDaoClass(ErrorRecordBeanDao.class);
        registerDaoClass(CollectQuestionDao.class);
        registerDaoClass(ExamIdDao.class);
        registerDaoClass(LastPositionDao.class);
        registerDaoClass(NotesQuestionDao.class);
        registerDaoClass(QusetionErrorDao.class);
        registerDaoClass(SearchMsgDao.class);
        registerDaoClass(StudyDayDao.class);
        registerDaoClass(TransciptDao.class);
    }

    /**
     * Uses session-level identity scope: within one session, loading the same key twice returns
     * the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the scope, e.g. IdentityScopeType.None to get a fresh object on every
     * load.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * SCHEMA_VERSION is passed up so Android can compare it with the version stored in the
         * database file.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is used because onCreate runs only for a new database, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Upgrades by deleting every table and recreating them empty, so all stored data is lost
         * on any version change.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table absent from the old schema does not stop the
            // upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
