/*
 * AspectJ around-closure whose run calls BindPhoneActivity._onCreate with the activity, Bundle and
 * JoinPoint stored in its state array, ignores run's args and returns null.
 */
package net.talsatix.consignor.ui.login;

public class OnCreateClosure extends org.aspectj.runtime.internal.AroundClosure {
	public OnCreateClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		// The state order is fixed: index 0 is the activity, 1 the saved Bundle and 2 the
		// JoinPoint; packing them in any other order makes these casts fail.
		BindPhoneActivity._onCreate((BindPhoneActivity) state[0],
				(android.os.Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
