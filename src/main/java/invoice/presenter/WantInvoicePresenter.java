/*
 * Drives the want-invoice screen: it shows a floating ad and switches between the two invoice
 * lists. A successful switch records the chosen tab in tabType and reloads user info. The
 * overridden onShipperInfoLoaded hook then reads tabType to decide which success callback the view
 * gets. For that reason tabType has to be set before that load completes.
 */
package invoice.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.FloatAdBean;
import invoice.fragment.WantInvoiceFragment;
import net.talsatix.consignor.utils.DialogUtils;

public class WantInvoicePresenter extends BasePresenter<WantInvoicePresenter.WantInvoiceView> {

    /**
     * Stays 1 until switchToThreeList succeeds, and goes back to 1 only when switchToTenList
     * succeeds. Failed switches leave it unchanged.
     */
    private int tabType = 1; // 1：十个点，2：三个点

    public interface WantInvoiceView {
        void onCreateTenSuccess();

        void onCreateThreeSuccess();
    }

    public WantInvoicePresenter(WantInvoiceView view) {
        super(view);
    }

    public void loadFloatAd() {
        request(ApiRequests.getFloatAd(15), new ResponseCallback<FloatAdBean>() {
            @Override
            public void onSuccess(FloatAdBean o) {
                if (o.code == 0 && o.data != null) {
                    FloatAdBean.DataBean.AdsBean ads = o.data.ads;
                    // The view is typed as the interface, so only a WantInvoiceFragment view can
                    // show the ad, and any other view skips it without notice.
                    if (ads != null && WantInvoicePresenter.this.view instanceof WantInvoiceFragment) {
                        ((WantInvoiceFragment) WantInvoicePresenter.this.view).showFloatAd(ads.pic_url, ads.web_url);
                    }
                }
            }
        });
    }

    public void switchToTenList() {
        request(ApiRequests.getTenList(), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseBean) o);
            }

            public void handleResponse(ResponseBean responseBean) {
                if (responseBean.code == 0) {
                    WantInvoicePresenter.this.tabType = 1;
                    loadUserInfo();
                } else {
                    showToast(responseBean.msg);
                }
            }
        });
    }

    public void switchToThreeList() {
        request(ApiRequests.getThreeList(), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseBean) o);
            }

            public void handleResponse(ResponseBean responseBean) {
                if (responseBean.code == 0) {
                    // Unlike the ten-point switch, this one closes the loading dialog before
                    // reloading.
                    WantInvoicePresenter.this.tabType = 2;
                    dismissDialog();
                    loadUserInfo();
                } else {
                    showToast(responseBean.msg);
                }
            }
        });
    }

    /**
     * Closes any loading dialog before the inherited shipper-info load starts.
     */
    @Override
    public void loadShipperInfo() {
        dismissDialog();
        super.loadShipperInfo();
    }

    private void dismissDialog() {
        Activity activity = null;
        if (view instanceof Activity) {
            activity = (Activity) view;
        }
        if (view instanceof Fragment) {
            activity = ((Fragment) view).getActivity();
        }
        DialogUtils.dismissLoading();
    }

    /**
     * Any tabType other than 1 is treated as the three-point list.
     */
    @Override
    public void onShipperInfoLoaded() {
        if (tabType == 1)
            view.onCreateTenSuccess();
        else
            view.onCreateThreeSuccess();
    }
}
