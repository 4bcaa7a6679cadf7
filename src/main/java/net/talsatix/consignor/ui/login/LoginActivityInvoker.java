package net.talsatix.consignor.ui.login;

import android.os.Bundle;

/**
 * Casts state in fixed order: activity, Bundle, then the third element. args is not read.
 */
public class LoginActivityInvoker extends org.a.b.a.a_2 {
  public LoginActivityInvoker(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LoginActivity.onCreateBody((LoginActivity) state[0], (Bundle) state[1], (org.a.a.a_2) state[2]);
    return null;
  }
}
