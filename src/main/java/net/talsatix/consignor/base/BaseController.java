/*
 * Base class for controllers that builds one shared Retrofit client and API on first construction,
 * then loads the logged-in user and that user's shipper record. loadUserInfo fetches user info,
 * and on success it stores it in AppContext and SharedPrefs and chains loadShipperInfo.
 * loadShipperInfo fills the static shipperInfo and shipperUin and then fires the
 * onShipperInfoLoaded and onLoadComplete hooks that subclasses override. getShipperUin falls back
 * to the cached "shipper_info" JSON while a reload runs. The permission checks grant everything to
 * the main account and otherwise search auth_item for a func_id.
 */
package net.talsatix.consignor.base;

import invoice.bean.ShipperInfoBean;

import java.io.IOException;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.network.ConsignorApi;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.JsonUtils;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.ToastUtils;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseController {
    /**
     * Paging state left to subclasses; pageSize stays fixed at 20 entries per page.
     */
    protected int currentPage = 0;
    protected int totalPage = 0;
    protected int totalCount = 0;
    protected final int pageSize = 20;

    /**
     * Static, so every controller shares one client and API; the first constructor creates them
     * and later ones reuse them.
     */
    public static ConsignorApi api;
    public static Retrofit retrofit;

    public BaseController() {
        // The base URL is the consignor.server system property, or a built-in default when it is
        // unset, with rest/ appended, so every API path resolves under that rest/ prefix.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("consignor.server", "https://backend.example/") + "rest/")
                    .client(HttpClients.getInterceptedClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        if (api == null) {
            api = retrofit.create(ConsignorApi.class);
        }
    }

    public AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public String getPref(String key, String value) {
        return SharedPrefs.getString(key, value);
    }

    public void putPref(String key, String value) {
        SharedPrefs.putString(key, value);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Shows the network error toast when offline, then returns the same flag, so callers can just
     * return early on false.
     */
    public boolean checkNetwork() {
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
        if (!isNetworkConnected) {
            showToast(getString(R.string.network_connect_error));
        }
        return isNetworkConnected;
    }


    //======================================== 由子Controller进行覆写 ========================================
    public void onLoadComplete() {

    }

    /**
     * Hook called when either the user info or the shipper info request fails.
     */
    public void onLoadError() {

    }

    /**
     * Hook called after every shipper info response, whatever its code, just before
     * onLoadComplete.
     */
    public void onShipperInfoLoaded() {

    }


    //======================================== 用户<UIN>信息 ========================================
    private Subscription subscription;

    /**
     * Any earlier user info request still running is cancelled first, so only the latest response
     * gets parsed.
     */
    public void loadUserInfo() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on a new thread, and results come back on the Android main thread so
        // that hooks and toasts can touch the UI.
        subscription = api.getUserInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        parseUserInfo((ResponseBody) o);
                    }

                    @Override
                    public void error(Throwable e) {
                        onLoadError();
                    }

                    private void parseUserInfo(ResponseBody body) {
                        String jsonString = null;
                        try {
                            // If reading the body throws, the stack trace is printed and
                            // jsonString stays null, and parsing goes on with that null.
                            jsonString = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        UserInfoBean userInfo = JsonUtils.fromJson(jsonString, UserInfoBean.class);
                        int code = userInfo.getCode();
                        // Code 0 means success: the bean, the raw JSON under "user_info" and the
                        // small icon are stored, then the shipper info load is chained. Any other
                        // code goes to onUserInfoError and no shipper load follows.
                        if (code == 0) {
                            AppContext.getInstance().setUserInfo(userInfo);
                            SharedPrefs.putString("user_info", jsonString);
                            AppContext.getInstance().setIcon(userInfo.getData().getIcon_small());
                            loadShipperInfo();
                        } else {
                            onUserInfoError(code);
                        }
                    }
                });
    }

    /**
     * Hook that receives the non-zero code of a user info reply.
     */
    public void onUserInfoError(int code) {

    }


    //======================================== 主、子账号<SHIPPER_UIN>信息 ========================================
    private static String shipperUin;
    /**
     * Static cache shared by all controllers. loadShipperInfo sets it from the server, and
     * getShipperUin restores it from prefs.
     */
    private static ShipperInfoBean.DataBean shipperInfo;

    /**
     * Unlike loadUserInfo, this call keeps no Subscription, so each call starts its own request.
     */
    public void loadShipperInfo() {
        api.getInvoiceShipperInfo()
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object o) {
                        parseShipperInfo((ShipperInfoBean) o);
                    }

                    private void parseShipperInfo(ShipperInfoBean shipperInfoBean) {
                        // Only a code 0 reply replaces the cached shipper fields. The prefs copy
                        // is written only when shipper_uin is not blank, so a blank uin is never
                        // saved. The hooks below run for every code.
                        if (shipperInfoBean.code == 0) {
                            shipperInfo = shipperInfoBean.data;
                            shipperUin = shipperInfo.shipper_uin;
                            if (!FormatUtils.isBlank(shipperUin)) {
                                SharedPrefs.putString("shipper_info", JsonUtils.toJson(shipperInfo));
                            }
                        }
                        onShipperInfoLoaded();
                        onLoadComplete();
                    }

                    @Override
                    public void error(Throwable e) {
                        onLoadError();
                    }
                });
    }

    /**
     * @return 返回APP内统一的 <SHIPPER_UIN>
     */
    public String getShipperUin() {
        // When no uin is held, a background reload starts, but its result arrives later. This call
        // can only use the "shipper_info" prefs copy, and it returns null or blank if that copy is
        // empty or missing.
        if (shipperUin == null || FormatUtils.isBlank(shipperUin)) {
            loadUserInfo();
            //先从本地缓存读取
            String shipperInfoStr = SharedPrefs.getString("shipper_info", "");
            if (!FormatUtils.isBlank(shipperInfoStr)) {
                shipperInfo = JsonUtils.fromJson(shipperInfoStr, ShipperInfoBean.DataBean.class);
                if (shipperInfo != null) {
                    shipperUin = shipperInfo.shipper_uin;
                }
            }
        }
        return shipperUin;
    }

    public ShipperInfoBean.DataBean getShipperInfo() {
        return shipperInfo;
    }

    /**
     * @return 当前登录账号是主账号还是子账号
     */
    public boolean isMainAccount() {
        // Main account means shipper_uin equals subshipper_uin. For example, "A" and "A" gives
        // true, while "A" and "B" gives false (a sub-account).
        if (isShipperUinEmpty() || shipperInfo == null)
            return false;
        return shipperInfo.shipper_uin.equals(shipperInfo.subshipper_uin);
    }

    /**
     * @return APP内统一的 <SHIPPER_UIN> 是否为空
     */
    public boolean isShipperUinEmpty() {
        // Called for its side effect: if the uin is empty, this reload and cache restore run on
        // every permission check made through isMainAccount.
        getShipperUin();
        return shipperUin == null || FormatUtils.isBlank(shipperUin);
    }

    /**
     * @return svr_cfgflag10_required 是否为 1
     */
    public boolean isCfgFlag10Required() {
        // Only the value 1 counts as enabled; a missing shipperInfo counts as not enabled.
        if (shipperInfo == null)
            return false;
        return shipperInfo.svr_cfgflag10_required == 1;
    }


    //======================================== 权限控制 ========================================
    /*
     * 主账号直接拥有权限；子账号按 <shipper_info><auth_item> 中的 <func_id> 判断权限。
     */

    public boolean hasAuth2200() {
        if (isMainAccount()) {
            return true;//如果是主账号,直接返回true
        }
        if (shipperInfo == null) {
            return false;
        }
        // A sub-account needs a non-empty auth_item list; a null or empty list denies the
        // function.
        List<ShipperInfoBean.AuthItemBean> authItems = shipperInfo.auth_item;
        if (authItems == null || authItems.size() == 0) {
            return false;
        }
        //表中存在当前功能,则返回true
        for (ShipperInfoBean.AuthItemBean authItem : authItems) {
            // One matching entry is enough; for example, entries with func_id 1100 and 2200 grant
            // 2200.
            if (authItem.func_id == 2200) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAuth4100() {
        // This check comes before the main-account check, so even the main account is denied 4100
        // unless svr_cfgflag10_required is 1.
        if (!isCfgFlag10Required()) {//如果未启用 cfgflag10,直接返回false
            return false;
        }
        if (isMainAccount()) {//如果是主账号,直接返回true
            return true;
        }
        if (shipperInfo == null) {
            return false;
        }
        List<ShipperInfoBean.AuthItemBean> authItems = shipperInfo.auth_item;
        if (authItems == null || authItems.size() == 0) {
            return false;
        }
        //表中存在当前功能,则返回true
        for (ShipperInfoBean.AuthItemBean authItem : authItems) {
            if (authItem.func_id == 4100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as hasAuth2200: main account first, then a search of auth_item for func_id 3200.
     */
    public boolean hasAuth3200() {
        if (isMainAccount()) {
            return true;//如果主账号,直接返回true
        }
        if (shipperInfo == null) {
            return false;
        }
        List<ShipperInfoBean.AuthItemBean> authItems = shipperInfo.auth_item;
        if (authItems == null || authItems.size() == 0) {
            return false;
        }
        //表中存在当前功能,则返回true
        for (ShipperInfoBean.AuthItemBean authItem : authItems) {
            if (authItem.func_id == 3200) {
                return true;
            }
        }
        return false;
    }
}
