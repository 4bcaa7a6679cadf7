/*
 * Pages through third-party logistics waybills for ThreeMyWaybillFragment, filtered by tab,
 * keyword type, keyword and date range, and cancels goods on a waybill. The load keeps its
 * Subscription, so a second call made while one is running returns at once, dropping that request
 * rather than queuing it. With no shipper uin, the view is set to EMPTY and nothing is sent.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.ThreeWaybillBean;
import invoice.fragment.ThreeMyWaybillFragment;
import net.talsatix.consignor.state.LoadState;

import rx.Subscription;

public class ThreeMyWaybillPresenter extends BasePresenter<ThreeMyWaybillFragment> {
    /**
     * Holds the latest list request. cancelGoods does not use it, so a cancel can run alongside a
     * load.
     */
    private Subscription subscription;

    public ThreeMyWaybillPresenter(ThreeMyWaybillFragment fragment) {
        super(fragment);
    }

    /**
     * 获取三方物流数据
     */
    public void loadWaybills(final int pageNo, int pageSize, final int tabIndex, String keywordType, String keyword, long dateStart, long dateEnd, final boolean refresh) {
        // Checked before the in-flight guard, so an empty uin gives EMPTY even while a load is
        // running.
        if (isShipperUinEmpty()) {
            view.setState(LoadState.EMPTY);
            return;
        }

        // a request still running is not started again
        if (subscription != null && !subscription.isUnsubscribed()) {
            // The dropped call changes no state. A refresh asked for during a running load is lost
            // unless the caller retries it.
            return;
        }

        // pageSize comes from the caller here rather than a fixed 20. dateStart and dateEnd are
        // longs passed unchanged.
        subscription = request(ApiRequests.getThreeWaybillList(tabIndex, pageNo, pageSize, 2, getShipperUin(), keywordType, keyword, dateStart, dateEnd), new ResponseCallback<ThreeWaybillBean>() {
            @Override
            public void onSuccess(ThreeWaybillBean bean) {
                if (bean.code == 0) {
                    // setData receives the refresh flag instead of a SUCCESS state; on success,
                    // state is left to setData.
                    view.setData(bean.data, refresh);
                } else {
                    showToast(bean.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    public void cancelGoods(String waybillNo) {
        request(ApiRequests.cancelGoods(waybillNo, getShipperUin()), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    view.onGoodsCancelSuccess();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
