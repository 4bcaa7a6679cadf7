/*
 * Subscriber for calls whose result is an ArrayBean. Every result or error first hides the loading
 * dialog; then code 0 goes to onSuccess, and any other code goes to onFail, which shows the server
 * message as a toast.
 */
package net.talsatix.consignor.network;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.ToastUtils;

import rx.Subscriber;

public abstract class ArrayAction extends Subscriber<ArrayBean> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(ArrayBean s) {
        DialogUtils.dismissLoading();
        int retCode = s.code;
        String retMsg = s.msg;
        if (retCode == 0) {
            onSuccess();
        } else {
            onFail(retCode, retMsg);
        }
    }

    /**
     * 成功
     */
    protected abstract void onSuccess();

    /**
     * 失败
     *
     * @param retCode 返回码
     * @param retMsg  返回文字信息
     */
    public void onFail(int retCode, String retMsg) {
        // The message "非法请求" is swallowed with no toast, so overrides that call super keep that
        // behaviour.
        if ("非法请求".equals(retMsg)) {
            return;
        }
        // A blank message falls back to the generic connection-failure text.
        if (FormatUtils.isBlank(retMsg)) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.network_connect_fail));
        } else {
            ToastUtils.showShort(retMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismissLoading();
        e.printStackTrace();
        ToastUtils.showShort(ResourceUtils.getString(R.string.network_connect_fail));
    }
}
