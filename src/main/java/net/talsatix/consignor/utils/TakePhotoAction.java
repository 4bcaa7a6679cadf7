/*
 * Replays an intercepted onCreate: run unpacks the closure state as activity, Bundle and join
 * point, in that exact order, and returns null.
 */
package net.talsatix.consignor.utils;

import android.os.Bundle;

// Around-advice closure that runs the original body of TakePhotoActivity's onCreate.
public class TakePhotoAction extends org.aspectj.runtime.internal.AroundClosure {
    public TakePhotoAction(Object[] arrayOfObject) {
        super(arrayOfObject);
    }

    @Override
    public Object run(Object[] arrayOfObject) {
        Object[] state = this.state;
        TakePhotoActivity.onCreate((TakePhotoActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
