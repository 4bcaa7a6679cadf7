/*
 * Subclasses must supply onNexted. error is an optional hook that runs after the generic toast, so
 * overriding it cannot suppress the toast.
 */
package net.talsatix.consignor.network;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.ToastUtils;

import rx.Subscriber;

/**
 * 自定义的订阅者：收到数据时关闭加载框并回调 onNexted(T t)，
 * 出错时关闭加载框、提示网络连接失败并回调 error()
 */
public abstract class SuccessFunction<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        // The dialog is hidden before onNexted, so a subclass that opens a new loading dialog
        // there keeps it.
        DialogUtils.dismissLoading();
        onNexted(t);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismissLoading();
        e.printStackTrace();
        ToastUtils.showShort(ResourceUtils.getString(R.string.network_connect_fail));
        error(e);
    }

    public abstract void onNexted(T t);

    public void error(Throwable e) {

    }
}
