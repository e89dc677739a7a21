/*
 * Gives each unit of work its own set of DAOs: every DAO gets a private copy of the master's
 * config carrying an identity scope of the requested type, so objects cached in one session are
 * not seen by another. The constructor first copies all configs, then builds the DAOs over them,
 * then registers each DAO under its entity class so the base session's generic methods can find
 * it. clear() empties every cache without touching the database, and the getters return the DAOs
 * built in the constructor.
 */
package com.melvirel.app.special.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.melvirel.app.special.bean.CollectQuestion;
import com.melvirel.app.special.bean.ExamId;
import com.melvirel.app.special.bean.LastPosition;
import com.melvirel.app.special.bean.NotesQuestion;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.bean.SearchMsg;
import com.melvirel.app.special.bean.StudyDay;
import com.melvirel.app.special.bean.Transcipt;
import com.melvirel.app.special.bean.greendao.CurrentAnswerRecordBean;
import com.melvirel.app.special.bean.greendao.ErrorRecordBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds this session's identity scope for one
     * table.
     */
    private final DaoConfig questionBeanDaoConfig;
    private final DaoConfig examConfigBeanDaoConfig;
    private final DaoConfig currentAnswerRecordBeanDaoConfig;
    private final DaoConfig errorRecordBeanDaoConfig;
    private final DaoConfig collectQuestionDaoConfig;
    private final DaoConfig examIdDaoConfig;
    private final DaoConfig lastPositionDaoConfig;
    private final DaoConfig notesQuestionDaoConfig;
    private final DaoConfig qusetionErrorDaoConfig;
    private final DaoConfig searchMsgDaoConfig;
    private final DaoConfig studyDayDaoConfig;
    private final DaoConfig transciptDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned unchanged by the getters
     * below.
     */
    private final QuestionBeanDao questionBeanDao;
    private final ExamConfigBeanDao examConfigBeanDao;
    private final CurrentAnswerRecordBeanDao currentAnswerRecordBeanDao;
    private final ErrorRecordBeanDao errorRecordBeanDao;
    private final CollectQuestionDao collectQuestionDao;
    private final ExamIdDao examIdDao;
    private final LastPositionDao lastPositionDao;
    private final NotesQuestionDao notesQuestionDao;
    private final QusetionErrorDao qusetionErrorDao;
    private final SearchMsgDao searchMsgDao;
    private final StudyDayDao studyDayDao;
    private final TransciptDao transciptDao;

    /**
     * daoConfigMap must contain every DAO class used below. A missing entry makes get return null,
     * and the following clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the scope set up on the next line belongs
        // to this session only and the master's entry in the map stays unchanged.
        questionBeanDaoConfig = daoConfigMap.get(QuestionBeanDao.class).clone();
        // The type decides caching: Session keeps loaded entities by key for reuse, while None
        // keeps nothing.
        questionBeanDaoConfig.initIdentityScope(type);

        examConfigBeanDaoConfig = daoConfigMap.get(ExamConfigBeanDao.class).clone();
        examConfigBeanDaoConfig.initIdentityScope(type);

        currentAnswerRecordBeanDaoConfig = daoConfigMap.get(CurrentAnswerRecordBeanDao.class).clone();
        currentAnswerRecordBeanDaoConfig.initIdentityScope(type);

        errorRecordBeanDaoConfig = daoConfigMap.get(ErrorRecordBeanDao.class).clone();
        errorRecordBeanDaoConfig.initIdentityScope(type);

        collectQuestionDaoConfig = daoConfigMap.get(CollectQuestionDao.class).clone();
        collectQuestionDaoConfig.initIdentityScope(type);

        examIdDaoConfig = daoConfigMap.get(ExamIdDao.class).clone();
        examIdDaoConfig.initIdentityScope(type);

        lastPositionDaoConfig = daoConfigMap.get(LastPositionDao.class).clone();
        lastPositionDaoConfig.initIdentityScope(type);

        notesQuestionDaoConfig = daoConfigMap.get(NotesQuestionDao.class).clone();
        notesQuestionDaoConfig.initIdentityScope(type);

        qusetionErrorDaoConfig = daoConfigMap.get(QusetionErrorDao.class).clone();
        qusetionErrorDaoConfig.initIdentityScope(type);

        searchMsgDaoConfig = daoConfigMap.get(SearchMsgDao.class).clone();
        searchMsgDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        transciptDaoConfig = daoConfigMap.get(TransciptDao.class).clone();
        transciptDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready; each receives its own config and this
        // session.
        questionBeanDao = new QuestionBeanDao(questionBeanDaoConfig, this);
        examConfigBeanDao = new ExamConfigBeanDao(examConfigBeanDaoConfig, this);
        currentAnswerRecordBeanDao = new CurrentAnswerRecordBeanDao(currentAnswerRecordBeanDaoConfig, this);
        errorRecordBeanDao = new ErrorRecordBeanDao(errorRecordBeanDaoConfig, this);
        collectQuestionDao = new CollectQuestionDao(collectQuestionDaoConfig, this);
        examIdDao = new ExamIdDao(examIdDaoConfig, this);
        lastPositionDao = new LastPositionDao(lastPositionDaoConfig, this);
        notesQuestionDao = new NotesQuestionDao(notesQuestionDaoConfig, this);
        qusetionErrorDao = new QusetionErrorDao(qusetionErrorDaoConfig, this);
        searchMsgDao = new SearchMsgDao(searchMsgDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);
        transciptDao = new TransciptDao(transciptDaoConfig, this);

        // Maps each entity class to its DAO, so session-level calls that take an entity or a
        // class, such as insert or load, reach the right table.
        registerDao(QuestionBean.class, questionBeanDao);
        registerDao(ExamConfigBean.class, examConfigBeanDao);
        registerDao(CurrentAnswerRecordBean.class, currentAnswerRecordBeanDao);
        registerDao(ErrorRecordBean.class, errorRecordBeanDao);
        registerDao(CollectQuestion.class, collectQuestionDao);
        registerDao(ExamId.class, examIdDao);
        registerDao(LastPosition.class, lastPositionDao);
        registerDao(NotesQuestion.class, notesQuestionDao);
        registerDao(QusetionError.class, qusetionErrorDao);
        registerDao(SearchMsg.class, searchMsgDao);
        registerDao(StudyDay.class, studyDayDao);
        registerDao(Transcipt.class, transciptDao);
    }
    
    /**
     * Empties every identity scope so that later loads build fresh objects from the database.
     * Stored rows and the DAO instances are left as they are.
     */
    public void clear() {
        questionBeanDaoConfig.clearIdentityScope();
        examConfigBeanDaoConfig.clearIdentityScope();
        currentAnswerRecordBeanDaoConfig.clearIdentityScope();
        errorRecordBeanDaoConfig.clearIdentityScope();
        collectQuestionDaoConfig.clearIdentityScope();
        examIdDaoConfig.clearIdentityScope();
        lastPositionDaoConfig.clearIdentityScope();
        notesQuestionDaoConfig.clearIdentityScope();
        qusetionErrorDaoConfig.clearIdentityScope();
        searchMsgDaoConfig.clearIdentityScope();
        studyDayDaoConfig.clearIdentityScope();
        transciptDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; every call on this session returns the same
     * instance.
     */
    public QuestionBeanDao getQuestionBeanDao() {
        return questionBeanDao;
    }

    public ExamConfigBeanDao getExamConfigBeanDao() {
        return examConfigBeanDao;
    }

    public CurrentAnswerRecordBeanDao getCurrentAnswerRecordBeanDao() {
        return currentAnswerRecordBeanDao;
    }

    public ErrorRecordBeanDao getErrorRecordBeanDao() {
        return errorRecordBeanDao;
    }

    public CollectQuestionDao getCollectQuestionDao() {
        return collectQuestionDao;
    }

    public ExamIdDao getExamIdDao() {
        return examIdDao;
    }

    public LastPositionDao getLastPositionDao() {
        return lastPositionDao;
    }

    public NotesQuestionDao getNotesQuestionDao() {
        return notesQuestionDao;
    }

    public QusetionErrorDao getQusetionErrorDao() {
        return qusetionErrorDao;
    }

    public SearchMsgDao getSearchMsgDao() {
        return searchMsgDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

    public TransciptDao getTransciptDao() {
        return transciptDao;
    }

}
