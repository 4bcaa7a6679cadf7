/*
 * Looks up consignees matching a keyword, one page at a time, and passes the returned list to the
 * consignee screen.
 */
package ixvedor.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;

import ixvedor.activity.ThrChooseConsigneeActivity;
import ixvedor.bean.ThrChooseConsigneeBean;

public class ChooseConsigneePresenter extends BasePresenter<ThrChooseConsigneeActivity> {
    public ChooseConsigneePresenter(ThrChooseConsigneeActivity view) {
        super(view);
    }

    /**
     * Only success is handled here; key_word and page go to the request unchanged, and result.data
     * reaches onConsigneeLoaded.
     */
    public void loadConsignees(String key_word, int page) {
        request(RequestFactory.getConsignees(key_word, page), new ResponseCallback<ThrChooseConsigneeBean>() {
            @Override
            public void onSuccess(ThrChooseConsigneeBean result) {
                view.onConsigneeLoaded(result.data);
            }
        });
    }
}
