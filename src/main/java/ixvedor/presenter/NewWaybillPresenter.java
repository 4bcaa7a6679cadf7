/*
 * Backs the waybill form. It loads base info and existing waybill data, submits new or edited
 * waybills, and turns area data into the nested lists that a three-level picker needs. Load errors
 * set the view to ERROR, and a successful submit shows a toast, sets RESULT_OK and finishes the
 * screen. buildAreaPicker makes no request and reports through onAreaDataLoaded before it returns.
 */
package ixvedor.presenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import android.app.Activity;

import invoice.base.BasePresenter;
import invoice.base.ResponseBean;
import invoice.base.ResponseCallback;

import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.model.TextPickerItem;

import ixvedor.activity.ThrNewWaybillActivity;
import ixvedor.bean.ThrBaseInfoBean;
import ixvedor.bean.ThrWaybillInfoBean;

public class NewWaybillPresenter extends BasePresenter<ThrNewWaybillActivity> {
    public NewWaybillPresenter(ThrNewWaybillActivity view) {
        super(view);
    }

    public void loadBaseInfo() {
        request(RequestFactory.getBaseInfo(), new ResponseCallback<ThrBaseInfoBean>() {
            @Override
            public void onSuccess(ThrBaseInfoBean result) {
                view.onBaseInfoLoaded(result.data);
            }

            @Override
            public void error(Throwable exception) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * Only success is handled here, and the ResponseBean is not read. setResult is called before
     * finish so the result is in place when the activity closes.
     */
    public void addWaybill(LinkedHashMap<String, String> params) {
        request(RequestFactory.addWaybill(params), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ResponseBean) response);
            }

            public void handleResponse(ResponseBean result) {
                showToast("新增运单成功");
                view.setResult(Activity.RESULT_OK);
                view.finish();
            }
        });
    }

    public void editWaybill(LinkedHashMap<String, String> params) {
        // Same flow as addWaybill, using the edit request and its own toast.
        request(RequestFactory.editWaybill(params), new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((ResponseBean) response);
            }

            public void handleResponse(ResponseBean result) {
                showToast("编辑运单成功");
                view.setResult(Activity.RESULT_OK);
                view.finish();
            }
        });
    }

    /**
     * Fills the form for the given consignor; a failure message and a thrown error both set ERROR.
     */
    public void loadWaybillInfo(String consignor) {
        request(RequestFactory.getWaybillInfo(consignor), new ResponseCallback<ThrWaybillInfoBean>() {
            @Override
            public void onSuccess(ThrWaybillInfoBean result) {
                view.fillWaybillInfo(result.data);
            }

            @Override
            public void error(Throwable exception) {
                view.setState(LoadState.ERROR);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.setState(LoadState.ERROR);
            }
        });
    }

    /**
     * Builds three lists that stay parallel by index. list holds one ProvinceBean per top-level
     * area, with id i and fixed description text. cityList.get(i) holds that province's city
     * names, and districtList.get(i).get(j) holds the districts of city j. Both sub_area levels
     * must be non-null, and empty data gives three empty lists.
     */
    public void buildAreaPicker(List<ThrBaseInfoBean.DataBean.ArealistBean> data) {
        //初始化省市区
        ArrayList<ProvinceBean> list = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<PickerItem>>> districtList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new ProvinceBean(i, data.get(i).area_name, "描述部分", "其他数据"));
            ArrayList<String> city = new ArrayList<>();
            ArrayList<ArrayList<PickerItem>> district = new ArrayList<>();
            // A province without cities still gets one blank city and one blank district, so index
            // i exists in every list. Example: province A with cities B (districts C, D) and E
            // (none), then province F with no cities, gives list [A, F], cityList [[B, E], [""]]
            // and districtList [[[C, D], []], [[""]]]. City E gets an empty district list, not a
            // blank item.
            if (data.get(i).sub_area.size() == 0) {
                ArrayList<PickerItem> ditrist = new ArrayList<>();
                city.add("");
                ditrist.add(new TextPickerItem(""));
                district.add(ditrist);
                districtList.add(district);
                cityList.add(city);
            } else {
                for (int j = 0; j < data.get(i).sub_area.size(); j++) {
                    ArrayList<PickerItem> ditrist = new ArrayList<>();

                    city.add(data.get(i).sub_area.get(j).area_name);

                    for (int k = 0; k < data.get(i).sub_area.get(j).sub_area.size(); k++) {
                        ditrist.add(new TextPickerItem(data.get(i).sub_area.get(j).sub_area.get(k).area_name));
                    }
                    district.add(ditrist);
                }

                districtList.add(district);
                cityList.add(city);
            }

        }
        // The source data is passed along with the three built lists, which follow its province
        // order.
        view.onAreaDataLoaded(data, list, cityList, districtList);
    }
}
