package net.talsatix.consignor.ui.login;

public class OnCreateClosure extends org.a.b.a.a_2 {
	public OnCreateClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		BindPhoneActivity._onCreate((BindPhoneActivity) state[0],
				(android.os.Bundle) state[1], (org.a.a.a_2) state[2]);
		return null;
	}
}
