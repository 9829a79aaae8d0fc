/*
 * Declares the Retrofit contract the app uses to reach its HTTP backend, covering login and
 * registration, carts, addresses, listings, orders, fund accounts, credit bills, WeChat payment
 * and version checks. Each method only describes a request. The Retrofit instance built from it
 * supplies the base URL and the converter that turns each JSON reply into the Basebean or
 * Basebean2 envelope around the named payload type. No state is kept here, so the caller passes
 * the session token as an argument wherever an endpoint needs one. Absolute URLs ignore the base
 * URL, paths starting with a slash resolve from the host root, and the rest resolve under the base
 * URL's own path.
 */
package com.solbedor.mycounty.retroficservice;

import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.bean.ApplyWhiteBean;
import com.solbedor.mycounty.bean.BalanceBean;
import com.solbedor.mycounty.bean.BankBean;
import com.solbedor.mycounty.bean.BankdetailBean;
import com.solbedor.mycounty.bean.BillingInfoBean;
import com.solbedor.mycounty.bean.BtInfoBean;
import com.solbedor.mycounty.bean.CarNumBean;
import com.solbedor.mycounty.bean.ClassifyListBean;
import com.solbedor.mycounty.bean.CodeBean;
import com.solbedor.mycounty.bean.ComfirmNumBean;
import com.solbedor.mycounty.bean.CommentBean;
import com.solbedor.mycounty.bean.ConfigBean;
import com.solbedor.mycounty.bean.ConfirmResultBean;
import com.solbedor.mycounty.bean.Country;
import com.solbedor.mycounty.bean.CreditBean;
import com.solbedor.mycounty.bean.DefaultAddressBean;
import com.solbedor.mycounty.bean.FirstDataBean;
import com.solbedor.mycounty.bean.FirstLocationBean;
import com.solbedor.mycounty.bean.HotGoodsBean;
import com.solbedor.mycounty.bean.IsNewBean;
import com.solbedor.mycounty.bean.LocationAddressBean;
import com.solbedor.mycounty.bean.LoginBean;
import com.solbedor.mycounty.bean.MobileActiveCodeBean;
import com.solbedor.mycounty.bean.MyBillsBean;
import com.solbedor.mycounty.bean.NullBean;
import com.solbedor.mycounty.bean.Numbean;
import com.solbedor.mycounty.bean.OrderBean;
import com.solbedor.mycounty.bean.OrderDetailsBean;
import com.solbedor.mycounty.bean.PickNoBean;
import com.solbedor.mycounty.bean.PromoterCodeBean;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.bean.RegisterProtocolBean;
import com.solbedor.mycounty.bean.ShoppingCarBean;
import com.solbedor.mycounty.bean.UploadBean;
import com.solbedor.mycounty.bean.UserBtInfoBean;
import com.solbedor.mycounty.bean.VersonBean;
import com.solbedor.mycounty.bean.WeiXinPay;
import com.solbedor.mycounty.bean.WeixinPayResult;
import com.solbedor.mycounty.bean.WhitebarsBean;
import com.solbedor.mycounty.bean.ZtBean;
import com.solbedor.mycounty.bean.ZtInfo;
import com.solbedor.mycounty.bean.goodDetailbean;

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
import retrofit2.http.Query;


public interface RetroficService {




    //地方站点首页首次加载
    @GET("http://api.example/index?")
    Call<Basebean2<FirstDataBean>> getData(@Query("county") String county);


    //登陆
    @FormUrlEncoded
    @POST("app/login.json?")
    Call<Basebean<LoginBean>> getLogin(@Field("account") String account,
                                       @Field("password") String password);

    //验证码登录
    @FormUrlEncoded
    @POST("app/codeLogin.json")
    Call<Basebean<LoginBean>> fastLogin(@Field("mobile") String mobile,
                                        @Field("checkCode") String checkCode,
                                        @Field("loginIp") String loginIp);
    //首页热门商品
    @GET("http://api.example/index/hotGoods?")
    Call<Basebean2<HotGoodsBean>> fristHotGoods(@Query("county") String county);
    //注册
    @FormUrlEncoded
    @POST("app/appRegister.json")
    Call<Basebean<MobileActiveCodeBean>> register(@Field("mobile") String mobile,
                                                  @Field("password") String password,
                                                  @Field("rePassword") String rePassword,
                                                  @Field("code") String code,
                                                  @Field("origin") int origin);

    //发送注册验证码
    @FormUrlEncoded
    @POST("app/sendRegActive.json")
    Call<Basebean<NullBean>> sendRegisterActiveCode(@Field("mobile") String mobile);


    //检查并发送短信验证码
    @FormUrlEncoded
    @POST("app/sendActive.json")
    Call<Basebean<MobileActiveCodeBean>> sendMobileCode(@Field("mobile") String mobile,
                                                        @Field("codeType") String codeType);

    //检查短信验证码
    @FormUrlEncoded
    @POST("app/checkActive.json")
    Call<Basebean<NullBean>> checkActiveCode(@Field("mobile") String mobile,
                                             @Field("checkCode") String checkCode,
                                             @Field("codeType") String codeType);
    //注册协议
    @FormUrlEncoded
    @POST("app/getConfig.json")
    Call<Basebean<RegisterProtocolBean>> registerProtocol(@Field("code") String code);

    //找回密码
    @FormUrlEncoded
    @POST("app/setPassword.json")
    Call<Basebean<NullBean>> findPwd(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("rePassword") String rePassword,
                                     @Field("checkCode") String checkCode,
                                     @Field("pwdType") String pwdType);

    //修改密码
    @FormUrlEncoded
    @POST("app/modifyPwd.json")
    Call<Basebean<LocationAddressBean>> updatePwd(@Field("token") String token,
                                                  @Field("oldPwd") String oldPwd,
                                                  @Field("newPwd") String newPwd,
                                                  @Field("newPwd2") String newPwd2,
                                                  @Field("pwdType") String pwdType,
                                                  @Field("flag") String flag);

    //修改密码（不传旧密码）
    @FormUrlEncoded
    @POST("app/modifyPwd.json")
    Call<Basebean<LocationAddressBean>> updatePwd2(@Field("token") String token,
                                                   @Field("newPwd") String newPwd,
                                                   @Field("newPwd2") String newPwd2,
                                                   @Field("pwdType") String pwdType,
                                                   @Field("flag") String flag);



    //获取全部备注
    @GET("app/getRemarkByPage.json")
    Call<Basebean<CommentBean>> getAllRemark(@Query("pieceId") String pieceId,
                                             @Query("remarkCode") String remarkCode);






    //查询购物车
    @FormUrlEncoded
    @POST("app/cart/cartList.json")
    Call<Basebean<ShoppingCarBean>> getShoppingCar(@Field("token") String token,
                                                   @Field("areaCode") String areaCode);

    //查询购物车重量
    @GET("app/cart/getCartWeight.json")
    Call<Basebean<CarNumBean>> getCartWeight(@Query("token") String token,
                                             @Query("areaCode") String areaCode);



    //删除购物车商品
    @FormUrlEncoded
    @POST("app/cart/delete.json")
    Call<Basebean<NullBean>> deleteShopingCarItem(@Field("token") String token,
                                                  @Field("cartId") String cartId);

    //清空购物车失效商品
    @GET("/app/cart/cleanCart.json")
    Call<Basebean<NullBean>> clearInvalidGoods(@Query("token") String token);



    //生成订单确认界面
    @POST("/app/cart/order.json")
    Call<Basebean<ConfirmResultBean>> createCode(@Query("cartJsonListStr") String cartJsonListStr,
                                                 @Query("token") String token,
                                                 @Query("origin") int origin);


    //获取新品上架,获取团购数据
    @GET("app/buyerListing/onListing.json")
    Call<Basebean<ClassifyListBean>> getClassifyList(@Query("pageSize") int pageSize,
                                                     @Query("currentPage") int currentPage,
                                                     @Query("id") String id,
                                                     @Query("listingType") String listingType,
                                                     @Query("warehouseId") String warehouseId,
                                                     @Query("areaCode") String areaCode,
                                                     @Query("isOnlyNew") String isOnlyNew,
                                                     @Query("varietyName") String varietyName,
                                                     @Query("varietyCode") String varietyCode,
                                                     @Query("sortType") String sortType,
                                                     @Query("sortDire") String sortDire);
    //获取今日预购列表
    @GET("/app/buyerListing/onListing.json")
    Call<Basebean<RecommendBean>> getRecommendList(@Query("token") String token,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("currentPage") int currentPage,
                                                   @Query("id") String id,
                                                   @Query("listingType") String listingType,
                                                   @Query("warehouseId") String warehouseId,
                                                   @Query("areaCode") String areaCode,
                                                   @Query("isOnlyNew") String isOnlyNew,
                                                   @Query("varietyName") String varietyName,
                                                   @Query("varietyCode") String varietyCode,
                                                   @Query("sortType") String sortType,
                                                   @Query("sortDire") String sortDire,
                                                   @Query("notId") String notId,
                                                   @Query("status") String status,
                                                   @Query("settType") String settType);





    //首页今日预购列表
    @GET("/app/buyerListing/onListing.json")
    Call<Basebean<RecommendBean>> recommend(@Query("token") String token,
                                            @Query("pageSize") int pageSize,
                                            @Query("areaCode") String areaCode,
                                            @Query("listingType") String listingType,
                                            @Query("isOnlyNew") String isOnlyNew,
                                            @Query("currentPage") int currentPage,
                                            @Query("settType") String settType);




    //查询合单页面
    @GET("/app/cart/calculatePrice.json")
    Call<Basebean<ComfirmNumBean>> comfirmNum(@Query("token") String token,
                                               @Query("tradeListJson") String tradeListJson);




    //查询默认地址
    @POST("app/getOneDisAdress.json")
    Call<Basebean<DefaultAddressBean>> getDefaultAddress(@Query("token") String token);

    //查询地址列表
    @FormUrlEncoded
    @POST("app/getAdress.json")
    Call<Basebean<AddressBean>> getAddressList(@Field("token") String token);

    //删除地址
    @FormUrlEncoded
    @POST("app/delAdress.json")
    Call<Basebean<AddressBean>> deleteAddress(@Field("token") String token,
                                              @Field("id") long id);


    //设为默认
    @FormUrlEncoded
    @POST("app/checkAdress.json")
    Call<Basebean<AddressBean>> setDefaultAddress(@Field("token") String token,
                                                  @Field("id") long id);


    //修改地址
    @FormUrlEncoded
    @POST("app/editAdress.json")
    Call<Basebean<AddressBean>> updateAddress(@Field("token") String token,
                                              @Field("userAccount") String userAccount,
                                              @Field("consignee") String consignee,
                                              @Field("contactNumber") String contactNumber,
                                              @Field("locationCode") String locationCode,
                                              @Field("locationName") String locationName,
                                              @Field("cityCode") String cityCode,
                                              @Field("cityName") String cityName,
                                              @Field("areaCode") String areaCode,
                                              @Field("areaName") String areaName,
                                              @Field("detailedAddress") String detailedAddress,
                                              @Field("id") long id,
                                              @Field("isDefault") String isDefault);

    //获取地区列表
    @GET("/app/region/getWarehouseRegion.json")
    Call<Basebean<FirstLocationBean>> getLoactionList(@Query("parentCode") String parentCode,
                                                      @Query("type") String type);
    //新增地址
    @GET("app/addAdress.json")
    Call<Basebean<AddressBean>> addAddress(@Query("token") String token,
                                           @Query("consignee") String consignee,
                                           @Query("contactNumber") String contactNumber,
                                           @Query("locationCode") String locationCode,
                                           @Query("locationName") String locationName,
                                           @Query("cityCode") String cityCode,
                                           @Query("cityName") String cityName,
                                           @Query("areaCode") String areaCode,
                                           @Query("areaName") String areaName,
                                           @Query("detailedAddress") String detailedAddress,
                                           @Query("isDefault") String isDefault);
    //获取定位地址
    @FormUrlEncoded
    @POST("/app/region/getWarehouseRegion.json")
    Call<Basebean<LocationAddressBean>> getLocationAddress(@Field("parentCode") String parentCode,
                                                           @Field("type") String type);
    //获取提货码
    @GET("/app/getPickNo.json")
    Call<Basebean<PickNoBean>> getPickNo(@Query("token") String token,
                                         @Query("contractNo") String contractNo);

    //添加备注
    @GET("/app/insertComments.json")
    Call<Basebean<PickNoBean>> insertComment(@Query("id") String id,
                                             @Query("contractId") String contractId,
                                             @Query("remarkCode") String remarkCode,
                                             @Query("remarkDesc") String remarkDesc,
                                             @Query("remarkComments") String remarkComments,
                                             @Query("token") String token);
    //验证token
    @GET("/app/confirmToken.json")
    Call<Basebean> isVerificationToken(@Query("token") String token);
    //生成订单
    @FormUrlEncoded
    @POST("/app/cart/listing/createTradeContract.json")
    Call<Basebean<ConfirmResultBean>> createCodeByGoods (@Field("token") String token,
                                                      @Field("tradeId") long tradeId,
                                                      @Field("totalWeight") double totalWeight,
                                                      @Field("distributeMode") String distributeMode,
                                                      @Field("whButtleId") String whButtleId,
                                                         @Field("deliveryAddressId") String deliveryAddressId,
                                                      @Field("origin") int origin);


    //获取搜索列表
    @GET("")
    Call<Basebean> getSearchList(@Query("pageSize") int pageSize,
                                 @Query("pageNo") int pageNo);

    //获取消息
    @GET("")
    Call<Basebean> getNoticeCenterList(@Query("pageSize") int pageSize,
                                       @Query("pageNo") int pageNo);


    //获取买家配置
    @GET("app/buyerConfig.json")
    Call<Basebean<ConfigBean>> getbuyerConfig(@Query("token") String token);


    //根据库存仓库地址查询仓库（自提）
    @GET("/app/getButtles.json")
    Call<Basebean<ZtBean>> getZTaddress(@Query("countyCode") String countyCode,
                                        @Query("mention") String mention);
    //获取自提信息
    @GET("/app/getPickNo.json")
    Call<Basebean<ZtInfo>> getZTinfo(@Query("token") String token,
                                     @Query("contractNo") String contractNo);

    //查询该地区站点id
    @GET("/app/getCounty.json")
    Call<Basebean<Country>> getCountrys(@Query("areaCode") String areaCode);


    //更新商品数量
    @GET("/app/cart/updateCart.json")
    Call<Basebean<Map<String,Object>>> updateShoppingCar(@Query("id") String id,
                                                       @Query("token") String token,
                                                       @Query("totalWeight") double totalWeight);



    //取消订单
    @GET("/app/closeContract.json")
    Call<Basebean> cancelOrder(@Query("token") String token, @Query("id") String id);

    //确认收货
    @GET("/app/confirmInspectGoods.json")
    Call<Basebean> confirmOrder(@Query("token") String token, @Query("id") String id);

    //订单详情
    @GET("/app/buyer/contractView.json")
    Call<Basebean<OrderDetailsBean>> getOrderDetails(@Query("token") String token, @Query("id") String id);

    //商品详情
    @GET("app/listing/detail.json")
    Call<Basebean<goodDetailbean>> getgoodsdetail(@Query("token") String token,
                                                  @Query("id") String id,
                                                  @Query("remarkCode") String remarkCode);

    //加入购物车
    @FormUrlEncoded
    @POST("app/cart/addCart.json")
    Call<Basebean> addGoodsToCar(@Field("token") String token,
                                 @Field("tradeId") long tradeId,
                                 @Field("tradeType") String tradeType,
                                 @Field("totalWeight") String totalWeight);

    //加入购物车
    @FormUrlEncoded
    @POST("app/cart/addCart.json")
    Call<Basebean> addshoppingCar(@Field("token") String token,
                                  @Field("tradeId") String tradeId,
                                  @Field("tradeType") String tradeType,
                                  @Field("totalWeight") String totalWeight,
                                  @Field("unionCode") String unionCode);
    //查询账户余额


    @GET("app/fund/balance.json")
    Call<Basebean<BalanceBean>> getbalance(@Query("token") String token);
//    查询合同
    @GET("app/buyer/contractList.json")
    Call<Basebean<OrderBean>> getContractList(@Query("token") String token,
                                              @Query("cType") String cType,
                                              @Query("pageSize") Integer pageSize,
                                              @Query("currentPage") Integer currentPage,
                                              @Query("contractStatus") String contractStatus);

    //查询合同，得到订单数量
    @GET("app/getContractNumByStatus.json")
    Call<Basebean<Numbean>> getContractNumByStatus(@Query("token") String token);

//余额支付
    @POST("/app/buyer/linePayment.json")
    Call<Basebean> balancePay(@Query("token") String token,
                              @Query("contractNos") String contractNos,
                              @Query("contractNo") String contractNo,
                              @Query("termId") String termId,
                              @Query("payType") String payType);
//微信支付
    @POST("/app/WeChat/payPrepaid.json")
    Call<Basebean<WeiXinPay>> weixinPay(@Query("tradeType") String tradeType,
                                             @Query("paySource") String paySource,
                                             @Query("refundType") String refundType,
                                             @Query("orderNo") String orderNo,
                                             @Query("token") String token);
    /**
     * Pays several orders in one WeChat prepay request. The order numbers go in the "nos" query
     * parameter, and the fourth argument is sent as "token".
     * Every value travels in the query string and the POST body is empty. A null nos or token is
     * left out of the URL instead of being sent blank. The reply uses the same WeiXinPay payload
     * as the single-order weixinPay, so the same client code can start payment for either call.
     */
    @POST("/app/WeChat/payMergePrepaid.json")
    Call<Basebean<WeiXinPay>> weixinAllPay(@Query("tradeType") String tradeType,
                                                @Query("paySource") String paySource,
                                                @Query("nos") String nos,
                                                @Query("token") String token);
    @FormUrlEncoded
    @POST("/app/WeChat/getOrderdoQuery.json")
    Call<Basebean<WeixinPayResult>> weiXinPayResult(@Field("tradeType") String tradeType,
                                                        @Field("outTradeNo") String outTradeNo,
                                                        @Field("token") String token);
    //获取账户
    @GET("app/fund/account.json")
    Call<Basebean<BankdetailBean>> getAccount(@Query("token") String token);
    //查询绑卡状态
    @GET("app/fund/params.json")
    Call<Basebean<BankBean>> getParams(@Query("token") String token);
    /**
     * Sends the token as a query parameter to app/isNew.json and parses the reply as an IsNewBean
     * inside Basebean. The path has no leading slash, so, like its neighbours getAccount and
     * getParams, it resolves under the base URL's own path. With a leading slash it would resolve
     * from the host root instead.
     */
    @GET("app/isNew.json")
    Call<Basebean<IsNewBean>> getisNew(@Query("token") String token);
    //获取渠道
    @GET("app/fund/channels.json")
    Call<Basebean<CodeBean>> getChannels(@Query("token") String token,
                                         @Query("code") String code);
    //签约
    @FormUrlEncoded
    @POST("app/fund/signOn.json")
    Call<Basebean> signOn(@Field("token") String token,
                          @Field("fundAccount") String fundAccount,
                          @Field("holderName") String holderName,
                          @Field("bankProCode") String bankProCode,
                          @Field("channelBankNo") String channelBankNo,
                          @Field("bankAccount") String bankAccount,
                          @Field("idKind") String idKind,
                          @Field("bankAccountType") String bankAccountType,
                          @Field("idNo") String idNo,
                          @Field("mobile") String mobile);
    //解约
    @FormUrlEncoded
    @POST("app/fund/signOff.json")
    Call<Basebean> signOff(@Field("token") String token,
                           @Field("fundAccount") String fundAccount,
                           @Field("holderName") String holderName,
                           @Field("bankProCode") String bankProCode,
                           @Field("channelBankNo") String channelBankNo,
                           @Field("bankAccount") String bankAccount,
                           @Field("idKind") String idKind,
                           @Field("bankAccountType") String bankAccountType,
                           @Field("idNo") String idNo,
                           @Field("mobile") String mobile);
    //绑卡验证
    @FormUrlEncoded
    @POST("app/fund/bindValidate.json")
    Call<Basebean> bindValidate(@Field("token") String token,
                                @Field("fundAccount") String fundAccount,
                                @Field("holderName") String holderName,
                                @Field("bankProCode") String bankProCode,
                                @Field("channelBankNo") String channelBankNo,
                                @Field("bankAccount") String bankAccount,
                                @Field("tranAmount") Double tranAmount);

    //确认收货
    @FormUrlEncoded
    @POST("app/confirmInspectGoods.json")
    Call<Basebean> confirmInspectGoods(@Field("id") int id,
                                       @Field("token") String token);
    //申请提现
    @FormUrlEncoded
    @POST("app/fund/out.json")
    Call<Basebean> getOut(@Field("amount") String amount,
                          @Field("token") String token,
                          @Field("password") String password,
                          @Field("remark") String remark);
    //关闭订单
    @FormUrlEncoded
    @POST("app/closeContract.json")
    Call<Basebean> closeContract(@Field("id") int id,
                                 @Field("token") String token);
    //获取白条会员详情
    @GET("app/whitebars/member.json")
    Call<Basebean<WhitebarsBean>> getwhitebarsdetail(@Query("token") String token);

    //验证白条会员
    @GET("app/hasBaitiao.json")
    Call<Basebean<ApplyWhiteBean>> gethasBaitiao(@Query("token") String token);
    //验证白条信息
    @GET("/app/hasBaitiao.json")
    Call<Basebean<UserBtInfoBean>> getBtInfo(@Query("token") String token);
    //退出app
    @GET("app/logOut.json")
    Call<Basebean> getlogOut(@Query("token") String token);

    //根据条件查询账单
    @GET("app/whitebars/myBills.json")
    Call<Basebean<MyBillsBean>> getmyBills(@Query("token") String token, @Query("flag") String flag);
    //白条账单详情
    @GET("app/whitebars/myBillInfo.json")
    Call<Basebean<BillingInfoBean>> getmyBillInfo(@Query("token") String token, @Query("id") String id);
    //白条还款
    @POST("/app/whitebars/repay.json")
    Call<Basebean> BtRepay(@Query("token") String token, @Query("id") String id, @Query("type") String type);
    //获取担保人
    @GET("app/whitebars/guarantees.json")
    Call<Basebean<CreditBean>> getGuarantees(@Query("token") String token);
    //计算白条
    @GET("/app/whitebars/whiteterms.json")
    Call<Basebean<BtInfoBean>> calculateBaiTiao(@Query("token") String token, @Query("amount") String amount);

    //是否设置支付密码
    @GET("/app/isSetPayPwd.json")
    Call<Basebean<NullBean>> isSetPayPwd(@Query("token") String token);

    //是否设置支付密码
    @GET("app/isSetPayPwd.json")
    Call<Basebean> getconfirmToken(@Query("token") String token);

    //上传图片
    @Multipart
    @POST("app/picUploadStream.json")
    Call<Basebean<UploadBean>> getuploadimages(@Part List<MultipartBody.Part> files,
                                               @Part("token") RequestBody token);


    //设置白条维度属性
    @FormUrlEncoded
    @POST("app/setBaitiaoAttrValues.json")
    Call<Basebean> setBaitiaoAttrValues(@Field("token") String token,
                                        @Field("coupleId") String coupleId,
                                        @Field("idBooks") String idBooks,
                                        @Field("marriagePhoto") String marriagePhoto,
                                        @Field("contractPhoto") String contractPhoto,
                                        @Field("credit") String credit);

    //获取提成码
    @GET("http://api.example/campaign/getCode")
    Call<Basebean2<PromoterCodeBean>> getPromoterCode(@Query("promotersName") String promotersName);

    //是否为提成人
    @GET("http://api.example/campaign/isPromoter")
    Call<Basebean2> getisPromoter(@Query("promotersName") String promotersName);

    //保存订单设备ID
    @POST("http://api.example/campaign/saveOrderDeviceID")
    Call<Basebean<WeiXinPay>> uploadDevice(@Query("contractNo") String contractNo,
                                           @Query("deviceId") String deviceId);

    //app检查版本号
    @GET("http://api.example/appVersion/getAppVersion?identity=android&")
    Call<Basebean2<VersonBean>> getVerson(@Query("version") String version);




}
