/*
 * Runs MyWaybillFragment's server calls: listing waybills, confirming receipt, cancelling a
 * waybill and reading the audit status. Each call binds to the fragment lifecycle and handles its
 * result on the main thread. Code 0 is success. Failures normally show the server message;
 * confirmReceive also routes one specific code to the fragment. Only fetchWaybills sets ERROR
 * state and overrides error.
 */
package noship.presenter;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import noship.bean.AuditStatusBean;
import noship.bean.WaybillBean;
import noship.fragment.MyWaybillFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWaybillPresenter extends BaseController {
    MyWaybillFragment fragment;

    public MyWaybillPresenter(MyWaybillFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Paging bounds, the filter, sort order and the date range go to the api unchanged. refresh is
     * final so the anonymous subscriber can pass it to setData.
     */
    public void fetchWaybills(int limit_start, int limit_end, int limit_type,
                              String search_word, String orderby, long start_date, long end_date, final boolean refresh) {
        api.getGoodsWaybillList(limit_start, limit_end, limit_type, search_word, orderby, start_date, end_date)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((WaybillBean) o);
                    }

                    public void handleResult(WaybillBean bean) {
                        if (bean.code == 0) {
                            fragment.setData(bean.data, refresh);
                        } else {
                            showToast(bean.msg);
                            // A server failure and a transport failure both end in ERROR state, so
                            // the list shows the same error either way.
                            fragment.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        fragment.setState(LoadState.ERROR);
                    }
                });
    }

    /**
     * Handles three outcomes: success, code 83005 and any other code.
     */
    public void confirmReceive(String wybl_id) {
        api.confirmGoodsReceive(wybl_id)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean) o);
                    }

                    public void handleResult(MsgBean bean) {
                        int code = bean.code;
                        if (code == 0) {
                            fragment.onGoodsReceiveSuccess();
                        } else if (code == 83005) {
                            fragment.onGoodsReceiveFailed(bean.msg);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * On success the fragment gets onGoodsCancelSuccess with no data; other codes only show the
     * message.
     */
    public void cancelGoods(String wybl_id) {
        api.cancelGoodsWaybill(wybl_id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean) o);
                    }

                    public void handleResult(MsgBean bean) {
                        if (bean.code == 0) {
                            fragment.onGoodsCancelSuccess();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * No error override here, so a failed request gets the inherited handling only.
     */
    public void fetchAuditStatus() {
        api.getAuditStatus().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((AuditStatusBean) o);
                    }

                    public void handleResult(AuditStatusBean bean) {
                        if (bean.code == 0) {
                            // Reads data.audit_status directly, so a code-0 response must carry a
                            // non-null data object.
                            fragment.onCheckAuditStatus(bean.data.audit_status);
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

}
