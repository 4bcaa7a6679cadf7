/*
 * AspectJ around-closure whose run calls onCreate on the captured NoCarMainActivity with the
 * captured Bundle, ignoring its own args and returning null.
 */
package nocar.activity;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class NoCarMainAction extends AroundClosure {

	public NoCarMainAction(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] temp = this.state;
		((NoCarMainActivity) temp[0]).onCreate((Bundle) temp[1]);
		return null;
	}
}
