/*
 * Backs a goods-publishing screen: it submits new or edited goods, loads invoice base info and an
 * existing waybill's data, and builds the region picker. Every server call goes through the
 * inherited request helper. Its callback checks for code 0 before calling the matching view
 * method, and otherwise shows the server message as a toast. Region data comes either from the
 * app-wide cached copy or from a fresh network fetch. Both paths end in buildLocationPickerData,
 * which reshapes the region tree into the parallel lists the picker takes.
 */
package invoice.presenter;

import invoice.activity.ThreeWaybillPublishGoodsActivity;
import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;
import invoice.bean.InvoiceBaseInfoBean;
import invoice.bean.InvoiceWaybillInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.model.TextPickerItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreeWaybillPublishGoodsPresenter extends BasePresenter<ThreeWaybillPublishGoodsActivity> {

    public ThreeWaybillPublishGoodsPresenter(ThreeWaybillPublishGoodsActivity view) {
        super(view);
    }

    /**
     * Sends the goods form as given, and the LinkedHashMap keeps the caller's insertion order. A
     * code-0 reply notifies the view through onSelectionChanged, while any other code shows the
     * server message.
     */
    public void publishGoods(LinkedHashMap<String, String> params) {
        request(ApiRequests.publishGoods(params), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseBean) o);
            }

            public void handleResponse(ResponseBean responseBean) {
                if (responseBean.code == 0) {
                    view.onSelectionChanged();
                } else {
                    showToast(responseBean.msg);
                }
            }
        });
    }

    /**
     * Handles the reply the same way as publishGoods, except that success closes the screen via
     * finishWithToast instead of notifying a selection change.
     */
    public void updateGoods(LinkedHashMap<String, String> params) {
        request(ApiRequests.updateGoods(params), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((ResponseBean) o);
            }

            public void handleResponse(ResponseBean responseBean) {
                if (responseBean.code == 0) {
                    view.finishWithToast();
                } else {
                    showToast(responseBean.msg);
                }
            }
        });
    }

    /**
     * A non-zero code both shows a toast and sets the error state, and a failed request sets the
     * same state, so either failure leaves the screen in ERROR.
     */
    public void loadInvoiceBaseInfo() {
        request(ApiRequests.getInvoiceBaseInfo(getShipperUin(), 2), new ResponseCallback<InvoiceBaseInfoBean>() {
            @Override
            public void onSuccess(InvoiceBaseInfoBean o) {
                if (o.code == 0)
                    view.showBaseInfo(o.data);
                else {
                    showToast(o.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * Looks up one waybill for the current shipper and handles failures exactly as
     * loadInvoiceBaseInfo does.
     */
    public void loadWaybillInfo(String waybillNo) {
        request(ApiRequests.getWaybillInfo(waybillNo, getShipperUin()), new ResponseCallback<InvoiceWaybillInfo>() {
            @Override
            public void onSuccess(InvoiceWaybillInfo o) {
                if (o.code == 0)
                    view.fillWaybillInfo(o.data);
                else {
                    showToast(o.msg);
                    view.setState(LoadState.ERROR);
                }
            }

            @Override
            public void error(Throwable e) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * 加载区域数据
     */
    public void loadLocationData() {
        // If the app context already holds a region tree, the network is skipped entirely, so no
        // LOADING state is shown on this path.
        if (AppContext.getInstance().getUpdateLocation() != null)
            buildLocationPickerData(AppContext.getInstance().getUpdateLocation());
        else {
            // With no network, the error state is set at once and no request is made.
            if (!checkNetwork()) {
                this.view.setState(LoadState.ERROR);
                return;
            }
            view.setState(LoadState.LOADING);
            // Runs the fetch on a new thread and ties it to the view's lifecycle. Results arrive
            // on the Android main thread, where the view may be touched.
            ApiRequests.getUpdateLocation()
                    .subscribeOn(Schedulers.newThread())
                    .unsubscribeOn(Schedulers.newThread())
                    .compose(view.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SuccessFunction() {
                        @Override
                        public void onNext(Object o) {
                            handleLocationResult((Update_location_result) o);
                        }

                        @Override
                        public void onNexted(Object o) {
                            ignoreLocationResult((Update_location_result) o);
                        }

                        public void handleLocationResult(Update_location_result info) {
                            int code = info.getCode();
                            String msg = info.getMsg();
                            // A non-zero code is reported and handling stops here, so the picker
                            // is never built from a failed reply.
                            if (code != 0) {
                                ThreeWaybillPublishGoodsPresenter.this.showToast(msg);
                                view.setState(LoadState.ERROR);
                                return;
                            }
                            buildLocationPickerData(info);
                        }

                        public void ignoreLocationResult(Update_location_result info) {

                        }

                        @Override
                        public void error(Throwable e) {
                            view.setState(LoadState.ERROR);
                        }
                    });
        }
    }

    /**
     * 构建地区选择器数据
     */
    private void buildLocationPickerData(Update_location_result info) {
        // Turns the province, city and area tree into three lists aligned by index:
        // provinceList[i], cityList[i] and areaList[i] all describe province i, and areaList[i][k]
        // holds the areas of city cityList[i][k]. For example, take two provinces where the first
        // has no cities and the second has city A (areas x, y) and city B (no areas). They give
        // cityList [[""], [A, B]] and areaList [[[""]], [[x, y], []]].
        List<Update_location_result.Data> data = info.getData();
        ArrayList<ProvinceBean> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<PickerItem>>> areaList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each province's id is its position i in the server list.
            provinceList.add(new ProvinceBean(i, data.get(i).getArea_name(), "描述部分", "其他数据"));
            ArrayList<String> province_AreaList = new ArrayList<>();
            ArrayList<ArrayList<PickerItem>> province_AreaList_AreaList = new ArrayList<>();
            // A province without cities still gets one blank city holding one blank area, so
            // cityList and areaList keep an entry at index i.
            if (data.get(i).getSub_area().size() == 0) {
                ArrayList<PickerItem> level3 = new ArrayList<>();
                province_AreaList.add("");
                level3.add(new TextPickerItem(""));
                province_AreaList_AreaList.add(level3);
                areaList.add(province_AreaList_AreaList);
                cityList.add(province_AreaList);
            } else {
                for (int k = 0; k < data.get(i).getSub_area().size(); k++) {
                    ArrayList<PickerItem> level3 = new ArrayList<>();
                    province_AreaList.add(data.get(i).getSub_area().get(k).getArea_name());
                    // A city without areas gets an empty list here rather than a blank item,
                    // unlike the province case above.
                    for (int m = 0; m < data.get(i).getSub_area().get(k).getSub_area().size(); m++) {
                        level3.add(new TextPickerItem(data
                                .get(i)
                                .getSub_area()
                                .get(k)
                                .getSub_area()
                                .get(m)
                                .getArea_name()));
                    }
                    province_AreaList_AreaList.add(level3);
                }
                areaList.add(province_AreaList_AreaList);
                cityList.add(province_AreaList);
            }
        }
        // Hands the raw region data to the view along with the three lists, which match it one to
        // one at the province level.
        view.showPortPickers(data, provinceList, cityList, areaList);
    }
}
