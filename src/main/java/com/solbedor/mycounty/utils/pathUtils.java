/*
 * Holds the endpoint strings the app requests, grouped by feature in the comments. Three base
 * constants end in a slash; the rest are either full URLs or relative paths, and relative ones
 * appear both with and without a leading slash. Entries ending in '?' or '&' let query parameters
 * be appended right after them. Several names share one path, so changing an endpoint may mean
 * editing more than one constant.
 */
package com.solbedor.mycounty.utils;

/**
 * Interface fields are implicitly public static final, and these String literals are compile-time
 * constants inlined into the classes that use them, so a changed value takes effect only after
 * those classes are recompiled.
 */
public interface pathUtils {
    /**
     * Ends in a slash, so appending a relative path without a leading slash yields exactly one
     * separator between them.
     */
    String H5Path="http://m.app.example/";


    /**
     * Of the relative paths, those without a leading slash such as loginPath join this base with
     * one separator, while those like orderDetails already carry their own slash.
     */
    String basePath = "http://api.app.example/";


    /**
     * The full URLs under the home and campaign sections spell out this same host rather than
     * building on basePath2, so changing the host here does not change them.
     */
    String basePath2 = "http://api2.app.example/";

    //---------------------------------------------登陆相关------------------------
    //获取登陆验证码
    String activeCodeLogin = "app/codeLogin.json";
    //用户登陆
    String loginPath = "app/login.json?";
    //用户注册
    String register = "app/appRegister.json";
    //发送注册验证码
    String sendRegisterActiveCode = "app/sendRegActive.json";
    //发送找回密码验证码
    String SendMobileCode = "app/sendActive.json";
    //验证该手机用户是否注册
    String checkActiveCode = "app/checkActive.json";
    //重置密码
    String findPwd = "app/setPassword.json";
    //注册协议
    String registerProtocol = "app/getConfig.json";

    //-----------------------------------------------论坛相关---------------------

    //论坛新消息数目
    String getisNew = "app/isNew.json";
    //获取论坛首页信息
    String classifyListPath = "app/buyerListing/onListing.json";
    //搜索帖子
    String searchListPath = "";
    //获取论坛消息
    String noticeCenterPath = "";
    //推荐帖子
    String recommendList = "/app/buyerListing/onListing.json";

    //-------------------------------------------首页------------------------------
    //首页
    String firstPath = "http://api2.app.example/index?";
    //首页热销商品
    String fristHotGoods = "http://api2.app.example/index/hotGoods?";
    //获取APP版本信息
    String getAppVersion = "http://api2.app.example/appVersion/getAppVersion?identity=android&";


    //-------------------------------------------商品相关------------------------------

    //商品详情
    String getgoodsdetail = "app/listing/detail.json";

    //------------------------------------------白条相关------------------------------

    //用户额度详情
    String getmyBills = "app/whitebars/myBills.json";

    //用户额度详情(查询用户基本信息)
    String getmyBillInfo = "app/whitebars/myBillInfo.json";
    //白条详情
    String getwhitebarsdetail = "app/whitebars/member.json";
    //计算白条
    String calculateBaiTiao = "/app/whitebars/whiteterms.json";
    //还白条
    String BtRepay = "/app/whitebars/repay.json";
    //获取保证金
    String getGuarantees = "app/whitebars/guarantees.json";
    //设置支付密码
    String setBaitiaoAttrValues = "app/setBaitiaoAttrValues.json";

    //------------------------------------------富友相关------------------------------
    //开户
    String signOn = "app/fund/signOn.json";
    //绑卡
    String bindValidate = "app/fund/bindValidate.json";
    //转出
    String getOut = "app/fund/out.json";
    //获取银行卡参数接口
    String getParams = "app/fund/params.json";
    //代付通道接口
    String getChannels = "app/fund/channels.json";
    //解绑银行卡
    String signOff = "app/fund/signOff.json";
    //账户资金查询（账户信息）
    String getAccount = "app/fund/account.json";
    //余额查询【结算户信息】
    String getbalance = "app/fund/balance.json";

    //--------------------设置-------------------------------------------
    //首页获取个性化信息
    String getbuyerConfig = "app/buyerConfig.json";
    //修改密码
    String updatePwd = "app/modifyPwd.json";
    //获取关于我们
    String getAllRemark = "app/getRemarkByPage.json";
    //安全退出
    String getlogOut = "app/logOut.json";
    //获取七牛key
    String getpicUploadStream = "app/picUploadStream.json";



    //------------------------------------------交易相关------------------------------
    //合同详情
    String orderDetails = "/app/buyer/contractView.json";
    //合同列表
    String getContractList = "app/buyer/contractList.json";
    //获取合同（订单）数量
    String getContractNumByStatus = "app/getContractNumByStatus.json";
    //确认收货
    String confirmOrder = "/app/confirmInspectGoods.json";
    //交易订单生成
    String createCode = "/app/cart/order.json";
    //正常订单申请关闭
    String cancelOrder = "/app/closeContract.json";
    //是否设置支付密码
    String confirmToken = "app/isSetPayPwd.json";
    //获取取货点
    String getPickNo = "/app/getPickNo.json";
    //---------------------------------------------购物车相关------------------------------
    String getShoppingCar = "app/cart/cartList.json";
    //添加购物车
    String addshoppingCar = "app/cart/addCart.json";
    //删除购物车
    String deleteShopingCarItem = "app/cart/delete.json";
    //清空无效产品
    String clearInvalidGoods = "/app/cart/cleanCart.json";
    //用户直接下单
    String createCodeByGoods = "/app/cart/listing/createTradeContract.json";
    //计算购物车花费
    String comfirmNum = "/app/cart/calculatePrice.json";
    //更新购物车
    String updateShoppingCar = "/app/cart/updateCart.json";
    //关闭合同
    String closeContract = "app/closeContract.json";
    //------------------------------------------地址相关------------------------------
    //获取地址列表
    String getAddressList = "app/getAdress.json";
    //编辑地址
    String updateAddress = "app/editAdress.json";
    //添加地址
    String addAddress = "app/addAdress.json";
    //设置默认地址
    String setDefaultAddress = "app/checkAdress.json";
    //删除地址
    String deleteAddress = "app/delAdress.json";
    //获取默认地址
    String getDefaultAddress = "app/getOneDisAdress.json";
    //获取用户确认收货后的支付接口
    String confirmInspectGoods = "app/confirmInspectGoods.json";
    //查询商家可取货点
    String getLoactionList = "/app/region/getWarehouseRegion.json";
    //购物车生成合同前判断是否存在无效合同
    String getCartWeight = "app/cart/getCartWeight.json";
    //更新自提提货信息
    String getZTinfo = "/app/getPickNo.json";
    //添加一条评论信息至购物车
    String insertComment = "/app/insertComments.json";

    //白条相关
    String getBtInfo = "/app/hasBaitiao.json";
    /**
     * Same endpoint as getBtInfo apart from the leading slash; likewise getPickNo and getZTinfo,
     * getLoactionList and getLocationAddress, confirmToken and isSetPayPwd, and cancelOrder and
     * closeContract name one path each, identical or differing only by that slash.
     */
    String hasBaitiao = "app/hasBaitiao.json";


    //------------------------------------------活动推广相关------------------------------
    //活动推广获取邀请码
    String getPromoterCode = "http://api2.app.example/campaign/getCode";
    //上传设备号
    String uploadDevice = "http://api2.app.example/campaign/saveOrderDeviceID";
    //获取推广者身份
    String getisPromoter = "http://api2.app.example/campaign/isPromoter";
    //校验TOKEN
    String verificationToken = "/app/confirmToken.json";
    //获取自提信息
    String getZTaddress = "/app/getButtles.json";
    //校验银行卡余额
    String balancePay = "/app/buyer/linePayment.json";


    //获取自提仓地址列表
    String getLocationAddress = "/app/region/getWarehouseRegion.json";
    //获取县区
    String getCountry = "/app/getCounty.json";

    //微信支付相关接口********************
    //下单
    String weixinAllPay = "/app/WeChat/payMergePrepaid.json";
    /**
     * Shares its prefix with weixinAllPay and weiXinPayResult and, like them, starts with a slash.
     */
    String weixinPay = "/app/WeChat/payPrepaid.json";
    //查询支付结果
    String weiXinPayResult = "/app/WeChat/getOrderdoQuery.json";

    //白条还款是否设置支付密码
    String isSetPayPwd = "/app/isSetPayPwd.json";

}
