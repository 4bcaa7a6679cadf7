/*
 * AspectJ around-closure that, when run, unpacks its captured state (activity, Bundle, join point)
 * and passes it to ChooseShipOrCarActivity.onCreateAdvice, ignoring the args given to run.
 */
package nocar.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseShipOrCarAction extends AroundClosure {

	public ChooseShipOrCarAction(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] temp = this.state;
		ChooseShipOrCarActivity.onCreateAdvice((ChooseShipOrCarActivity) temp[0],
				(Bundle) temp[1], (JoinPoint) temp[2]);
		return null;
	}
}
