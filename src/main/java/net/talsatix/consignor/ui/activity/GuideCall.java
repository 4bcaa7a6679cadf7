package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class GuideCall extends org.aspectj.runtime.internal.AroundClosure {

    public GuideCall(Object[] state) {
        super(state);
    }

    /**
     * Calls setUpGuide; state must hold activity, Bundle and third object in order.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        GuideActivity.setUpGuide((GuideActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
