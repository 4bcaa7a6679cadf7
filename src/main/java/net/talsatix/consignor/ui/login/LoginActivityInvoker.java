/*
 * An AspectJ around-closure that, when run, calls onCreate on the saved activity with the saved
 * bundle and ignores args.
 */
package net.talsatix.consignor.ui.login;

import android.os.Bundle;

public class LoginActivityInvoker extends org.aspectj.runtime.internal.AroundClosure {
  public LoginActivityInvoker(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 must hold a LoginActivity and slot 1 a Bundle or null, or the casts throw
    // ClassCastException.
    Object[] state = this.state;
    ((LoginActivity) state[0]).onCreate((Bundle) state[1]);
    return null;
  }
}
