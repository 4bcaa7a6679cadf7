/*
 * Backs the invoice head form. It can load an existing head by id to fill the form, and it can
 * submit the form map either as a new head or as an edit. Both submits show a success toast and
 * then call finishWithResult.
 */
package ixvedor.presenter;

import java.util.LinkedHashMap;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;

import ixvedor.activity.ThrNewInvoiceHeadActivity;
import ixvedor.bean.ThrInvoiceHeadDetailBean;

public class NewInvoiceHeadPresenter extends BasePresenter<ThrNewInvoiceHeadActivity> {
    public NewInvoiceHeadPresenter(ThrNewInvoiceHeadActivity view) {
        super(view);
    }

    public void loadInvoiceHeadDetail(int id) {
        request(RequestFactory.getInvoiceHeadDetail(id), new ResponseCallback<ThrInvoiceHeadDetailBean>() {
            @Override
            public void onSuccess(ThrInvoiceHeadDetailBean result) {
                view.showHeadDetail(result.data);
            }

            // A load error calls onSelectionChanged, and the form is not filled.
            @Override
            public void onError(Throwable exception) {
                view.onSelectionChanged();
            }
        });
    }

    public void addInvoiceHead(LinkedHashMap<String, String> map) {
        // The response must be a ResponseBean for the cast. Only success is handled here, so
        // finishWithResult is never reached on failure.
        request(RequestFactory.addInvoiceHead(map), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ResponseBean) response);
            }

            public void handleResponse(ResponseBean result) {
                showToast("添加发票抬头成功");
                view.finishWithResult();
            }
        });
    }

    public void editInvoiceHead(LinkedHashMap<String, String> map) {
        // Same flow as addInvoiceHead, differing only in the request and the toast text.
        request(RequestFactory.editInvoiceHead(map), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ResponseBean) response);
            }

            public void handleResponse(ResponseBean result) {
                showToast("编辑发票抬头成功");
                view.finishWithResult();
            }
        });
    }
}
