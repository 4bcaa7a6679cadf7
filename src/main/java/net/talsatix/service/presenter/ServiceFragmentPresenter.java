/*
 * Operations the Services tab calls: loading menu ads and paged article lists, signing URLs,
 * sharing, reporting events and opening its feature screens.
 */
package net.talsatix.service.presenter;

import android.content.Context;

/**
 * What the Services tab asks of its presenter (net.talsatix.consignor.presenter.ServiceFragmentPresenterImpl).
 */
public interface ServiceFragmentPresenter {

    void getMenuAD();

    void getArticleList(int page, int limit, int zoneId, boolean loadMore);

    String getSigedUrl(String unSignedUrl);

    /**
     * WebDetailActivity calls this with its article title, description, image URL and page URL.
     */
    void share(Context context, String title, String content, String imageUrl, String url);

    void umengPageEvent(boolean isDisplay);

    void umengEvent(String id);

    void openShipLocation(String url);

    void openShipWifi();

    void openCameraList();

    void openInsurance();

    void threePercentInvoice();

    void cancelSubscription();
}
