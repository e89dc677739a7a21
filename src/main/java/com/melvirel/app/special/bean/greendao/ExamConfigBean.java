/*
 * Holds one configuration record as plain fields: province, three version numbers, level and
 * sequence, a run of integer settings and type flags, skill data, sort order, an image address and
 * three ratio settings kept as strings. The 31-argument constructor assigns each argument to the
 * field of the same name, in declaration order. The empty constructor leaves id and the strings
 * null and the ints 0. Getters and setters move values in and out unchanged; the class neither
 * validates nor interprets any of them.
 */
package com.melvirel.app.special.bean.greendao;

public class ExamConfigBean {
    /**
     * Boxed Long, so it can be null; every other numeric setting is a primitive int that defaults
     * to 0.
     */
    private Long id;        //id
    private int proviceId;  //省份
    /**
     * version, addVersion and deleteVersion are three independent ints; nothing here relates them
     * or keeps them in any order.
     */
    private int version;    //版本
    private int addVersion;    //增加版本
    private int deleteVersion;    //删除版本
    /**
     * level and sequence are plain ints with no range check; sort further down is another
     * independent ordering value.
     */
    private int level;      //等级
    private int sequence;   //顺序
    /**
     * This setting is an int, while the ratio settings skillIndex, pyatiIndex and xyatiIndex at
     * the end are strings. Nothing in this class parses those strings, so their format is set only
     * by the code that writes and reads them.
     */
    private int jingjianIndex;      //精简答题随机率
    /**
     * The four draw settings are separate fields with separate accessors rather than an array, so
     * adding a fifth means a new field, constructor argument, getter and setter.
     */
    private int securityOneIndex;   //抽取密卷1
    private int securityTwoIndex;   //抽取密卷2
    private int securityThreeIndex;   //抽取密卷3
    private int securityFourIndex;      //抽取密卷4
    /**
     * The eleven flags from here to drightType are ints that the class does not restrict to 0 and
     * 1 or check against each other, so a record can mark both finishType and notFinishType.
     */
    private int jugeType;   //判断
    private int singleType; //单选
    private int multipleType;       //多选
    private int finishType;     //已做
    private int notFinishType;      //未做
    private int rightType;          //做对
    private int errorType;          //做错
    private int arightType;         //A类题做对
    private int brightType;         //B类题做对
    private int crightType;         //C类题做对
    private int drightType;         //D类题做对
    /**
     * A single string, kept apart from skillIndex; this class does not link the two.
     */
    private String skillId;     //技巧id
    private String skillContent;    //技巧内容
    private int sort;           //序号
    /**
     * Same zero versus non-zero rule as in the question beans, stored without any check.
     */
    private int isCommon;       //专业服务 课程类型 0 为通用课程 非0为专项课程
    /**
     * The only image field here, whereas the question beans also carry titleImg.
     */
    private String img;       // 题图地址
    private String skillIndex; // 技巧题数比例
    private String pyatiIndex; // P专有题型题目数量比例
    private String xyatiIndex; // 各科通有题型题目数量比例
    /**
     * The parameters include 22 consecutive ints, from proviceId to drightType, so a shifted or
     * swapped argument compiles and silently lands in the wrong setting. The last three string
     * parameters carry the same risk.
     */
    public ExamConfigBean(Long id, int proviceId, int version, int addVersion,
            int deleteVersion, int level, int sequence, int jingjianIndex,
            int securityOneIndex, int securityTwoIndex, int securityThreeIndex,
            int securityFourIndex, int jugeType, int singleType, int multipleType,
            int finishType, int notFinishType, int rightType, int errorType,
            int arightType, int brightType, int crightType, int drightType,
            String skillId, String skillContent, int sort, int isCommon, String img,
            String skillIndex, String pyatiIndex, String xyatiIndex) {
        this.id = id;
        this.proviceId = proviceId;
        this.version = version;
        this.addVersion = addVersion;
        this.deleteVersion = deleteVersion;
        this.level = level;
        this.sequence = sequence;
        this.jingjianIndex = jingjianIndex;
        this.securityOneIndex = securityOneIndex;
        this.securityTwoIndex = securityTwoIndex;
        this.securityThreeIndex = securityThreeIndex;
        this.securityFourIndex = securityFourIndex;
        this.jugeType = jugeType;
        this.singleType = singleType;
        this.multipleType = multipleType;
        this.finishType = finishType;
        this.notFinishType = notFinishType;
        this.rightType = rightType;
        this.errorType = errorType;
        this.arightType = arightType;
        this.brightType = brightType;
        this.crightType = crightType;
        this.drightType = drightType;
        this.skillId = skillId;
        this.skillContent = skillContent;
        this.sort = sort;
        this.isCommon = isCommon;
        this.img = img;
        this.skillIndex = skillIndex;
        this.pyatiIndex = pyatiIndex;
        this.xyatiIndex = xyatiIndex;
    }
    /**
     * Leaves id and all six strings null and reads 0 for every int setting until the setters run.
     */
    public ExamConfigBean() {
    }
    public int getAddVersion() {
        return this.addVersion;
    }
    public int getArightType() {
        return this.arightType;
    }
    public int getBrightType() {
        return this.brightType;
    }
    public int getCrightType() {
        return this.crightType;
    }
    public int getDeleteVersion() {
        return this.deleteVersion;
    }
    public int getDrightType() {
        return this.drightType;
    }
    public int getErrorType() {
        return this.errorType;
    }
    public int getFinishType() {
        return this.finishType;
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
    public int getJingjianIndex() {
        return this.jingjianIndex;
    }
    public int getJugeType() {
        return this.jugeType;
    }
    public int getLevel() {
        return this.level;
    }
    public int getMultipleType() {
        return this.multipleType;
    }
    public int getNotFinishType() {
        return this.notFinishType;
    }
    public int getProviceId() {
        return this.proviceId;
    }
    public String getPyatiIndex() {
        return this.pyatiIndex;
    }
    public int getRightType() {
        return this.rightType;
    }
    public int getSecurityFourIndex() {
        return this.securityFourIndex;
    }
    public int getSecurityOneIndex() {
        return this.securityOneIndex;
    }
    public int getSecurityThreeIndex() {
        return this.securityThreeIndex;
    }
    public int getSecurityTwoIndex() {
        return this.securityTwoIndex;
    }
    public int getSequence() {
        return this.sequence;
    }
    public int getSingleType() {
        return this.singleType;
    }
    public String getSkillContent() {
        return this.skillContent;
    }
    public String getSkillId() {
        return this.skillId;
    }
    public String getSkillIndex() {
        return this.skillIndex;
    }
    public int getSort() {
        return this.sort;
    }
    public int getVersion() {
        return this.version;
    }
    public String getXyatiIndex() {
        return this.xyatiIndex;
    }
    public void setAddVersion(int addVersion) {
        this.addVersion = addVersion;
    }
    public void setArightType(int arightType) {
        this.arightType = arightType;
    }
    public void setBrightType(int brightType) {
        this.brightType = brightType;
    }
    public void setCrightType(int crightType) {
        this.crightType = crightType;
    }
    public void setDeleteVersion(int deleteVersion) {
        this.deleteVersion = deleteVersion;
    }
    public void setDrightType(int drightType) {
        this.drightType = drightType;
    }
    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }
    public void setFinishType(int finishType) {
        this.finishType = finishType;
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
    public void setJingjianIndex(int jingjianIndex) {
        this.jingjianIndex = jingjianIndex;
    }
    public void setJugeType(int jugeType) {
        this.jugeType = jugeType;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setMultipleType(int multipleType) {
        this.multipleType = multipleType;
    }
    public void setNotFinishType(int notFinishType) {
        this.notFinishType = notFinishType;
    }
    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }
    public void setPyatiIndex(String pyatiIndex) {
        this.pyatiIndex = pyatiIndex;
    }
    public void setRightType(int rightType) {
        this.rightType = rightType;
    }
    public void setSecurityFourIndex(int securityFourIndex) {
        this.securityFourIndex = securityFourIndex;
    }
    public void setSecurityOneIndex(int securityOneIndex) {
        this.securityOneIndex = securityOneIndex;
    }
    public void setSecurityThreeIndex(int securityThreeIndex) {
        this.securityThreeIndex = securityThreeIndex;
    }
    public void setSecurityTwoIndex(int securityTwoIndex) {
        this.securityTwoIndex = securityTwoIndex;
    }
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
    public void setSingleType(int singleType) {
        this.singleType = singleType;
    }
    public void setSkillContent(String skillContent) {
        this.skillContent = skillContent;
    }
    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
    public void setSkillIndex(String skillIndex) {
        this.skillIndex = skillIndex;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
    public void setVersion(int version) {
        this.version = version;
    }
    public void setXyatiIndex(String xyatiIndex) {
        this.xyatiIndex = xyatiIndex;
    }
}
