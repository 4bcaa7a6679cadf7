/*
 * Holds the AnimActivity, the bundle and the join point from AnimActivity.onCreate. run ignores
 * its own arguments, calls onCreate_aroundBody0 with them, and returns null.
 */
package net.talsatix.service.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AnimActivity$AjcClosure1 extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AnimActivity.onCreate_aroundBody0((AnimActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }

    public AnimActivity$AjcClosure1(Object[] state) {
        super(state);
    }
}
