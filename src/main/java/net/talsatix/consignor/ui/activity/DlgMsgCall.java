/*
 * AspectJ around-closure whose run ignores its arguments and calls onCreate on the DlgMsgActivity
 * in state[0] with the Bundle in state[1], then returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class DlgMsgCall extends org.aspectj.runtime.internal.AroundClosure {

    public DlgMsgCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ((DlgMsgActivity) state[0]).onCreate((Bundle) state[1]);
        return null;
    }
}
