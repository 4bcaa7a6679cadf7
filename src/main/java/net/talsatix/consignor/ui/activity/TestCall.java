/*
 * AspectJ around-closure whose run ignores its arguments and passes the activity, Bundle and
 * JoinPoint in state[0], state[1] and state[2] to TestActivity.onCreateBody, then returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class TestCall extends org.aspectj.runtime.internal.AroundClosure {

    public TestCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TestActivity.onCreateBody((TestActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
