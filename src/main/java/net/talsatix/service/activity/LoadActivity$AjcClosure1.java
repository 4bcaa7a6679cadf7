/*
 * Holds the LoadActivity, the bundle and the join point from LoadActivity.onCreate. run ignores
 * its arguments, calls onCreate_aroundBody0 with that state, and returns null.
 */
package net.talsatix.service.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadActivity$AjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoadActivity.onCreate_aroundBody0((LoadActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

    public LoadActivity$AjcClosure1(Object[] state) {
        super(state);
    }
}
