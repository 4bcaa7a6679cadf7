/*
 * Drives the goods-publishing screen: it fetches or restores the three-level region list, loads
 * the contact details used before and an existing waybill, then sends new or edited waybills to
 * the server. Each request runs on a background scheduler, is composed with the activity's
 * bindToLifecycle transformer and is observed on the Android main thread, so every callback into
 * NoCarPublishGoodsActivity happens on the UI thread. A response counts as successful only when
 * its code is 0; otherwise the server message is shown as a toast, and the load methods also put
 * the activity into the ERROR state. Region data is cached as JSON in SharedPrefs under
 * nocar_area_data and turned into picker lists by bindAreaData.
 */
package nocar.presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.google.gson.Gson;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.bean.Update_location_result.Data;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.model.TextPickerItem;

import nocar.activity.NoCarPublishGoodsActivity;
import nocar.bean.NoCarBaseInfoBean;
import nocar.bean.NoCarWaybillInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoCarPublishPresenter extends BaseController {
    /**
     * Screen this presenter reports to, set once in the constructor and used by every request for
     * lifecycle binding, state changes and results.
     */
    NoCarPublishGoodsActivity activity;

    public NoCarPublishPresenter(NoCarPublishGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Uses the cached region JSON whenever the nocar_area_data key holds a non-empty string, so in
     * that case no LOADING state is set and no request is made; only an empty or missing value
     * leads to the network path, whose successful result is then cached by bindAreaData(bean,
     * true).
     */
    public void loadAreaData() {
        String areaData = SharedPrefs.getString("nocar_area_data", "");

        if (!areaData.isEmpty()) {
            Update_location_result mCities = new Gson().fromJson(areaData, Update_location_result.class);
            // refresh is false here, so bindAreaData does not write the same JSON back to
            // SharedPrefs.
            bindAreaData(mCities, false);

        } else {
            // With no connection and nothing cached there is no data to show, so the screen goes
            // straight to ERROR and no request is sent.
            if (!checkNetwork()) {
                activity.setState(LoadState.ERROR);
                return;
            }

            activity.setState(LoadState.LOADING);

            api.getAreaList()
                    .subscribeOn(Schedulers.newThread())
                    .unsubscribeOn(Schedulers.newThread())
                    .compose(activity.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessFunction() {
                        @Override
                        public void onNext(Object o) {
                            handleAreaResult((Update_location_result) o);
                        }

                        @Override
                        public void onNexted(Object o) {
                            skipResult((Update_location_result) o);
                        }

                        @Override
                        public void error(Throwable e) {
                            activity.setState(LoadState.ERROR);
                        }

                        // Only code 0 is bound and cached. Any other code shows the server
                        // message, leaves the screen in ERROR and stores nothing, so the next call
                        // goes to the network again.
                        void handleAreaResult(Update_location_result bean) {
                            int code = bean.getCode();
                            String msg = bean.getMsg();
                            if (code == 0) {
                                bindAreaData(bean, true);
                            } else {
                                showToast(msg);
                                activity.setState(LoadState.ERROR);
                            }
                        }

                        // the result is already handled in onNext
                        void skipResult(Update_location_result bean) {
                        }
                    });
        }

    }

    /**
     * Passes bean.data to showBaseInfo on code 0. Unlike the area path, it neither checks the
     * network nor sets LOADING first.
     */
    public void loadBaseInfo() {
        api.getUsedContactInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarBaseInfoBean) o);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }

                    void handleResult(NoCarBaseInfoBean bean) {
                        if (bean.code == 0) {
                            activity.showBaseInfo(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }
                });
    }


    /**
     * Fetches one waybill by id and hands bean.data to showWaybillInfo. A non-zero code and a
     * transport error both end in the ERROR state.
     */
    public void loadWaybillInfo(int waybillId) {
        api.getNoCarWaybillInfo(waybillId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((NoCarWaybillInfoBean) o);
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }

                    void handleResult(NoCarWaybillInfoBean bean) {
                        if (bean.code == 0) {
                            activity.showWaybillInfo(bean.data);
                        } else {
                            showToast(bean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }
                });
    }

    /**
     * Sends the form fields as a LinkedHashMap, which keeps the caller's insertion order. Success
     * calls activity.onEditSuccess, and a non-zero code only shows the message. Because error is
     * not overridden here, transport failures get whatever handling SuccessFunction itself
     * provides.
     */
    public void publishGoods(LinkedHashMap<String, String> paraMap) {
        api.addNoCarWaybill(paraMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean) o);
                    }

                    void handleResult(MsgBean bean) {
                        if (bean.code == 0) {
                            activity.onEditSuccess();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    /**
     * Same handling as publishGoods, but success goes to onSelectionChanged.
     */
    public void submitEdit(LinkedHashMap<String, String> paraMap) {
        // As in publishGoods, error is not overridden, and a non-zero code leaves the screen state
        // unchanged.
        api.editNoCarWaybill(paraMap)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        handleResult((MsgBean) o);
                    }

                    void handleResult(MsgBean bean) {
                        if (bean.code == 0) {
                            activity.onSelectionChanged();
                        } else {
                            showToast(bean.msg);
                        }
                    }
                });
    }

    //绑定地区数据
    private void bindAreaData(Update_location_result bean, boolean refresh) {
        // Caches the whole bean, including code and msg, as Gson JSON. loadAreaData parses it back
        // into the same class.
        if (refresh)
            SharedPrefs.putString("nocar_area_data",
                    new Gson().toJson(bean));
        // Builds three lists that are indexed in parallel: option1 holds province i,
        // option2.get(i) holds its second-level names, and option3.get(i).get(j) holds the
        // third-level items of second-level entry j. Example: province A with cities X (districts
        // d1, d2) and Y (none), and province B with no sub-areas, gives option1 [A, B], option2
        // [[X, Y], [""]] and option3 [[[d1, d2], []], [[""]]].
        List<Data> mData = bean.getData();
        ArrayList<ProvinceBean> option1 = new ArrayList<>();//一级区域
        ArrayList<ArrayList<String>> option2 = new ArrayList<>();//二级区域名称
        ArrayList<ArrayList<ArrayList<PickerItem>>> option3 = new ArrayList<>();//三级城市

        for (int i = 0; i < mData.size(); i++) {
            // The province id is its index i in the response. The two trailing strings are the
            // same fixed text for every province.
            option1.add(new ProvinceBean(i, mData.get(i).getArea_name(), "描述部分", "其他数据"));
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<PickerItem>> Province_AreaList = new ArrayList<>();//该省的所有地区的列表（第三级）

            // A province with no sub-areas still gets one empty name in option2 and one empty
            // TextPickerItem in option3. This keeps one entry per province in both lists. A
            // second-level area with no sub-areas gets an empty list instead, as the loop below
            // shows.
            if (mData.get(i).getSub_area().size() == 0) {
                ArrayList<PickerItem> province_areaName = new ArrayList<>();
                city_AreaList.add("");
                province_areaName.add(new TextPickerItem(""));
                Province_AreaList.add(province_areaName);
                option3.add(Province_AreaList);
                option2.add(city_AreaList);
            } else {
                for (int j = 0; j < mData.get(i).getSub_area().size(); j++) {
                    ArrayList<PickerItem> province_areaName = new ArrayList<>();//该城市的所有地区列表
                    city_AreaList.add(mData.get(i).getSub_area().get(j).getArea_name());

                    for (int k = 0; k < mData.get(i).getSub_area().get(j).getSub_area().size(); k++) {//该城市对应地区所有数据
                        province_areaName.add(new TextPickerItem(mData.get(i).getSub_area().get(j).getSub_area().get(k).getArea_name()));
                    }
                    Province_AreaList.add(province_areaName);
                }
                option3.add(Province_AreaList);
                option2.add(city_AreaList);
            }
        }
        // The raw data is passed with the three lists. The list indices match mData and its nested
        // sub_area lists.
        activity.setupAreaPickers(mData, option1, option2, option3);

    }

}
