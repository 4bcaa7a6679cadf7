/*
 * AspectJ around-closure whose run ignores its arguments and calls onCreate on the GuideActivity
 * in state[0] with the Bundle in state[1], then returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class GuideCall extends org.aspectj.runtime.internal.AroundClosure {

    public GuideCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ((GuideActivity) state[0]).onCreate((Bundle) state[1]);
        return null;
    }
}
