/*
 * AspectJ around-closure whose run ignores its arguments and calls onCreate on the SplashActivity
 * in state[0] with the Bundle in state[1], then returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class SplashCall extends org.aspectj.runtime.internal.AroundClosure {

    public SplashCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ((SplashActivity) state[0]).onCreate((Bundle) state[1]);
        return null;
    }
}
