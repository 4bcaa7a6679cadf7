/*
 * Shows the details of one waybill, looked up by consignor, and deletes a waybill by id. A failed
 * load, by message or thrown error, sets the view to ERROR. A successful delete shows a toast,
 * sets RESULT_OK and finishes the screen.
 */
package ixvedor.presenter;

import android.app.Activity;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;

import net.talsatix.consignor.state.LoadState;

import ixvedor.activity.ThrWaybillDetailActivity;
import ixvedor.bean.ThrWaybillInfoBean;

public class WaybillDetailPresenter extends BasePresenter<ThrWaybillDetailActivity> {
    public WaybillDetailPresenter(ThrWaybillDetailActivity view) {
        super(view);
    }

    public void loadWaybillDetail(String consignor) {
        request(RequestFactory.getWaybillInfo(consignor), new ResponseCallback<ThrWaybillInfoBean>() {
            @Override
            public void onSuccess(ThrWaybillInfoBean result) {
                view.showDetail(result.data);
            }

            @Override
            public void error(Throwable exception) {
                view.setState(LoadState.ERROR);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    public void deleteWaybill(String id) {
        // The response must be a ResponseBean for the cast but is not read. setResult comes before
        // finish so the result is set when the activity closes. Errors are not handled here.
        request(RequestFactory.deleteWaybill(id), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ResponseBean) response);
            }

            public void handleResponse(ResponseBean result) {
                showToast("删除运单成功");
                view.setResult(Activity.RESULT_OK);
                view.finish();
            }
        });
    }
}
