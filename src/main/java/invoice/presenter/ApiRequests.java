/*
 * Gathers the invoice module's server calls as static methods that forward their arguments to the
 * shared service BaseController.api and return its rx Observable untouched. No state is kept here.
 * Some methods reach a service call under another name or in another argument order, so the
 * service method, not the wrapper's name, tells which call is made.
 */
package invoice.presenter;

import java.util.LinkedHashMap;

import invoice.base.ResponseBean;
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
import invoice.bean.ThreeWaybillBean;
import invoice.bean.WaitInvoiceWaybillBean;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.Update_location_result;

import rx.Observable;

/**
 * Server calls of the invoice module. Each method hands straight on to the shared
 * {@link BaseController#api}, which the first controller built has already created. Every
 * shipper_uin argument is the shipper account, not the login token; the token is added to each
 * request by the signing interceptor.
 */
public final class ApiRequests {

    /**
     * The private constructor keeps this holder of static methods from being instantiated from
     * outside.
     */
    private ApiRequests() {
    }

    public static Observable<FloatAdBean> getFloatAd(int activityPosi) {
        // activityPosi is forwarded without checks.
        return BaseController.api.getFloatAd(activityPosi);
    }

    /** Payments of one waybill. */
    public static Observable<PaymentBean> getPaymentList(int page, int num, String waybillNo, String shipperUin) {
        // The overload is chosen by the third argument's type: a String waybill number selects
        // this one, and an int transport type selects the wait-list one below.
        return BaseController.api.getPaymentWaybillList(page, num, waybillNo, shipperUin);
    }

    /** Payments waiting for approval. */
    public static Observable<PaymentBean> getPaymentList(int page, int num, int transportType, String shipperUin) {
        return BaseController.api.getPaymentWaitList(page, num, transportType, shipperUin);
    }

    public static Observable<PaymentBean> getPaymentHistoryList(int page, int num, int transportType, String shipperUin) {
        // Takes the same arguments as the wait list, but reads finished payments through
        // getPaymentFinishList.
        return BaseController.api.getPaymentFinishList(page, num, transportType, shipperUin);
    }

    /** The list type (tab) comes first here, the server takes it after page and num. */
    public static Observable<ThreeWaybillBean> getThreeWaybillList(int type, int page, int num, int transportType, String shipperUin,
                                                                  String searchType, String searchValue, long loadTimeStart, long loadTimeEnd) {
        // Example: getThreeWaybillList(2, 1, 20, ...) sends page 1, num 20, type 2, then the
        // remaining arguments in their own order.
        return BaseController.api.getInvoiceWaybillList(page, num, type, transportType, shipperUin, searchType, searchValue, loadTimeStart, loadTimeEnd);
    }

    public static Observable<ResponseBean> cancelGoods(String waybillNo, String shipperUin) {
        // Although named cancelGoods, this calls deleteInvoiceWaybill for the waybill number.
        return BaseController.api.deleteInvoiceWaybill(waybillNo, shipperUin);
    }

    public static Observable<InvoiceInfoBean> getInvoiceInfo(String invoiceId, String shipperUin) {
        return BaseController.api.getInvoiceInfo(invoiceId, shipperUin);
    }

    public static Observable<InvoiceSearchCarrierBean> searchCarrier(String carrierMobile, int transportType, String shipperUin) {
        return BaseController.api.searchInvoiceCarrier(carrierMobile, transportType, shipperUin);
    }

    public static Observable<ResponseBean> submitCarrier(LinkedHashMap<String, String> params) {
        // The map goes through as the request's parameters, and LinkedHashMap keeps them in
        // insertion order.
        return BaseController.api.updateInvoiceWaybillCarrier(params);
    }

    public static Observable<InvoiceWaybillInfo> getWaybillInfo(String waybillNo, String shipperUin) {
        return BaseController.api.getInvoiceWaybillInfo(waybillNo, shipperUin);
    }

    public static Observable<ResponseBean> uploadNoMoneyData(String waybillNo, String newMediaIds, String delMediaIds, long contractTime, long finishTime,
                                                             String payStyle, String payChannel, String shipperUin, long waybillAmount) {
        // Unlike uploadMoneyData, this also sends the contract and finish times, pay style and
        // channel, and the waybill amount, and it calls updateInvoiceWaybillTrade instead of
        // updateInvoiceWaybillMedia.
        return BaseController.api.updateInvoiceWaybillTrade(waybillNo, newMediaIds, delMediaIds, contractTime, finishTime, payStyle, payChannel, shipperUin, waybillAmount);
    }

    public static Observable<ResponseBean> uploadMoneyData(String waybillNo, String newMediaIds, String delMediaIds, String shipperUin) {
        return BaseController.api.updateInvoiceWaybillMedia(waybillNo, newMediaIds, delMediaIds, shipperUin);
    }

    public static Observable<CostDetailBean> getCostDetailList(int page, int num, String waybillNo, String shipperUin) {
        return BaseController.api.getInvoiceFeeList(page, num, waybillNo, shipperUin);
    }

    public static Observable<ResponseBean> addCostDetail(String waybillNo, String shipperUin, long feeAmount, String feeName, String feeContent, int feeType) {
        // feeContent is handed to addInvoiceFee ahead of feeName, the reverse of this method's own
        // parameter order.
        return BaseController.api.addInvoiceFee(waybillNo, shipperUin, feeAmount, feeContent, feeName, feeType);
    }

    public static Observable<ResponseBean> deleteCostDetail(String feeId, String shipperUin) {
        // Deletes by fee id; no waybill number is sent.
        return BaseController.api.deleteInvoiceFee(feeId, shipperUin);
    }

    public static Observable<InvoiceAutoCompleteBean> autoCompleteWaybill(String keyword, String shipperUin) {
        // The keyword is forwarded as typed, with no length or blank check here.
        return BaseController.api.autoCompleteInvoice(keyword, shipperUin);
    }

    /** Opens the ten-point account. */
    public static Observable<ResponseBean> getTenList() {
        return BaseController.api.createShipper();
    }

    /** Opens the three-point account. */
    public static Observable<ResponseBean> getThreeList() {
        return BaseController.api.createInvoiceShipper();
    }

    public static Observable<PayTaxInfoBean> getPayTaxInfo(String invoiceId, String shipperUin) {
        // Pairs with payTax: both take the invoice id and the shipper account, but this one calls
        // getInvoicePayInfo and payTax calls subtractInvoiceMoney.
        return BaseController.api.getInvoicePayInfo(invoiceId, shipperUin);
    }

    public static Observable<ResponseBean> payTax(String invoiceId, String shipperUin) {
        return BaseController.api.subtractInvoiceMoney(invoiceId, shipperUin);
    }

    public static Observable<BankListBean> getBankList(String shipperUin) {
        return BaseController.api.getInvoiceBankList(shipperUin);
    }

    public static Observable<InvoiceContainWaybillListBean> getInvoiceWaybillList(String invoiceId, int waybillStatus, int page, int num, String shipperUin) {
        // waybillStatus precedes page and num, the same order the service call takes.
        return BaseController.api.getInvoiceContainWaybillList(invoiceId, waybillStatus, page, num, shipperUin);
    }

    public static Observable<ResponseBean> removeInvoiceWaybill(String invoiceId, String shipperUin, String waybillNo) {
        return BaseController.api.removeInvoiceWaybill(invoiceId, shipperUin, waybillNo);
    }

    public static Observable<WaitInvoiceWaybillBean> getWaitInvoiceWaybillList(int page, int num, int transportType, String shipperUin) {
        // getWaitInvoiceWaybills below makes the same call with the same arguments.
        return BaseController.api.getWaitInvoiceWaybillList(page, num, transportType, shipperUin);
    }

    public static Observable<WaitInvoiceWaybillBean> getWaitInvoiceWaybills(int page, int num, int transportType, String shipperUin) {
        // Identical to getWaitInvoiceWaybillList.
        return BaseController.api.getWaitInvoiceWaybillList(page, num, transportType, shipperUin);
    }

    public static Observable<InvoiceAddNewBean> addNewInvoice(String invoiceId, String shipperUin, String taxownerId, String waybillNo, int matchBusinessType) {
        // addInvoice below forwards the same five arguments to the same service call.
        return BaseController.api.addInvoice(invoiceId, shipperUin, taxownerId, waybillNo, matchBusinessType);
    }

    public static Observable<InvoiceAddNewBean> addInvoice(String invoiceId, String shipperUin, String taxownerId, String waybillNo, int matchBusinessType) {
        return BaseController.api.addInvoice(invoiceId, shipperUin, taxownerId, waybillNo, matchBusinessType);
    }

    public static Observable<InvoiceShipInfoBean> getShipInfo(String shipperUin, String shipId) {
        // shipperUin comes first here, before the ship id.
        return BaseController.api.getInvoiceShipInfo(shipperUin, shipId);
    }

    public static Observable<ResponseBean> publishGoods(LinkedHashMap<String, String> params) {
        // publishGoods creates a waybill through addInvoiceWaybill, and updateGoods edits one
        // through updateInvoiceWaybillBase. Both pass the whole parameter map unchanged.
        return BaseController.api.addInvoiceWaybill(params);
    }

    public static Observable<ResponseBean> updateGoods(LinkedHashMap<String, String> params) {
        return BaseController.api.updateInvoiceWaybillBase(params);
    }

    public static Observable<InvoiceBaseInfoBean> getInvoiceBaseInfo(String shipperUin, int transportType) {
        // transportType follows the account here, while the list calls put it before the account.
        return BaseController.api.getInvoiceBaseInfo(shipperUin, transportType);
    }

    public static Observable<Update_location_result> getUpdateLocation() {
        // Takes no arguments and reads the area list through getAreaList.
        return BaseController.api.getAreaList();
    }

    public static Observable<PayTaxInfoBean> getPayApplyTaxInfo(String payMoney, String waybillNo, String shipperUin) {
        // payMoney is a String here, not a number, and it goes through unparsed.
        return BaseController.api.checkInvoicePayment(payMoney, waybillNo, shipperUin);
    }

    public static Observable<ResponseBean> submitPayApply(String payMoney, String payType, String shipperUin, String waybillNo) {
        // The argument order differs from getPayApplyTaxInfo: pay type and account come before the
        // waybill number.
        return BaseController.api.addInvoicePayment(payMoney, payType, shipperUin, waybillNo);
    }

    public static Observable<InvoiceListBean> getInvoiceList(int page, int num, int matchBusinessType, String shipperUin) {
        // Pages with page and num like the other list calls, plus matchBusinessType, the same
        // parameter name that addInvoice sends.
        return BaseController.api.getInvoiceList(page, num, matchBusinessType, shipperUin);
    }

    public static Observable<ResponseBean> deleteInvoice(String invoiceId, String shipperUin) {
        return BaseController.api.deleteInvoice(invoiceId, shipperUin);
    }

    public static Observable<ResponseBean> operatePayment(int auditFlag, String applypayNo, String shipperUin) {
        // auditFlag comes first, then the payment's applypayNo and the shipper account.
        return BaseController.api.auditPayment(auditFlag, applypayNo, shipperUin);
    }
}
