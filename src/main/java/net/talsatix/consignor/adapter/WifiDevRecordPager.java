/*
 * A LoadingPager subclass that passes a null context to its superclass and does nothing on retry.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.view.LoadingPager;

/**
 * Description: 设备记录页面
 */
public class WifiDevRecordPager extends LoadingPager {

    protected WifiDevRecordPager() {
        super(null);
    }

    @Override
    protected void onRetry() {

    }
}
