package galberex.insurance.activity;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the onCreate of InsurancePayWebActivity.
public class InsurancePayWebTask extends AroundClosure {
    public InsurancePayWebTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The order must match the args array: activity, then Bundle.
        Object[] state = this.state;
        ((InsurancePayWebActivity) state[0]).onCreate((Bundle) state[1]);
        // onCreate returns nothing, so the closure yields null.
        return null;
    }
}
