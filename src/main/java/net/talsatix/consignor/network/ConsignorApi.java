/*
 * Declares a set of HTTP endpoints as a Retrofit service interface, grouped by path prefix: goods
 * and ships, login, messages, waybills, bids, bills, data cards, tax and invoice records,
 * payments, cameras and insurance. Retrofit builds the implementation from the annotations, so
 * each method becomes one request whose relative path is resolved against the client's base URL.
 * Every method returns an RxJava 1 Observable, and the request runs only when that Observable is
 * subscribed. The body is converted into the declared bean type, except where ResponseBody is
 * declared and the raw body comes back. GET methods carry their arguments in the query string,
 * @FormUrlEncoded POST methods send form fields, and the interface holds no state and needs no
 * call order of its own.
 */
package net.talsatix.consignor.network;

import invoice.bean.BankListBean;
import invoice.bean.CostDetailBean;
import invoice.bean.FloatAdBean;
import invoice.bean.InvoiceAddNewBean;
import invoice.bean.InvoiceAutoCompleteBean;
import invoice.bean.InvoiceBaseInfoBean;
import invoice.bean.InvoiceContainWaybillListBean;
import invoice.bean.InvoiceInfoBean;
import invoice.bean.InvoiceListBean;
import invoice.bean.InvoiceSearchCarrierBean;
import invoice.bean.InvoiceShipInfoBean;
import invoice.bean.InvoiceWaybillInfo;
import invoice.bean.PayTaxInfoBean;
import invoice.bean.PaymentBean;
import invoice.bean.ShipperInfoBean;
import invoice.bean.ThreeWaybillBean;
import invoice.bean.WaitInvoiceWaybillBean;
import invoice.base.ResponseBean;

import java.util.HashMap;
import java.util.LinkedHashMap;

import galberex.insurance.bean.BalanceBean;
import galberex.insurance.bean.CheckInfoBean;
import galberex.insurance.bean.EpolicyBean;
import galberex.insurance.bean.InsuranceBaseInfoBean;
import galberex.insurance.bean.InsuranceInfoBean;
import galberex.insurance.bean.InsuranceRecordBean;
import galberex.insurance.bean.PolicyAddNewBean;

import net.talsatix.consignor.bean.BankCardListBean;
import net.talsatix.consignor.bean.BankCardTypeBean;
import net.talsatix.consignor.bean.BidGoodsInfoBean;
import net.talsatix.consignor.bean.BidItemBean;
import net.talsatix.consignor.bean.BidNoticeItemBean;
import net.talsatix.consignor.bean.BidShipInfoBean;
import net.talsatix.consignor.bean.BindBean;
import net.talsatix.consignor.bean.CameraAccreditAddBean;
import net.talsatix.consignor.bean.CameraAccreditListBean;
import net.talsatix.consignor.bean.CameraInfoBean;
import net.talsatix.consignor.bean.CameraListBean;
import net.talsatix.consignor.bean.CameraShipListBean;
import net.talsatix.consignor.bean.CountinBean;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.bean.JoinBidItemBean;
import net.talsatix.consignor.bean.LoginBean;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.MyBidItemBean;
import net.talsatix.consignor.bean.RechargeBankListBean;
import net.talsatix.consignor.bean.RecommendCountBean;
import net.talsatix.consignor.bean.RefreshGoodsTotalBean;
import net.talsatix.consignor.bean.ReserveListBean;
import net.talsatix.consignor.bean.SearchDataBean;
import net.talsatix.consignor.bean.SearchShipBean;
import net.talsatix.consignor.bean.ShareTipsBean;
import net.talsatix.consignor.bean.ShipAddressBean;
import net.talsatix.consignor.bean.ShipCountBean;
import net.talsatix.consignor.bean.ShipDetailBean;
import net.talsatix.consignor.bean.ShipMessageBean;
import net.talsatix.consignor.bean.ShipRecommendBean;
import net.talsatix.consignor.bean.StartUpBean;
import net.talsatix.consignor.bean.TokenBean;
import net.talsatix.consignor.bean.TransactionRecordBean;
import net.talsatix.consignor.bean.UnReadMsgNumBean;
import net.talsatix.consignor.bean.UnitBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.bean.WalletBean;
import net.talsatix.consignor.bean.WayBillBean;
import net.talsatix.consignor.bean.WayBillCountBean;
import net.talsatix.consignor.bean.WayBillDetailBean;
import net.talsatix.consignor.bean.WifiAddOrderBean;
import net.talsatix.consignor.bean.WifiCardListBean;
import net.talsatix.consignor.bean.WifiHomeInfoBean;
import net.talsatix.consignor.bean.WifiOrderListBean;
import net.talsatix.consignor.bean.WifiPkgDetailBean;
import net.talsatix.consignor.bean.WithdrawFeeBean;
import net.talsatix.consignor.entity.NoteLoginEntity;
import net.talsatix.service.bean.ArticleListBean;
import net.talsatix.service.bean.MenuAndADBean;

import nocar.bean.NoCarAttachmentBean;
import nocar.bean.NoCarAutoCompleteBean;
import nocar.bean.NoCarBaseInfoBean;
import nocar.bean.NoCarContractInfoBean;
import nocar.bean.NoCarGetShipCarrierBean;
import nocar.bean.NoCarPayAmountBean;
import nocar.bean.NoCarShipperInfoBean;
import nocar.bean.NoCarTaxPayInfoBean;
import nocar.bean.NoCarWaybillBean;
import nocar.bean.NoCarWaybillInfoBean;

import noship.bean.AttachmentBean;
import noship.bean.AuditStatusBean;
import noship.bean.AutoCompleteBean;
import noship.bean.ContractInfoBean;
import noship.bean.GetShipCarrierBean;
import noship.bean.NoShipBaseInfoBean;
import noship.bean.PayAmountBean;
import noship.bean.PayInfoBean;
import noship.bean.PayeeBean;
import noship.bean.TaxPayBean;
import noship.bean.TaxPayInfoBean;
import noship.bean.WaybillBean;
import noship.bean.WaybillInfoBean;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import ixvedor.bean.ThrAdBean;
import ixvedor.bean.ThrBaseInfoBean;
import ixvedor.bean.ThrChooseConsigneeBean;
import ixvedor.bean.ThrHomeBean;
import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.bean.ThrInvoiceHeadDetailBean;
import ixvedor.bean.ThrInvoicePicBean;
import ixvedor.bean.ThrInvoiceRecordDetailBean;
import ixvedor.bean.ThrInvoiceWaybillListBean;
import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.bean.ThrNewInvoiceBean;
import ixvedor.bean.ThrTaxPayBean;
import ixvedor.bean.ThrTaxrateBean;
import ixvedor.bean.ThrWaybillInfoBean;

/**
 * Paths have no leading slash, so each one is appended to the base URL's path instead of replacing
 * it. Capitalization is sent exactly as written, so "Public/getCity" and "public/gentoken" reach
 * different literal paths.
 */
public interface ConsignorApi {
    /**
     * Has no parameters, so the request is the bare path, and the body parses into the same
     * Update_location_result type that the two area-list calls return.
     */
    @GET("Public/getCity")
    Observable<Update_location_result> getCityList();

    //获取地区列表
    @GET("area/getarealist")
    Observable<Update_location_result> getAreaList();

    /**
     * Takes no arguments and returns a TokenBean, so the URL carries only the path.
     */
    @GET("public/gentoken")
    Observable<TokenBean> getToken();

    /**
     * Plain GET with no query, parsed into StartUpBean.
     */
    @GET("public/startapp")
    Observable<StartUpBean> getStartUpInfo();

    /**
     * The Java parameter channelType goes out under the query name channel_id. Primitive ints are
     * always sent, so getArticleList(3, 2, 10) requests
     * service/articlelist?channel_id=3&page=2&num=10.
     */
    @GET("service/articlelist")
    Observable<ArticleListBean> getArticleList(@Query("channel_id") int channelType, @Query("page") int page, @Query("num") int num);

    /**
     * No arguments, and the result is a RefreshGoodsTotalBean.
     */
    @GET("goods/totalgoodsouttoday")
    Observable<RefreshGoodsTotalBean> getTotalGoodsOutToday();

    //get the count of ships recommended to the goods
    @GET("goods/totalgoodsship")
    Observable<RecommendCountBean> getTotalGoodsShip(@Query("goods_id") String goods_id);

    //get my goods list
    @GET("goods/mygoodslist")
    Observable<GoodsListBean> getGoodsList(@Query("page") int page, @Query("num") int num, @Query("total_ship") int total_ship);

    //get my goods information
    @GET("goods/mygoodsinfo")
    Observable<GoodsDetailBean> getMyGoodsInfo(@Query("goods_id") String goods_id);

    //get the ship information
    @GET("goods/shipinfo")
    Observable<ShipDetailBean> getShipInfo(@Query("ship_id") String ship_id);

    //complain about a ship
    @FormUrlEncoded
    @POST("goods/complaint")
    Observable<ArrayBean> complainShip(@Field("reason") int reason, @Field("ship_id") String ship_id);

    //refresh the goods time
    @GET("goods/setgoodstime")
    Observable<ArrayBean> refreshGoodsTime();

    //delete goods
    @GET("goods/deletegoods")
    Observable<ArrayBean> deleteGoods(@Query("goods_id") String goods_id);

    //login by phone number and sms code
    @GET("public/login")
    Observable<LoginBean> login(@Query("phone") String phone, @Query("sms") String sms, @Query("regfrom") int regfrom);

    //bind mobile
    @GET("public/bindmobile")
    Observable<LoginBean> bindMobile(@Query("phone") String phone, @Query("sms") String sms, @Query("regfrom") int regfrom, @Query("unionid") String unionid, @Query("token") String token);

    //retrieve password
    @GET("public/resetpwd")
    Observable<LoginBean> resetPassword(@Query("phone") String phone, @Query("password") String password, @Query("sms") String sms, @Query("regfrom") int regfrom);

    //login with phone number and password
    @GET("public/loginpwd")
    Observable<LoginBean> loginPassword(@Query("phone") String phone, @Query("loginpwd") String loginpwd, @Query("regfrom") int regfrom);

    //login by weixin
    @GET("public/appwxlogin")
    Observable<LoginBean> loginWeChat(@Query("code") String code, @Query("regfrom") int regfrom);

    //set password
    @GET("user/setpassword")
    Observable<ArrayBean> setPassword(@Query("newpwd") String newpwd, @Query("regfrom") int regfrom);

    //get self information
    @GET("user/getuserinfo")
    Observable<ResponseBody> getUserInfo();

    //get the unread message count
    @GET("user/getmsgnum")
    Observable<UnReadMsgNumBean> getUnreadMsgNum(@Query("type") int type, @Query("status") int status);

    //get the notification list
    @GET("user/getmyinfo")
    Observable<MessageListBean> getMyMessageList(@Query("type") int type, @Query("status") int status, @Query("page") int page, @Query("num") int num);

    //user feedback
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<ArrayBean> submitFeedback(@Field("content") String content);

    //complaint
    @FormUrlEncoded
    @POST("user/complaint")
    Observable<ArrayBean> complainUser(@FieldMap LinkedHashMap<String, String> params);

    //read notification
    @GET("user/bread")
    Observable<ArrayBean> readNotify(@Query("mmsi") String mmsi, @Query("notify_id") String notify_id);

    //alter trade basic information
    @FormUrlEncoded
    @POST("waybill/update")
    Observable<MsgBean> updateWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * From here down to the waybill pay list, the waybill/ endpoints return types from the noship
     * bean package.
     */
    @GET("waybill/baseinfo")
    Observable<NoShipBaseInfoBean> getNoShipBaseInfo();

    /**
     * A null keyword is left out of the URL entirely, because Retrofit skips null query values. An
     * empty string is still sent as keyword=.
     */
    @GET("waybill/autocomplete")
    Observable<AutoCompleteBean> autoCompleteWaybill(@Query("keyword") String keyword);

    /**
     * Looks up a carrier by the mobile value given, returning GetShipCarrierBean.
     */
    @GET("waybill/getship")
    Observable<GetShipCarrierBean> getShipCarrier(@Query("mobile") String mobile);

    /**
     * The LinkedHashMap keeps insertion order, so form fields are encoded in the order the caller
     * put them. A null key or value makes Retrofit throw IllegalArgumentException when the request
     * is built, which is on subscribe.
     */
    @FormUrlEncoded
    @POST("waybill/savecarrier")
    Observable<MsgBean> saveCarrier(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Takes only the waybill number, which is a String, so it is sent exactly as the caller
     * formats it.
     */
    @GET("waybill/goodstaxinfo")
    Observable<TaxPayInfoBean> getGoodsTaxInfo(@Query("waybill_no") String waybill_no);

    /**
     * Has the same single waybill_no parameter as the tax-info call, but its result parses into
     * TaxPayBean.
     */
    @GET("waybill/paywaybilltax")
    Observable<TaxPayBean> payWaybillTax(@Query("waybill_no") String waybill_no);

    /**
     * GET keyed by waybill_no, returning PayAmountBean.
     */
    @GET("waybill/payamount")
    Observable<PayAmountBean> getWaybillPayAmount(@Query("waybill_no") String waybill_no);

    /**
     * Even though it changes state, it is a GET, so waybill_no travels in the URL and there is no
     * request body.
     */
    @GET("waybill/goodscancel")
    Observable<MsgBean> cancelGoodsWaybill(@Query("waybill_no") String waybill_no);

    /**
     * GET keyed by waybill_no whose result is a MsgBean.
     */
    @GET("waybill/goodsreceive")
    Observable<MsgBean> confirmGoodsReceive(@Query("waybill_no") String waybill_no);

    /**
     * The media id lists go out as single String values, each in whatever form the caller joined
     * them. A null list drops its parameter, while an empty string sends the key with no value.
     */
    @GET("waybill/addcontract")
    Observable<MsgBean> addContract(@Query("contract_no") String contract_no, @Query("waybill_no") String waybill_no, @Query("del_media_ids") String del_media_ids, @Query("new_media_ids") String new_media_ids);

    /**
     * end_upload is a primitive int, so it is always present, and 0 is sent as end_upload=0.
     */
    @GET("waybill/saveupload")
    Observable<MsgBean> saveUpload(@Query("waybill_no") String waybill_no, @Query("del_media_ids") String del_media_ids, @Query("new_media_ids") String new_media_ids, @Query("end_upload") int end_upload);

    @GET("waybill/attachment")
    Observable<AttachmentBean> getAttachment(@Query("waybill_no") String waybill_no);

    /**
     * All five values are Strings, including pay_money, so the amount goes into the query as the
     * caller's own text after URL encoding. Any null among them is omitted.
     */
    @GET("waybill/applypay")
    Observable<MsgBean> applyPay(@Query("pay_money") String pay_money, @Query("pay_flag") String pay_flag, @Query("payee_uin") String payee_uin, @Query("use_of_payment") String use_of_payment, @Query("waybill_no") String waybill_no);

    /**
     * The new total amount is a String and is sent next to the reason and the waybill number.
     */
    @GET("waybill/changefee")
    Observable<MsgBean> changeWaybillFee(@Query("chg_total_amount") String chg_total_amount, @Query("change_reason") String change_reason, @Query("waybill_no") String waybill_no);

    @FormUrlEncoded
    @POST("waybill/addnew")
    Observable<MsgBean> addWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Returns the contract info for one waybill, parsed into ContractInfoBean.
     */
    @GET("waybill/goodswaybillcontractlist")
    Observable<ContractInfoBean> getGoodsWaybillContractList(@Query("waybill_no") String waybill_no);

    /**
     * The seven query values are sent in declaration order. The two long time bounds always
     * appear, even when they are 0, while a null search_type or search_value is dropped.
     */
    @GET("waybill/goodswaybilllist")
    Observable<WaybillBean> getGoodsWaybillList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("search_type") String search_type, @Query("search_value") String search_value, @Query("load_time_start") long load_time_start, @Query("load_time_end") long load_time_end);

    /**
     * Single waybill_no lookup, returning WaybillInfoBean.
     */
    @GET("waybill/goodswaybillinfo")
    Observable<WaybillInfoBean> getGoodsWaybillInfo(@Query("waybill_no") String waybill_no);

    /**
     * Single waybill_no lookup, returning PayInfoBean.
     */
    @GET("waybill/goodswaybillpaylist")
    Observable<PayInfoBean> getGoodsWaybillPayList(@Query("waybill_no") String waybill_no);

    /**
     * The page and num ints are always sent. From here through bid/goodsinfo, the calls return bid
     * beans.
     */
    @GET("bid/myshiptender")
    Observable<JoinBidItemBean> getMyShipTenderList(@Query("page") int page, @Query("num") int num);

    /**
     * Paged list with the same page/num pair as the other bid lists.
     */
    @GET("bid/mygoodslist")
    Observable<MyBidItemBean> getMyBidGoodsList(@Query("page") int page, @Query("num") int num);

    /**
     * Paged list of BidItemBean results.
     */
    @GET("bid/shiplist")
    Observable<BidItemBean> getBidShipList(@Query("page") int page, @Query("num") int num);

    /**
     * Paged call to bid/toptender, parsed into BidNoticeItemBean.
     */
    @GET("bid/toptender")
    Observable<BidNoticeItemBean> getBidNoticeList(@Query("page") int page, @Query("num") int num);

    /**
     * Lookup keyed by ship_bidno, returning BidShipInfoBean.
     */
    @GET("bid/shipinfo")
    Observable<BidShipInfoBean> getBidShipInfo(@Query("ship_bidno") String ship_bidno);

    /**
     * Lookup keyed by goods_bidno, returning BidGoodsInfoBean.
     */
    @GET("bid/goodsinfo")
    Observable<BidGoodsInfoBean> getBidGoodsInfo(@Query("goods_bidno") String goods_bidno);

    //add tender
    @FormUrlEncoded
    @POST("bid/addgoods")
    Observable<MsgBean> addBidGoods(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Form POST built from an ordered map and answered with a MsgBean.
     */
    @FormUrlEncoded
    @POST("bid/addshiptender")
    Observable<MsgBean> addShipTender(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Same result type as getAreaList, but a different path.
     */
    @GET("area/getarealistforsearch")
    Observable<Update_location_result> getAreaListForSearch();

    /**
     * No parameters, and the body parses into SearchDataBean.
     */
    @GET("area/searcharealist")
    Observable<SearchDataBean> searchAreaList();

    //mark message as read
    @GET("user/readmsg")
    Observable<ArrayBean> markMessageRead(@Query("msg_id") String msg_id);

    //add goods
    @FormUrlEncoded
    @POST("goods/addgoods")
    Observable<ArrayBean> addGoods(@FieldMap LinkedHashMap<String, String> params);

    /**
     * goods_id is a String that is dropped when it is null. The three ints are always present.
     */
    @GET("bill/goodsrequestlist")
    Observable<ReserveListBean> getGoodsRequestList(@Query("goods_id") String goods_id, @Query("type") int type, @Query("page") int page, @Query("num") int num);

    //接单完成
    @FormUrlEncoded
    @POST("bill/completegoodsbill")
    Observable<ArrayBean> completeGoodsBill(@Field("waybill_id") String waybill_id);

    //complain
    @FormUrlEncoded
    @POST("bill/goodscomplaint")
    Observable<ArrayBean> complainGoods(@FieldMap HashMap<String, String> params);

    //complete the Evaluate
    @FormUrlEncoded
    @POST("bill/completegoodsevaluate")
    Observable<ArrayBean> completeGoodsEvaluate(@FieldMap HashMap<String, String> params);

    //取消接单
    @FormUrlEncoded
    @POST("bill/cancelgoodsbill")
    Observable<ArrayBean> cancelGoodsBill(@Field("waybill_id") String waybill_id, @Field("reason") int reason);

    //接单
    @FormUrlEncoded
    @POST("bill/agreerequest")
    Observable<ArrayBean> agreeRequest(@Field("waybill_id") String waybill_id);

    //驳回接单申请
    @FormUrlEncoded
    @POST("bill/rejectrequest")
    Observable<ArrayBean> rejectRequest(@Field("waybill_id") String waybill_id);

    /**
     * Paged list filtered by an int type that is always sent.
     */
    @GET("bill/goodsbilllist")
    Observable<WayBillBean> getGoodsBillList(@Query("type") int type, @Query("page") int page, @Query("num") int num);

    /**
     * Looked up by a String waybill_id, whereas the car/ endpoints type waybill_id as int.
     */
    @GET("bill/goodsbillinfo")
    Observable<WayBillDetailBean> getGoodsBillInfo(@Query("waybill_id") String waybill_id);

    /**
     * Parameterless count, parsed into WayBillCountBean.
     */
    @GET("bill/totalgoodsbill")
    Observable<WayBillCountBean> getTotalGoodsBill();

    @POST("shipper/createdShipper")
    Observable<ResponseBean> createShipper();

    // 新建货代商
    @POST("invoice/shipper_new")
    Observable<ResponseBean> createInvoiceShipper();

    /**
     * Parameterless GET that returns AuditStatusBean.
     */
    @GET("shipper/shipperStatus")
    Observable<AuditStatusBean> getAuditStatus();

    /**
     * Parameterless GET, from here on among the wifi/ endpoints.
     */
    @GET("wifi/gethomeinfo")
    Observable<WifiHomeInfoBean> getWifiHomeInfo();

    // 获取卡套餐列表
    @GET("wifi/getmycardlist")
    Observable<WifiCardListBean> getWifiCardList(@Query("page") int page, @Query("num") int num);

    //获取卡套餐详情
    @GET("wifi/cardpkgdetail")
    Observable<WifiPkgDetailBean> getCardPackageDetail(@Query("iccid") String iccid, @Query("page") int page, @Query("num") int num);

    // 确认收货
    @GET("wifi/orderconfirm")
    Observable<MsgBean> confirmWifiOrder(@Query("order_no") String order_no);

    /**
     * Returns the raw ResponseBody, so the caller parses it itself. As with any OkHttp body, it
     * must be read or closed to release the connection.
     */
    @GET("wifi/getcardcnt")
    Observable<ResponseBody> getWifiCardCount();

    //获取订单流水
    @GET("wifi/orderlist")
    Observable<WifiOrderListBean> getWifiOrderList(@Query("page") int page, @Query("num") int num);

    /**
     * This is a car/ endpoint placed among the wifi calls, and it returns NoCarBaseInfoBean.
     */
    @GET("car/usedContactInfo")
    Observable<NoCarBaseInfoBean> getUsedContactInfo();

    /**
     * Both values are form fields. Because renewals_flag is a primitive int, it is always posted.
     */
    @FormUrlEncoded
    @POST("wifi/autocharge")
    Observable<MsgBean> setWifiAutoCharge(@Field("iccid") String iccid, @Field("renewals_flag") int renewals_flag);

    /**
     * Ordered-map form POST whose reply parses into WifiAddOrderBean instead of MsgBean.
     */
    @FormUrlEncoded
    @POST("wifi/addorder")
    Observable<WifiAddOrderBean> addWifiOrder(@FieldMap LinkedHashMap<String, String> params);

    /**
     * From here through the tax/ block, results use the Thr bean types.
     */
    @GET("tax/baseinfo")
    Observable<ThrBaseInfoBean> getTaxBaseInfo();

    /**
     * Tax rate lookup for one waybill number.
     */
    @GET("tax/gettaxrate")
    Observable<ThrTaxrateBean> getTaxRate(@Query("waybill_no") String waybill_no);

    /**
     * Ordered-map form POST whose reply parses into ThrNewInvoiceBean.
     */
    @FormUrlEncoded
    @POST("tax/newinvoice")
    Observable<ThrNewInvoiceBean> createTaxInvoice(@FieldMap LinkedHashMap<String, String> params);

    /**
     * In the tax/ group, invoice_id is a primitive int. The invoice/ group sends invoice_id as a
     * String.
     */
    @GET("tax/payinfo")
    Observable<ThrTaxPayBean> getTaxPayInfo(@Query("invoice_id") int invoice_id);

    /**
     * Paged list using the page and num ints.
     */
    @GET("tax/invoicelist")
    Observable<ThrHomeBean> getTaxInvoiceList(@Query("page") int page, @Query("num") int num);

    /**
     * Parameterless GET that returns ThrAdBean.
     */
    @GET("tax/ads")
    Observable<ThrAdBean> getTaxAds();

    /**
     * Looked up by int invoice_id.
     */
    @GET("tax/invoicepic")
    Observable<ThrInvoicePicBean> getTaxInvoicePic(@Query("invoice_id") int invoice_id);

    /**
     * Looked up by int invoice_id, returning ThrInvoiceRecordDetailBean.
     */
    @GET("tax/invoiceinfo")
    Observable<ThrInvoiceRecordDetailBean> getTaxInvoiceInfo(@Query("invoice_id") int invoice_id);

    /**
     * Deletion done through a GET with waybill_no in the query, answered with the shared
     * ResponseBean.
     */
    @GET("tax/delwaybill")
    Observable<ResponseBean> deleteTaxWaybill(@Query("waybill_no") String waybill_no);

    /**
     * GET keyed by int invoice_id, returning ResponseBean.
     */
    @GET("tax/payinvoice")
    Observable<ResponseBean> payTaxInvoice(@Query("invoice_id") int invoice_id);

    /**
     * Lookup by waybill_no, returning ThrWaybillInfoBean.
     */
    @GET("tax/waybillinfo")
    Observable<ThrWaybillInfoBean> getTaxWaybillInfo(@Query("waybill_no") String waybill_no);

    /**
     * Ordered-map form POST answered with ResponseBean.
     */
    @FormUrlEncoded
    @POST("tax/addwaybill")
    Observable<ResponseBean> addTaxWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Paged list using the page and num ints.
     */
    @GET("tax/invoice_waybilllist")
    Observable<ThrInvoiceWaybillListBean> getTaxInvoiceWaybillList(@Query("page") int page, @Query("num") int num);

    /**
     * Paged list of tax owners, parsed into ThrInvoiceHeadBean.
     */
    @GET("tax/taxownerlist")
    Observable<ThrInvoiceHeadBean> getTaxOwnerList(@Query("page") int page, @Query("num") int num);

    /**
     * The mobile value is a String that is dropped when null. transport_type is a primitive int
     * and is always sent.
     */
    @GET("tax/searchcarrier")
    Observable<ThrChooseConsigneeBean> searchTaxCarrier(@Query("carrier_mobile") String carrier_mobile, @Query("transport_type") int transport_type);

    /**
     * All five parameters are primitive ints, so every filter is always present, including values
     * of 0.
     */
    @GET("tax/waybilllist")
    Observable<ThrMyWaybillBean> getTaxWaybillList(@Query("page") int page, @Query("num") int num, @Query("total_carrier") int total_carrier, @Query("total_request") int total_request, @Query("waybill_status") int waybill_status);

    /**
     * Uses the same result type as getTaxWaybillList but is keyed by invoice and risk-control
     * status.
     */
    @GET("tax/invoicewaybill")
    Observable<ThrMyWaybillBean> getTaxInvoiceWaybill(@Query("invoice_id") int invoice_id, @Query("riskctrl_status") int riskctrl_status, @Query("page") int page, @Query("num") int num);

    /**
     * Lookup by int taxowner_id.
     */
    @GET("tax/taxownerinfo")
    Observable<ThrInvoiceHeadDetailBean> getTaxOwnerInfo(@Query("taxowner_id") int taxowner_id);

    /**
     * Ordered-map form POST. The update, add-owner and update-waybill calls below share this shape
     * and the ResponseBean reply.
     */
    @FormUrlEncoded
    @POST("tax/updatetaxowner")
    Observable<ResponseBean> updateTaxOwner(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Ordered-map form POST answered with ResponseBean.
     */
    @FormUrlEncoded
    @POST("tax/addtaxowner")
    Observable<ResponseBean> addTaxOwner(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Ordered-map form POST answered with ResponseBean.
     */
    @FormUrlEncoded
    @POST("tax/updatewaybill")
    Observable<ResponseBean> updateTaxWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Parameterless GET that returns NoCarShipperInfoBean.
     */
    @GET("car/shipperinfo")
    Observable<NoCarShipperInfoBean> getNoCarShipperInfo();

    /**
     * Although it is a GET with no arguments, it returns the same NoCarShipperInfoBean as the
     * shipper-info call.
     */
    @GET("user/add_shipper_car")
    Observable<NoCarShipperInfoBean> addShipperCar();

    /**
     * Search by a mobile String, parsed into PayeeBean.
     */
    @GET("payee/byMobileSearch")
    Observable<PayeeBean> searchPayeeByMobile(@Query("mobile") String mobile);

    /**
     * Parameterless GET that returns ShipperInfoBean, the same type as getWaybillShipperInfo.
     */
    @GET("invoice/shipper_info")
    Observable<ShipperInfoBean> getInvoiceShipperInfo();

    /**
     * Single waybill_no GET answered with MsgBean.
     */
    @GET("waybill/confirmpaywaybilltax")
    Observable<MsgBean> confirmPayWaybillTax(@Query("waybill_no") String waybill_no);

    /**
     * The keyword goes out under the same query name as the waybill autocomplete, but on the car/
     * path and with a no-car result type.
     */
    @GET("car/searchKey")
    Observable<NoCarAutoCompleteBean> autoCompleteNoCarWaybill(@Query("keyword") String keyword);

    /**
     * Uses the same TaxPayBean result as the waybill/ tax payment, but on the car/ path.
     */
    @GET("car/paywaybilltax")
    Observable<TaxPayBean> payNoCarWaybillTax(@Query("waybill_no") String waybill_no);

    /**
     * Single waybill_no GET answered with MsgBean.
     */
    @GET("car/confirmpaywaybilltax")
    Observable<MsgBean> confirmPayNoCarWaybillTax(@Query("waybill_no") String waybill_no);

    /**
     * shipper_uin is the only argument. If it is null, the URL carries no query at all.
     */
    @GET("invoice/get_bank_list")
    Observable<BankListBean> getInvoiceBankList(@Query("shipper_uin") String shipper_uin);

    /**
     * The int type is always sent, and the result is MenuAndADBean.
     */
    @GET("service/menuandad")
    Observable<MenuAndADBean> getMenuAndAd(@Query("type") int type);

    /**
     * Nine query values. The four ints and two longs are always sent, while each String
     * (shipper_uin, search_type, search_value) is omitted when null.
     */
    @GET("invoice/waybill_list")
    Observable<ThreeWaybillBean> getInvoiceWaybillList(@Query("page") int page, @Query("num") int num, @Query("type") int type, @Query("transport_type") int transport_type, @Query("shipper_uin") String shipper_uin, @Query("search_type") String search_type, @Query("search_value") String search_value, @Query("load_time_start") long load_time_start, @Query("load_time_end") long load_time_end);

    /**
     * Paged list filtered by transport_type and shipper_uin. It has the same PaymentBean result as
     * the finish and waybill payment lists.
     */
    @GET("invoice/payment_wait_list")
    Observable<PaymentBean> getPaymentWaitList(@Query("page") int page, @Query("num") int num, @Query("transport_type") int transport_type, @Query("shipper_uin") String shipper_uin);

    /**
     * home_waybill_status and hide_cancel are ints and are always sent. A null keyword is dropped.
     */
    @GET("car/wayBillList")
    Observable<NoCarWaybillBean> getNoCarWaybillList(@Query("page") int page, @Query("num") int num, @Query("home_waybill_status") int home_waybill_status, @Query("keyword") String keyword, @Query("hide_cancel") int hide_cancel);

    /**
     * Adds a grant with a GET whose accredit_days and camera_id are ints that are always sent.
     */
    @GET("camera/accreditadd")
    Observable<CameraAccreditAddBean> addCameraAccredit(@Query("accredit_days") int accredit_days, @Query("camera_id") int camera_id, @Query("mobile") String mobile);

    /**
     * Takes page and num plus waybill_no and shipper_uin, and returns PaymentBean.
     */
    @GET("invoice/payment_waybill_list")
    Observable<PaymentBean> getPaymentWaybillList(@Query("page") int page, @Query("num") int num, @Query("waybill_no") String waybill_no, @Query("shipper_uin") String shipper_uin);

    /**
     * start_time is a primitive long, so 0 is still sent as start_time=0.
     */
    @GET("user/mynotes")
    Observable<ShipMessageBean> getMyNotes(@Query("num") int num, @Query("start_time") long start_time);

    /**
     * Uses count for its size parameter, not the num name the paged calls use.
     */
    @GET("public/searchship")
    Observable<SearchShipBean> searchShip(@Query("count") int count, @Query("keyword") String keyword);

    /**
     * The int audit_flag is always sent. The two String ids are dropped when null.
     */
    @GET("invoice/payment_audit")
    Observable<ResponseBean> auditPayment(@Query("audit_flag") int audit_flag, @Query("applypay_no") String applypay_no, @Query("shipper_uin") String shipper_uin);

    /**
     * The form fields mirror saveUpload, but waybill_id is also posted as an int.
     */
    @FormUrlEncoded
    @POST("car/uploadPicData")
    Observable<MsgBean> uploadNoCarPicData(@Field("waybill_id") int waybill_id, @Field("waybill_no") String waybill_no, @Field("del_media_ids") String del_media_ids, @Field("new_media_ids") String new_media_ids, @Field("end_upload") int end_upload);

    /**
     * The amount is a long and is always sent.
     */
    @GET("pay/getfee")
    Observable<WithdrawFeeBean> getWithdrawFee(@Query("amount") long amount);

    /**
     * Returns the raw ResponseBody, so no bean conversion happens. money_order and trade_type are
     * primitives and are always sent, while any null String among the account fields is dropped.
     */
    @GET("pay/start")
    Observable<ResponseBody> startPay(@Query("money_order") long money_order, @Query("pay_type") String pay_type, @Query("acct_name") String acct_name, @Query("bank_code") String bank_code, @Query("card_no") String card_no, @Query("id_no") String id_no, @Query("trade_id") String trade_id, @Query("trade_type") int trade_type);

    /**
     * The first three filters are boxed Integers, so null leaves them out. getShipList(null, 500,
     * null, 1, 20) requests goods/shiplist?tonnage=500&page=1&num=20.
     */
    @GET("goods/shiplist")
    Observable<ShipRecommendBean> getShipList(@Query("areaid") Integer areaid, @Query("tonnage") Integer tonnage, @Query("loadtime") Integer loadtime, @Query("page") int page, @Query("num") int num);

    /**
     * Every parameter is a boxed Integer. With all four null, the request is the bare path with no
     * query string.
     */
    @GET("goods/totalshiplist")
    Observable<ShipCountBean> getTotalShipList(@Query("max_update_time") Integer max_update_time, @Query("areaid") Integer areaid, @Query("loadtime") Integer loadtime, @Query("tonnage") Integer tonnage);

    //refresh the time of the given goods
    @GET("goods/setgoodstime")
    Observable<ArrayBean> refreshGoodsTimeById(@Query("goods_id") String goods_id);

    /**
     * Paged list for one goods_id, with the same ShipRecommendBean result as getShipList.
     */
    @GET("goods/localship")
    Observable<ShipRecommendBean> getLocalShipList(@Query("goods_id") String goods_id, @Query("page") int page, @Query("num") int num);

    /**
     * invoice_id is a String here, unlike in the tax/ group. waybill_status, page and num are
     * always sent.
     */
    @GET("invoice/waybill_list_include")
    Observable<InvoiceContainWaybillListBean> getInvoiceContainWaybillList(@Query("invoice_id") String invoice_id, @Query("waybill_status") int waybill_status, @Query("page") int page, @Query("num") int num, @Query("shipper_uin") String shipper_uin);

    /**
     * Same query names as searchTaxCarrier plus shipper_uin, but with the invoice result type.
     */
    @GET("invoice/search_carrier")
    Observable<InvoiceSearchCarrierBean> searchInvoiceCarrier(@Query("carrier_mobile") String carrier_mobile, @Query("transport_type") int transport_type, @Query("shipper_uin") String shipper_uin);

    /**
     * Posts the contract number, an int waybill_id, pics and the two media id strings as form
     * fields. Any null String field is left out.
     */
    @FormUrlEncoded
    @POST("car/newContract")
    Observable<MsgBean> addNoCarContract(@Field("contract_no") String contract_no, @Field("waybill_id") int waybill_id, @Field("pics") String pics, @Field("del_media_ids") String del_media_ids, @Field("new_media_ids") String new_media_ids);

    /**
     * Returns NoteLoginEntity rather than a bean. A null verify value is omitted from the query.
     */
    @GET("public/smsverify")
    Observable<NoteLoginEntity> sendVerifyCode(@Query("phone") String phone, @Query("verify") String verify);

    /**
     * Form POST in which waybill_id and auto_status are primitive ints and are always posted.
     */
    @FormUrlEncoded
    @POST("car/freightChange")
    Observable<MsgBean> changeNoCarFreight(@Field("chg_total_amount") String chg_total_amount, @Field("change_reason") String change_reason, @Field("waybill_id") int waybill_id, @Field("auto_status") int auto_status);

    /**
     * fee_amount is a primitive long and fee_type an int, so both always appear in the form body.
     */
    @FormUrlEncoded
    @POST("invoice/fee_new")
    Observable<ResponseBean> addInvoiceFee(@Field("waybill_no") String waybill_no, @Field("shipper_uin") String shipper_uin, @Field("fee_amount") long fee_amount, @Field("fee_content") String fee_content, @Field("fee_name") String fee_name, @Field("fee_type") int fee_type);

    /**
     * Nine form fields. The two times and waybill_amount are longs and are always posted, while
     * null Strings are skipped.
     */
    @FormUrlEncoded
    @POST("invoice/waybill_update_trade")
    Observable<ResponseBean> updateInvoiceWaybillTrade(@Field("waybill_no") String waybill_no, @Field("new_media_ids") String new_media_ids, @Field("del_media_ids") String del_media_ids, @Field("contract_time") long contract_time, @Field("finish_time") long finish_time, @Field("pay_style") String pay_style, @Field("pay_channel") String pay_channel, @Field("shipper_uin") String shipper_uin, @Field("waybill_amount") long waybill_amount);

    /**
     * match_business_type is always posted. The reply parses into InvoiceAddNewBean.
     */
    @FormUrlEncoded
    @POST("invoice/invoice_new")
    Observable<InvoiceAddNewBean> addInvoice(@Field("invoice_id") String invoice_id, @Field("shipper_uin") String shipper_uin, @Field("taxowner_id") String taxowner_id, @Field("waybill_no") String waybill_no, @Field("match_business_type") int match_business_type);

    /**
     * Deletion done through a GET keyed by an int waybill_id.
     */
    @GET("car/delWayBill")
    Observable<MsgBean> deleteNoCarWaybill(@Query("waybill_id") int waybill_id);

    /**
     * isvalid and camera_id are ints and are always sent alongside page and num.
     */
    @GET("camera/accreditlist")
    Observable<CameraAccreditListBean> getCameraAccreditList(@Query("isvalid") int isvalid, @Query("camera_id") int camera_id, @Query("page") int page, @Query("num") int num);

    /**
     * Same parameters and PaymentBean result as getPaymentWaitList, but on the finish-list path.
     */
    @GET("invoice/payment_finish_list")
    Observable<PaymentBean> getPaymentFinishList(@Query("page") int page, @Query("num") int num, @Query("transport_type") int transport_type, @Query("shipper_uin") String shipper_uin);

    /**
     * Paged carrier list. A null key is dropped from the query.
     */
    @GET("car/carrierList")
    Observable<NoCarGetShipCarrierBean> getNoCarCarrierList(@Query("page") int page, @Query("num") int num, @Query("key") String key);

    /**
     * Paged fee list for one waybill_no and shipper_uin.
     */
    @GET("invoice/fee_list")
    Observable<CostDetailBean> getInvoiceFeeList(@Query("page") int page, @Query("num") int num, @Query("waybill_no") String waybill_no, @Query("shipper_uin") String shipper_uin);

    /**
     * Same parameters and result as getLocalShipList, but on goods/aroundship.
     */
    @GET("goods/aroundship")
    Observable<ShipRecommendBean> getAroundShipList(@Query("goods_id") String goods_id, @Query("page") int page, @Query("num") int num);

    /**
     * Removal done through a GET, with all three String ids in the query.
     */
    @GET("invoice/invoice_removewaybill")
    Observable<ResponseBean> removeInvoiceWaybill(@Query("invoice_id") String invoice_id, @Query("shipper_uin") String shipper_uin, @Query("waybill_no") String waybill_no);

    /**
     * Four String form fields. pay_money is posted as the caller's own text.
     */
    @FormUrlEncoded
    @POST("invoice/payment_new")
    Observable<ResponseBean> addInvoicePayment(@Field("pay_money") String pay_money, @Field("pay_type") String pay_type, @Field("shipper_uin") String shipper_uin, @Field("waybill_no") String waybill_no);

    /**
     * Lookup by int waybill_id, returning NoCarWaybillInfoBean.
     */
    @GET("car/wayBillInfo")
    Observable<NoCarWaybillInfoBean> getNoCarWaybillInfo(@Query("waybill_id") int waybill_id);

    /**
     * match_business_type is always sent alongside the page and num ints.
     */
    @GET("invoice/invoice_list")
    Observable<InvoiceListBean> getInvoiceList(@Query("page") int page, @Query("num") int num, @Query("match_business_type") int match_business_type, @Query("shipper_uin") String shipper_uin);

    /**
     * The path starts with a capital "Camera", and that spelling is sent as written. The form
     * field name is channel_alaisname exactly.
     */
    @FormUrlEncoded
    @POST("Camera/updateCameraInfo")
    Observable<CameraInfoBean> updateCameraInfo(@Field("accredit_id") String accredit_id, @Field("channel_alaisname") String channel_alaisname);

    /**
     * Takes the same pay_money, waybill_no and shipper_uin values as addInvoicePayment, minus
     * pay_type, and returns PayTaxInfoBean.
     */
    @GET("invoice/payment_check")
    Observable<PayTaxInfoBean> checkInvoicePayment(@Query("pay_money") String pay_money, @Query("waybill_no") String waybill_no, @Query("shipper_uin") String shipper_uin);

    /**
     * Posts only the media id strings and the two ids. Each null field is skipped.
     */
    @FormUrlEncoded
    @POST("invoice/waybill_update_media")
    Observable<ResponseBean> updateInvoiceWaybillMedia(@Field("waybill_no") String waybill_no, @Field("new_media_ids") String new_media_ids, @Field("del_media_ids") String del_media_ids, @Field("shipper_uin") String shipper_uin);

    /**
     * Ordered-map form POST answered with MsgBean.
     */
    @FormUrlEncoded
    @POST("pay/addcard")
    Observable<MsgBean> addBankCard(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Lookup by int waybill_id, returning NoCarContractInfoBean.
     */
    @GET("car/contractList")
    Observable<NoCarContractInfoBean> getNoCarContractList(@Query("waybill_id") int waybill_id);

    /**
     * type, page and num are ints and are always present.
     */
    @GET("pay/orderlist")
    Observable<TransactionRecordBean> getTransactionRecordList(@Query("type") int type, @Query("page") int page, @Query("num") int num);

    /**
     * Paged list filtered by transport_type and shipper_uin.
     */
    @GET("invoice/waybill_list_wait")
    Observable<WaitInvoiceWaybillBean> getWaitInvoiceWaybillList(@Query("page") int page, @Query("num") int num, @Query("transport_type") int transport_type, @Query("shipper_uin") String shipper_uin);

    /**
     * money is a String and goes out as given, with waybill_no, on a GET.
     */
    @GET("waybill/payWaybillFree")
    Observable<TaxPayBean> payWaybillFree(@Query("money") String money, @Query("waybill_no") String waybill_no);

    /**
     * Ordered-map form POST answered with MsgBean. The usual null key and value rejection applies.
     */
    @FormUrlEncoded
    @POST("pay/cash")
    Observable<MsgBean> withdrawCash(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Lookup by int waybill_id, parsed into NoCarPayAmountBean.
     */
    @GET("car/getBalance")
    Observable<NoCarPayAmountBean> getNoCarPayAmount(@Query("waybill_id") int waybill_id);

    /**
     * business_type is always sent alongside page and num.
     */
    @GET("pay/cardlist")
    Observable<BankCardListBean> getBankCardList(@Query("page") int page, @Query("num") int num, @Query("business_type") int business_type);

    /**
     * Keyed by waybill_no and shipper_uin.
     */
    @GET("invoice/waybill_info")
    Observable<InvoiceWaybillInfo> getInvoiceWaybillInfo(@Query("waybill_no") String waybill_no, @Query("shipper_uin") String shipper_uin);

    /**
     * Parameterless GET returning UnitBean.
     */
    @GET("public/getunitlist")
    Observable<UnitBean> getUnitList();

    /**
     * Lookup by int waybill_id, returning NoCarAttachmentBean.
     */
    @GET("car/getPicData")
    Observable<NoCarAttachmentBean> getNoCarPicData(@Query("waybill_id") int waybill_id);

    /**
     * transport_type is always sent, and shipper_uin is dropped when null.
     */
    @GET("invoice/myinfo")
    Observable<InvoiceBaseInfoBean> getInvoiceBaseInfo(@Query("shipper_uin") String shipper_uin, @Query("transport_type") int transport_type);

    /**
     * Unlike autoCompleteWaybill, this also sends shipper_uin.
     */
    @GET("invoice/autocomplete")
    Observable<InvoiceAutoCompleteBean> autoCompleteInvoice(@Query("keyword") String keyword, @Query("shipper_uin") String shipper_uin);

    /**
     * Lookup by int waybill_id, returning NoCarTaxPayInfoBean.
     */
    @GET("car/wayBillTax")
    Observable<NoCarTaxPayInfoBean> getNoCarWaybillTax(@Query("waybill_id") int waybill_id);

    /**
     * Deletion done through a GET with both ids in the query.
     */
    @GET("invoice/waybill_delete")
    Observable<ResponseBean> deleteInvoiceWaybill(@Query("waybill_no") String waybill_no, @Query("shipper_uin") String shipper_uin);

    /**
     * Paged list whose path begins with a capital "Insurance", as do the other insurance calls.
     */
    @GET("Insurance/bxHistory")
    Observable<InsuranceRecordBean> getInsuranceHistory(@Query("page") int page, @Query("num") int num);

    /**
     * Keyed by shipper_uin and a String ship_id.
     */
    @GET("invoice/get_ship_info")
    Observable<InvoiceShipInfoBean> getInvoiceShipInfo(@Query("shipper_uin") String shipper_uin, @Query("ship_id") String ship_id);

    /**
     * Ordered-map form POST whose reply parses into PolicyAddNewBean.
     */
    @FormUrlEncoded
    @POST("Insurance/add")
    Observable<PolicyAddNewBean> addInsurancePolicy(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Keyed by a String invoice_id and shipper_uin.
     */
    @GET("invoice/invoice_info")
    Observable<InvoiceInfoBean> getInvoiceInfo(@Query("invoice_id") String invoice_id, @Query("shipper_uin") String shipper_uin);

    /**
     * POST with no annotation for form encoding and no parameters, so it goes out with an empty
     * body.
     */
    @POST("public/getconfig")
    Observable<ShareTipsBean> getConfig();

    /**
     * Takes the same two keys as getInvoiceInfo, and the reply is a PayTaxInfoBean.
     */
    @GET("invoice/invoice_pay_info")
    Observable<PayTaxInfoBean> getInvoicePayInfo(@Query("invoice_id") String invoice_id, @Query("shipper_uin") String shipper_uin);

    /**
     * Parameterless GET returning WalletBean.
     */
    @GET("pay/wallet")
    Observable<WalletBean> getWallet();

    /**
     * GET keyed by invoice_id and shipper_uin, answered with ResponseBean.
     */
    @GET("invoice/invoice_subtract_money")
    Observable<ResponseBean> subtractInvoiceMoney(@Query("invoice_id") String invoice_id, @Query("shipper_uin") String shipper_uin);

    /**
     * Parameterless GET on public/cardlist, distinct from the paged pay/cardlist.
     */
    @GET("public/cardlist")
    Observable<RechargeBankListBean> getRechargeBankList();

    /**
     * Deletion done through a GET with the card id as a String.
     */
    @GET("pay/delcard")
    Observable<MsgBean> deleteBankCard(@Query("id") String id);

    /**
     * Deletion done through a GET with both String ids in the query.
     */
    @GET("invoice/invoice_delete")
    Observable<ResponseBean> deleteInvoice(@Query("invoice_id") String invoice_id, @Query("shipper_uin") String shipper_uin);

    /**
     * Ordered-map form POST answered with MsgBean.
     */
    @FormUrlEncoded
    @POST("car/addNew")
    Observable<MsgBean> addNoCarWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * The path uses a capital "Pay", unlike the other pay/ endpoints, and is sent as written.
     */
    @GET("Pay/getUserBind")
    Observable<BindBean> getUserBind();

    /**
     * activity_posi is an int and is always sent.
     */
    @GET("service/getapply")
    Observable<FloatAdBean> getFloatAd(@Query("activity_posi") int activity_posi);

    /**
     * Sends only the phone value. A null phone leaves the query empty.
     */
    @GET("pay/addcardsms")
    Observable<MsgBean> sendAddCardSms(@Query("phone") String phone);

    /**
     * Deletion through a GET keyed by fee_id and shipper_uin.
     */
    @GET("invoice/fee_delete")
    Observable<ResponseBean> deleteInvoiceFee(@Query("fee_id") String fee_id, @Query("shipper_uin") String shipper_uin);

    /**
     * Ordered-map form POST answered with MsgBean.
     */
    @FormUrlEncoded
    @POST("car/editWayBill")
    Observable<MsgBean> editNoCarWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Parameterless GET with a capital "Pay" path, answered with MsgBean.
     */
    @GET("Pay/addUserBind")
    Observable<MsgBean> addUserBind();

    /**
     * Has the same shape as sendAddCardSms but a different path.
     */
    @GET("pay/cashsms")
    Observable<MsgBean> sendCashSms(@Query("phone") String phone);

    /**
     * Ordered-map form POST answered with MsgBean.
     */
    @FormUrlEncoded
    @POST("car/setCarrier")
    Observable<MsgBean> setNoCarCarrier(@FieldMap LinkedHashMap<String, String> params);

    @GET("pay/counttoday")
    Observable<CountinBean> getCountToday();

    /**
     * The card number goes into the query string exactly as given.
     */
    @GET("pay/cardtype")
    Observable<BankCardTypeBean> getBankCardType(@Query("bank_card_no") String bank_card_no);

    /**
     * Lookup keyed by an mmsi String, returning ShipAddressBean.
     */
    @GET("public/shipinfo")
    Observable<ShipAddressBean> getShipAddress(@Query("mmsi") String mmsi);

    /**
     * Parameterless GET returning CameraShipListBean.
     */
    @GET("camera/shiplist")
    Observable<CameraShipListBean> getCameraShipList();

    /**
     * The ship name is sent under the query name vesselcname.
     */
    @GET("camera/shipcameralist")
    Observable<CameraListBean> getShipCameraList(@Query("vesselcname") String vesselcname);

    /**
     * Parameterless GET returning InsuranceBaseInfoBean.
     */
    @GET("Insurance/userHistoryInfo")
    Observable<InsuranceBaseInfoBean> getInsuranceBaseInfo();

    /**
     * Cancels a grant through a GET keyed by a String accredit_id.
     */
    @GET("camera/accreditcancel")
    Observable<MsgBean> deleteCameraAccredit(@Query("accredit_id") String accredit_id);

    /**
     * Parameterless GET returning BalanceBean.
     */
    @GET("Insurance/getBalance")
    Observable<BalanceBean> getInsuranceBalance();

    /**
     * Same capital "Camera" prefix as updateCameraInfo, and it is keyed by the same accredit_id.
     */
    @GET("Camera/camerainfo")
    Observable<CameraInfoBean> getCameraInfo(@Query("accredit_id") String accredit_id);

    /**
     * Ordered-map form POST. It and the two invoice waybill updates below return ResponseBean.
     */
    @FormUrlEncoded
    @POST("invoice/waybill_new")
    Observable<ResponseBean> addInvoiceWaybill(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Ordered-map form POST answered with ResponseBean.
     */
    @FormUrlEncoded
    @POST("invoice/waybill_update_base")
    Observable<ResponseBean> updateInvoiceWaybillBase(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Same ShipperInfoBean result as getInvoiceShipperInfo, but on the waybill/ path.
     */
    @GET("waybill/shipperinfo")
    Observable<ShipperInfoBean> getWaybillShipperInfo();

    /**
     * Ordered-map form POST answered with ResponseBean.
     */
    @FormUrlEncoded
    @POST("invoice/waybill_update_carrier")
    Observable<ResponseBean> updateInvoiceWaybillCarrier(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Lookup by apply_id, returning InsuranceInfoBean.
     */
    @GET("Insurance/getPolicyInfo")
    Observable<InsuranceInfoBean> getInsurancePolicyInfo(@Query("apply_id") String apply_id);

    /**
     * Ordered-map form POST. Log fields go into the body in insertion order.
     */
    @FormUrlEncoded
    @POST("UserLogs/add")
    Observable<ResponseBean> addUserLog(@FieldMap LinkedHashMap<String, String> params);

    /**
     * Lookup by apply_id, returning CheckInfoBean.
     */
    @GET("Insurance/payResult")
    Observable<CheckInfoBean> getInsurancePayResult(@Query("apply_id") String apply_id);

    /**
     * Keyed by the same apply_id as the other policy calls. The raw-file call below uses applyid
     * with no underscore.
     */
    @GET("Insurance/electronicPolicy")
    Observable<EpolicyBean> getElectronicPolicy(@Query("apply_id") String apply_id);

    //raw electronic policy response
    @GET("donghai/epolicy")
    Observable<ResponseBody> getEpolicyFile(@Query("applyid") String applyid);

}
