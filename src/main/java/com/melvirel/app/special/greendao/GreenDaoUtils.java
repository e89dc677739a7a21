/*
 * Builds the greenDAO session for the question database once per process. getSingleTon returns the
 * shared instance, and getmDaoSession opens the database on its first call and returns the same
 * DaoSession afterwards.
 */
package com.melvirel.app.special.greendao;

import com.google.gson.Gson;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.utils.MySQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Holds the one session of the question database. The database is opened on first use with the
 * application's context; when it is created, the question bank shipped in the assets fills the
 * my_questions and ExamConfigBean tables.
 */
public class GreenDaoUtils {

    /**
     * File name the helper opens; a file that does not exist yet gets onCreate, and with it a
     * fresh load of the asset.
     */
    private static final String DB_NAME = "question_bank.db";
    /** Question text, skillContent and the explanations are held RSA-encrypted (see RsaUtil). */
    private static final String BANK_ASSET = "question_bank.json";

    /**
     * Volatile so a thread that skips the synchronized block still sees a fully built instance.
     */
    private static volatile GreenDaoUtils singleTon;

    private DaoSession mDaoSession;

    private GreenDaoUtils() {
    }

    public static GreenDaoUtils getSingleTon() {
        if (singleTon == null) {
            synchronized (GreenDaoUtils.class) {
                if (singleTon == null) {
                    singleTon = new GreenDaoUtils();
                }
            }
        }
        return singleTon;
    }

    /**
     * Synchronized so two threads cannot both see null and open two helpers. onCreate runs inside
     * getWritableDb, only when the file is new, and only after super.onCreate(db); if it throws,
     * the exception leaves this method.
     */
    public synchronized DaoSession getmDaoSession() {
        if (mDaoSession == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(MyApp.getInstance(), DB_NAME) {
                @Override
                public void onCreate(Database db) {
                    super.onCreate(db);
                    loadQuestionBank(db);
                }
            };
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    /**
     * Runs inside the creating transaction, so a bank that cannot be read leaves no tables behind
     * and the next open tries again.
     */
    private static void loadQuestionBank(Database db) {
        QuestionBank bank;
        try (Reader reader = new InputStreamReader(MyApp.getInstance().getAssets().open(BANK_ASSET),
                StandardCharsets.UTF_8)) {
            // Gson fills QuestionBank by reflection from the top-level configs and questions keys.
            bank = new Gson().fromJson(reader, QuestionBank.class);
        } catch (IOException e) {
            throw new IllegalStateException("question bank " + BANK_ASSET + " unreadable", e);
        }
        // Uses a separate session on the database being created, because mDaoSession is not set
        // until getWritableDb returns; IdentityScopeType.None keeps the inserted objects out of
        // any cache.
        DaoSession session = new DaoMaster(db).newSession(IdentityScopeType.None);
        // Configs go in first, then questions, each list in one transaction.
        session.getExamConfigBeanDao().insertInTx(bank.configs);
        session.getQuestionBeanDao().insertInTx(bank.questions);
    }

    /** The layout of the bank asset: field names as in the entities. */
    private static class QuestionBank {
        List<ExamConfigBean> configs;
        List<QuestionBean> questions;
    }
}
