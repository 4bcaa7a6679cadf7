/*
 * Loads one page of insurance history for InsuranceRecordActivity on the io scheduler and hands it
 * to the activity on the main thread. A code other than 0 toasts the server message and sets
 * ERROR, while the error callback sets ERROR only.
 */
package galberex.insurance.data;

import galberex.insurance.activity.InsuranceRecordActivity;
import galberex.insurance.bean.InsuranceRecordBean;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsuranceRecordPresenter extends BaseController {
    InsuranceRecordActivity activity;
    public InsuranceRecordPresenter(InsuranceRecordActivity activity) {
        this.activity = activity;
    }

    public void loadRecords(final int page) {
        // The page size is fixed at 20 here, so callers choose only the page number.
        api.getInsuranceHistory(page, 20)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<InsuranceRecordBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<InsuranceRecordBean>() {
                    @Override
                    public void onNexted(InsuranceRecordBean recordBean) {
                        handleRecords(recordBean);
                    }

                    private void handleRecords(InsuranceRecordBean bean) {
                        if (bean.code == 0) {
                            // The second argument is true only for page 1, so the activity can
                            // tell a first page from a later one. It is computed from the final
                            // parameter captured by this callback.
                            activity.onRecordsLoaded(bean.data, page == 1);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

}
