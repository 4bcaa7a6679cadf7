/*
 * Loads the data the goods publishing screen needs and sends the finished form, passing each
 * result to PublishGoodsActivity. Every request runs off the main thread, is tied to the
 * activity's lifecycle through bindToLifecycle, and delivers on the main thread, so the callbacks
 * may touch views directly. Area data is reused from AppContext when present and otherwise
 * fetched. buildAreaPickerData then reshapes it into three lists aligned by index for a
 * three-level picker. The unit list, the goods detail and publishing are independent requests that
 * report back through activity methods and LoadState.
 */
package net.talsatix.consignor.presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.UnitBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.network.ArrayAction;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.PublishGoodsActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.model.TextPickerItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublishGoodsPresenter2 extends BaseController {

    PublishGoodsActivity activity;

    public PublishGoodsPresenter2(PublishGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Prefers the area result held by AppContext. In that case it builds the picker at once, with
     * no network check and no change to the load state. Otherwise it sets ERROR when offline, or
     * LOADING before the request.
     */
    public void loadAreas(){

        if(AppContext.getInstance().getUpdateLocation()!=null){
            buildAreaPickerData(AppContext.getInstance().getUpdateLocation());
            return;
        }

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
                    public void onNext(Object bean) {
                        handleAreaResult((Update_location_result) bean);
                    }

                    @Override
                    public void onNexted(Object bean) {
                        ignoreAreaResult((Update_location_result) bean);
                    }

                    // A server code of 0 builds the picker. Any other code shows the server's
                    // message and puts the screen in ERROR, as a transport failure does in
                    // error().
                    public void handleAreaResult(Update_location_result result) {

                        int code = result.getCode();
                        String msg = result.getMsg();

                        if (code == 0) {
                            buildAreaPickerData(result);

                        } else {
                            showToast(msg);
                            activity.setState(LoadState.ERROR);
                        }

                    }

                    // onNext 已经处理了结果，这里不再处理
                    public void ignoreAreaResult(Update_location_result result) {
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });

    }

    /**
     * Converts the province, city and county tree into the parallel lists a three-level picker
     * reads by index: provinceBeanList[i], cityBeanList[i] and countyBeanList[i] all describe
     * province i, and countyBeanList[i][j] holds the counties of city j. For example, a province
     * with cities A and B, where A has three counties and B none, gives cityBeanList[i] = [A, B]
     * and countyBeanList[i] = [[c1, c2, c3], []].
     */
    private void buildAreaPickerData(Update_location_result result){

        List<Update_location_result.Data> data = result.getData();
        //省份
        ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
        //省份中的城市
        ArrayList<ArrayList<String>> cityBeanList = new ArrayList<>();
        //市里面的区县
        ArrayList<ArrayList<ArrayList<PickerItem>>> countyBeanList = new ArrayList<>();

        //遍历所有的data
        for (int i = 0; i < data.size(); i++) {
            //省份的名字
            provinceBeanList.add(new ProvinceBean(i, data.get(i).getArea_name(), "描述部分", "其他数据"));
            //市级的集合
            ArrayList<String> cityList = new ArrayList<>();
            //某一个省里面各市的区县
            ArrayList<ArrayList<PickerItem>> countyMapList = new ArrayList<>();
            //没有下级地区时用空项占位
            if (data.get(i).getSub_area().size() == 0) {
                // A province without cities still gets one empty city name and one county list
                // holding a single empty item, so the three lists stay the same length. A city
                // without counties, by contrast, ends up with an empty county list.
                ArrayList<PickerItem> itemList = new ArrayList<>();
                cityList.add("");
                itemList.add(new TextPickerItem(""));
                //总集合添加到当前省份的位置
                countyMapList.add(itemList);
                countyBeanList.add(countyMapList);
                cityBeanList.add(cityList);
            } else {
                //循环省份里面的市
                for (int j = 0; j < data.get(i).getSub_area().size(); j++) {
                    //当前市里面的区县
                    ArrayList<PickerItem> dddd = new ArrayList<>();
                    //市里面的名字
                    cityList.add(data.get(i).getSub_area().get(j).getArea_name());
                    //循环当前市
                    for (int k = 0; k < data.get(i).getSub_area().get(j).getSub_area().size(); k++) {

                        String cc = data.get(i).getSub_area().get(j).getSub_area().get(k).getArea_name();
                        dddd.add(new TextPickerItem(cc));
                    }
                    //总集合添加到当前省份的位置
                    countyMapList.add(dddd);
                }
                // Added once per province after all its cities, keeping index i aligned with
                // provinceBeanList.
                countyBeanList.add(countyMapList);
                cityBeanList.add(cityList);
            }
        }
        // The raw data goes to the activity alongside the three derived lists, in the same
        // province order.
        activity.showAreaData(data, provinceBeanList, cityBeanList, countyBeanList);
    }


    /**
     * Fetches the unit list with no network check and no load state. A non-zero code only shows
     * the server message, and error() is not overridden here.
     */
    public void loadUnits() {

        api.getUnitList()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleUnits((UnitBean) bean);
                    }

                    public void handleUnits(UnitBean bean) {

                        int code = bean.getCode();
                        String msg = bean.getMsg();

                        if (code == 0) {
                            activity.setUnitList(bean.getData());
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog before handing map to addGoods. When ArrayAction reports success,
     * the activity's onSelectionChanged runs.
     */
    public void publishGoods(LinkedHashMap<String, String> map) {
        DialogUtils.showLoading(activity);
        api.addGoods(map)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayAction() {
                    @Override
                    protected void onSuccess() {
                        activity.onSelectionChanged();
                    }
                });
    }

    /**
     * Loads one goods record by id. When offline it sets ERROR and sends no request; otherwise it
     * sets LOADING first.
     */
    public void loadGoodsDetail(String id) {

        if (!checkNetwork()) {
            activity.setState(LoadState.ERROR);
            return;
        }
        activity.setState(LoadState.LOADING);
        api.getMyGoodsInfo(id)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleGoodsDetail((GoodsDetailBean) bean);
                    }

                    public void handleGoodsDetail(GoodsDetailBean bean) {

                        if (bean.getCode() == 0) {

                            activity.showGoodsDetail(bean.getData());
                        } else {
                            // Any non-zero code shows the generic network_connect_fail text rather
                            // than the server's msg, then sets ERROR.
                            showToast(getString(R.string.network_connect_fail));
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
