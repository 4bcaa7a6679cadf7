/*
 * Wraps the tax endpoints as static one-line methods that return the api's Observable unchanged.
 * No method maps the result, picks a thread or handles errors, so scheduling and failures belong
 * to whoever subscribes. Lists take page and num, detail calls take an int id or a waybill number,
 * and writes take a LinkedHashMap of form fields. The only shared state is the static
 * BaseController.api, which is read anew on every call, so a null api throws NullPointerException
 * at the call site.
 */
package ixvedor.presenter;

import java.util.LinkedHashMap;

import invoice.base.ResponseBean;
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
import net.talsatix.consignor.base.BaseController;

import rx.Observable;

/**
 * Server calls of the three-percent invoice module (the tax/* endpoints). Each method hands
 * straight on to the shared {@link BaseController#api}.
 */
public final class RequestFactory {

    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of static
     * forwarding methods.
     */
    private RequestFactory() {
    }

    /**
     * page and num are passed on unchanged and in this order; nothing here checks their range.
     */
    public static Observable<ThrHomeBean> getHomeList(int page, int num) {
        return BaseController.api.getTaxInvoiceList(page, num);
    }

    public static Observable<ThrAdBean> getAds() {
        return BaseController.api.getTaxAds();
    }

    public static Observable<ThrInvoiceHeadBean> getInvoiceHeads(int page, int num) {
        return BaseController.api.getTaxOwnerList(page, num);
    }

    /**
     * The invoice-head methods all go to the server's tax-owner calls; taxownerId picks one entry
     * of that list.
     */
    public static Observable<ThrInvoiceHeadDetailBean> getInvoiceHeadDetail(int taxownerId) {
        return BaseController.api.getTaxOwnerInfo(taxownerId);
    }

    /**
     * The map is passed on as given, with no key added or checked here, and a LinkedHashMap keeps
     * the fields in the order they were put; editInvoiceHead takes the same kind of map.
     */
    public static Observable<ResponseBean> addInvoiceHead(LinkedHashMap<String, String> params) {
        return BaseController.api.addTaxOwner(params);
    }

    public static Observable<ResponseBean> editInvoiceHead(LinkedHashMap<String, String> params) {
        return BaseController.api.updateTaxOwner(params);
    }

    public static Observable<ThrInvoiceRecordDetailBean> getInvoiceRecordDetail(int invoiceId) {
        return BaseController.api.getTaxInvoiceInfo(invoiceId);
    }

    public static Observable<ThrTaxPayBean> getTaxPay(int invoiceId) {
        return BaseController.api.getTaxPayInfo(invoiceId);
    }

    /** Pays the invoice tax from the balance (tax/payinvoice), despite the name. */
    public static Observable<ResponseBean> cancelInvoice(int invoiceId) {
        return BaseController.api.payTaxInvoice(invoiceId);
    }

    public static Observable<ThrInvoicePicBean> getInvoicePics(int invoiceId) {
        return BaseController.api.getTaxInvoicePic(invoiceId);
    }

    /**
     * Goes to the carrier search, with carrierMobile and transportType passed on as the search
     * terms.
     */
    public static Observable<ThrChooseConsigneeBean> getConsignees(String carrierMobile, int transportType) {
        return BaseController.api.searchTaxCarrier(carrierMobile, transportType);
    }

    /**
     * The three filter ints follow page and num in the api's parameter order; since all five are
     * int, swapping two of them still compiles.
     */
    public static Observable<ThrMyWaybillBean> getMyWaybills(int page, int num, int totalCarrier, int totalRequest, int waybillStatus) {
        return BaseController.api.getTaxWaybillList(page, num, totalCarrier, totalRequest, waybillStatus);
    }

    public static Observable<ThrBaseInfoBean> getBaseInfo() {
        return BaseController.api.getTaxBaseInfo();
    }

    public static Observable<ResponseBean> addWaybill(LinkedHashMap<String, String> params) {
        return BaseController.api.addTaxWaybill(params);
    }

    public static Observable<ResponseBean> editWaybill(LinkedHashMap<String, String> params) {
        return BaseController.api.updateTaxWaybill(params);
    }

    /**
     * Waybill detail, delete and tax rate are keyed by the waybill number string, while invoice
     * calls take an int invoiceId.
     */
    public static Observable<ThrWaybillInfoBean> getWaybillInfo(String waybillNo) {
        return BaseController.api.getTaxWaybillInfo(waybillNo);
    }

    public static Observable<ResponseBean> deleteWaybill(String waybillNo) {
        return BaseController.api.deleteTaxWaybill(waybillNo);
    }

    public static Observable<ThrInvoiceWaybillListBean> getInvoiceWaybillList(int page, int num) {
        return BaseController.api.getTaxInvoiceWaybillList(page, num);
    }

    public static Observable<ThrTaxrateBean> getTaxRate(String waybillNo) {
        return BaseController.api.getTaxRate(waybillNo);
    }

    /**
     * Replies with ThrMyWaybillBean, the type getMyWaybills returns, so code that handles that
     * reply type serves both lists.
     */
    public static Observable<ThrMyWaybillBean> getContainedWaybills(int invoiceId, int riskctrlStatus, int page, int num) {
        return BaseController.api.getTaxInvoiceWaybill(invoiceId, riskctrlStatus, page, num);
    }

    /**
     * Unlike the other writes, this one replies with a ThrNewInvoiceBean rather than a plain
     * ResponseBean.
     */
    public static Observable<ThrNewInvoiceBean> createInvoice(LinkedHashMap<String, String> params) {
        return BaseController.api.createTaxInvoice(params);
    }
}
