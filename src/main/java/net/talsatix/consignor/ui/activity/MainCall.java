package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class MainCall extends org.a.b.a.a_2 {

    public MainCall(Object[] state) {
        super(state);
    }

    /**
     * Calls runOnCreate; state must hold activity, Bundle and third object in order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MainActivity.runOnCreate((MainActivity) state[0], (Bundle) state[1], (org.a.a.a_2) state[2]);
        return null;
    }
}
