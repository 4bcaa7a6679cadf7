/*
 * Routes each emitted reply by its code. Code 0 goes to onSuccess, cast to T; any other code shows
 * msg as a short toast and then calls onFailure, which does nothing unless overridden.
 */
package invoice.base;

import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.utils.ToastUtils;

public abstract class ResponseCallback<T> extends SuccessFunction {

    public abstract void onSuccess(T bean);

    public void onFailure(String msg) {
    }

    @Override
    public void onNexted(Object object) {
        // Each emitted item must be a ResponseBean, otherwise this cast throws ClassCastException.
        dispatch((ResponseBean) object);
    }

    public void dispatch(ResponseBean bean) {
        if (bean.code == 0) {
            onSuccess((T) bean);
        } else {
            ToastUtils.showShort(bean.msg);
            onFailure(bean.msg);
        }
    }

    @Override
    public void error(Throwable e) {
        super.error(e);
    }
}
