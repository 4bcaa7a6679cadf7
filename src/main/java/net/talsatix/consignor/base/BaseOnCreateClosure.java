/*
 * Wraps BaseActivity's onCreate body as an AspectJ AroundClosure: run ignores its args, passes
 * activity, bundle and join point from state to onCreateAdvice, and returns null.
 */
package net.talsatix.consignor.base;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseOnCreateClosure extends AroundClosure {
    public BaseOnCreateClosure( Object[] state ) { super( state ); }
    @Override
    public Object run( Object[] args ) { Object     state[] = this.state;BaseActivity.onCreateAdvice( (BaseActivity) state[0],
                (Bundle) state[1], (JoinPoint) state[2] );
        return null; }
}
