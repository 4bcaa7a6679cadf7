/*
 * An AspectJ around-closure whose run replays saved onCreate arguments. It passes the activity,
 * bundle and join point from the state array to onCreateBody and ignores args.
 */
package net.talsatix.consignor.ui.login;

import android.os.Bundle;

public class ForgetPassActivityInvoker extends org.aspectj.runtime.internal.AroundClosure {
  public ForgetPassActivityInvoker(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ForgetPassActivity.onCreateBody((ForgetPassActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
