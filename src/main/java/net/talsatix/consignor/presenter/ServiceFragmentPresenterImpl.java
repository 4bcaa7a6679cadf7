/*
 * Implements the ServiceFragmentPresenter contract. It loads menu, ad and article data into
 * ServiceFragment, opens the screens that the service entries lead to, and forwards event ids.
 * Requests here are not tied to a lifecycle through bindToLifecycle, so the Subscription fields
 * are the only means of stopping them. The ship WiFi entry first fetches a card count and opens
 * one of two screens depending on it.
 */
package net.talsatix.consignor.presenter;

import android.content.Context;
import android.content.Intent;

import galberex.insurance.activity.InsuranceHomeActivity;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.ui.activity.CameraShipListActivity;
import net.talsatix.consignor.ui.activity.WebShipDynamicActivity;
import net.talsatix.consignor.ui.activity.WifiNoCardActivity;
import net.talsatix.consignor.ui.activity.WifiShowActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.view.ShareDialog;
import net.talsatix.service.bean.ArticleListBean;
import net.talsatix.service.bean.MenuAndADBean;
import net.talsatix.service.fragment.ServiceFragment;
import net.talsatix.service.presenter.ServiceFragmentPresenter;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ixvedor.activity.ThrHomeActivity;

/**
 * Presenter behind ServiceFragment. menuId is fixed at construction and picks the menu and ads to
 * load. One Subscription is kept per request type, so a new request cancels the earlier one of the
 * same type. The fragment cancels them all when it is destroyed.
 */
public class ServiceFragmentPresenterImpl extends BaseController implements ServiceFragmentPresenter {

    private ServiceFragment fragment;
    private Subscription menuSubscription;
    private Subscription articleSubscription;
    private Subscription wifiSubscription;

    /**
     * Passed unchanged to getMenuAndAd on every getMenuAD call.
     */
    private int menuId;

    public ServiceFragmentPresenterImpl(ServiceFragment fragment, int menuId) {
        this.fragment = fragment;
        this.menuId = menuId;
    }

    /**
     * When offline it sets STATE_ERROR and sends nothing. On success the fragment receives the
     * bean as is, whatever its code.
     */
    @Override
    public void getMenuAD() {

        if (!checkNetwork()){
            fragment.setState(ServiceFragment.STATE_ERROR);
            return;
        }

        if(menuSubscription != null){
            menuSubscription.unsubscribe();
        }

        menuSubscription = api.getMenuAndAd(menuId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleMenuAd((MenuAndADBean) bean);
                    }

                    public void handleMenuAd(MenuAndADBean bean) {
                        fragment.onMenuAd(bean);
                    }

                    // Calls the base onError first, then calls stopLoad and onFailed on the
                    // fragment. The article request handles failure the same way.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.stopLoad();
                        fragment.onFailed();
                    }
                });
    }

    /**
     * page, limit and zoneId go to the request unchanged. loadMore, captured by the subscriber,
     * decides whether onArticleListLoadMore or onArticleList receives the result.
     */
    @Override
    public void getArticleList(int page, int limit,  int zoneId, boolean loadMore) {

        if (!checkNetwork()){
            fragment.setState(ServiceFragment.STATE_ERROR);
            return;
        }

        if(articleSubscription != null){
            articleSubscription.unsubscribe();
        }

        articleSubscription = api.getArticleList(page, limit, zoneId)
                .subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleArticleList((ArticleListBean) bean);
                    }

                    public void handleArticleList(ArticleListBean bean) {
                        if (loadMore){
                            fragment.onArticleListLoadMore(bean);
                        } else {
                            fragment.onArticleList(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        fragment.stopLoad();
                        fragment.onFailed();
                    }
                });
    }

    /**
     * Delegates straight to UrlSigner.signUrl with no changes of its own.
     */
    @Override
    public String getSigedUrl(String unSignedUrl) {
        return UrlSigner.signUrl(unSignedUrl);
    }

    /**
     * The ShareDialog is constructed and not kept, and id 52000 is then passed to umengEvent.
     */
    @Override
    public void share(Context context, String title, String content, String imageUrl, String url) {
        new ShareDialog(context, title, content, imageUrl, url);
        umengEvent("52000");
    }

    /**
     * isDisplay picks which of the two calls receives id 50000. Both cases write a log line naming
     * the id and the display or hidden state.
     */
    @Override
    public void umengPageEvent(boolean isDisplay) {
        if (isDisplay) {
            com.b.a.b_2.a("50000");
        } else {
            com.b.a.b_2.b("50000");
        }
        Logger.log("ship56---UmengPageTrack", "50000 - " + (isDisplay ? "display" : "hidden"));
    }

    /**
     * Passes the fragment's activity along with id.
     */
    @Override
    public void umengEvent(String id) {
        com.b.a.b_2.a(fragment.getActivity(), id);
    }

    /**
     * The open methods and threePercentInvoice each start one screen from the fragment without a
     * request, except openShipWifi. Only openShipLocation passes data, as the url extra.
     */
    @Override
    public void openShipLocation(String url) {
        Intent intent = new Intent(fragment.getActivity(), WebShipDynamicActivity.class);
        intent.putExtra("url", url);
        fragment.startActivity(intent);
    }

    /**
     * Shows the loading dialog, then requests the card count. The screen to open is chosen in
     * handleWifiStatus.
     */
    @Override
    public void openShipWifi() {

        DialogUtils.showLoading(fragment.getActivity());
        loadWifiStatus();
    }

    @Override
    public void openCameraList() {
        Intent intent = new Intent(fragment.getActivity(), CameraShipListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void openInsurance() {
        Intent intent = new Intent(fragment.getActivity(), InsuranceHomeActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void threePercentInvoice() {
        Intent intent = new Intent(fragment.getActivity(), ThrHomeActivity.class);
        fragment.startActivity(intent);

    }

    private void loadWifiStatus() {

        if(wifiSubscription != null){
            wifiSubscription.unsubscribe();
        }

        wifiSubscription = api.getWifiCardCount()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction() {
                    @Override
                    public void onNexted(Object bean) {
                        handleWifiStatus((ResponseBody) bean);
                    }

                    public void handleWifiStatus(ResponseBody response){

                        // A non-zero code and any failure while reading or parsing, such as a
                        // missing data or total key, end in the same generic retry toast and open
                        // nothing.
                        try {
                            String str = response.string();

                            JSONObject jou = new JSONObject(str);

                            int code = jou.getInt("code");

                            if(code == 0){

                                Intent intent;

                                JSONObject data = jou.getJSONObject("data");

                                // A total above 0 opens WifiShowActivity; 0 or less opens
                                // WifiNoCardActivity. For example, total 3 shows the card screen
                                // and total 0 the no-card screen.
                                int total = data.getInt("total");
                                if(total > 0){
                                    intent = new Intent(fragment.getActivity(), WifiShowActivity.class);

                                }else{
                                    intent = new Intent(fragment.getActivity(), WifiNoCardActivity.class);
                                }

                                fragment.startActivity(intent);

                            }else{

                                showToast("数据异常请稍后重试");
                            }


                        }catch (Exception e){
                            e.printStackTrace();
                            showToast("数据异常请稍后重试");
                        }
                    }
                });

    }

    /**
     * Unsubscribes each request that was ever started. The fields keep their old Subscriptions, so
     * a later request unsubscribes an already finished one before replacing it.
     */
    @Override
    public void cancelSubscription() {
        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
        }
        if (articleSubscription != null) {
            articleSubscription.unsubscribe();
        }
        if (wifiSubscription != null) {
            wifiSubscription.unsubscribe();
        }
    }

}
