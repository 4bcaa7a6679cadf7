/*
 * Injects a presenter by assigning it directly to the activity's presenter field.
 */
package net.talsatix.consignor.ui.login;

public final class BindPhonePresenterInjector {
	public static void bindPresenter(BindPhoneActivity target, BindPhonePresenter presenter) {
		target.presenter = presenter;
	}
}
