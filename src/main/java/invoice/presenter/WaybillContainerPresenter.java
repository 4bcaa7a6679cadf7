/*
 * Fetches the floating ad and passes its picture and link to the waybill container fragment.
 */
package invoice.presenter;

import invoice.base.BasePresenter;
import invoice.base.ResponseCallback;
import invoice.bean.FloatAdBean;
import invoice.fragment.WaybillContainerFragment;

public class WaybillContainerPresenter extends BasePresenter<WaybillContainerFragment> {

    public WaybillContainerPresenter(WaybillContainerFragment view) {
        super(view);
    }

    public void loadFloatAd() {
        request(ApiRequests.getFloatAd(15), new ResponseCallback<FloatAdBean>() {
            @Override
            public void onSuccess(FloatAdBean o) {
                // Nothing is shown when the code is non-zero or when the data or its ads entry is
                // missing, and no error is reported.
                if (o.code == 0 && o.data != null) {
                    FloatAdBean.DataBean.AdsBean ads = o.data.ads;
                    if (ads != null)
                        view.showFloatAd(ads.pic_url, ads.web_url);
                }
            }
        });
    }

}
