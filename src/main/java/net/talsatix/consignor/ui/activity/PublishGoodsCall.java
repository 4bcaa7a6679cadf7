/*
 * AspectJ around-closure whose run ignores its arguments and passes the activity, Bundle and
 * JoinPoint held in state[0], state[1] and state[2] to PublishGoodsActivity.onCreateAdvice, then
 * returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class PublishGoodsCall extends org.aspectj.runtime.internal.AroundClosure {

    public PublishGoodsCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PublishGoodsActivity.onCreateAdvice((PublishGoodsActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
