/*
 * Submits a bid listing and builds three-level area picker data for BidPublishActivity. publishBid
 * posts the caller's field map and, on code 0, tells the activity through onSelectionChanged; any
 * other code only shows the server message. loadLocationData reuses the area tree cached on
 * AppContext when one exists. Otherwise it fetches the tree after a network check, moving the
 * activity to LOADING and then to ERROR on any failure. Both paths end in buildAreaData, which
 * flattens the tree into index-aligned lists for onAreaDataLoaded.
 */
package net.talsatix.consignor.presenter;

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
import net.talsatix.consignor.ui.activity.BidPublishActivity;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.model.TextPickerItem;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BidPublishPresenter  extends BaseController{

    BidPublishActivity activity;

    public BidPublishPresenter(BidPublishActivity activity){
        this.activity=activity;
    }

    /**
     * 发布竞标信息
     */
    public void publishBid(LinkedHashMap<String,String> map){
        // The request runs on a new thread and results arrive on the main thread. bindToLifecycle
        // ties the subscription to the activity so it ends with it.
        api.addBidGoods(map)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<MsgBean>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onPublished((MsgBean) t);
                    }

                    private void onPublished(MsgBean msgBean){
                        if(msgBean.code==0){
                            activity.onSelectionChanged();
                        }else{
                            showToast(msgBean.msg);
                        }
                    }
                });
    }

    public void loadLocationData(){
        // A cached tree skips both the network check and the LOADING state and builds the lists at
        // once.
        if(AppContext.getInstance().getUpdateLocation()!=null){
            Update_location_result update_location_result= AppContext.getInstance().getUpdateLocation();
            buildAreaData(update_location_result);
            return;
        }

        // With no cache and no network the screen goes straight to ERROR and no request is made.
        if(!checkNetwork()){
            activity.setState(LoadState.ERROR);
            return;
        }

        activity.setState(LoadState.LOADING);
        api.getAreaList()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .compose(activity.<Update_location_result>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object t) {
                        onLocationLoaded((Update_location_result) t);
                    }

                    // onNext is overridden without calling super, so the superclass's onNext code
                    // does not run for this request; the code check happens in
                    // handleLocationResult instead.
                    @Override
                    public void onNext(Object t) {
                        handleLocationResult((Update_location_result) t);
                    }

                    private void onLocationLoaded(Update_location_result update_location_result){

                    }

                    private void handleLocationResult(Update_location_result update_location_result){
                        int code=update_location_result.getCode();
                        String desc=update_location_result.getMsg();
                        // Only code 0 builds the lists. Any other code shows desc and sets ERROR,
                        // and a stream error also sets ERROR through error().
                        if(code==0){
                            buildAreaData(update_location_result);
                        }else{
                            showToast(desc);
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void error(Throwable e) {
                        activity.setState(LoadState.ERROR);
                    }
                });
    }


    /**
     * Builds three lists aligned by province index i: options1Items[i] is the province,
     * options2Items[i] holds its sub-area names, and options3Items[i][j] holds the items under
     * sub-area j. For example, province A with sub-areas X (3 children) and Y (none), plus
     * province B with no sub-areas, gives options2Items [[X, Y], [""]] and options3Items [[[3
     * items], []], [[""]]].
     */
    private void buildAreaData(Update_location_result update_location_result){
        List<Update_location_result.Data> data=update_location_result.getData();
        ArrayList<ProvinceBean> options1Items=new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items=new ArrayList<>();
        ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            // The ProvinceBean id is the list position i, and the two literal strings are the same
            // for every province.
            options1Items.add(new ProvinceBean(i,data.get(i).getArea_name(),"描述部分","其他数据"));
            ArrayList<String> options2Items_0=new ArrayList<>();
            ArrayList<ArrayList<PickerItem>> options2Items_1=new ArrayList<>();
            // A province with no sub-areas still gets one blank second-level name and one blank
            // third-level item, so index i exists in every list.
            if(data.get(i).getSub_area().size()==0){
                ArrayList<PickerItem> options3Items_0=new ArrayList<>();
                options2Items_0.add("");
                options3Items_0.add(new TextPickerItem(""));
                options2Items_1.add(options3Items_0);
                options3Items.add(options2Items_1);
                options2Items.add(options2Items_0);
            }else{
                for(int j=0;j<data.get(i).getSub_area().size();j++){
                    ArrayList<PickerItem> options3Items_0=new ArrayList<>();
                    options2Items_0.add(data.get(i).getSub_area().get(j).getArea_name());
                    // A sub-area with no children gets an empty list rather than a blank
                    // placeholder; only the province level is padded.
                    for(int k=0;k<data.get(i).getSub_area().get(j).getSub_area().size();k++){
                        options3Items_0.add(new TextPickerItem(data.get(i).getSub_area().get(j).getSub_area().get(k).getArea_name()));
                    }
                    options2Items_1.add(options3Items_0);
                }
                options3Items.add(options2Items_1);
                options2Items.add(options2Items_0);
            }
        }
        activity.onAreaDataLoaded(data,options1Items,options2Items,options3Items);
    }
}
