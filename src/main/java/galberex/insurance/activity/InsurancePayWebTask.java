package galberex.insurance.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the woven onCreate body of InsurancePayWebActivity.
public class InsurancePayWebTask extends AroundClosure {
    public InsurancePayWebTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order must match the args array: activity, then Bundle, then JoinPoint.
        Object[] state = this.state;
        InsurancePayWebActivity.onCreateAdvice((InsurancePayWebActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        // onCreate returns nothing, so the closure yields null.
        return null;
    }
}
