/*
 * Holds the activity, the saved-state bundle and the join point for ScreenAspect's advice. run
 * ignores its arguments, calls WXEntryActivity.onCreateBody with that stored state, and returns
 * null.
 */
package net.talsatix.consignor.wxapi;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXEntryOnCreateClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WXEntryActivity.onCreateBody((WXEntryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

    public WXEntryOnCreateClosure(Object[] state) {
        super(state);
    }
}
