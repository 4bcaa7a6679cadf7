/*
 * AspectJ around-closure whose run ignores its arguments and calls onCreate on the AdActivity in
 * state[0] with the Bundle in state[1], then returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class AdActivityCall extends org.aspectj.runtime.internal.AroundClosure {

    public AdActivityCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ((AdActivity) state[0]).onCreate((Bundle) state[1]);
        return null;
    }
}
