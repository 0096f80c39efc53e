/*
 * Declares the Retrofit contract between the app and its backend. Each abstract method maps to one
 * HTTP endpoint, and Retrofit builds the request from the method's annotations. Form POSTs carry
 * @Field values as an urlencoded body, GETs put @Query values in the query string, @Path values
 * fill URL templates, and multipart methods send parts. Every method but one returns a Call that
 * wraps BaseResponse, so callers decide when to execute or enqueue it. Several paths are shared by
 * more than one method, and the sent fields or the declared response type tell them apart.
 */
package com.valrira.dhjy.net;

import android.database.Observable;

import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.Address;
import com.valrira.dhjy.bean.AddressForGiftBean;
import com.valrira.dhjy.bean.AdressData;
import com.valrira.dhjy.bean.AdsData;
import com.valrira.dhjy.bean.AiUploadPhotoBean;
import com.valrira.dhjy.bean.AliPayBean;
import com.valrira.dhjy.bean.AliPayInfoBean;
import com.valrira.dhjy.bean.AppShareBean;
import com.valrira.dhjy.bean.AreaBean;
import com.valrira.dhjy.bean.BrokerageBean;
import com.valrira.dhjy.bean.CashBackInfoBean;
import com.valrira.dhjy.bean.CashBackListBean;
import com.valrira.dhjy.bean.ChapterData;
import com.valrira.dhjy.bean.ChapterDetailBean;
import com.valrira.dhjy.bean.ChapterNameBean;
import com.valrira.dhjy.bean.ChapterVideoBean;
import com.valrira.dhjy.bean.CheckVersionData;
import com.valrira.dhjy.bean.CityBean;
import com.valrira.dhjy.bean.CommodityBean;
import com.valrira.dhjy.bean.ContactBean;
import com.valrira.dhjy.bean.CreditsGiftBean;
import com.valrira.dhjy.bean.CsrfTokenBean;
import com.valrira.dhjy.bean.CustomizedConditionBean;
import com.valrira.dhjy.bean.CustomizedPackageBean;
import com.valrira.dhjy.bean.DiscussReplyBean;
import com.valrira.dhjy.bean.DoLotteryBean;
import com.valrira.dhjy.bean.ExcersizeResultBean;
import com.valrira.dhjy.bean.ExerciseBean;
import com.valrira.dhjy.bean.ExerciseOnceDayBean;
import com.valrira.dhjy.bean.ExerciseOnceDayData;
import com.valrira.dhjy.bean.FeedbackBean;
import com.valrira.dhjy.bean.FindMoreAppBean;
import com.valrira.dhjy.bean.GiftHistoryBean;
import com.valrira.dhjy.bean.GiftInfoBean;
import com.valrira.dhjy.bean.GiftOrderDetailBean;
import com.valrira.dhjy.bean.GoodsDetailBean;
import com.valrira.dhjy.bean.GoodsListBean;
import com.valrira.dhjy.bean.HostDataBean;
import com.valrira.dhjy.bean.HotSearchBean;
import com.valrira.dhjy.bean.ImageUploadData;
import com.valrira.dhjy.bean.IndexSubjectStudyData;
import com.valrira.dhjy.bean.InfomationBean;
import com.valrira.dhjy.bean.InviterBean;
import com.valrira.dhjy.bean.KeywordSearchBean;
import com.valrira.dhjy.bean.LastVideoSeeData;
import com.valrira.dhjy.bean.LoginResponseBean;
import com.valrira.dhjy.bean.LoginResponseData;
import com.valrira.dhjy.bean.LookQuestionBean;
import com.valrira.dhjy.bean.LotteryBean;
import com.valrira.dhjy.bean.LotteryListBean;
import com.valrira.dhjy.bean.LotteryResultBean;
import com.valrira.dhjy.bean.MallOrdersBean;
import com.valrira.dhjy.bean.MedalData;
import com.valrira.dhjy.bean.MessageBean;
import com.valrira.dhjy.bean.ModuleDoQuestionBean;
import com.valrira.dhjy.bean.ModuleQuestionInfoBean;
import com.valrira.dhjy.bean.MyChapterBean;
import com.valrira.dhjy.bean.MyCreditsBean;
import com.valrira.dhjy.bean.MyQuestionSubjectData;
import com.valrira.dhjy.bean.MyWorksBean;
import com.valrira.dhjy.bean.NewsDataBean;
import com.valrira.dhjy.bean.OndemadVideoBean;
import com.valrira.dhjy.bean.OnlineExcerciseData;
import com.valrira.dhjy.bean.OrderBean;
import com.valrira.dhjy.bean.OrderInfoBean;
import com.valrira.dhjy.bean.PackageDetailBean;
import com.valrira.dhjy.bean.PagckageBean;
import com.valrira.dhjy.bean.PaperConfirmOrderBean;
import com.valrira.dhjy.bean.PaperOrderInfoBean;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.bean.PersonalDetailBean;
import com.valrira.dhjy.bean.PraiseBean;
import com.valrira.dhjy.bean.ProviceBean;
import com.valrira.dhjy.bean.QuestionBean;
import com.valrira.dhjy.bean.QuestionHistoryCountBean;
import com.valrira.dhjy.bean.RankBean;
import com.valrira.dhjy.bean.RecharHistoryBean;
import com.valrira.dhjy.bean.RechargeBean;
import com.valrira.dhjy.bean.RechargeCardData;
import com.valrira.dhjy.bean.RechargeOrderData;
import com.valrira.dhjy.bean.RecommendVideoBean;
import com.valrira.dhjy.bean.RefundDetailBean;
import com.valrira.dhjy.bean.RegisterBean;
import com.valrira.dhjy.bean.SchoolBean;
import com.valrira.dhjy.bean.ShareUrlBean;
import com.valrira.dhjy.bean.ShopCarAddData;
import com.valrira.dhjy.bean.ShopCarCountData;
import com.valrira.dhjy.bean.ShopCarDelData;
import com.valrira.dhjy.bean.ShoppingCartBean;
import com.valrira.dhjy.bean.SkuOrderInfoBean;
import com.valrira.dhjy.bean.SubjectData;
import com.valrira.dhjy.bean.SubjectRankBean;
import com.valrira.dhjy.bean.SubmitAnswerData;
import com.valrira.dhjy.bean.SubmitOrderBean;
import com.valrira.dhjy.bean.SubmitPaperOrderBean;
import com.valrira.dhjy.bean.SubmitSkuOrderBean;
import com.valrira.dhjy.bean.SuperRemindBean;
import com.valrira.dhjy.bean.TakeOutBean;
import com.valrira.dhjy.bean.TaskAwardBean;
import com.valrira.dhjy.bean.TaskListBean;
import com.valrira.dhjy.bean.VerifyToken;
import com.valrira.dhjy.bean.VideoCommentBeanNew;
import com.valrira.dhjy.bean.VideoDetailBean;
import com.valrira.dhjy.bean.VideoHistoryData;
import com.valrira.dhjy.bean.VideoInfoBean;
import com.valrira.dhjy.bean.VideoIsOrderBean;
import com.valrira.dhjy.bean.VideoLearnInfoBean;
import com.valrira.dhjy.bean.VideoRankBean;
import com.valrira.dhjy.bean.VideoWatchTimeBean;
import com.valrira.dhjy.bean.WXPayBean;
import com.valrira.dhjy.bean.WordDetailBean;
import com.valrira.dhjy.bean.WorksBean;
import com.valrira.dhjy.bean.WorksDetailBean;
import com.valrira.dhjy.bean.WxPayInfoBean;
import com.valrira.dhjy.bean.recommendPackageBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit turns this interface into a proxy whose calls build requests from the annotations. A
 * Call can be executed only once, so a retry needs clone().
 */
public interface APIService {
    /**
     * Interface fields are implicitly public static final. The base URL ends with a slash so that
     * Retrofit can resolve each relative endpoint path below against it.
     */
    String MAIN_ADDRESS = "https://api.edu-app.example/";//正式地址
    /**
     * The debug base URL follows the same trailing-slash rule as MAIN_ADDRESS.
     */
    String MAIN_ADDRESS_DEBUG ="https://api.edu-app.example/";//测试地址
    /**
     * Eleven form fields are posted. The int user_device is always sent, while Retrofit leaves out
     * any String field whose argument is null.
     */
    @FormUrlEncoded
    @POST("auth/reg")
    Call<BaseResponse<RegisterBean>> postReg(@Field("phone") String phone, @Field("password") String password,
                                             @Field("code") String code, @Field("from") String from, @Field("user_from") String userFrom,@Field("inviteid") String inviteid,
                                             @Field("access_token") String accessToken, @Field("openid") String openid, @Field("driver") String driver,
                                             @Field("channel_name") String channelName,@Field("user_device") int userDevice);//注册

    /**
     * Shares the auth/login path with postWithTokenLogin. This variant sends credentials,
     * versionCode and the third-party token fields, and the other sends only from, type and token.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postUserNameLogin(@Field("from") String from, @Field("type") String type, @Field("username") String username,
                                                            @Field("password") String password, @Field("versionCode") int versioncode,
                                                            @Field("access_token") String accessToken, @Field("openid") String openid, @Field("driver") String driver,@Field("user_device") int userDevice); //登陆

    /**
     * Same path as postUserNameLogin, but only three fields are posted, so the request carries a
     * token instead of a username and password.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Call<BaseResponse<LoginResponseBean>> postWithTokenLogin(@Field("from") String from, @Field("type") String type, @Field("token") String token);//从token登陆


    /**
     * The result is the untyped BaseResponse, so only the wrapper's own fields are parsed.
     */
    @FormUrlEncoded
    @POST("auth/user_bind")
    Call<BaseResponse> postUserBind(@Field("from") String from, @Field("access_token") String accessToken, @Field("openid") String openid,
                                    @Field("driver") String driver); //绑定账号

    /**
     * Only the phone field is posted, and the response carries no typed data.
     */
    @FormUrlEncoded
    @POST("auth/sms_code/forgot")
    Call<BaseResponse> postSMSCodeForgotPSW(@Field("phone") String phone);//忘记密码获取验证码


    /**
     * Posts only the phone number to the registration SMS path.
     */
    @FormUrlEncoded
    @POST("auth/sms_code/reg")
    Call<BaseResponse> postBindSMSCode(@Field("phone") String phone);//注册获取验证码

    /**
     * The Java parameter province goes out under the form key provice, because Retrofit uses the
     * annotation value and not the parameter name.
     */
    @FormUrlEncoded
    @POST("verify")
    Call<BaseResponse<LoginResponseData>> postOneClickVerify(@Field("phone") String phone,@Field("access_code")String access_code,@Field("user_from") String user_from,
            @Field("channel_name")String channel_name,@Field("agent_id") String agent_id,@Field("user_device") int user_device,@Field("provice") String province,@Field("city") String city,@Field("district") String district);

    /**
     * Overloads postReg. A call with eight arguments (four Strings, an int, then three Strings)
     * resolves here and posts to verify/sms. The eleven-argument form posts to auth/reg and parses
     * into RegisterBean instead.
     */
    @FormUrlEncoded
    @POST("verify/sms")
    Call<BaseResponse<LoginResponseBean>> postReg(@Field("phone") String phone,@Field("code") String code,@Field("user_from") String user_from,
                                                  @Field("channel_name")String channel_name,@Field("user_device") int user_device,@Field("provice") String province,@Field("city") String city,@Field("district") String district);

    /**
     * Posts the phone, the code and a type field together, so one path serves several verification
     * purposes.
     */
    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse> postSMSVerify(@Field("phone") String phone,@Field("code") String code,@Field("type") String type);//验证码验证

    /**
     * For example, user_device 1 produces a GET of mobile/index/data?user_device=1.
     */
    @GET("mobile/index/data")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("user_device") int user_device);//首页数据

    /**
     * Both query values are Strings, and Retrofit drops a null one from the URL.
     */
    @GET("mobile/index/subject")
    Call<BaseResponse<IndexSubjectStudyData>> getIndexSubjectStudyData(@Query("version") String version,@Query("channel") String channel);//首页科目数据

    /**
     * Takes no parameters, so the URL is always the bare path.
     */
    @GET("mobile/index/last_see")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();//学习行为

    /**
     * The Java module_id is sent under the key module. For example, (3, 2, 5, 1, "app") becomes
     * myChapter/my?subject_id=3&version=2&grade=5&module=1&from=app.
     */
    @GET("myChapter/my")
    Call<BaseResponse<MyChapterBean>> getMyChapter(@Query("subject_id") int subject_id,@Query("version") int version, @Query("grade") int grade,
                                                   @Query("module") int module_id, @Query("from") String from);//学习行为-我的课程行为


    /**
     * Posts only the new phone number to the change_new SMS path.
     */
    @FormUrlEncoded
    @POST("auth/sms_code/change_new")
    Call<BaseResponse> postSMS(@Field("phone") String phone);//换绑手机号后获取验证码

    /**
     * Uses the same path as getMyChapter but sends no version or grade query keys.
     */
    @GET("myChapter/my")
    Call<BaseResponse<MyChapterBean>> getAllMyChapter(@Query("subject_id") int subject_id, @Query("module") int module_id,
                                                      @Query("from") String from);//请求全部课程

    /**
     * The data part is parsed as a JSON list of package beans.
     */
    @GET("package")
    Call<BaseResponse<List<PagckageBean>>> getPackageListData();//请求体系课程

    /**
     * The subject id goes out under the key subject here, while getMyChapter uses subject_id.
     */
    @GET("chapter/index")
    Call<BaseResponse<ChapterData>> getChapterData(@Query("subject") int subject_id, @Query("version") int version, @Query("grade") int grade,
                                                   @Query("module") int module_id, @Query("school_rank") int school_rank, @Query("from") String from);//请求其他课程列表

    /**
     * The id is a String, so the caller's exact text is placed in the query.
     */
    @GET("package/get_chapter_names")
    Call<BaseResponse<List<ChapterNameBean>>> getChapterName(@Query("id") String id);//获取体系课bag（获取子课程名称）

    /**
     * Parses into the nested DataBean type as a list, not into the outer AdsData.
     */
    @GET("message/get_ads")
    Call<BaseResponse<List<AdsData.DataBean>>> getAdsData();//获取广告信息

    /**
     * One generic update: type names the profile field and value carries its new content.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Call<BaseResponse> postUpdateProfile(@Field("value") String value, @Field("type") String type);//修改个人资料

    /**
     * Only the type field is posted to name what to unlink.
     */
    @FormUrlEncoded
    @POST("profile/unbind")
    Call<BaseResponse> postUnbind(@Field("type") String type);//个人信息页面解除关联

    /**
     * A plain GET whose data part is parsed into PersonalBean.
     */
    @GET("profile")
    Call<BaseResponse<PersonalBean>> getPersonal();//请求个人信息

    /**
     * A GET with no parameters, and its reply is parsed only as the base wrapper.
     */
    @GET("profile/bind_phone")
    Call<BaseResponse> bingPhone();//绑定手机号码

    /**
     * Posts only the email field.
     */
    @FormUrlEncoded
    @POST("profile/bind_email")
    Call<BaseResponse> postBindEmail(@Field("email") String email);//邮箱绑定获取验证码

    /**
     * Posts the password together with new_email.
     */
    @FormUrlEncoded
    @POST("profile/email")
    Call<BaseResponse> postEmail(@Field("password") String password,@Field("new_email") String newEmail);//邮箱绑定 、邮箱绑定

    /**
     * Posts the old phone, the new phone and the code for the new phone in one form.
     */
    @FormUrlEncoded
    @POST("profile/phone")
    Call<BaseResponse> postUpdatePhone(@Field("old_phone") String old_phone,@Field("new_phone") String new_phone,@Field("new_code") String new_code);//换绑手机

    /**
     * Paging uses page_size and page_num. For example, (1, 10, 2) requests
     * ?user_device=1&page_size=10&page_num=2.
     */
    @GET("mobile/home/studyCenter")
    Call<BaseResponse<NewsDataBean>> getNewsData(@Query("user_device") int user_device,@Query("page_size") int page_size,@Query("page_num") int page_num);//学习中心数据

    /**
     * Parsed into ExerciseOnceDayBean, while getExercisesOnceDayData parses a different path into
     * ExerciseOnceDayData.
     */
    @GET("mobile/home/exercise")
    Call<BaseResponse<ExerciseOnceDayBean>> getExercisesOnceDay();////获取每日一练，单条question

    @GET("questions/exercises")
    Call<BaseResponse<ExerciseOnceDayData>> getExercisesOnceDayData();//获取每日一练数据

    /**
     * The result is submitted as a GET, with the credits value as an int query.
     */
    @GET("questions/do_exercises")
    Call<BaseResponse> getCommitExerciseOnceDay(@Query("credits") int credits);//提交每日一练

    /**
     * A parameterless GET that returns the VerifyToken data.
     */
    @GET("token/verify")
    Call<BaseResponse<VerifyToken>> getVerifyToken();//请求token的验证

    /**
     * A parameterless GET on token/refresh.
     */
    @GET("token/refresh")
    Call<BaseResponse<RefreshTokenData>> getRefreshToken();//刷新token

    /**
     * Both newpass and newpass2 are posted. This method only transmits the two values and does not
     * compare them.
     */
    @FormUrlEncoded
    @POST("verify/changePassword")
    Call<BaseResponse> postChangePassWord(@Field("phone") String phone, @Field("code") String code, @Field("newpass") String newpass,
                                          @Field("newpass2") String newpass2);//设置新密码

    /**
     * Posts the phone field to verify/code.
     */
    @FormUrlEncoded
    @POST("verify/code")
    Call<BaseResponse> postSMSCode(@Field("phone") String phone);//绑定手机获取验证码

    /**
     * Posts the phone field to verify/forgetCode.
     */
    @FormUrlEncoded
    @POST("verify/forgetCode")
    Call<BaseResponse> postSMSCodeFindPSW(@Field("phone") String phone);//忘记密码获取验证码

    /**
     * Eight String fields are posted, and any field whose argument is null is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("index/device_report")
    Call<BaseResponse> commitDeviceInfo(@Field("client_type") String client_type, @Field("device_id") String device_id,
                                        @Field("device_name") String device_name, @Field("app_market") String app_market,
                                        @Field("version") String version, @Field("packname") String packname,
                                        @Field("idfa") String idfa, @Field("installed_time") String installed_time);//上报设备信息

    /**
     * The avatar goes as two form fields, type and data, rather than as a multipart file.
     */
    @FormUrlEncoded
    @POST("profile/avatar")
    Call<BaseResponse> postProfileAvatar(@Field("type") String type, @Field("data") String data);//用户上传头像

    @Multipart
    @POST("mobile/setting/image_upload")
    Call<BaseResponse<ImageUploadData>> postImageUpload(@Part("type") int type, @PartMap Map<String, RequestBody> params);//图片上传

    /**
     * A parameterless GET whose data part is parsed into RechargeBean.
     */
    @GET("charge")
    Call<BaseResponse<RechargeBean>> getRechargeInfo();//充值页面信息

    /**
     * Sends the same path and query keys as getPayInfo, and only the declared response type,
     * AliPayInfoBean, differs.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayInfoBean>> getAliPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                                     @Query("payport") String payport, @Query("device") String device,
                                                     @Query("user_device") int user_device);//获取支付宝HTML支付请求

    /**
     * Same request shape as getAliPayInfo, with the reply parsed into AliPayBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<AliPayBean>> getPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                              @Query("payport") String payport, @Query("device") String device,
                                              @Query("user_device") int user_device);//获取支付宝SDK支付请求


    /**
     * Still uses pay/majia, but sends trade_type where the Alipay variants send device.
     */
    @GET("pay/majia")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                              @Query("payport") String payport, @Query("trade_type") String trade_type,
                                              @Query("user_device") int user_device);//获取微信SDK支付请求

    /**
     * amount and price are ints, so they are always sent, while a null payport or bank is left
     * out.
     */
    @FormUrlEncoded
    @POST("charge/order_submit")
    Call<BaseResponse<RechargeOrderData>> postRechargeOrder(@Field("amount") int amount, @Field("payport") String payport, @Field("bank") String bank,
                                                            @Field("price") int price);//创建订单获取订单号

    /**
     * For example, page 1, page_size 20 and date_type "month" produce
     * ?page=1&page_size=20&date_type=month.
     */
    @GET("charge/log")
    Call<BaseResponse<RecharHistoryBean>> getRecharHistoryInfo(@Query("page") int page,@Query("page_size") int page_size,@Query("date_type") String date_type);//充值记录

    /**
     * The reply is parsed as a list of per-item history entries.
     */
    @GET("myChapter/subjects_video_history")
    Call<BaseResponse<List<VideoHistoryData>>> getVideoHistory(@Query("device") int device, @Query("page") int page);//观看记录

    /**
     * A parameterless GET whose data is a list of subject entries.
     */
    @GET("questions/lst")
    Call<BaseResponse<List<MyQuestionSubjectData>>> getQuestionSubejects();//获取练习数据

    /**
     * Overloads getQuestion. An int argument, for example getQuestion(5), resolves here and
     * requests questions?qid=5.
     */
    @GET("questions")
    Call<BaseResponse<QuestionBean>> getQuestion(@Query("qid") int qid);//获取练习题

    /**
     * Looks up the recommended video for the same int qid that getQuestion uses.
     */
    @GET("questions/video")
    Call<BaseResponse<RecommendVideoBean>> getRecommendVideoData(@Query("qid") int qid);//获取题目推荐视频

    /**
     * Three int queries are always sent, so review must be given even when it is not used.
     */
    @GET("questions/get_video_questions")
    Call<BaseResponse<ExerciseBean>> getVideoQuestion(@Query("video_id") int video_id,@Query("qid") int qid,@Query("review") int review);//获取视频练习题

    /**
     * id and timelen are ints here. postAnswer posts the same keys as Strings to a different path.
     */
    @FormUrlEncoded
    @POST("questions/submit_answer")
    Call<BaseResponse<SubmitAnswerData>> postSubmitAnswer(@Field("id") int id,@Field("answer") String answer,@Field("timelen") int timelen);//提交练习题答案

    /**
     * A String argument, for example getQuestion("5"), resolves to this overload and requests
     * question/get?video_id=5.
     */
    @GET("question/get")
    Call<BaseResponse<OnlineExcerciseData>> getQuestion(@Query("video_id") String video_id);//获取在线练习题(视频)

    /**
     * Same keys as postSubmitAnswer but all Strings, so a null value drops that field.
     */
    @FormUrlEncoded
    @POST("question/post")
    Call<BaseResponse<SubmitAnswerData>> postAnswer(@Field("id") String id,@Field("answer") String answer,@Field("timelen") String timelen);//提交课程题目

    /**
     * Posts only the question id.
     */
    @FormUrlEncoded
    @POST("question/skip")
    Call<BaseResponse> postSkipQuestion(@Field("id") String id);//跳过练习题

    /**
     * Keyed by video_id, like getLotteryResultData below.
     */
    @GET("question/lottery")
    Call<BaseResponse<LotteryListBean>> getLotteryListData(@Query("video_id") String video_id);//获取练习抽奖列表

    /**
     * Same query key as getLotteryListData, with the reply parsed into LotteryResultBean.
     */
    @GET("question/getlottery")
    Call<BaseResponse<LotteryResultBean>> getLotteryResultData(@Query("video_id") String video_id);//获取练习抽奖结果

    /**
     * Posts the single card key field.
     */
    @FormUrlEncoded
    @POST("charge/card")
    Call<BaseResponse<RechargeCardData>> postRechargeCard(@Field("cardkey") String cardkey);//充值卡充值数据

    /**
     * chapters, packages and video are sent as opaque Strings, and the caller decides their
     * format.
     */
    @FormUrlEncoded
    @POST("buy/submit_order")
    Call<BaseResponse<SubmitOrderBean>> postSubmitOrder(@Field("chapters") String chapters, @Field("packages") String packages, @Field("video") String video);//提交订单

    /**
     * The order_id placed here is the String id of an order.
     */
    @GET("buy/order_info")
    Call<BaseResponse<OrderInfoBean>> getOrderInfo(@Query("order_id")String order_id);//订单详情

    /**
     * is_coin is an int, so it is always sent, while a null user_ticket_id is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("buy/affirm_pay")
    Call<BaseResponse> postPayOrder(@Field("order_id")String orderId,@Field("is_coin") int isCoin,@Field("user_ticket_id") String user_ticket_id);//订单支付、确认信息

    /**
     * The reply is parsed as a list of count entries for one subject.
     */
    @GET("question/history_count")
    Call<BaseResponse<List<QuestionHistoryCountBean>>> getQuestionHistoryCount(@Query("subject_id")int subject_id);//练习达标率

    /**
     * The int video_id goes out as a query.
     */
    @GET("question/stats")
    Call<BaseResponse<ExcersizeResultBean>> getExcersizeResult(@Query("video_id")int video_id);//练习结果统计

    /**
     * Paging uses page and page_size.
     */
    @GET("feedback/my")
    Call<BaseResponse<FeedbackBean>> getFeedback(@Query("page")int page,@Query("page_size") int page_size);//反馈列表数据

    /**
     * Only the page is sent, so the page size is left to the server.
     */
    @GET("rank/credits_rank")
    Call<BaseResponse<RankBean>> getRankBean(@Query("page") int page);//积分排行

    /**
     * Sends offset as well as page and page_size. The Java subject_id goes out under the key
     * subject.
     */
    @GET("rank/talent")
    Call<BaseResponse<SubjectRankBean>> getSubjectRank(@Query("subject")int subject_id,@Query("page") int page,@Query("page_size")
            int page_size,@Query("offset") int offset);//科目排行

    /**
     * Three String fields are posted to feedback, and a null images value drops that field.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postFeedback(@Field("content")String content, @Field("submit_type")String submit_type,
                                              @Field("images")String images);//反馈提交

    /**
     * Posts to the same feedback path with int object_id, type and submit_type, which are always
     * sent.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseResponse> postExcerciseFeedback(@Field("object_id") int object_id,@Field("type") int type,
                                             @Field("submit_type") int submit_type,@Field("content") String content);//练习题反馈

    @FormUrlEncoded
    @POST("feedback")
    Observable<BaseResponse> postExcerciseFeedbackRx(@Field("object_id") int object_id,@Field("type") int type,
                                                     @Field("submit_type") int submit_type,@Field("content") String content);//练习题反馈Rx

    /**
     * A parameterless GET whose data part is parsed into DoLotteryBean.
     */
    @GET("credits/dolottery")
    Call<BaseResponse<DoLotteryBean>> getDoLottery();//积分中的抽奖

    /**
     * A different path from getDoLottery, parsed into LotteryBean.
     */
    @GET("credits/lottery")
    Call<BaseResponse<LotteryBean>> getCreditsLottery();//抽奖

    /**
     * The Java parameter sidid is sent under the query key sid.
     */
    @GET("message/index_app")
    Call<BaseResponse<MessageBean>> getMessageData(@Query("sid") int sidid);//获取超人提醒信息

    /**
     * The Java parameter p is sent as page, and the data is a list of the nested OrderMessageBean.
     */
    @GET("message/get_order_messages")
    Call<BaseResponse<List<MessageBean.OrderMessageBean>>> getOrderMessagesData(@Query("page") int p);//首页优惠/攻略信息

    /**
     * Each map entry becomes one query pair, so {page=1, type=2} yields ?page=1&type=2. Retrofit
     * throws for a null map or a null value.
     */
    @GET("mobile/credits")
    Call<BaseResponse<CreditsGiftBean>> getCreditsStore(@QueryMap Map<String, Integer> map);//积分商城数据

    /**
     * Same path as getAddressData, but the data is parsed as a list of AddressForGiftBean.
     */
    @GET("mobile/credits/address")
    Call<BaseResponse<List<AddressForGiftBean>>> getGiftAddressForCredits();//兑换积分地址列表

    /**
     * quantity is a String here, so the caller formats the number.
     */
    @FormUrlEncoded
    @POST("mobile/credits/submit")
    Call<BaseResponse> postExchangGift(@Field("id") String id, @Field("quantity") String quantity, @Field("address_id") String address_id);//兑换积分数据提交

    /**
     * start_time, end_time and state are Strings, and any null value is left out of the query.
     */
    @GET("mobile/credits/order")
    Call<BaseResponse<List<GiftHistoryBean>>> getGiftHistoryData(@Query("start_time") String start_time, @Query("end_time") String end_time, @Query("state") String state);//兑换记录

    /**
     * Only the gift id is sent.
     */
    @GET("mobile/credits/detail")
    Call<BaseResponse<GiftInfoBean>> getGiftInfoData(@Query("id") String id);//礼品详情数据

    @GET
    Call<BaseResponse<GiftOrderDetailBean>> getGiftOrderData(@Url String urlorder);//获取(url)礼品兑换单详情

    /**
     * Sends a GET to whatever URL the caller passes, and the reply is parsed only as the base
     * wrapper.
     */
    @GET
    Call<BaseResponse> postFavouriteGift(@Url String urlFav);//赠送礼品交换地址上传

    /**
     * A parameterless GET on credits/my.
     */
    @GET("credits/my")
    Call<BaseResponse<MyCreditsBean>> getMyCreditsData();//我的积分数据

    /**
     * grade and version are ints, so both are always sent.
     */
    @GET("package/custom")
    Call<BaseResponse<List<CustomizedPackageBean>>> getCustomizedPackageData(@Query("grade") int grade,@Query("version") int version);//定制体系数据

    /**
     * The four analyze methods all take the same int device and String pattern. They differ by
     * path and result bean.
     */
    @GET("analyze/device_video/times")
    Call<BaseResponse<VideoWatchTimeBean>> getVideoWatchTimeData(@Query("device") int device,@Query("pattern") String pattern);

    /**
     * The distribution counterpart of getVideoWatchTimeData.
     */
    @GET("analyze/device_video/distribution")
    Call<BaseResponse<VideoLearnInfoBean>> getVideoLearnInfoData(@Query("device") int device,@Query("pattern") String pattern);

    /**
     * Question-side counterpart of the video times query.
     */
    @GET("analyze/device_question/times")
    Call<BaseResponse<ModuleDoQuestionBean>> getModuleDoQuestionData(@Query("device") int device,@Query("pattern") String pattern);

    /**
     * Question-side counterpart of the video distribution query.
     */
    @GET("analyze/device_question/distribution")
    Call<BaseResponse<ModuleQuestionInfoBean>> getModuleQuestionInfoData(@Query("device") int device,@Query("pattern") String pattern);

    /**
     * A parameterless GET whose data is parsed into CustomizedConditionBean.
     */
    @GET("main/chapter/init")
    Call<BaseResponse<CustomizedConditionBean>> getCustomizedConditionData();

    /**
     * The word text is URL-encoded by Retrofit into the word query.
     */
    @GET("package/detail_word_app")
    Call<BaseResponse<WordDetailBean>> getWordDetail(@Query("word") String word);//体系课bag（词汇）

    @GET("district/area/{proviceId}")
    Call<BaseResponse<Map<String,CityBean>>> getCityInfo(@Path("proviceId") int proviceId);//查询省以及市的地区信息

    /**
     * The Java parameter level is sent under the key grade.
     */
    @GET("school")
    Call<BaseResponse<List<SchoolBean>>> getSchoolInfo(@Query("region") String region,@Query("grade") int level);//获取某个区域下的全部学校

    @GET("district/city/{cityId}")
    Call<BaseResponse<Map<String, AreaBean>>> getDistrictInfo(@Path("cityId") int cityId);//获取某个市下的全部区县

    /**
     * A parameterless GET on profile/detail.
     */
    @GET("profile/detail")
    Call<BaseResponse<PersonalDetailBean>> getPersonalDetail();//获取个人页面详细信息

    /**
     * The data is a map from String keys to ProviceBean.
     */
    @GET("district/province")
    Call<BaseResponse<Map<String,ProviceBean>>> getProviceInfo();//获取全部省份

    /**
     * sid is the only query key.
     */
    @GET("mobile/index/hot_search")
    Call<BaseResponse<HotSearchBean>> getHotSearchData(@Query("sid") int sid);//获取热搜关键字

    /**
     * device is an int, and the keyword String is URL-encoded into the query.
     */
    @GET("mobile/index/search")
    Call<BaseResponse<KeywordSearchBean>> getKeywordSearchData(@Query("device") int device,@Query("keyword") String keyword);//获取学习行为界面搜索数据

    /**
     * A parameterless GET whose reply is parsed into recommendPackageBean.
     */
    @GET("mobile/index/recommend_package")
    Call<BaseResponse<recommendPackageBean>> getRecommendPackage();//首页推荐体系

    /**
     * All three ints are always sent, so the query always has device, version and grade.
     */
    @GET("mobile/index/mult_data")
    Call<BaseResponse<SubjectData>> getSubjectData(@Query("device") int device,@Query("version") int version,@Query("grade") int grade);//获取科目数据

    /**
     * Sends sid, from and user_device to subject_app_version.
     */
    @GET("mobile/index/subject_app_version")
    Call<BaseResponse<CheckVersionData>> getVersion(@Query("sid") int sid,@Query("from") String from,@Query("user_device") int user_device);//检查版本

    /**
     * A parameterless GET whose data part is parsed into ContactBean.
     */
    @GET("mobile/index/get_contact")
    Call<BaseResponse<ContactBean>> getContactInfo();//获取联系方式

    /**
     * Only the package id is sent, as a String.
     */
    @GET("package/new_detail")
    Call<BaseResponse<PackageDetailBean>> getPackageDetailInfo(@Query("id")String id);//获取体系课列表详情

    /**
     * The mapping follows the annotations: newPwd is sent as old_password, imgId as new_password
     * and type as new_password2.
     */
    @FormUrlEncoded
    @POST("profile/change_pass")
    Call<BaseResponse> postResetPasword(@Field("old_password")String newPwd,@Field("new_password")String imgId,
                                        @Field("new_password2") String type);//更改密码

    /**
     * Keyed by the String vid.
     */
    @GET("video/info")
    Call<BaseResponse<VideoInfoBean>> getVideoInfoData(@Query("vid")String vid);//获取视频基本信息

    /**
     * Same vid key as getVideoInfoData, with the reply parsed into VideoIsOrderBean.
     */
    @GET("video/is_order")
    Call<BaseResponse<VideoIsOrderBean>> getVideoIsOrderData(@Query("vid") String vid);//获取视频是否已购买

    /**
     * Posts only video_id.
     */
    @FormUrlEncoded
    @POST("video/like")
    Call<BaseResponse> postVideoLike(@Field("video_id") String video_id);//视频点赞

    /**
     * The CsrfTokenBean reply can supply the csrf_token part that postAiPhoto takes.
     */
    @GET("token/csrf")
    Call<BaseResponse<CsrfTokenBean>> getCsrfToken();//获取csrf_token

    @Multipart
    @POST("mobile/ceping/upl3")
    Call<BaseResponse<AiUploadPhotoBean>> postAiPhoto(@Part("chars") RequestBody chars,@Part("flag") RequestBody flag,
                                                      @Part("token")RequestBody token,@Part("csrf_token")RequestBody csrf_token,@Part MultipartBody.Part file,@Part("vid") RequestBody vid);//图片上传和评测

    /**
     * The rating is sent as a GET with cid and star ints.
     */
    @GET("chapter/star")
    Call<BaseResponse> commitCourseEvaluation(@Query("cid")int cid,@Query("star")int star);//评价课程

    /**
     * play_length is an int, so it is always sent, while the three String fields are left out when
     * null.
     */
    @FormUrlEncoded
    @POST("chapter/player_end")
    Call<BaseResponse> postPlayEnd(@Field("video_id") String video_id,@Field("position") String position,@Field("start_time") String start_time,@Field("play_length") int play_length);//上报播放结束信息

    /**
     * sid and page are the two query keys.
     */
    @GET("message/get_superman_remind_by_subject")
    Call<BaseResponse<List<SuperRemindBean>>> getSuperRemindListData(@Query("sid") int sid,@Query("page") int page);//获取超人帮带提醒数据

    /**
     * A parameterless GET whose data is parsed into ShopCarCountData.
     */
    @GET("buy/cart_count")
    Call<BaseResponse<ShopCarCountData>> getNumShopCar();//获取购物车数量

    /**
     * The Java chapter_id is sent as id, and is_package is the int flag that goes with it.
     */
    @FormUrlEncoded
    @POST("buy/cart_add")
    Call<BaseResponse<ShopCarAddData>> postAddShopCar(@Field("id") String chapter_id,@Field("is_package") int is_package);//添加课程到购物车

    /**
     * The Java parameter s is sent as chapters and c as packages. Same path as postCartDel.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShopCarDelData>> postDelShopCar(@Field("chapters") String s,@Field("packages") String c);//删除课程课程

    /**
     * A parameterless GET on buy/cart_show.
     */
    @GET("buy/cart_show")
    Call<BaseResponse<ShoppingCartBean>> getShoppingCart();//查看购物车

    /**
     * Same cart_del request as postDelShopCar, but the reply is parsed into ShoppingCartBean.
     */
    @FormUrlEncoded
    @POST("buy/cart_del")
    Call<BaseResponse<ShoppingCartBean>> postCartDel(@Field("chapters") String chapters,@Field("packages") String packages);

    /**
     * The String cid is the only query.
     */
    @GET("mobile/chapter/detail")
    Call<BaseResponse<ChapterDetailBean>> getChapterDetail(@Query("cid")String cid);//获取章节详情

    /**
     * The mobile path takes only vid.
     */
    @GET("mobile/chapter/video")
    Call<BaseResponse<ChapterVideoBean>> getChapterVideo(@Query("vid")String vid);//获取章节视频

    /**
     * The non-mobile chapter/video path takes both cid and vid.
     */
    @GET("chapter/video")
    Call<BaseResponse<VideoDetailBean>> getVideoDeatailData(@Query("cid") String cid,@Query("vid") String vid);//章节详情

    /**
     * A parameterless GET whose data is a list of OndemadVideoBean.
     */
    @GET("video/order")
    Call<BaseResponse<List<OndemadVideoBean>>> getOndemandVideoListData();//微课详情

    /**
     * Four int queries are always sent. For example, (7, 1, 1, 20) gives
     * ?vid=7&ishot=1&page=1&page_size=20.
     */
    @GET("video/get_comment")
    Call<BaseResponse<VideoCommentBeanNew>> getVideoCommentData(@Query("vid") int vid,@Query("ishot") int ishot,
                                                                @Query("page") int page,@Query("page_size") int page_size);//获取视频评论

    /**
     * Pages through the rank list for one String video_id.
     */
    @GET("chapter/video_rank")
    Call<BaseResponse<VideoRankBean>> getVideoRankData(@Query("video_id") String video_id,@Query("page") int page);//获取视频排行榜

    /**
     * A single GET likes both comments and replies, with isreply telling the two apart.
     */
    @GET("video/comment_like")
    Call<BaseResponse> commitCommentLike(@Query("id") int id,@Query("isreply") int isreply);//点赞评论和回复

    /**
     * Pages through the replies under the comment id.
     */
    @GET("video/get_reply")
    Call<BaseResponse<DiscussReplyBean>> getDiscussReplyData(@Query("id") int id,@Query("page") int page,@Query("page_size") int page_size);//获取评论的回复

    /**
     * Same form keys as replyParentSubComment, but posted to add_comment_reply.
     */
    @FormUrlEncoded
    @POST("video/add_comment_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentComment(@Field("id") int id, @Field("content") String content);//回复主评论

    /**
     * Same form keys as replyParentComment, but posted to add_reply.
     */
    @FormUrlEncoded
    @POST("video/add_reply")
    Call<BaseResponse<DiscussReplyBean.DataBean>> replyParentSubComment(@Field("id") int id,@Field("content") String content);//回复第二级评论

    /**
     * Posts the int vid and the content text.
     */
    @FormUrlEncoded
    @POST("video/add_comment")
    Call<BaseResponse> submitVideoComment(@Field("vid") int vid,@Field("content") String content);//提交视频评论

    /**
     * The whole edit URL comes from the argument, resolved against the base URL when it is
     * relative.
     */
    @GET
    Call<BaseResponse<AdressData>> getAdressDataEdit(@Url String adressEdit);//地址编辑

    @FormUrlEncoded
    @POST
    Call<BaseResponse> postAddress(@Url String adressAdd, @Field("province_id") String prvinceId, @Field("city_id") String cityId,
             @Field("area_id")  String areaId , @Field("address") String adress,@Field("realname") String realName,
              @Field("mobile") String mobile, @Field("default") String statusDefault);//提交地址修改

    /**
     * Same path as getGiftAddressForCredits, but the data is parsed into a single Address rather
     * than a list.
     */
    @GET("mobile/credits/address")
    Call<BaseResponse<Address>> getAddressData();//获取地址

    /**
     * Posts only the order id.
     */
    @FormUrlEncoded
    @POST("mobile/order/cancel")
    Call<BaseResponse> postCancelOrder(@Field("id") String id);//兑换礼品提交取消订单时上报

    /**
     * Posts only the order id to mobile/order/delete.
     */
    @FormUrlEncoded
    @POST("mobile/order/delete")
    Call<BaseResponse> postDeleteOrder(@Field("id") String id);//删除订单

    /**
     * The reason text and the order id are posted together.
     */
    @FormUrlEncoded
    @POST("mobile/order/refund")
    Call<BaseResponse> postRefund(@Field("reason") String reason,@Field("id") String id);//申请退款

    /**
     * Only the order id is sent.
     */
    @GET("mobile/order/refund_detail")
    Call<BaseResponse<RefundDetailBean>> getRefundDetailData(@Query("id") String id);//退款详情

    /**
     * order_id is an int here, unlike the String order ids used elsewhere.
     */
    @FormUrlEncoded
    @POST("mobile/order/re_submit")
    Call<BaseResponse> postNewlyBuy(@Field("order_id")int order_id);//再次购买该商品

    /**
     * page and type are both ints, so they are always sent.
     */
    @GET("mobile/order")
    Call<BaseResponse<List<OrderBean>>> getOrder(@Query("page") int page ,@Query("type") int type);//获取所有订单

    /**
     * A parameterless GET whose data is parsed into MedalData.
     */
    @GET("medal")
    Call<BaseResponse<MedalData>> getMedal();//获取勋章数据

    /**
     * The Java message_id is sent under the key id.
     */
    @FormUrlEncoded
    @POST("message/delete")
    Call<BaseResponse> postDeleteMessage(@Field("id") String message_id);//删除消息

    /**
     * Posts only the message id.
     */
    @FormUrlEncoded
    @POST("message/set_readed")
    Call<BaseResponse> postMarkMessageReaded(@Field("id") String id);//标记消息为已读

    /**
     * A parameterless GET on mobile/index/app_share.
     */
    @GET("mobile/index/app_share")
    Call<BaseResponse<AppShareBean>> getAppShareCode();//获取APP分享码

    /**
     * Posts only the order id to cancel_refund.
     */
    @FormUrlEncoded
    @POST("mobile/order/cancel_refund")
    Call<BaseResponse> postCancelRefundOrder(@Field("id") String id);//取消退款

    /**
     * Returns a list of WorksBean, like getWorksRecognition.
     */
    @GET("mobile/square/index")
    Call<BaseResponse<List<WorksBean>>> getWorksSquare(@Query("page") int page);//作品广场

    /**
     * Same result type as getWorksSquare, from the honour path.
     */
    @GET("mobile/square/honour")
    Call<BaseResponse<List<WorksBean>>> getWorksRecognition(@Query("page") int page);//校园达人

    /**
     * Only the page is sent.
     */
    @GET("mobile/ceping/index")
    Call<BaseResponse<MyWorksBean>>  getMyWorks(@Query("page") int page);//首页我的作品

    @GET("mobile/ceping/detail/{id}")
    Call<BaseResponse<WorksDetailBean>>  getWorksDetail(@Path("id") int id);//作品详情

    /**
     * Posts only the work's id.
     */
    @FormUrlEncoded
    @POST("mobile/square/praise")
    Call<BaseResponse<PraiseBean>>  praise(@Field("id") String id);//点赞

    /**
     * The data is typed as Object, so no specific bean is mapped.
     */
    @GET("mobile/square/share/{id}")
    Call<BaseResponse<Object>>  share(@Path("id") String id);//分享

    @GET("mobile/ceping/remove/{id}")
    Call<BaseResponse<Object>>  RemoveWorks(@Path("id") String id);//不感兴趣

    /**
     * Parses into the nested DataBeanX type. Note the argument order: page_size comes before page.
     */
    @GET("mobile/article")
    Call<BaseResponse<InfomationBean.DataBeanX>> getInfoListData(@Query("page_size") int page_size,@Query("page") int page);//首页资讯

    /**
     * skuId goes out as sku_id, and quantity is an int.
     */
    @FormUrlEncoded
    @POST("mobile/product/submit_order")
    Call<BaseResponse<SubmitSkuOrderBean>> submitSkuOrder(@Field("sku_id") String skuId,@Field("quantity")int quantity);//提交企划商品订单接口

    /**
     * commodityId goes out as commodity_id, and quantity is an int.
     */
    @FormUrlEncoded
    @POST("mobile/commodity/submit_order")
    Call<BaseResponse<SubmitPaperOrderBean>> submitPaperOrder(@Field("commodity_id") String commodityId,@Field("quantity")int quantity);//提交教辅商品订单接口

    /**
     * Posts the order, address and remark fields to the product path.
     */
    @FormUrlEncoded
    @POST("mobile/product/confirm_order")
    Call<BaseResponse<SkuConfirmOrderBean>> confirmSkuOrder(@Field("order_id") String orderId,@Field("address_id") String addressId,@Field("remark") String remark);//企划订单确认提交

    /**
     * Same three keys as confirmSkuOrder, but posted to the commodity path and parsed into
     * PaperConfirmOrderBean.
     */
    @FormUrlEncoded
    @POST("mobile/commodity/confirm_order")
    Call<BaseResponse<PaperConfirmOrderBean>> confirmOrder(@Field("order_id") String orderId,@Field("address_id") String addressId,@Field("remark") String remark);//教辅订单确认提交

    /**
     * Sends order_id and from to the product path.
     */
    @GET("mobile/product/order_info")
    Call<BaseResponse<SkuOrderInfoBean>> getSkuOrderInfo(@Query("order_id")String orderId,@Query("from")String from);//确认企划订单

    /**
     * Same query keys as getSkuOrderInfo, on the commodity path.
     */
    @GET("mobile/commodity/order_info")
    Call<BaseResponse<PaperOrderInfoBean>> getPaperOrderInfo(@Query("order_id")String orderId,@Query("from")String from);//确认教辅订单

    /**
     * The Java goodsId is sent under the key id.
     */
    @GET("mobile/product/detail")
    Call<BaseResponse<GoodsDetailBean>> getGoodsDetail(@Query("id") String goodsId);//企划商品详情

    /**
     * A parameterless GET whose data is parsed into CommodityBean.
     */
    @GET("mobile/commodity")
    Call<BaseResponse<CommodityBean>> getCommodity();//教辅商品集合

    /**
     * special and page are ints, so both are always sent.
     */
    @GET("mobile/product")
    Call<BaseResponse<GoodsListBean>> getGoodsList(@Query("special") int special, @Query("page") int page);//企划商品集合

    /**
     * The same request as getWeChatPayInfo, with the reply parsed into WxPayInfoBean instead of
     * WXPayBean.
     */
    @GET("pay/majia")
    Call<BaseResponse<WxPayInfoBean>> getWxPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                              @Query("payport") String payport, @Query("trade_type") String trade_type,
                                              @Query("user_device") int user_device);//获取微信SDK支付请求

    /**
     * The Java parameter type is sent as time_pattern. The five int queries are always present.
     */
    @GET("question/look")
    Call<BaseResponse<LookQuestionBean>> getLookQuestionData(@Query("subject_id") int subject_id ,@Query("time_pattern") String type ,@Query("istrue") int istrue,@Query("cid") int cid,@Query("page") int page ,@Query("page_size") int page_size);//查看提问数据

    /**
     * Pages through mall orders by page number.
     */
    @GET("mobile/product/order_list")
    Call<BaseResponse<MallOrdersBean>> getMallOrders(@Query("page") int page);//获取商城订单

    /**
     * The Java acction is sent under the key action, and shareType as share_type.
     */
    @FormUrlEncoded
    @POST("mobile/index/share_log")
    Call<BaseResponse> postShareLog(@Field("action") String acction,@Field("share_type") int shareType);//分享调用

    /**
     * The Java device is sent as user_device, and here it is a String rather than an int.
     */
    @GET("mobile/rebate/getAppList")
    Call<BaseResponse<FindMoreAppBean>> getFindMoreAppData(@Query("user_device") String device);//获取查找更多应用数据

    /**
     * A form POST applying for cash back. mobile and verify_code come from sendMessageCaptcha's SMS
     * code.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/applyMoney")
    Call<BaseResponse> applyCashBack(@Field("mobile") String phone,@Field("verify_code") String code ,@Field("type") String type ,@Field("account") String account ,@Field("money") String money);//提交申请返现接口

    /**
     * Only the page is sent.
     */
    @GET("mobile/rebate/getRebateDetails")
    Call<BaseResponse<CashBackListBean>>  getCashBackListInfo(@Query("page") int page);//获取返现列表数据

    /**
     * status is an int filter query.
     */
    @GET("mobile/rebate/brokerageList")
    Call<BaseResponse<List<BrokerageBean>>> getBrokerageList(@Query("status") int status);//获取佣金明细

    /**
     * A POST sending the SMS code to join cash back.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/joinRebate")
    Call<BaseResponse> joinCashBack(@Field("mobile") String phone, @Field("verify_code") String code);//获取申请返现资格

    /**
     * A parameterless GET whose data is a list of TakeOutBean.
     */
    @GET("mobile/rebate/takeOutList")
    Call<BaseResponse<List<TakeOutBean>>>  getTakeOutList();//获取提现记录

    /**
     * A parameterless GET on getRebateBaseInfo.
     */
    @GET("mobile/rebate/getRebateBaseInfo")
    Call<BaseResponse<CashBackInfoBean>> getCashBackInfo();//获取返现信息接口

    /**
     * The Java account is sent as alipay_account and name as alipay_name.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/bindRebateInfo")
    Call<BaseResponse> bindCashBackAccount(@Field("alipay_account") String account,@Field("alipay_name") String name);//绑定返现账户

    /**
     * Posts only the mobile field. The resulting SMS code is what applyCashBack and joinCashBack
     * send as verify_code.
     */
    @FormUrlEncoded
    @POST("mobile/rebate/rebate_sms_code")
    Call<BaseResponse> sendMessageCaptcha(@Field("mobile") String phone);//发送短信验证码接口

    /**
     * indirect is an int, so the query always carries it.
     */
    @GET("mobile/rebate/inviterList")
    Call<BaseResponse<List<InviterBean>>> getInviterList(@Query("indirect") int indirect);//获取邀请用户列表数据

    /**
     * type is the only query key.
     */
    @GET("task/my")
    Call<BaseResponse<List<TaskListBean>>> getTaskListData(@Query("type") int type);//获取积分任务列表数据

    /**
     * A parameterless GET whose data is parsed into ShareUrlBean.
     */
    @GET("mobile/package/shareUrl")
    Call<BaseResponse<ShareUrlBean>> getShareUrl();//获取课程分享连接

    /**
     * Claims a task award with a GET carrying the int task id.
     */
    @GET("task/get")
    Call<BaseResponse<TaskAwardBean>> getTaskAward(@Query("id") int id);//领取任务奖励

}
