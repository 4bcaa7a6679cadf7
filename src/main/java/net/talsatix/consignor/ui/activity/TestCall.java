package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class TestCall extends org.a.b.a.a_2 {

    public TestCall(Object[] state) {
        super(state);
    }

    /**
     * state must hold the activity, Bundle and third object in that order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        TestActivity.onCreateBody((TestActivity) state[0], (Bundle) state[1], (org.a.a.a_2) state[2]);
        return null;
    }
}
