/*
 * Holds the arguments given at construction and, when run, passes its first three entries as
 * activity, Bundle and join point to CostDetailActivity.onCreateAdvice, ignoring run's own
 * arguments.
 */
package invoice.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CostDetailCall extends AroundClosure {

    public CostDetailCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CostDetailActivity.onCreateAdvice((CostDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
