/*
 * Declares, as a Retrofit service interface, the app's HTTP endpoints: login and user profile,
 * banners and home content, the question bank, scores, orders and VIP products, forum-style topics
 * and comments, schools and teachers, video progress, mailing addresses and book orders. Retrofit
 * builds the implementation from the annotations. Each method returns an RxJava Flowable; with
 * Retrofit's RxJava adapter the request is sent when the Flowable is subscribed, not when the
 * method is called. Most results come wrapped in BaseBean<T>, except the two unwrapped token and
 * user-info calls. Parameters go out either as a Map sent as the request body through the
 * converter, as an OkHttp RequestBody built by the caller, as a @QueryMap or @Query query string,
 * or as a typed bean.
 */
package com.melvirel.app.special.http;

import com.google.gson.JsonObject;
import com.melvirel.app.special.bean.AddressBean;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.bean.CheackUpdateBean;
import com.melvirel.app.special.bean.CustomLinkBean;
import com.melvirel.app.special.bean.DouyinInfo;
import com.melvirel.app.special.bean.ExamCollectAndErrorInfo;
import com.melvirel.app.special.bean.ExamRule;
import com.melvirel.app.special.bean.GetProviceIdBean;
import com.melvirel.app.special.bean.LimitSetting;
import com.melvirel.app.special.bean.QiNiuTokenBean;
import com.melvirel.app.special.bean.QuestionPointBean;
import com.melvirel.app.special.bean.QuestionbankYati;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.TotalSubjectBean;
import com.melvirel.app.special.bean.VideoUrlMode;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.contactWay.ContactWayBean;
import com.melvirel.app.special.bean.download.DownloadTikuBean;
import com.melvirel.app.special.bean.dynamic.Comments;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.bean.dynamic.ReplyComments;
import com.melvirel.app.special.bean.grades.GradesSortBean;
import com.melvirel.app.special.bean.grades.MyGradesBean;
import com.melvirel.app.special.bean.grades.ScoreAndNumBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.home.CommonBannerBean;
import com.melvirel.app.special.bean.home.HomeGoodsBean;
import com.melvirel.app.special.bean.home.HomeShortcutsBean;
import com.melvirel.app.special.bean.kaoshi.CollectAndErrorNum;
import com.melvirel.app.special.bean.kaoshi.LilunProductBean;
import com.melvirel.app.special.bean.kaoshi.LvWorkHotBean;
import com.melvirel.app.special.bean.kaoshi.OperationChapterBean;
import com.melvirel.app.special.bean.kaoshi.PracticeVideoVo;
import com.melvirel.app.special.bean.kaoshi.QuestionStatsUploadBean;
import com.melvirel.app.special.bean.kaoshi.ShicaoProductBean;
import com.melvirel.app.special.bean.kaoshi.SkillChapterBean;
import com.melvirel.app.special.bean.login.AccessTokenBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.bean.login.WXUserInfoBean;
import com.melvirel.app.special.bean.mainProduct.MainProductBean;
import com.melvirel.app.special.bean.mainSchool.LabMode;
import com.melvirel.app.special.bean.mainSchool.ListComment;
import com.melvirel.app.special.bean.mainSchool.MainSchoolBean;
import com.melvirel.app.special.bean.mainSchool.MainSchoolDetailBean;
import com.melvirel.app.special.bean.mainSchool.PageTeacher;
import com.melvirel.app.special.bean.mainSchool.TagMode;
import com.melvirel.app.special.bean.order.OrderBean;
import com.melvirel.app.special.bean.order.OrderV2Bean;
import com.melvirel.app.special.bean.order.VipAuthBean;
import com.melvirel.app.special.bean.pay.BookAppOrderBean;
import com.melvirel.app.special.bean.pay.CreateOrderBean;
import com.melvirel.app.special.bean.pay.VipBean;
import com.melvirel.app.special.bean.subjectDetail.PingjiaBean;
import com.melvirel.app.special.bean.subjectDetail.mulu.LilunVideoBean;
import com.melvirel.app.special.bean.totalSubject.TotalSubjectListBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.bean.vip.ProductVipBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface InterfaceServices {

    /**
     * 验证码登录 登录接口一体
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/newWechatSignInUser")
    Flowable<BaseBean<OneKeyLoginBean>> requestNewLoginByWechat(@Body Map<String, Object> map);

    /**
     * 登录
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/wechatSignInUser")
    Flowable<BaseBean<OneKeyLoginBean>> requestLoginByWechat(@Body Map<String, Object> map);

    /**
     * 登录
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/loginMsgAccount")
    Flowable<BaseBean<OneKeyLoginBean>> requestLoginByPhone(@Body Map<String, Object> map);

    /**
     * 注销账号
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/logoutUser")
    Flowable<BaseBean<String>> requestLoginDestroy(@Body Map<String, Object> map);

    /**
     * 注册获取验证码
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/getMessageCode")
    Flowable<BaseBean<String>> requestLoginByPhoneGetCode(@QueryMap Map<String, Object> map);

    /**
     * 其他获取验证码
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("public/verifyCode")
    Flowable<BaseBean<String>> requestOtherByPhoneGetCode(@Body Map<String, Object> map);

    /**
     * 获取用户信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/getUserInfo")
    Flowable<BaseBean<OneKeyLoginBean.UserBean>> requestGetUserInfo(@QueryMap Map<String, Object> map);

    /**
     * 修改用户信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("login/updateUser")
    Flowable<BaseBean<String>> requestUpdateUserInfo(@Body Map<String, Object> map);
    /**
     * 获取获取轮播图
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("bannerLink/bannerOrAd")
    Flowable<BaseBean<ArrayList<BannerBean>>> requestBannerOrAd(@QueryMap Map<String, Object> map);
    /**
     * 获取题库下载地址
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getQuestionUrl")
    Flowable<BaseBean<DownloadTikuBean>> requestQuestionBankGetQuestionUrl(@QueryMap Map<String, Object> map);
    /**
     * 题目更新接口
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getUpdateQuesionBankVo")
    Flowable<BaseBean<DownloadTikuBean>> requestQuestionBankGetUpdateQuestionUrl(@QueryMap Map<String, Object> map);
    /**
     * 获取省份题库信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getProvinceQuestion")
    Flowable<BaseBean<GetProviceIdBean>> requestQuestionBankGetProviceId(@QueryMap Map<String, Object> map);
    /**
     * 获取获取秒杀、跳转信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("bannerLink/shortcuts")
    Flowable<BaseBean<HomeShortcutsBean>> requestBannerShortcuts(@QueryMap Map<String, Object> map);
    /**
     * 首页商品
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("bannerLink/homeGoods")
    Flowable<BaseBean<ArrayList<HomeGoodsBean>>> requestHomeGoods(@QueryMap Map<String, Object> map);
    /**
     * 获取搜索
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("bannerLink/customLink")
    Flowable<BaseBean<CustomLinkBean>> requestCustomLink(@QueryMap Map<String, Object> map);
    /**
     * 获取微信token
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("access_token")
    Flowable<AccessTokenBean> requestAccessToken(@QueryMap Map<String, String> map);
    /**
     * 获取微信用户信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("userinfo")
    Flowable<WXUserInfoBean> requestWeChatInfo(@QueryMap Map<String, String> map);
    /**
     * 最新开课
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("bannerLink/v2/banner")
    Flowable<BaseBean<ArrayList<CommonBannerBean>>> requestCommonBanner(@QueryMap Map<String, Object> map);
    /**
     * 绿蛙热点列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("lvWork/hot")
    Flowable<BaseBean<ArrayList<LvWorkHotBean>>> requestLvWorkHot(@QueryMap Map<String, Object> map);
    /**
     * 付费列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("order/getVipInfo")
    Flowable<BaseBean<List<VipBean>>> requestGetVipInfo(@QueryMap Map<String, Object> map);


    /**
     * 用户购买的直播课列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("order/getMyOrder")
    Flowable<BaseBean<ArrayList<OrderBean>>> requestGetMyOrderList(@QueryMap Map<String, Object> map);



    /**
     * 创建订单
     */
    @Headers("Cache-Control: public, max-age=30")
    @POST("order/createOrder")
    Flowable<BaseBean<CreateOrderBean>> requestCreateOrder(@Body Map<String, Object> map);

    /**
     * 理论列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("product/getTheoryVideoProduct")
    Flowable<BaseBean<ArrayList<LilunProductBean>>> requestGetLilunProductList(@QueryMap Map<String, Object> map);


    /**
     * 操作实操视频产品包
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("product/getOperationVideoList")
    Flowable<BaseBean<ShicaoProductBean>> requestGetShicaoProductList(@QueryMap Map<String, Object> map);
    /**
     * 新版实操实操视频产品包
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getSzUrl")
    Flowable<BaseBean<List<PracticeVideoVo>>> requestGetNewShicao(@QueryMap Map<String, Object> map);

    /**
     * 获取联系方式
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("contactWay/getContactWay")
    Flowable<BaseBean<ArrayList<ContactWayBean>>> requestGetContactWay(@QueryMap Map<String, Object> map);

    /**
     * 理论产品包
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("product/getTheoryProduct")
    Flowable<BaseBean<ArrayList<ProductVipBean>>> requestGetProductVip(@QueryMap Map<String, Object> map);

    /**
     * 理论视频产品包
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("product/getTheoryVideoList")
    Flowable<BaseBean<ArrayList<LilunVideoBean>>> requestGetLilunVideoList(@QueryMap Map<String, Object> map);

    /**
     * 课程评论
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getCourseComment")
    Flowable<BaseBean<PingjiaBean>> requestGetCourseComment(@QueryMap Map<String, Object> map);

    /**
     * 年卡购买情况
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("order/v2/getMyOrder")
    Flowable<BaseBean<ArrayList<OrderV2Bean>>> requestGetMyOrderListV2(@QueryMap Map<String, Object> map);



    /**
     * 提交理论课程评论
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("public/comment")
    Flowable<BaseBean<String>> requestPublicCourseCommentAdd(@Body Map<String, Object> map);

    /**
     * 添加收藏
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("questionBank/addCollect")
    Flowable<BaseBean<String>> requestQuestionBankCollectAdd(@Body RequestBody requestBody);

    /**
     * 取消收藏
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("questionBank/cancelCollect")
    Flowable<BaseBean<String>> requestQuestionBankCollectCancel(@Body RequestBody requestBody);

    /**
     * 添加错题
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("questionBank/addWrongRecord")
    Flowable<BaseBean<String>> requestQuestionBankErrorAdd(@Body RequestBody requestBody);

    /**
     * 删除错题
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("questionBank/deleteWrongs")
    Flowable<BaseBean<String>> requestQuestionBankErrorDelete(@Body RequestBody requestBody);

    /**
     * 更新学习时间
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("public/addStudyTime")
    Flowable<BaseBean<String>> updateStudyData(@Body Map<String, Object> map);

    /**
     * 意见反馈
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("public/feedback")
    Flowable<BaseBean<String>> requestPublicInsertFeedback(@Body Map<String, Object> map);


    /**
     * 收藏列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getCollectIdAndTime")
    Flowable<BaseBean<ArrayList<ExamCollectAndErrorInfo>>> requestQuestionBankGetIdCollects(@QueryMap Map<String, Object> map);

    /**
     * 错题列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getWrongIdAndTime")
    Flowable<BaseBean<ArrayList<ExamCollectAndErrorInfo>>> requestQuestionBankGetIdWrongs(@QueryMap Map<String, Object> map);


    /**
     * 每日一练
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getDailyPractise")
    Flowable<BaseBean<ArrayList<QuestionBean>>> requestQuestionBankGetDailyPractise(@QueryMap Map<String, Object> map);

    /**
     * 收藏列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getCollections")
    Flowable<BaseBean<ArrayList<QuestionBean>>> requestQuestionBankGetCollects(@QueryMap Map<String, Object> map);

    /**
     * 获取错题列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getWrongs")
    Flowable<BaseBean<ArrayList<QuestionBean>>> requestQuestionBankGetWrongs(@QueryMap Map<String, Object> map);




    /**
     * 上传成绩
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("questionBank/subject/score")
    Flowable<BaseBean<String>> requestQuestionBankUploadScore(@Body Map<String, Object> map);

    /**
     * 获取用户排名
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/subject/getMyscore")
    Flowable<BaseBean<MyGradesBean>> requestQuestionBankGetMyScore(@QueryMap Map<String, Object> map);

    /**
     * 获取班排名
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/subject/score")
    Flowable<BaseBean<GradesSortBean>> requestQuestionBankGradeSort(@QueryMap Map<String, Object> map);
    /**
     * 平均成绩
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getAverageScore")
    Flowable<BaseBean<String>> requestQuestionBankAverageScore(@QueryMap Map<String, Object> map);
    /**
     * 各科目人数以及平均成绩
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/subject/scoreAndNum")
    Flowable<BaseBean<ScoreAndNumBean>> requestScoreAndNum( @QueryMap Map<String, Object> map);
    /**
     * 错题/收藏数量
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/getWrongAndCollect")
    Flowable<BaseBean<CollectAndErrorNum>> requestErrorAndCollectNum( @QueryMap Map<String, Object> map);
    /**
     * 检测更新
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getAppVersionConfig")
    Flowable<BaseBean<CheackUpdateBean>> cheackUpdate(@QueryMap Map<String, Object> map);

    /**
     * Sends the reset for questionBank/resetRecord as a GET whose parameters all come from the
     * query map, so the map's keys must match the server's parameter names exactly. The return
     * type is the raw BaseBean with no type argument. Gson therefore has no concrete type for any
     * generic field and fills it with plain maps, lists, strings, numbers or booleans rather than
     * a bean. Callers should rely only on BaseBean's non-generic members. Like every method here,
     * nothing is sent until the returned Flowable is subscribed, so dropping the subscription
     * means the reset never reaches the server.
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/resetRecord")
    Flowable<BaseBean> clearQuestion(@QueryMap Map<String, Object> map);

    /**
     * 获取概率(展示部分按钮)
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getMockConfig")
    Flowable<BaseBean<ExamRule>> getIsHaveDuoxuan(@QueryMap Map<String, Object> map);

    /**
     * 知识点视频
     */
    @GET("questionBank/getQuestionPointVideo")
    @Headers({"Cache-Control: public, max-age=30"})
    Flowable<BaseBean<VideoUrlMode>> getVideoUrl(@QueryMap Map<String, Object> map);

    /**
     * 新实操视频
     */
    @GET("questionBank/getQuestionSkillVideo")
    @Headers({"Cache-Control: public, max-age=30"})
    Flowable<BaseBean<SkillVideoUrlMode>> getSkillVideoUrl(@QueryMap Map<String, Object> map);

    /**
     * 添加主题
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("topic/topic")
    Flowable<BaseBean<String>> publishedDynamic(@Body RequestBody requestBody);

    /**
     * 七牛token
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("qiNiu/qiniu/token")
    Flowable<BaseBean<QiNiuTokenBean>> requestQiNiuToken();

    /**
     * 我的主题
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("topic/topic/self")
    Flowable<BaseBean<Dynamic>> getDynamicMine(@QueryMap Map<String, Object> map);

    /**
     * 最新的主题列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("topic/topic")
    Flowable<BaseBean<Dynamic>> getDynamicNew(@QueryMap Map<String, Object> map);


    /**
     * 删除主题
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @HTTP(method = "DELETE", path = "topic/topic", hasBody = true)
    Flowable<BaseBean<String>> deleteDynamic(@Body Map<String, Object> map);

    /**
     * 主题曝光
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @PUT("topic/topic/show")
    Flowable<BaseBean<String>> exposureDynamic(@Body Map<String, Object> map);

    /**
     * 主题点赞
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @PUT("topic/topic")
    Flowable<BaseBean<String>> likeDynamic(@Body Map<String, Object> map);

    /**
     * 获取评论
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("topic/topic/comment")
    Flowable<BaseBean<Comments>> getComments(@QueryMap Map<String, Object> map);

    /**
     * 获取所有评论
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("topic/topic/comment/reply")
    Flowable<BaseBean<ReplyComments>> getAllComments(@QueryMap Map<String, Object> map);

    /**
     * 添加主题评论
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("topic/topic/comment")
    Flowable<BaseBean<String>> addComments(@Body Map<String, Object> map);

    /**
     * 添加主题评论(二级)
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("topic/topic/comment/reply")
    Flowable<BaseBean<String>> addOtherComments(@Body Map<String, Object> map);

    /**
     * 操作短视频栏目列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("operationChapter/list")
    Flowable<BaseBean<OperationChapterBean>> requestOperationChapterList(@QueryMap Map<String, Object> map);
    /**
     * 删除全部错题
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/delAllError")
    Flowable<BaseBean<String>> deleteAllErrorr(@QueryMap Map<String, Object> map);
    /**
     * 增加免费次数
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getLimitFree")
    Flowable<BaseBean<LimitBean>> updateLimitNum(@QueryMap Map<String, Object> map);

    /***
     * 抖音授权
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getDouyinInfo")
    Flowable<BaseBean<DouyinInfo>> getLiveUrlInfo(@QueryMap Map<String, Object> map);
    /***
     * 考试限制
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getLimitSetting")
    Flowable<BaseBean<LimitSetting>> getLimitSetting(@QueryMap Map<String, Object> map);
    /***
     * 获取实操视频列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/v2/getQuestionSkill")
    Flowable<BaseBean<ArrayList<SkillVideoUrlMode>>> requestGetSkillVideoList(@QueryMap Map<String, Object> map);
    /***
     * 招生老师
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("scool/getTeacher")
    Flowable<BaseBean<PageTeacher>> requestByIdGetTeachers(@QueryMap Map<String, Object> map);
    /***
     * 错题回看
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET( "questionBank/getQuestionPointList")
    Flowable<BaseBean<List<QuestionPointBean>>> requestQuestionPointList(@QueryMap Map<String, Object> map);
    /***
     * 按照班级获取标签页数
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("scool/getCommentTagNum")
    Flowable<BaseBean<List<LabMode>>> requestByIdGetLabs(@QueryMap Map<String, Object> map);
    /***
     * 获取评论列表
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET( "scool/getCommentList")
    Flowable<BaseBean<ListComment>> getCommentList(@QueryMap Map<String, Object> map);
    /***
     * 招生前增加次数
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST( "scool/addCallCount")
    Flowable<BaseBean<String>> uploadPhoneTimes(@Body Map<String, Object> map);

    /***
     * 获取标签信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET( "scool/getCommentTags")
    Flowable<BaseBean<List<TagMode>>> getCommentTags(@QueryMap Map<String, Object> map);

    /***
     * 获取视频播放进度
     */
    @GET( "videoProgress/get")
    Flowable<BaseBean<JsonObject>> requestGetVideoProgress( @Query("videoUrl") String videoUrl);

    /***
     * 重置视频播放进度
     */
    @POST( "videoProgress/reset")
    Flowable<BaseBean<Object>> requestResetVideoProgress(@Body Map<String, Object> map);

    /***
     * 记录视频播放进度
     */
    @POST( "videoProgress/save")
    Flowable<BaseBean<Object>> requestSaveVideoProgress(@Body Map<String, Object> map);

    /***
     * 获取分类信息
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getThreeCatalog")
    Flowable<BaseBean<ArrayList<TotalSubjectBean>>> requestThreeCataLog(@QueryMap Map<String, Object> map);
    /***
     * 获取分类信息二次
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("public/getTwocCatalog")
    Flowable<BaseBean<ArrayList<TotalSubjectListBean>>> requestPublicGetTwoCataLog(@QueryMap Map<String, Object> map);
    /***
     * 增加实操视频学习数
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("product/addOperationVideoStudyNum")
    Flowable<BaseBean<String>> requestAddShicaoProductStudyNum(@QueryMap Map<String, Object> map);
    /***
     * 意向激活
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("product/activationProduct")
    Flowable<BaseBean> activeVip(@QueryMap Map<String, Object> map);
    /***
     * 题目痕迹上传
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("questionBank/questionStats/upload")
    Flowable<BaseBean> uploadQuestionStats(@Body QuestionStatsUploadBean params);

    /***
     * 题目痕迹重置
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/questionStats/reset")
    Flowable<BaseBean> resetQuestionStats(@QueryMap Map<String, Object> params);

    /***
     * 邮寄地址-列表
     */
    @GET("book/address/list")
    Flowable<BaseBean<ArrayList<AddressBean>>> requestAddressList();

    /***
     * 邮寄地址-保存
     */
    @POST("book/address/save")
    Flowable<BaseBean<AddressBean>> saveAddress(@Body Map<String, Object> params);

    /***
     * 邮寄地址-删除
     */
    @POST("book/address/delete")
    Flowable<BaseBean> deleteAddress(@Body Map<String, Object> params);

    /***
     * 购买图书
     */
    @POST("book/order/createApp")
    Flowable<BaseBean<BookAppOrderBean>> createBookAppOrder(@Body Map<String, Object> params);

    /***
     * 机构入驻
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("signUp/settleIn")
    Flowable<BaseBean<String>> requestJigouRuzhu(@Body Map<String, Object> params);

    /**
     * Posts a comment to scool/addComment, the school-side comment endpoint whose entries
     * getCommentList and getCommentTags read back. It is separate from addComments and
     * addOtherComments, which post to topic/topic/comment and its reply path, and from
     * requestPublicCourseCommentAdd, which posts to public/comment. The Map goes through the
     * converter as the JSON request body, so each key becomes one property name. Because the
     * result is a raw BaseBean, the response payload arrives untyped. The Cache-Control header has
     * no caching effect here, since the request is a POST.
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("scool/addComment")
    Flowable<BaseBean> addComment(@Body Map<String, Object> params);

    /**
     * 主题交易---个人/团体报名
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @POST("signUp/addSignUpInfo")
    Flowable<BaseBean<String>> requestGerenTuantiBaoming(@Body Map<String, Object> params);

    /**
     * 资深名师、综合分类信息、殿堂级名师
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("trainProduct/getProduct")
    Flowable<BaseBean<ArrayList<MainProductBean>>> requestGetProduct(@QueryMap Map<String, Object> params);

    /**
     * 资深名师、综合分类信息、殿堂级名师-简介详情
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("trainProduct/getProductDetail")
    Flowable<BaseBean<MainProductBean>> requestGetProductDetailById(@QueryMap Map<String, Object> params);

    /**
     * 首页搜索
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("scool/getSchoolList")
    Flowable<BaseBean<ArrayList<MainSchoolBean>>> requestGetSchoolList(@QueryMap Map<String, Object> params);

    /**
     * 主校区详情
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("scool/getSchoolDetailById")
    Flowable<BaseBean<MainSchoolDetailBean>> requestGetSchoolDetailById(@QueryMap Map<String, Object> params);

    /**
     * 视频进度上报
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("questionBank/updateVideoSize")
    Flowable<BaseBean<String>> requestUpdateVideo(@QueryMap Map<String, Object> params);
    /**
     * 获取小节
     */
    @GET("questionBank/v2/getYatiList")
    @Headers({"Cache-Control: public, max-age=30"})
    Flowable<BaseBean<ArrayList<QuestionbankYati>>> requestGetYatiVideoList(@QueryMap Map<String, Object> map);
    /**
     * 获取要点信息
     */
    @GET("questionBank/v2/getQuestionSkillChapter")
    @Headers({"Cache-Control: public, max-age=30"})
    Flowable<BaseBean<ArrayList<SkillChapterBean>>> requestGetQuestionSkillChapter(@QueryMap Map<String, Object> map);
    /**
     * 年卡购买情况
     */
    @Headers({"Cache-Control: public, max-age=30"})
    @GET("order/v2/getVipInfo")
    Flowable<BaseBean<ArrayList<VipAuthBean>>>  requestGetVipInfoV2(@QueryMap Map<String, Object> map);


}
