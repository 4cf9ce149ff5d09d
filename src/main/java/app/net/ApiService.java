/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one GET or POST:
 * @Query values are appended to the URL, @Field values go in a form body under @FormUrlEncoded,
 * and @Header values become request headers. Most methods use a fixed relative path and return
 * Observable<ApiResponse<T>>, the envelope BaseObserver unpacks by its code. The @Url methods take
 * their address from the caller, and most of them also send Token and Timespan headers and return
 * PagedResponse. Nothing is sent until the Observable is subscribed. Every argument is a String
 * except the boolean fullMatch of searchExact.
 */
package app.net;

import app.query.model.ChangeRecord;
import app.query.model.CompanyProfile;
import app.query.model.EquityInfo;
import app.query.model.KeyValue;
import app.query.model.LegalCase;
import app.query.model.HolderInfo;
import app.query.model.TrademarkDetail;
import app.query.model.TrademarkInfo;
import app.data.model.Article;
import app.data.model.Coupon;
import app.data.model.GoldSummary;
import app.data.model.GoodsItem;
import app.data.model.RecycleGoods;
import app.talrolin.bean.ArticleItem;
import app.talrolin.bean.CartResponse;
import app.talrolin.bean.GroupItem;
import app.talrolin.bean.HomeData;
import app.talrolin.bean.SignInfo;
import app.talrolin.bean.UserSignInfo;
import app.model.legal.bean.AnnouncementBean;
import app.model.legal.bean.DishonestDebtorBean;
import app.model.legal.bean.DocumentBean;
import app.model.legal.bean.LitigationBean;
import app.model.legal.bean.CaseBean;
import app.model.legal.bean.VerdictBean;
import app.user.model.UserInfo;
import app.user.model.UserPhone;
import app.model2.CityItem;
import app.model2.GoodsSummary;
import app.model2.GoodsWrapper;
import app.model2.PriceSummary;
import app.model2.ServiceInfo;
import app.model2.TreeNode;
import app.network.model.PagedResponse;
import app.order.model.ExpressInfo;
import app.model.OrderDetail;
import app.model.OrderImages;
import app.model.OrderInfo;
import app.model.WechatPayParams;
import app.model.search.Goods;
import app.model.search.TopicsResponse;
import app.combo.bean.CompanyBrief;
import app.combo.bean.CompanyInfo;
import app.combo.bean.SpecItem;
import app.combo.bean.TabOption;
import app.service.list.model.CheckedGroup;
import app.service.list.model.ServiceItem;
import app.combo.model.ComboItem;
import app.model.legal.bean.CourtHearingBean;
import app.trademark.model.TrademarkSearchItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 基础接口
 */
public interface ApiService {
    /**
     * 首页数据
     */
    @GET("Index/index")
    Observable<ApiResponse<HomeData>> getHomeData();

    /**
     * 用户签到
     *
     * @param token 用户Token
     * @return 签到状态信息
     */
    @FormUrlEncoded
    @POST("User/user_qiandao")
    Observable<ApiResponse<UserSignInfo>> signIn(@Field("token") String token);

    /**
     * 获取验证码
     *
     * @param codeType  验证码类型
     * @param userPhone 手机号
     */
    @GET("Pass/get_telcode")
    Observable<ApiResponse<UserPhone>> getVerifyCode(@Query("code_lx") String codeType, @Query("user_tel") String userPhone,
                                                        @Query("key") String key);

    /**
     * 验证验证码
     *
     * @param userPhone  用户手机号
     * @param verifyCode 验证码
     */
    @GET("Pass/do_codeyz")
    Observable<ApiResponse<String>> verifyCode(@Query("user_tel") String userPhone, @Query("send_code") String verifyCode);

    /**
     * 用户注册
     *
     * @param userPhone  手机号
     * @param verifyCode 验证码
     * @param pwd        密码
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("Pass/do_reg")
    Observable<ApiResponse<UserInfo>> register(@Field("user_tel") String userPhone, @Field("send_code") String verifyCode,
                                                  @Field("user_pwd") String pwd);

    /**
     * 用户登录
     *
     * @param userPhone 手机号
     * @param pwd       密码
     * @return 用户信息
     */
    @GET("Pass/do_login")
    Observable<ApiResponse<UserInfo>> login(@Query("user_uname") String userPhone, @Query("user_pwd") String pwd);

    /**
     * 用户登录
     *
     * @param userPhone 手机号
     * @param verifyCode 验证码
     * @return 用户信息
     */
    @GET("Pass/code_login")
    Observable<ApiResponse<UserInfo>> loginByCode(@Query("user_tel") String userPhone, @Query("send_code") String verifyCode);


    /**
     * 重置密码
     *
     * @param userPhone  手机号
     * @param verifyCode 验证码
     * @param pwd        密码
     * @return 用户信息
     */
    @GET("Pass/do_backpwd")
    Observable<ApiResponse<UserInfo>> resetPassword(@Query("user_tel") String userPhone, @Query("send_code") String verifyCode,
                                                       @Query("user_pwd") String pwd);

    /**
     * 绑定公司
     *
     * @param token        用户token
     * @param qiyeTitle    公司名称
     * @param qiyeZhizhao 公司统一用代码
     */
    @FormUrlEncoded
    @POST("User/qiye_bangding")
    Observable<ApiResponse<String>> bindCompany(@Field("token") String token, @Field("qiye_title") String qiyeTitle,
                                                   @Field("qiye_zhizhao") String qiyeZhizhao);

    /**
     * 更新用户信息
     *
     * @param token 用户Token
     */
    @FormUrlEncoded
    @POST("User/update_userinfo")
    Observable<ApiResponse<String>> updateUserInfo(@Field("token") String token, @Field("key") String key,
                                                      @Field("value") String value);

    /**
     * 根据类型搜索
     *
     * @param url        域名
     * @param token      token
     * @param name       名称
     * @param type       类型
     * @param index      页数
     */
    @GET
    Observable<PagedResponse<List<TrademarkSearchItem>>> searchByType(@Url String url, @Header("Token") String token,
                                                                          @Header("Timespan") String pageTime, @Query("key") String name,
                                                                          @Query("searchType") String type, @Query("pageIndex") String index,
                                                                          @Query("keyword") String searchType);

    /**
     * 精确 法律类 搜索
     *
     * @param url           域名
     * @param token         token
     * @param fullMatch     是否全匹配
     * @param keyword       关键字
     */
    @GET
    Observable<PagedResponse<List<DishonestDebtorBean>>> searchExact(@Url String url, @Header("Token") String token,
                                                                               @Header("Timespan") String pageTime, @Query("pageIndex") String index,
                                                                               @Query("key") String name, @Query("isExactlySame") boolean fullMatch,
                                                                               @Query("searchKey") String keyword, @Query("searchType") String searchOptions);

    /**
     * 搜索公司根据公司名称
     *
     * @param url         域名
     * @param token       token
     * @param companyName 公司名称
     */
    @GET
    Observable<PagedResponse<List<DocumentBean>>> searchCompanyByName(@Url String url, @Header("Token") String token,
                                                                              @Header("Timespan") String pageTime, @Query("pageIndex") String index,
                                                                              @Query("key") String name, @Query("companyName") String companyName);

    /**
     * @param url   域名
     * @param token token
     * @param uuid  ID
     */
    @GET
    Observable<PagedResponse<CourtHearingBean>> getCompanyDetail(@Url String url, @Header("Token") String token,
                                                                          @Header("Timespan") String pageTime, @Query("key") String name,
                                                                          @Query("id") String uuid);

    /**
     * @param url   域名
     * @param token token
     * @param uuid  ID
     */
    @GET
    Observable<PagedResponse<app.trademark.model.TrademarkDetail>> getCompanyProfile(@Url String url, @Header("Token") String token,
                                                                          @Header("Timespan") String pageTime, @Query("key") String name,
                                                                          @Query("id") String uuid);

    /**
     * @param url   域名
     * @param token token
     * @param uuid  ID
     */
    @GET
    Observable<PagedResponse<VerdictBean>> getCompanyVerdictList(@Url String url, @Header("Token") String token,
                                                                         @Header("Timespan") String pageTime, @Query("key") String name,
                                                                         @Query("id") String uuid);

    /**
     * @param url   域名
     * @param token token
     * @param uuid  ID
     */
    @GET
    Observable<PagedResponse<AnnouncementBean>> getAssetDetail(@Url String url, @Header("Token") String token,
                                                                               @Header("Timespan") String pageTime, @Query("key") String name,
                                                                               @Query("id") String uuid);

    /**
     * 搜索列表 关键字
     *
     * @param url            域名
     * @param token          token
     * @param index          页码
     * @param key            关键字
     */
    @GET
    Observable<PagedResponse<List<LitigationBean>>> searchList(@Url String url, @Header("Token") String token,
                                                          @Header("Timespan") String pageTime, @Query("pageIndex") String index,
                                                          @Query("key") String name, @Query("searchKey") String key);

    /**
     * Same request shape as searchList: a caller-supplied address, the Token and Timespan headers,
     * then the pageIndex, key and searchKey queries in that order. Only the decoded element type
     * differs, so the url argument alone decides which endpoint answers with CaseBean rows.
     */
    @GET
    Observable<PagedResponse<List<CaseBean>>> searchSpecialPersonnelList(@Url String url, @Header("Token") String token,
                                                          @Header("Timespan") String pageTime, @Query("pageIndex") String index,
                                                          @Query("key") String name, @Query("searchKey") String key);

    /**
     * 完善信息
     *
     * @param token    用户token
     * @param zizhi     执照的地址
     */
    @FormUrlEncoded
    @POST("Index/save_ziliao")
    Observable<ApiResponse<String>> saveOrderInfo(@Field("token") String token, @Field("images_url") String zizhi,
                                                     @Field("order_id") String companyId);


    /**
     * 上传图片
     *
     * @param token 用户的token
     * @param img   用户图片
     */
    @FormUrlEncoded
    @POST("Index/upload_zzimg")
    Observable<ApiResponse<String>> uploadImage(@Field("token") String token, @Field("img") String img);

    /**
     * 购物车数量
     */
    @GET("Cart/gwc_count")
    Observable<ApiResponse<String>> getCartCount();

    /**
     * 用户信息
     *
     * @return 用户信息
     */
    @GET("User/userinfo")
    Observable<ApiResponse<UserInfo>> getUserInfo();

    /**
     * Arguments are sent by position as id, type and sheb_base, whatever their Java names say, so
     * callers must keep that order. A null argument leaves its key out of the query string.
     */
    @GET("Calculator/calculator_results")
    Observable<ApiResponse<PriceSummary>> getCalculatorResult(@Query("id") String serviceId,
                                                                 @Query("type") String composeId, @Query("sheb_base") String floor);

    /**
     * Takes no parameters and no token, and returns the whole CityItem list in one response with
     * no paging keys.
     */
    @GET("Calculator/calculator_list")
    Observable<ApiResponse<List<CityItem>>> getCalculatorList();

    /**
     * Form POST whose only field is token. The reply is decoded as a String payload, not a list.
     */
    @FormUrlEncoded
    @POST("Search/search_history_del")
    Observable<ApiResponse<String>> clearSearchHistory(@Field("token") String token);

    /**
     * 加入购物车
     *
     * @param token 用户Token
     * @param id    商品ID
     */
    @FormUrlEncoded
    @POST("Cart/add_cart")
    Observable<ApiResponse<List<String>>> addToCart(@Field("token") String token, @Field("goods_id") String id,
                                                       @Field("note") String num);

    /**
     * 购物车商品列表
     *
     * @return 购物车中的商品
     */
    @GET("Cart/index")
    Observable<ApiResponse<CartResponse>> getCart();

    /**
     * 购物车勾选状态
     *
     * @param token   用户token
     * @param cartIds 购物车ids
     * @return 购物车的商品
     */
    @FormUrlEncoded
    @POST("Cart/gwc_select")
    Observable<ApiResponse<CartResponse>> selectCartItems(@Field("token") String token, @Field("cart_ids") String cartIds);

    /**
     * 删除购物车中的商品
     *
     * @param token   用户Token
     * @param cartIds 购物车ID
     */
    @FormUrlEncoded
    @POST("Cart/cart_del")
    Observable<ApiResponse<CartResponse>> deleteCartItems(@Field("token") String token, @Field("cart_ids") String cartIds);

    /**
     * 获取订单列表
     *
     * @param orderType 订单类型
     * @return 订单列表
     */
    @GET("Order/order_list")
    Observable<ApiResponse<List<OrderDetail>>> getOrderList(@Query("type") String orderType, @Query("page") String page, @Query("page_size") String pageSize);

    /**
     * 获取积分记录
     *
     * @param page     第几页
     * @param pageSize 每页多少条
     * @return 积分信息
     */
    @GET("User/jifenjilu")
    Observable<ApiResponse<GoldSummary>> getPointsRecords(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * 获取公司首页信息
     *
     * @return 首页信息
     */
    @GET("Qiye/index")
    Observable<ApiResponse<CompanyProfile>> getCompanyHome();

    /**
     * Unlike the other caller-addressed searches, this one sends no Token or Timespan header. It
     * wraps its result in ApiResponse rather than PagedResponse, so a BaseObserver subclass can
     * consume it. The single argument goes out as the kwd query key.
     */
    @GET
    Observable<ApiResponse<List<Goods>>> searchKeyword(@Url String url, @Query("kwd") String code);

    /**
     * 取消收藏
     *
     * @param token 用户token
     * @param id    商品ID
     * @param type  商品类型
     */
    @FormUrlEncoded
    @POST("User/cancel_collect")
    Observable<ApiResponse<String>> cancelCollect(@Field("token") String token, @Field("id") String id,
                                                     @Field("type") String type);

    /**
     * 收藏商品
     *
     * @param token 用户token
     * @param id    商品ID
     * @param type  商品类型
     */
    @FormUrlEncoded
    @POST("User/collect_goods")
    Observable<ApiResponse<String>> collectGoods(@Field("token") String token, @Field("id") String id,
                                                    @Field("type") String type);

    /**
     * The method passes no token itself. The element type is app.data.model.GoodsItem, a different
     * class from the app.model2.GoodsItem that getServiceInfo returns.
     */
    @GET("User/users_history")
    Observable<ApiResponse<List<GoodsItem>>> getBrowseHistory();

    /**
     * 获取收藏列表
     *
     * @param page     页码
     * @param pageSize 页面大小
     * @param type     类型
     * @return 收藏列表
     */
    @GET("User/user_scgoods")
    Observable<ApiResponse<List<RecycleGoods>>> getFavoriteGoods(@Query("page") String page, @Query("page_size") String pageSize,
                                                                    @Query("type") String type);

    /**
     * Returns the GroupItem list with no paging or filter. GroupItem is the same type that
     * CheckedGroup.getSubItems holds and ServiceTabAdapter pages over, so this list fits setTabs
     * as it is.
     */
    @GET("FuwuFree/cate_list")
    Observable<ApiResponse<List<GroupItem>>> getCategories();

    /**
     * 获取出售列表
     *
     * @param page     页码
     * @param pageSize 页面大小
     */
    @GET("SellFree/shougou_list")
    Observable<ApiResponse<List<CompanyBrief>>> getSaleList(@Query("page") String page, @Query("page_size") String pageSize,
                                                               @Query("province") String province, @Query("city") String city,
                                                               @Query("area") String area, @Query("qiye_type") String option,
                                                               @Query("tax_type") String taxPayer, @Query("build_years") String yearRange,
                                                               @Query("hot_tag") String requirement);

    /**
     * Loads one CompanyInfo record, sending the id under shougou_id. getSaleList returns
     * CompanyBrief rows, which are a different type from this detail.
     */
    @GET("SellFree/shougou_xq")
    Observable<ApiResponse<CompanyInfo>> getSaleDetail(@Query("shougou_id") String id);

    /**
     * 获取省列表
     *
     * @return 省列表
     */
    @GET("SellFree/get_province")
    Observable<ApiResponse<List<TabOption>>> getProvinces();

    /**
     * 获取市区列表
     *
     * @param id 省id
     * @return 市列表
     */
    @GET("SellFree/getCity")
    Observable<ApiResponse<List<TabOption>>> getCities(@Query("id") String id);

    /**
     * 获取区域列表
     *
     * @param id 市id
     * @return 区域列表
     */
    @GET("SellFree/getDistrict")
    Observable<ApiResponse<List<TabOption>>> getDistricts(@Query("id") String id);

    /**
     * Returns the whole TreeNode list in one call with no id. getProvinces, getCities and
     * getDistricts instead each fetch one level of TabOption, and the last two are keyed by the id
     * of the level above.
     */
    @GET("FuwuFree/get_pca")
    Observable<ApiResponse<List<TreeNode>>> getProvinceCityArea();

    /**
     * 获取热门搜
     *
     * @return 热门搜索列表
     */
    @GET("SellFree/shougou_search")
    Observable<ApiResponse<List<SpecItem>>> getHotSearchWords();

    /**
     * 确认收货
     *
     * @param token   用户的token
     * @param orderNo 订单号
     */
    @FormUrlEncoded
    @POST("Order/order_confirm")
    Observable<ApiResponse<String>> confirmOrder(@Field("token") String token, @Field("order_id") String orderNo);

    /**
     * 取消订单
     *
     * @param token   用户token
     * @param orderId 订单ID
     */
    @FormUrlEncoded
    @POST("Order/cancel_order")
    Observable<ApiResponse<String>> cancelOrder(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Parameterless GET that returns the full Article list in a single response. Unlike
     * getNewsList, it sends no page or page_size keys.
     */
    @GET("User/wenti_list")
    Observable<ApiResponse<List<Article>>> getQuestionList();

    /**
     * Arguments are sent by position, not by name: companyId goes out as buylx, totalPrice as
     * goods_id, serviceId as order_sn, deliveryNumber as use_jf and discountId as yhq.
     * calculateCompanyOrder and submitCompanyOrder use the same five keys, but this call goes to
     * Order/order_jisuan and posts no token.
     */
    @GET("Order/order_jisuan")
    Observable<ApiResponse<OrderInfo>> calculateOrder(@Query("buylx") String companyId, @Query("goods_id") String totalPrice,
                                                         @Query("order_sn") String serviceId, @Query("use_jf") String deliveryNumber,
                                                         @Query("yhq") String discountId);

    /**
     * @param token                用户token
     * @param buylx                类型
     * @param orderSn              订单ID
     * @param useJf                可使用积分
     * @param yhq                  优惠券
     * @return 订单信息
     */
    @FormUrlEncoded
    @POST("Order/order_submit_ready")
    Observable<ApiResponse<OrderInfo>> prepareOrder(@Field("token") String token,
                                                       @Field("buylx") String buylx, @Field("goods_id") String goodsId,
                                                       @Field("order_sn") String orderSn,
                                                       @Field("use_jf") String useJf,
                                                       @Field("yhq") String yhq,
                                                       @Field("company_name") String companyName,
                                                       @Field("company_beiyong_name") String companyBeiyongName,
                                                       @Field("note") String note,
                                                       @Field("is_heming") String isShe
    );

    /**
     * GET counterpart of submitCompanyOrder, with the same buylx, goods_id, order_sn, use_jf and
     * yhq keys but no token. It only returns an OrderInfo from Order/order_company_jisuan. The
     * submission itself goes through submitCompanyOrder as a form POST with the token added.
     */
    @GET("Order/order_company_jisuan")
    Observable<ApiResponse<OrderInfo>> calculateCompanyOrder(@Query("buylx") String buylx, @Query("goods_id") String goodsId,
                                                                @Query("order_sn") String orderSn,
                                                                @Query("use_jf") String useJf,
                                                                @Query("yhq") String yhq
    );

    /**
     * 提交订单
     *
     * @param useJf   积分
     * @param yhq     优惠券
     * @return 订单信息
     */
    @FormUrlEncoded
    @POST("Order/order_submit_company")
    Observable<ApiResponse<OrderInfo>> submitCompanyOrder(@Field("token") String token,
                                                             @Field("buylx") String buylx,
                                                             @Field("goods_id") String goodsId,
                                                             @Field("order_sn") String orderSn,
                                                             @Field("use_jf") String useJf,
                                                             @Field("yhq") String yhq
    );

    /**
     * Parameterless GET decoded into one ExpressInfo object. submitExpressCode is the separate
     * POST that sends express details for an order.
     */
    @GET("Index/express_info")
    Observable<ApiResponse<ExpressInfo>> getExpressInfo();

    /**
     * 更新用户头像
     *
     * @param token  用户token
     * @param imgUrl 用户图片
     */
    @FormUrlEncoded
    @POST("User/update_userhead")
    Observable<ApiResponse<String>> updateAvatar(@Field("token") String token, @Field("img") String imgUrl);

    /**
     * 商标信息
     *
     * @param trademarkId 商标ID
     * @return 商标信息
     */
    @GET("Qiye/shangbiao_xq")
    Observable<ApiResponse<TrademarkDetail>> getTrademarkDetail(@Query("shangbiao_id") String trademarkId);

    /**
     * Sends the argument as group_id to IndexFree/index_fuwu.
     * ServicePresenterImpl.loadIndexServices shows the result through the same showServices call
     * used for getChildGroups, so both endpoints must decode into ServiceItem.
     */
    @GET("IndexFree/index_fuwu")
    Observable<ApiResponse<List<ServiceItem>>> getHomeServices(@Query("group_id") String param);

    /**
     * 获取工商信息
     */
    @GET("Qiye/info_xq")
    Observable<ApiResponse<List<List<KeyValue>>>> getInfoDetail();

    /**
     * @param page     第几页
     * @param pageSize 每页多少条
     * @return 数据列表
     */
    @GET("Qiye/konggu_list")
    Observable<ApiResponse<List<EquityInfo>>> getEquityList(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * 股东信息
     *
     * @param page     第几页
     * @param pageSize 每页多少条
     * @return 股东列表
     */
    @GET("Qiye/gudong_list")
    Observable<ApiResponse<List<HolderInfo>>> getShareholderList(@Query("page") String page,
                                                                         @Query("page_size") String pageSize);

    /**
     * 法律案件
     *
     * @param page     第几页
     * @param pageSize 每页多少条
     */
    @GET("Qiye/falv_list")
    Observable<ApiResponse<List<LegalCase>>> getLawList(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * @param page     第几页
     * @param pageSize 每页多少条
     * @return 变更记录
     */
    @GET("Qiye/biangeng_list")
    Observable<ApiResponse<List<ChangeRecord>>> getChangeList(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * 商标列表
     *
     * @param page     第几页
     * @param pageSize 每页多少条
     * @return 商标列表
     */
    @GET("Qiye/shangbiao_list")
    Observable<ApiResponse<List<TrademarkInfo>>> getTrademarkList(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * 查询的提交
     *
     * @param token   用户Token
     * @param type    类型
     * @param name    姓名
     * @param phone   手机号
     * @param company 公司名称
     */
    @FormUrlEncoded
    @POST("Query/query_add")
    Observable<ApiResponse<String>> addQuery(@Field("token") String token, @Field("type") String type,
                                                @Field("name") String name, @Field("shouji") String phone,
                                                @Field("company") String company);

    /**
     * 获取支付参数
     *
     * @param orderNo 订单ID
     * @return 支付参数
     */
    @GET("Order/weixin_shoppay")
    Observable<ApiResponse<WechatPayParams>> getWechatPayParams(@Query("order_id") String orderNo);

    /**
     * 获取支付参数
     *
     * @param orderNo 订单ID
     * @return 支付参数
     */
    @GET("Order/zhifu_shoppay")
    Observable<ApiResponse<String>> getPaymentParams(@Query("order_id") String orderNo);

    /**
     * 订单详情
     *
     * @param order 订单ID
     */
    @GET("Order/order_xq")
    Observable<ApiResponse<OrderDetail>> getOrderDetail(@Query("order_id") String order);

    /**
     * 删除订单
     *
     * @param id 订单ID
     */
    @FormUrlEncoded
    @POST("Order/order_delete")
    Observable<ApiResponse<String>> deleteOrder(@Field("token") String token, @Field("order_id") String id);

    /**
     * 提交售卖信息
     *
     * @param token        用户token
     * @param companyName  公司名称
     */
    @FormUrlEncoded
    @POST("Sell/chushou_sub")
    Observable<ApiResponse<String>> submitSellRequest(@Field("token") String token,
                                                         @Field("qiye_name") String companyName,
                                                         @Field("qiye_type") String companyPrice,
                                                         @Field("qiye_regziben") String companyType,
                                                         @Field("qiye_regtype") String taxPayerType,
                                                         @Field("qiye_regdress") String buildTime,
                                                         @Field("qiye_kaitime") String expires,
                                                         @Field("qiye_endtime") String bankBalance,
                                                         @Field("qiye_price") String score,
                                                         @Field("qiye_miaoshu") String understand,
                                                         @Field("qiye_jingying") String remark,
                                                         @Field("qiye_beizhu") String superior,
                                                         @Field("qiye_frname") String realName,
                                                         @Field("qiye_phone") String mobile);

    /**
     * 服务信息
     *
     * @param id  服务ID
     * @return 服务信息
     */
    @GET
    Observable<ApiResponse<app.model2.GoodsItem>> getServiceInfo(@Url String url, @Query("fuwu_id") String id);

    /**
     * @param groupId  分类id
     * @param fuwuId   服务id
     */
    @GET("FuwuFree/get_spec_goods")
    Observable<ApiResponse<List<GoodsSummary>>> getSpecGoods(@Query("group_id") String groupId, @Query("fuwu_id") String fuwuId,
                                                                @Query("hangye") String hangye, @Query("diqu") String diqu,
                                                                @Query("diqu_type") String diquType);

    /**
     * The keys again differ from the parameter names: cateId goes out as fuwu_id, specId as
     * goods_id, area as spec1 and type as spec2. The result is a GoodsWrapper, not the OrderInfo
     * that the other Order calculations return.
     */
    @GET("Order/order_daili_jisuan")
    Observable<ApiResponse<GoodsWrapper>> calculateAgencyOrder(@Query("fuwu_id") String cateId, @Query("goods_id") String specId,
                                                                  @Query("spec1") String area, @Query("spec2") String type);

    /**
     * Shares the FuwuFree/child_cate_list path and the group_id key with getChildGroups, but
     * decodes the response into ArticleItem. ServicePresenterImpl.loadCategories uses this one.
     */
    @GET("FuwuFree/child_cate_list")
    Observable<ApiResponse<List<ArticleItem>>> getChildCategories(@Query("group_id") String param);

    /**
     * Same request as getChildCategories, decoded into ServiceItem instead, and used by
     * ServicePresenterImpl.loadServices. Fields missing from the payload stay null in each
     * ServiceItem.
     */
    @GET("FuwuFree/child_cate_list")
    Observable<ApiResponse<List<ServiceItem>>> getChildGroups(@Query("group_id") String param);

    /**
     * Sends groupId as group_id and returns the ComboItem rows in one unpaged list.
     */
    @GET("FuwuFree/package_list")
    Observable<ApiResponse<List<ComboItem>>> getPackageList(@Query("group_id") String groupId);

    /**
     * Decoded into CheckedGroup. GroupPresenterImpl.loadCheckedGroup passes that object, with its
     * checked value and thisList items, to the view in one call.
     */
    @GET("FuwuFree/checked_group")
    Observable<ApiResponse<CheckedGroup>> getCheckedGroup(@Query("group_id") String param);

    /**
     * Reads the OrderImages record for an order under order_id. saveOrderInfo writes to the
     * neighbouring Index/save_ziliao path with images_url and the same order_id key.
     */
    @GET("Index/order_ziliao")
    Observable<ApiResponse<OrderImages>> getOrderInfo(@Query("order_id") String param);

    /**
     * The only value sent is the order_price query; no order id or token goes with it.
     */
    @GET("User/youhui_list")
    Observable<ApiResponse<List<Coupon>>> getCouponList(@Query("order_price") String param);

    /**
     * The caller supplies the whole address, and no query or header is added. A relative url
     * resolves against the base URL; an absolute one replaces it.
     */
    @GET
    Observable<ApiResponse<TopicsResponse>> getWebContent(@Url String url);

    /**
     * Form POST of token and content. A null content is left out of the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("User/fankui_add")
    Observable<ApiResponse<String>> submitFeedback(@Field("token") String token, @Field("content") String content);

    /**
     * Paged like the other list calls, with page and page_size as strings, plus cid. The result is
     * the same ArticleItem type that getChildCategories returns.
     */
    @GET("News/news_list")
    Observable<ApiResponse<List<ArticleItem>>> getNewsList(@Query("page") String page, @Query("page_size") String pageSize,
                                                              @Query("cid") String cid);

    /**
     * Six form fields sent in a fixed order, with the last argument going out as order_id. The
     * data is decoded as a String array, the only array payload in this interface.
     */
    @FormUrlEncoded
    @POST("User/express_code")
    Observable<ApiResponse<String[]>> submitExpressCode(@Field("token") String token,
                                                           @Field("express_code") String code,
                                                           @Field("express_name") String name,
                                                           @Field("express_phone") String mobile,
                                                           @Field("express_addr") String address,
                                                           @Field("order_id") String param);

    /**
     * Plain GET with no token parameter. It returns SignInfo, a different type from the
     * UserSignInfo that signIn returns after its POST.
     */
    @GET("User/user_qdinfo")
    Observable<ApiResponse<SignInfo>> getSignInInfo();
}
