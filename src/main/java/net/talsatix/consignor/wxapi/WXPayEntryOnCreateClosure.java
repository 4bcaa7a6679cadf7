/*
 * Holds the activity, the bundle and the join point built in WXPayEntryActivity.onCreate. run
 * ignores its arguments, calls WXPayEntryActivity.onCreateBody with that state, and returns null.
 */
package net.talsatix.consignor.wxapi;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WXPayEntryOnCreateClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WXPayEntryActivity.onCreateBody((WXPayEntryActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

    public WXPayEntryOnCreateClosure(Object[] state) {
        super(state);
    }
}
