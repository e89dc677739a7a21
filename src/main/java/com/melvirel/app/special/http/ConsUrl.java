/*
 * Holds, as static fields only, the hosts, CDN prefixes and relative endpoint paths that the app's
 * HTTP layer uses. NetWorkManager gives BASE_URL to Retrofit, so each relative path here resolves
 * under it. Its interceptor also searches request URLs for the two WeChat path strings and sends
 * those calls to the WeChat base URLs instead. Several fields are not final, so any caller can
 * reassign them at runtime, and every later reader then sees the new value.
 */
package com.melvirel.app.special.http;

/**
 * description ：接口地址类
 */

public class ConsUrl {
    /**
     * The development host sits beside the online one, but BASE_URL is bound to API_ONLINE alone,
     * so requests reach the development host only if BASE_URL is re-pointed to this field.
     */
    public static final String API_TEST = "http://192.168.101.4:8093/api/";//开发环境
    public static final String API_ONLINE = "https://www.service.example/api/";//线上地址
    public static boolean isDebug;
    /**
     * Prefix ending in a slash, so a caller joins a file name straight onto it.
     */
    public static final String URL_START = "https://cdn.service.example/mp3/explaindetail/";
    public static final String URL_START2 = "https://cdn.service.example/mp3/explaindetail/";
    /**
     * Retrofit needs a base URL that ends in "/", and the paths below have no leading slash, so
     * they append after the "/api/" segment: "login/getUserInfo" becomes
     * ".../api/login/getUserInfo". A path starting with "/" would drop the "api" segment.
     */
    public static final String BASE_URL = API_ONLINE;
    /**
     * Not final, unlike the prefixes above, so it can be reassigned at runtime; it ends in a slash
     * so a file name can be joined directly.
     */
    public static String Video_URL = "https://cdn.service.example/video/";
    /**
     * NetWorkManager's interceptor uses this when a request URL contains "access_token". The text
     * from that match onward is appended here, so ".../api/access_token?appid=x" is sent as this
     * prefix plus "access_token?appid=x".
     */
    public static String BASE_ACCESSTOKEN = "https://api.weixin.qq.com/sns/oauth2/"; //获取access_token的URL
    /**
     * Same rewrite for URLs containing "userinfo". That check runs after the access_token one, so
     * a URL holding both strings goes to this base.
     */
    public static String BASE_WECHATINFO = "https://api.weixin.qq.com/sns/"; //获取微信用户信息的URL
    public static String MUSIC_URL = "https://cdn.service.example/mp3/";
    /**
     * Ends in "skill_" rather than a slash, so callers append the rest of the image name directly
     * after the underscore.
     */
    public static String IMG_URL = "https://cdn.service.example/img/skill_";
    /**
     * An absolute document link that is not resolved against BASE_URL. Its file name is already
     * percent-encoded, so it must not be encoded a second time when used.
     */
    public static final String DOWNLOAD_SHOUQUAN_ZHENGMING = "https://docs.files.example/%E7%AE%A1%E7%90%86%E5%91%98%E6%8E%88%E6%9D%83%E8%AF%81%E6%98%8E%E6%A8%A1%E6%9D%BF.doc";

    /**
     * Held as a mutable static int rather than a compile-time constant, so the compiler does not
     * inline it into callers, and a reassignment is seen by every later reader.
     */
    public static int updateVersion = 888;//app大版本号，主要用于检查更新

    /**************   报名模块   ************/
    public static final String SIGN_UP_GUOCHENGC = "kwm-dgquestion.html#/";
    /**
     * SIGN_UP_GUOCHENGC just above names an HTML page ending in a hash route "#/", not a server
     * API path like this one and the next.
     */
    public static final String ADD_SIGNUP_INFO = "signUp/addSignUpInfo";//提交报名信息
    public static final String ADD_INSTITUTION_INFO = "signUp/settleIn";//机构入驻

    /**************   登录模块   ************/
    public static final String LOGIN_GETMESSAGECODE = "login/getMessageCode";//获取手机短信验证码
    /**
     * Kept apart from the login-module SMS path, so the two flows call different server paths.
     */
    public static final String OTHER_GETMESSAGECODE = "public/verifyCode" ;//获取手机短信验证码(其他模块)
    public static final String LOGIN_LOGINMSGACCOUNT = "login/loginMsgAccount";//短信验证码登录
    public static final String LOGIN_WECHATSIGN_INUSER = "login/wechatSignInUser";//微信登录接口
    public static final String LOGIN_NEWWECHATSIGN_INUSER = "login/newWechatSignInUser";
    public static final String LOGIN_GET_USERINFO = "login/getUserInfo";//获取用户详情
    public static final String LOGIN_UPDATE_USER = "login/updateUser";//更新用户信息（性别）
    public static final String LOGIN_LOGOUTUSER = "login/logoutUser";//app用户登出
    /**
     * Ends with an open "time=" query, so the caller must append a value; the query stays on the
     * address Retrofit resolves under BASE_URL.
     */
    public static final String LOGIN_IMGS = "login/imgs?time=";//上传用户头像

    /**************   系统模块   *************/
    public static final String CHEACK_UPDATE_URL = "public/getAppVersionConfig";//检查更新
    /**
     * Blocks here mix prefixes such as "public/", "questionBank/" and "scool/". The prefix is the
     * server path segment, so keep each one exactly as written even where it differs from its
     * block heading.
     */
    public static final String UPLOAD_LIMIT_NUM_URL = "public/getLimitFree";//获取vip限制次数
    public static final String UPDATE_STUDY_DATA_URL = "public/addStudyTime"; //上传个人中心学习时长与学习天数
    public static final String CLEAR_QUESTION_URL = "questionBank/resetRecord";//用户应试清零时清空本地做题记录
    public static final String GET_IS_HAVA_DUOXUAN_URL = "public/getMockConfig";//获取该地区以及考试日期是否有多选题
    public static final String UPLOAD_PHONE_TIMES_URL = "scool/addCallCount";//上传PC电话点击次数或阅读次数
    public static final String GET_LIVE_URL = "public/getDouyinInfo";//获取直播的真实ID
    public static final String GET_LIMIT_SETTING_URL = "public/getLimitSetting";//获取vip答应限制的相关配置

    /************  问题反馈接口   ***************/
    public static final String PUBLIC_INSERT_FEEDBACK = "public/feedback";//提交反馈信息
    public static final String PUBLIC_ADD_COURSE_COMMENT = "public/comment";//提交课程评价信息
    public static final String PUBLIC_GET_COURSE_COMMENT = "public/getCourseComment";//获取课程的评价
    public static final String PUBLIC_GET_THREE_CATALOG = "public/getThreeCatalog";//获取课程目录
    public static final String PUBLIC_GET_TWO_CATALOG = "public/getTwocCatalog";//获取课程下的目录

    /************  广告，首页模块   ***************/
    public static final String HOME_GOODS = "bannerLink/homeGoods";//首页热卖商品
    public static final String BANNER_SHORTCUTS = "bannerLink/shortcuts";//首页快捷入口
    /**
     * Versioned "v2/" paths sit beside unversioned ones in this and later blocks; the version is
     * just another path segment and resolves the same way.
     */
    public static final String BANNER_V2 = "bannerLink/v2/banner";//首页轮播图
    public static final String BANNER_OR_AD = "bannerLink/bannerOrAd";//宣传弹出窗
    public static final String CUSTOM_LINK = "bannerLink/customLink";//链接自定义参数

    /************  题库模块   ***************/
    public static final String QUESTIONBANK_GETQUESTION_POINT_LIST = "questionBank/getQuestionPointList";//获取题库题目
    public static final String PRODUCT_SKILL_VIDEO_LIST = "questionBank/v2/getQuestionSkill";//获取技巧点视频列表
    public static final String PRODUCT_SKILL_CHAPTER_LIST = "questionBank/v2/getQuestionSkillChapter";//获取技巧点视频分章节列表
    public static final String QUESTION_SHICAO = "questionBank/getSzUrl";//获取视操的URL
    public static final String QUESTION_ADD_VIDEONUM = "questionBank/updateVideoSize";//更新题目视频的大小
    public static final String QUESTIONBANK_GETQUESTION_DELALL = "questionBank/delAllError";//清空题库错题
    public static final String GET_VIDEO_URL = "questionBank/getQuestionPointVideo";
    public static final String GET_SKILL_VIDEO_URL = "questionBank/getQuestionSkillVideo";
    public static final String GET_ERROR_COLLECT_NUM_URL = "questionBank/getWrongAndCollect";//获取错题与收藏数量
    public static final String QUESTION_BANK_GET_COLLECTS = "questionBank/getCollections";//获取收藏页面的问题信息
    public static final String QUESTION_BANK_GET_DAILYPRACTISE = "questionBank/getDailyPractise";//每日一练的随机题目
    public static final String QUESTION_BANK_GET_PROVICE_ID = "questionBank/getProvinceQuestion";//获取ID来查询省地市题目
    public static final String QUESTION_BANK_GET_QUESTIONURL = "questionBank/getQuestionUrl";// 获取地标的URL
    public static final String QUESTION_BANK_GET_UPDATE_QUESTION_BANKVO = "questionBank/getUpdateQuesionBankVo";// 获取题库更新的内容
    public static final String QUESTION_BANK_DELETE_WRONG_RECORD = "questionBank/deleteWrongs";// 删除单个错题记录
    public static final String QUESTION_BANK_ADD_WRONG_RECORD = "questionBank/addWrongRecord";//添加做错的题目记录
    public static final String QUESTION_BANK_GET_WRONGS = "questionBank/getWrongs";//根据错题自增标号获取错题的题目
    public static final String QUESTION_BANK_ADD_COLLECT = "questionBank/addCollect";//添加收藏的题目记录
    public static final String QUESTION_BANK_CANCEL_COLLECT = "questionBank/cancelCollect";//删除单个收藏题目
    public static final String QUESTION_BANK_GETID_WRONGS = "questionBank/getWrongIdAndTime";//根据错题自增标号获取错题的标号
    public static final String QUESTION_BANK_GETID_COLLECTS = "questionBank/getCollectIdAndTime";//根据收藏自增标号获取收藏的标号
    public static final String QUESTION_BANK_GETAVERAGESCORE = "questionBank/getAverageScore";//查看指定科目的总平均分
    public static final String QUESTION_BANK_YATI = "questionBank/v2/getYatiList";// 获取压题训练
    /**
     * Paths may span several segments; Retrofit appends them unchanged, giving
     * ".../api/questionBank/questionStats/upload".
     */
    public static final String QUESTION_STATS_UPLOAD = "questionBank/questionStats/upload";//上传做题统计
    public static final String QUESTION_STATS_RESET = "questionBank/questionStats/reset";//重置做题统计

    /************  排行榜模块   ***************/
    public static final String QUESTION_BANK_SUBJECT_SCORE = "questionBank/subject/score";//提交各科目的成绩
    public static final String QUESTION_BANK_SUBJECT_SCORE_AND_NUM = "questionBank/subject/scoreAndNum";//获取排行榜
    public static final String QUESTION_BANK_SUBJECT_GET_MYSCORE = "questionBank/subject/getMyscore";//获取我的排名与成绩

    /************  继续学习记录模块   ***************/
    public static final String VIDEO_PROGRESS_GET = "videoProgress/get";//获取考试,科目二,科目三科目四的进度记录
    public static final String VIDEO_PROGRESS_SAVE = "videoProgress/save";//  记录科目二、科目三考试情况
    public static final String VIDEO_PROGRESS_RESET = "videoProgress/reset";//重置继续学习题目

    /************   课堂入驻评价模块   ***************/
    public static final String GET_SCHOOL_LIST = "scool/getSchoolList";//获取所有入驻的机构列表
    public static final String GET_SCHOOL_DETAIL_BYID = "scool/getSchoolDetailById";//根据机构ID获取详情
    public static final String GET_COMMENT_LIST_URL = "scool/getCommentList";//获取个人评价列表
    public static final String GET_COMMENT_LAB_URL = "scool/getCommentTagNum";//获取不同种类的评价标签 不同标签数量
    public static final String ADD_STUDENT_COMMENT = "scool/addComment";//提交用户评价
    public static final String GET_TEACHER_URL = "scool/getTeacher";//获取教练列表信息
    public static final String GET_STUDENT_COMMENT_TAG = "scool/getCommentTags";//获取评价类别标签

    /************ 证书申请模块  ******************/
    public static final String GETCONTACTWAY = "contactWay/getContactWay";//获取机构客服联系方式

    /************ VIP模块  ******************/
    public static final String ORDER_GET_VIPINFO = "order/getVipInfo";//返回当前所有vip服务内容
    /**
     * Differs from ORDER_GET_VIPINFO only by the "v2/" segment. Both remain separate constants, so
     * moving a caller between versions means choosing the other field.
     */
    public static final String ORDER_GET_VIPINFO_V2 = "order/v2/getVipInfo";//返回当前所有vip服务内容
    public static final String ACTIVE_VIP_URL = "product/activationProduct";//根据订单激活vip

    /************ 订单模块  ******************/
    public static final String ORDER_CREATE_ORDER = "order/createOrder";//根据VIP产品创建订单
    public static final String ORDER_GETMYORDER = "order/getMyOrder";//根据用户ID获取订单
    public static final String ORDER_GETMYORDER_V2 = "order/v2/getMyOrder";//v2根据用户ID获取订单


    /************ 理论直播模块  ******************/
    public static final String PRODUCT_GET_THEORY_PRODUCT = "product/getTheoryProduct";//获取理论课直播套餐产品

    /************ 课程  ******************/
    public static final String GET_PRODUCT = "trainProduct/getProduct";//获取课程套餐产品
    public static final String GET_PRODUCT_DETAIL = "trainProduct/getProductDetail";//根据课程ID获取产品详情

    /************ 理论课视频模块  ******************/
    public static final String PRODUCT_GETTHEORY_VIDEO_PRODUCT = "product/getTheoryVideoProduct";//获取理论课视频产品
    public static final String PRODUCT_GETTHEORY_VIDEO_LIST = "product/getTheoryVideoList";//总章节列表
    public static final String PRODUCT_GETOPERATION_VIDEO_LIST = "product/getOperationVideoList";//获取操作课程
    public static final String PRODUCT_ADD_OPERATION_VIDEO_STUDYNUM = "product/addOperationVideoStudyNum";//提交操作课的学习次数

    /************ 堂下驾培课程  ******************/
    public static final String OPERATION_CHAPTER_LIST = "operationChapter/list";//获取操作课程章节

    /************ 动态模块  ******************/
    public static final String DYNAMIC_TOPIC_SHOW = "topic/topic/show";//显示动态
    public static final String DYNAMIC_TOPIC = "topic/topic";//发布动态
    public static final String DYNAMIC_TOPIC_MINE = "topic/topic/self";//查看我的动态
    public static final String DYNAMIC_TOPIC_COMMENT = "topic/topic/comment";//给动态添加评论
    public static final String DYNAMIC_TOPIC_COMMENT_REPLY = "topic/topic/comment/reply";//给每条动态回复评论

    /************ 微信模块  ******************/
    public static final String WECHAT_ACCESS_TOKEN = "access_token";//获取微信access_token
    /**
     * Both WeChat values are short relative paths that also act as search keys. NetWorkManager
     * looks for them anywhere in a URL, so renaming one changes which requests are redirected, and
     * any API path containing "userinfo" or "access_token" is redirected as well.
     */
    public static final String WECHAT_USERINFO = "userinfo";//获取微信info

    /************ 驾考上路模块  ******************/
    public static final String LV_WORK_HOT = "lvWork/hot";//获取推荐文章

    /************ 图书商城  ******************/
    public static final String BOOK_ADDRESS_LIST = "book/address/list";//获取当前用户图书收货地址列表
    public static final String BOOK_ADDRESS_SAVE = "book/address/save";//保存图书收货地址
    public static final String BOOK_ADDRESS_DELETE = "book/address/delete";//删除图书收货地址
    public static final String BOOK_ORDER_CREATE_APP = "book/order/createApp";//app创建图书订单,返回微信预支付信息

    /************ 七牛模块  ******************/
    public static final String QINIU_URL = "qiNiu/qiniu/token";//获取七牛上传token
}
