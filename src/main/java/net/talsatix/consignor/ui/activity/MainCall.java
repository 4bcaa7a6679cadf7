/*
 * AspectJ around-closure whose run ignores its arguments and calls onCreate on the MainActivity in
 * state[0] with the Bundle in state[1], returning null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class MainCall extends org.aspectj.runtime.internal.AroundClosure {

    public MainCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ((MainActivity) state[0]).onCreate((Bundle) state[1]);
        return null;
    }
}
