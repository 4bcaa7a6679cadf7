package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class PhotoSelectCall extends org.a.b.a.a_2 {

    public PhotoSelectCall(Object[] state) {
        super(state);
    }

    /**
     * Calls doOnCreate; state must hold activity, Bundle and third object, in order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PhotoSelectActivity.doOnCreate((PhotoSelectActivity) state[0], (Bundle) state[1], (org.a.a.a_2) state[2]);
        return null;
    }
}
