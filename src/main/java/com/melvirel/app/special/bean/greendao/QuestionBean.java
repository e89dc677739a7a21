/*
 * Holds one question's content together with the learner's progress on it, as plain fields with
 * getters and setters. Two beans count as equal when their Long ids match, and hashCode uses the
 * same id, so hashed collections treat copies of the same question as one entry. Three bulk copy
 * methods fill every field at once. One copies from a BaseQuestionBean and clears progress, one
 * copies everything from a CurrentAnswerRecordBean, and one copies from a CurrentAnswerRecordBean
 * but keeps only the collection state. clone gives a field-by-field copy, so one instance can be
 * edited without touching another.
 */
package com.melvirel.app.special.bean.greendao;

import androidx.annotation.NonNull;

import java.util.Objects;

public class QuestionBean implements Cloneable {
    /**
     * Identity of the bean: equals and hashCode read only this field, so changing it while the
     * bean sits in a HashSet or is a HashMap key strands the entry under its old hash.
     */
    private Long id;
    private int proviceId;
    private int level;
    private int titleType;
    private int type;
    private String title;
    private String selection;
    private String answer;
    private String explainEasy;
    private String explainDetail;
    private int simplifyTitle;
    private int secretNum;
    /**
     * The fields from here down to myAnswer hold the learner's state on this question. The reset
     * paths set the int flags and both times to 0, and set myAnswer to an empty string rather than
     * null.
     */
    private int isFinish;
    private int isError;
    private long finishTime;
    private int isCollect;
    private long collectTime;
    private String myAnswer;
    private String skillId;
    private String skillContent;
    private int sort;
    private int isCommon;
    private String img; //图片
    private String skillChapterId; //技巧知识点id
    private String titleImg; //试题图片

    /**
     * Compares only id, after requiring the exact same runtime class, so a subclass instance is
     * never equal to a QuestionBean. Two beans whose ids are both null, such as two made by the
     * no-argument constructor, are equal because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QuestionBean that = (QuestionBean) o;
        return Objects.equals(id, that.id);
    }

    public String getAnswer() {
        return this.answer;
    }

    public long getCollectTime() {
        return this.collectTime;
    }

    public String getExplainDetail() {
        return this.explainDetail;
    }

    public String getExplainEasy() {
        return this.explainEasy;
    }

    public long getFinishTime() {
        return this.finishTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public int getIsCommon() {
        return this.isCommon;
    }

    public int getIsError() {
        return this.isError;
    }

    public int getIsFinish() {
        return this.isFinish;
    }

    public int getLevel() {
        return this.level;
    }

    public String getMyAnswer() {
        return this.myAnswer;
    }

    public int getProviceId() {
        return this.proviceId;
    }

    public int getSecretNum() {
        return this.secretNum;
    }

    public String getSelection() {
        return this.selection;
    }

    public int getSimplifyTitle() {
        return this.simplifyTitle;
    }

    public String getSkillChapterId() {
        return this.skillChapterId;
    }

    public String getSkillContent() {
        return this.skillContent;
    }

    public String getSkillId() {
        return this.skillId;
    }

    public int getSort() {
        return this.sort;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleImg() {
        return this.titleImg;
    }

    public int getTitleType() {
        return this.titleType;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Objects.hash over the single id keeps the contract with equals; a null id hashes to 31,
     * since the one-element array hash is 31 * 1 + 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Loads question content from the given bean and starts a fresh attempt, so whatever progress
     * this bean held before, including a collection mark, is lost. A null argument throws
     * NullPointerException at the first getter.
     */
    public void setBaseQuestionBean(BaseQuestionBean baseQuestionBean) {
        this.id = baseQuestionBean.getId();
        this.proviceId = baseQuestionBean.getProviceId();
        this.level = baseQuestionBean.getLevel();
        this.titleType = baseQuestionBean.getTitleType();
        this.type = baseQuestionBean.getType();
        this.title = baseQuestionBean.getTitle();
        this.selection = baseQuestionBean.getSelection();
        this.answer = baseQuestionBean.getAnswer();
        this.explainEasy = baseQuestionBean.getExplainEasy();
        this.explainDetail = baseQuestionBean.getExplainDetail();
        this.simplifyTitle = baseQuestionBean.getSimplifyTitle();
        this.secretNum = baseQuestionBean.getSecretNum();
        this.skillId = baseQuestionBean.getSkillId();
        this.skillContent = baseQuestionBean.getSkillContent();
        // Progress is set here, not read from the source: the finish, error and collect flags and
        // both times go to 0, and myAnswer becomes an empty string.
        this.isFinish = 0;
        this.finishTime = 0;
        this.isError = 0;
        this.isCollect = 0;
        this.collectTime = 0;
        this.myAnswer = "";
        this.sort = baseQuestionBean.getSort();
        this.isCommon = baseQuestionBean.getIsCommon();
        this.img = baseQuestionBean.getImg();
        this.skillChapterId = baseQuestionBean.getSkillChapterId();
        this.titleImg = baseQuestionBean.getTitleImg();
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    /**
     * Copies all 25 fields from the record unchanged, progress included, so this bean ends up
     * mirroring the saved answer state; a null argument throws NullPointerException on the first
     * getter.
     */
    public void setCurrentAnswerRecordBean(CurrentAnswerRecordBean currentAnswerRecordBean) {
        this.id = currentAnswerRecordBean.getId();
        this.proviceId = currentAnswerRecordBean.getProviceId();
        this.level = currentAnswerRecordBean.getLevel();
        this.titleType = currentAnswerRecordBean.getTitleType();
        this.type = currentAnswerRecordBean.getType();
        this.title = currentAnswerRecordBean.getTitle();
        this.selection = currentAnswerRecordBean.getSelection();
        this.answer = currentAnswerRecordBean.getAnswer();
        this.explainEasy = currentAnswerRecordBean.getExplainEasy();
        this.explainDetail = currentAnswerRecordBean.getExplainDetail();
        this.simplifyTitle = currentAnswerRecordBean.getSimplifyTitle();
        this.secretNum = currentAnswerRecordBean.getSecretNum();
        this.isFinish = currentAnswerRecordBean.getIsFinish();
        this.finishTime = currentAnswerRecordBean.getFinishTime();
        this.isError = currentAnswerRecordBean.getIsError();
        this.isCollect = currentAnswerRecordBean.getIsCollect();
        this.collectTime = currentAnswerRecordBean.getCollectTime();
        this.myAnswer = currentAnswerRecordBean.getMyAnswer();
        this.skillId = currentAnswerRecordBean.getSkillId();
        this.skillContent = currentAnswerRecordBean.getSkillContent();
        this.sort = currentAnswerRecordBean.getSort();
        this.isCommon = currentAnswerRecordBean.getIsCommon();
        this.img = currentAnswerRecordBean.getImg();
        this.skillChapterId = currentAnswerRecordBean.getSkillChapterId();
        this.titleImg = currentAnswerRecordBean.getTitleImg();
    }

    /**
     * Variant for answering the same question again. Content and the collection mark with its time
     * come from the record, while finish, error, finish time and myAnswer are cleared, so the bean
     * stays collected yet reads as not yet answered.
     */
    public void setCurrentAnswerRecordBeanRepeatStates(CurrentAnswerRecordBean currentAnswerRecordBean) {
        this.id = currentAnswerRecordBean.getId();
        this.proviceId = currentAnswerRecordBean.getProviceId();
        this.level = currentAnswerRecordBean.getLevel();
        this.titleType = currentAnswerRecordBean.getTitleType();
        this.type = currentAnswerRecordBean.getType();
        this.title = currentAnswerRecordBean.getTitle();
        this.selection = currentAnswerRecordBean.getSelection();
        this.answer = currentAnswerRecordBean.getAnswer();
        this.explainEasy = currentAnswerRecordBean.getExplainEasy();
        this.explainDetail = currentAnswerRecordBean.getExplainDetail();
        this.simplifyTitle = currentAnswerRecordBean.getSimplifyTitle();
        this.secretNum = currentAnswerRecordBean.getSecretNum();
        this.skillId = currentAnswerRecordBean.getSkillId();
        this.skillContent = currentAnswerRecordBean.getSkillContent();
        this.isFinish = 0;
        this.finishTime = 0;
        this.isError = 0;
        // These two lines are what set this method apart from setBaseQuestionBean, which zeroes
        // them.
        this.isCollect = currentAnswerRecordBean.getIsCollect();
        this.collectTime = currentAnswerRecordBean.getCollectTime();
        this.myAnswer = "";
        this.sort = currentAnswerRecordBean.getSort();
        this.isCommon = currentAnswerRecordBean.getIsCommon();
        this.img = currentAnswerRecordBean.getImg();
        this.skillChapterId = currentAnswerRecordBean.getSkillChapterId();
        this.titleImg = currentAnswerRecordBean.getTitleImg();
    }

    public void setExplainDetail(String explainDetail) {
        this.explainDetail = explainDetail;
    }

    public void setExplainEasy(String explainEasy) {
        this.explainEasy = explainEasy;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setSecretNum(int secretNum) {
        this.secretNum = secretNum;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public void setSimplifyTitle(int simplifyTitle) {
        this.simplifyTitle = simplifyTitle;
    }

    public void setSkillChapterId(String skillChapterId) {
        this.skillChapterId = skillChapterId;
    }

    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Assigns every argument straight to its field with no checks or defaults, so nulls for id or
     * any String pass through. Callers must keep the long argument list in the declared order,
     * because neighbouring int and long parameters silently accept each other's values if swapped.
     */
    public QuestionBean(Long id, int proviceId, int level, int titleType, int type, String title, String selection, String answer,
                        String explainEasy, String explainDetail, int simplifyTitle, int secretNum, int isFinish, int isError, long finishTime,
                        int isCollect, long collectTime, String myAnswer, String skillId, String skillContent, int sort, int isCommon,
                        String img, String skillChapterId, String titleImg) {
        this.id = id;
        this.proviceId = proviceId;
        this.level = level;
        this.titleType = titleType;
        this.type = type;
        this.title = title;
        this.selection = selection;
        this.answer = answer;
        this.explainEasy = explainEasy;
        this.explainDetail = explainDetail;
        this.simplifyTitle = simplifyTitle;
        this.secretNum = secretNum;
        this.isFinish = isFinish;
        this.isError = isError;
        this.finishTime = finishTime;
        this.isCollect = isCollect;
        this.collectTime = collectTime;
        this.myAnswer = myAnswer;
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.img = img;
        this.skillChapterId = skillChapterId;
        this.titleImg = titleImg;
    }

    /**
     * Leaves id and every String field null and the numbers at 0, so myAnswer is null here, unlike
     * the empty string the reset methods store.
     */
    public QuestionBean() {
        this.sort = 0;
        this.isCommon = 0;
    }

    /**
     * super.clone copies each field value, so the copy shares the same Long and String objects,
     * which are immutable, and setter calls on one bean never show in the other. The copy compares
     * equal to the original because id is copied too. CloneNotSupportedException stays declared,
     * so callers must still catch or declare it.
     */
    @NonNull
    @Override
    public QuestionBean clone() throws CloneNotSupportedException {
        return (QuestionBean) super.clone();
    }
}
