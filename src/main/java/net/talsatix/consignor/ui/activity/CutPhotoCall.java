/*
 * AspectJ around-closure whose run ignores its arguments and calls onCreate on the
 * CutPhotoActivity in state[0] with the Bundle in state[1], then returns null.
 */
package net.talsatix.consignor.ui.activity;

import android.os.Bundle;

public class CutPhotoCall extends org.aspectj.runtime.internal.AroundClosure {

    public CutPhotoCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ((CutPhotoActivity) state[0]).onCreate((Bundle) state[1]);
        return null;
    }
}
