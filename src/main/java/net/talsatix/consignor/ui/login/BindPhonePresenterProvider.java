/*
 * Gets the presenter from a BindPhoneModule and throws a NullPointerException with a message if
 * the module returns null.
 */
package net.talsatix.consignor.ui.login;

public final class BindPhonePresenterProvider {

	public static BindPhonePresenter providePresenter(BindPhoneModule instance) {
		return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
