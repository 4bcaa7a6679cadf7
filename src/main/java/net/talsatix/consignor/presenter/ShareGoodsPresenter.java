/*
 * Picks one share tip at random from the server configuration and shows it on ShareGoodsActivity.
 */
package net.talsatix.consignor.presenter;

import java.util.List;
import java.util.Random;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.ShareTipsBean;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.ShareGoodsActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareGoodsPresenter extends BaseController {

    ShareGoodsActivity activity;

    public ShareGoodsPresenter(ShareGoodsActivity activity) {
        this.activity = activity;
    }


    /**
     * When offline it sets ERROR and sends nothing. Otherwise no LOADING state is set, and the
     * reply's code is not checked before bean.data is read.
     */
    public void loadShareTip() {

        if(!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }

        api.getConfig()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleShareTips((ShareTipsBean) bean);
                    }

                    public void handleShareTips(ShareTipsBean bean) {

                        List<String> tips = bean.data.g_share_tips;

                        // An empty list shows nothing. Otherwise nextInt(size) gives a uniform
                        // index from 0 to size-1. With three tips, position is 0, 1 or 2, each
                        // equally likely.
                        if(tips.size()>0){

                            Random random = new Random();

                            int position = random.nextInt(tips.size());

                            activity.showTips(tips.get(position));
                        }

                    }
                });
    }

}
