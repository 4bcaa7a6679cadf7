/*
 * Drives the no-ship shipping form in NoShipPublishGoodsActivity. Each method sends one request
 * through the inherited api, is bound to the activity lifecycle and observes the reply on the main
 * thread. When the reply's code is 0, its data goes to a matching activity callback, and otherwise
 * the server message is toasted. loadBaseInfo, loadWaybillInfo and loadRegions also set
 * LoadState.ERROR on failure, while the publish, update and pay-amount calls only toast.
 * loadRegions turns the nested province, city and area list into three index-aligned lists for the
 * area pickers, reusing the list already held by AppContext when there is one.
 */
package noship.presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.MsgBean;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.model.TextPickerItem;

import noship.activity.NoShipPublishGoodsActivity;
import noship.bean.NoShipBaseInfoBean;
import noship.bean.PayAmountBean;
import noship.bean.WaybillInfoBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 无船承运人发货
 */

public class NoShipPublishGoodsPresenter extends BaseController {

    /**
     * Target of every callback, set once in the constructor.
     */
    NoShipPublishGoodsActivity activity;

    public NoShipPublishGoodsPresenter(NoShipPublishGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * 发货
     */
    public void publishGoods(LinkedHashMap<String, String> namevalues) {
        // Sends the form fields in namevalues as a new waybill. On code 0 the activity finishes
        // and goes home; on any other code only a toast appears and the form stays open.
        api.addWaybill(namevalues)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msgBean) {
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean msgBean) {
                        if (msgBean.code == 0) {
                            activity.finishAndGoHome();
                        } else {
                            showToast(msgBean.msg);
                        }
                    }
                });
    }

    /**
     * 修改发货
     */
    public void updateGoods(LinkedHashMap<String, String> namevalues) {
        // Follows the same flow as publishGoods, but for an edited waybill, and success only
        // closes the activity.
        api.updateWaybill(namevalues)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<MsgBean>() {
                    @Override
                    public void onNexted(MsgBean msgBean) {
                        handleResult(msgBean);
                    }

                    public void handleResult(MsgBean msgBean) {
                        if (msgBean.code == 0) {
                            activity.finishActivity();
                        } else {
                            showToast(msgBean.msg);
                        }
                    }
                });
    }

    /**
     * 加载费用
     */
    public void loadPayAmount(String waybillNo) {
        // Fetches the payable amount for waybillNo and passes it to onPayAmountLoaded. A failure
        // only toasts, so the screen's load state is left unchanged.
        api.getWaybillPayAmount(waybillNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<PayAmountBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<PayAmountBean>() {
                    @Override
                    public void onNexted(PayAmountBean payAmountBean) {
                        handleResult(payAmountBean);
                    }

                    public void handleResult(PayAmountBean payAmountBean) {
                        if (payAmountBean.code == 0) {
                            activity.onPayAmountLoaded(payAmountBean.data);
                        } else {
                            showToast(payAmountBean.msg);
                        }
                    }
                });

    }

    /**
     * 加载无船承运人一些基本信息
     */
    public void loadBaseInfo() {
        // Uses newThread rather than io, so each call gets its own thread.
        api.getNoShipBaseInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<NoShipBaseInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<NoShipBaseInfoBean>() {

                    @Override
                    public void onNexted(NoShipBaseInfoBean baseInfoBean) {
                        handleResult(baseInfoBean);
                    }

                    public void handleResult(NoShipBaseInfoBean baseInfoBean) {
                        // A non-zero code both toasts and marks the screen ERROR, so a rejected
                        // base-info load leaves the screen in an error state rather than a loading
                        // one.
                        if (baseInfoBean.code == 0) {
                            activity.onBaseInfoLoaded(baseInfoBean.data);
                        } else {
                            showToast(baseInfoBean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    // Stream failures that end without a reply also land in ERROR, so both failure
                    // paths end in the same state.
                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }


    /**
     * 加载订单详情：用于我的发货编辑
     */
    public void loadWaybillInfo(String waybillNo) {
        // Loads an existing waybill so that fillWaybillInfo can prefill the form for editing.
        // Failures are handled as in loadBaseInfo: a non-zero code toasts and sets ERROR, and a
        // stream error sets ERROR.
        api.getGoodsWaybillInfo(waybillNo)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<WaybillInfoBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<WaybillInfoBean>() {

                    @Override
                    public void onNexted(WaybillInfoBean waybillInfoBean) {
                        handleResult(waybillInfoBean);
                    }

                    public void handleResult(WaybillInfoBean waybillInfoBean) {
                        if (waybillInfoBean.code == 0) {
                            activity.fillWaybillInfo(waybillInfoBean.data);
                        } else {
                            showToast(waybillInfoBean.msg);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    public void loadRegions() {
        // A region list already held by AppContext is reused, which skips both the network check
        // and the request and leaves the load state untouched.
        if (AppContext.getInstance().getUpdateLocation() != null) {
            buildRegionPicker(AppContext.getInstance().getUpdateLocation());
            return;
        }
        // With no network, no request is attempted and the screen goes straight to ERROR.
        if (!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }
        // LOADING is set only when a request is actually made.
        activity.setState(LoadState.LOADING);
        api.getAreaList()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<Update_location_result>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<Update_location_result>() {

                    // Overriding onNext replaces SuccessFunction's own onNext, so each result
                    // reaches handleLocationResult here, and that method checks the code itself.
                    @Override
                    public void onNext(Update_location_result t) {
                        handleLocationResult(t);
                    }

                    @Override
                    public void onNexted(Update_location_result update_location_result) {
                        onLocationLoaded(update_location_result);
                    }

                    public void handleLocationResult(Update_location_result update_location_result) {
                        int code = update_location_result.getCode();
                        String msg = update_location_result.getMsg();

                        // Code 0 builds the pickers from the fresh list; any other code toasts the
                        // message and sets ERROR.
                        if (code == 0) {
                            buildRegionPicker(update_location_result);
                            return;
                        }
                        showToast(msg);
                        activity.setState(LoadState.ERROR);
                    }

                    public void onLocationLoaded(Update_location_result update_location_result) {

                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }

    /**
     * Flattens the province, city and area tree into three parallel lists: options1Items[i] is
     * province i, options2Items[i] holds its city names, and options3Items[i][c] holds the area
     * items of city c. Keeping the indices aligned lets a picked province and city position find
     * its child list. For example, provinces A (cities X with areas p and q, and Y with none) and
     * B (no cities) give [A, B], [[X, Y], [""]] and [[[p, q], []], [[""]]].
     */
    private void buildRegionPicker(Update_location_result locationResult) {
        List<Update_location_result.Data> data = locationResult.getData();
        ArrayList<ProvinceBean> options1Items = new ArrayList<>();//省
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
        ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items = new ArrayList<>();//区

        for (int i = 0; i < data.size(); i++) {//添加省份
            // The loop index i becomes the province id, so ids follow the order of the server
            // list.
            ProvinceBean provinceBean = new ProvinceBean(i, data.get(i).getArea_name(), "描述部分", "其他数据");
            options1Items.add(provinceBean);
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<PickerItem>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // A province without cities still gets one empty city holding one empty area, so
            // options2Items and options3Items keep an entry at index i.
            if (data.get(i).getSub_area().size() == 0) {//市数据为空
                ArrayList<PickerItem> city_AreaList = new ArrayList<>();
                cityList.add("");//市和区各加一个空项
                city_AreaList.add(new TextPickerItem(""));
                province_AreaList.add(city_AreaList);
                options3Items.add(province_AreaList);
                options2Items.add(cityList);

            } else {

                // Cities are not padded like provinces: a city with no areas adds an empty area
                // list, as Y does in the example above.
                for (int c = 0; c < data.get(i).getSub_area().size(); c++) {//添加城市
                    ArrayList<PickerItem> city_AreaList = new ArrayList<>();
                    cityList.add(data.get(i).getSub_area().get(c).getArea_name());

                    for (int s = 0; s < data.get(i).getSub_area().get(c).getSub_area().size(); s++) {//添加地区

                        city_AreaList.add(new TextPickerItem(data.get(i).getSub_area().get(c).getSub_area().get(s).getArea_name()));
                    }
                    province_AreaList.add(city_AreaList);
                }

                options3Items.add(province_AreaList);
                options2Items.add(cityList);
            }
        }
        // The raw tree is passed along with the three lists, which all share its province order.
        activity.initAreaPickers(data, options1Items, options2Items, options3Items);
    }
}
