/*
 * Holds the state of one question while it is being answered. It combines the question data read
 * from QuestionBean with answer progress: finish and error flags, a collect flag, their times and
 * the answer given. It is filled through the 26-argument constructor or the setters, or in one
 * step from a QuestionBean via setQuestionBean, which copies every field except the key. clone
 * gives a field-by-field copy, and later changes to the copy's fields do not affect the original.
 */
package com.melvirel.app.special.bean.greendao;

import androidx.annotation.NonNull;

/**
 * 当前答题记录实体类，可由 QuestionBean 复制数据
 */
public class CurrentAnswerRecordBean implements Cloneable{

    /**
     * Boxed and separate from id: it may be null, and setQuestionBean does not touch it, so a
     * record keeps its key when it is refilled from another question.
     */
    private Long key;        //试题key

    /**
     * Primitive long, unlike the Long id in BaseQuestionBean, so it cannot be null and defaults to
     * 0.
     */
    private long id;        //试题id
    private int proviceId;  //省id
    private int level;      //题目等级
    private int titleType;  //考试类型
    private int type;       //题目类型
    private String title;   //标题
    private String selection; //选项
    private String answer;    //答案
    private String explainEasy;
    private String explainDetail;
    private int simplifyTitle;
    private int secretNum;      //密卷数
    /**
     * Stored as int flags rather than booleans; the class itself does not restrict isFinish,
     * isError or isCollect to 0 or 1.
     */
    private int isFinish;       //是否做完
    private int isError;        //是否错误
    /**
     * Both times are longs that default to 0 with the empty constructor. The class does not read a
     * clock, so they hold whatever the caller or the QuestionBean supplied.
     */
    private long finishTime;        //完成时间
    private int isCollect;          //是否收藏
    private long collectTime;       //收藏时间
    /**
     * Kept apart from answer; nothing in this class compares the two or derives isError from them.
     */
    private String myAnswer;        //我的答案
    private String skillId;     //技巧id
    private String skillContent;    //技巧内容
    private int sort;           //序号  默认为0
    /**
     * Stored as given; no zero check happens in this class.
     */
    private int isCommon;       //专业服务 课程类型 0 为通用课程 非0为专项课程
    private String img;       // 题图地址
    private String skillChapterId; // 技巧Id
    private String titleImg;        // 题图地址

    /**
     * Arguments go to the fields of the same name in declaration order, key first. Many neighbours
     * share a type (isFinish and isError are ints, and finishTime and collectTime are longs on
     * either side of isCollect), so a swap compiles and silently corrupts a field.
     */
    public CurrentAnswerRecordBean(Long key, long id, int proviceId, int level,
            int titleType, int type, String title, String selection,
            String answer, String explainEasy, String explainDetail, int simplifyTitle,
            int secretNum, int isFinish, int isError, long finishTime, int isCollect,
            long collectTime, String myAnswer, String skillId, String skillContent,
            int sort, int isCommon, String img, String skillChapterId, String titleImg) {
        this.key = key;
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
     * Leaves key null, id, every int and both times 0, and every string null.
     */
    public CurrentAnswerRecordBean() {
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

    public long getId() {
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

    public Long getKey() {
        return this.key;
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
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

    public void setId(long id) {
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

    public void setKey(Long key) {
        this.key = key;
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

    // 设置QuestionBean
    public void setQuestionBean(QuestionBean questionBean) {
        // Overwrites every field except key with the matching value from questionBean, so an
        // existing record can be refilled in place and keep its own key. A null argument throws
        // NullPointerException at this first getter call, before any field changes.
        this.id = questionBean.getId();
        this.proviceId = questionBean.getProviceId();
        this.level = questionBean.getLevel();
        this.titleType = questionBean.getTitleType();
        this.type = questionBean.getType();
        this.title = questionBean.getTitle();
        this.selection = questionBean.getSelection();
        this.answer = questionBean.getAnswer();
        this.explainEasy = questionBean.getExplainEasy();
        this.explainDetail = questionBean.getExplainDetail();
        this.simplifyTitle = questionBean.getSimplifyTitle();
        this.secretNum = questionBean.getSecretNum();
        this.isFinish = questionBean.getIsFinish();
        this.finishTime = questionBean.getFinishTime();
        this.isError = questionBean.getIsError();
        this.isCollect = questionBean.getIsCollect();
        this.collectTime = questionBean.getCollectTime();
        this.myAnswer = questionBean.getMyAnswer();
        this.skillId = questionBean.getSkillId();
        this.skillContent = questionBean.getSkillContent();
        this.sort = questionBean.getSort();            //排序
        this.isCommon = questionBean.getIsCommon();
        this.img = questionBean.getImg();       // 题图
        this.skillChapterId = questionBean.getSkillChapterId();// 技巧Id
        this.titleImg = questionBean.getTitleImg();    // 题干图片
    }

    /**
     * super.clone copies each field as is. All fields are primitives, strings or a boxed Long,
     * none of which can be changed in place, so copy and original are independent. The declared
     * exception cannot arise because the class implements Cloneable, but callers must still handle
     * it because it is declared.
     */
    @NonNull
    @Override
    public CurrentAnswerRecordBean clone() throws CloneNotSupportedException {
        return (CurrentAnswerRecordBean) super.clone();
    }

}
