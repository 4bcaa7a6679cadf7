/*
 * Builds one list row for BinderListAdapter and binds data into it. setup runs once per new row,
 * and bind runs on every display.
 */
package noship.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class ItemBinder<T> {

    protected View view;
    protected Context context;
    protected int position;

    public void setup(ViewGroup parent, int position) {
        // context and position are set before createView so that subclasses can use them while
        // building the view.
        this.context = parent.getContext();
        this.position = position;
        view = createView(parent);
        ButterKnife.bind(this, view);
        // The tag lets BinderListAdapter.getView recover this binder from a recycled row.
        view.setTag(this);
    }

    public View getView2() {
        return view;
    }

    protected abstract View createView(ViewGroup parent);

    public void setPosition(int position) {
        this.position = position;
    }

    public abstract void bind(T data);
}
