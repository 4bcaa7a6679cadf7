/*
 * Drives a cost-detail screen for one invoice. It loads pages of cost entries, adds a cost entry
 * and deletes one, each through request with a callback that reports back to the
 * CostDetailActivity held in view. Every call sends the shipper uin from getShipperUin. Every
 * callback treats code 0 as success and otherwise shows the server's msg as a toast. Only the list
 * load moves the view between SUCCESS and ERROR; add and delete just notify the view or toast.
 */
package invoice.presenter;

import invoice.activity.CostDetailActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.CostDetailBean;
import net.talsatix.consignor.state.LoadState;

public class CostDetailPresenter extends BasePresenter<CostDetailActivity> {
    public CostDetailPresenter(CostDetailActivity activity) {
        super(activity);
    }

    /**
     * 获取费用明细列表
     */
    public void loadCostDetails(final int pageNo, String invoiceId) {
        // Page size is fixed at 20. The flag passed with the data is true only for the first page:
        // page 1 gives true, page 3 gives false. pageNo is final so the callback can read it.
        request(ApiRequests.getCostDetailList(pageNo, 20, invoiceId, getShipperUin()), new ResponseCallback<CostDetailBean>() {
            @Override
            public void onSuccess(CostDetailBean costDetailBean) {
                if (costDetailBean.code == 0) {
                    view.setState(LoadState.SUCCESS);
                    view.onDataLoaded(costDetailBean.data, pageNo == 1);
                } else {
                    showToast(costDetailBean.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                // A transport failure only sets ERROR and shows no toast, since there is no server
                // message to show.
                view.setState(LoadState.ERROR);
            }
        });
    }

    public void saveCostDetail(String invoiceId, long amount, String costName, String instructions, final int costType) {
        // amount goes to the request as a long, unchanged, together with the shipper uin.
        request(ApiRequests.addCostDetail(invoiceId, getShipperUin(), amount, costName, instructions, costType), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback is raw, so the result arrives as Object and is cast here; it must
                // be a ResponseBean or the cast throws.
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    view.onAddSuccess();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }

    public void deleteCostDetail(String costId) {
        request(ApiRequests.deleteCostDetail(costId, getShipperUin()), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                dispatch((ResponseBean) o);
            }

            public void dispatch(ResponseBean bean) {
                if (bean.code == 0) {
                    view.onDeleteSuccess();
                } else {
                    showToast(bean.msg);
                }
            }
        });
    }
}
