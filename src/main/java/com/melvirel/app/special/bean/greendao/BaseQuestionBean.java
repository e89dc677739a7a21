/*
 * Holds one question record as plain fields: id, province, level, type codes, title, options,
 * answer, explanations, skill data, sort order and image addresses. The full constructor assigns
 * each of its nineteen arguments to the field of the same name, in declaration order. The empty
 * constructor leaves ints at 0 and the strings and the id at null. Getters and setters read and
 * write the fields with no checks.
 */
package com.melvirel.app.special.bean.greendao;

public class BaseQuestionBean {
    /**
     * Boxed Long, so unlike the int fields it can be null, which is what the empty constructor
     * leaves it as.
     */
    private Long id;        //试题id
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
     * skillId and skillChapterId are separate strings even though both comments call them a skill
     * id; the class keeps them independent and never copies one into the other.
     */
    private String skillId;     //技巧id
    private String skillContent;    //技巧内容
    private int sort;           //序号
    /**
     * The zero versus non-zero rule in the comment is not enforced or interpreted here; this class
     * stores whatever int it is given.
     */
    private int isCommon;       //专业服务 课程类型 0 为通用课程 非0为专项课程
    /**
     * Separate from titleImg below, although both comments describe a question image; each has its
     * own getter and setter, and neither falls back to the other when null.
     */
    private String img;       // 题图地址
    private String skillChapterId; // 技巧Id
    private String titleImg;        // 题图地址
    /**
     * Argument order matters because several neighbouring parameters share a type (level,
     * titleType and type are all ints; title, selection and answer are all strings). A swapped
     * argument therefore compiles without error and lands in the wrong field.
     */
    public BaseQuestionBean(Long id, int proviceId, int level, int titleType,
            int type, String title, String selection, String answer,
            String explainEasy, String explainDetail, int simplifyTitle, int secretNum,
            String skillId, String skillContent, int sort, int isCommon,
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
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.img = img;
        this.skillChapterId = skillChapterId;
        this.titleImg = titleImg;
    }
    /**
     * Leaves id null, every int 0 and every string null until the setters are called.
     */
    public BaseQuestionBean() {
    }
    public String getAnswer() {
        return this.answer;
    }
    public String getExplainDetail() {
        return this.explainDetail;
    }
    public String getExplainEasy() {
        return this.explainEasy;
    }
    public Long getId() {
        return this.id;
    }
    public String getImg() {
        return this.img;
    }
    public int getIsCommon() {
        return this.isCommon;
    }
    public int getLevel() {
        return this.level;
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
    public void setExplainDetail(String explainDetail) {
        this.explainDetail = explainDetail;
    }
    public void setExplainEasy(String explainEasy) {
        this.explainEasy = explainEasy;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setImg(String img) {
        this.img = img;
    }
    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }
    public void setLevel(int level) {
        this.level = level;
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
}
