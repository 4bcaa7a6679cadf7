/*
 * Shows a list of text options as radio buttons, where at most the one at selectedIndex is
 * checked. getView builds or reuses an ApplyPayUseHolder and calls its two-argument bind, which
 * compares the row position with the adapter's index. setSelectedPosition changes that index and
 * redraws every row.
 */
package noship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;

import net.talsatix.consignor.R;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class ApplyPayUseAdapter extends BinderListAdapter<String> {
    /**
     * -1 means no option is checked, since no row position equals it.
     */
    private int selectedIndex=-1;
    @Override
    protected ItemBinder createHolder(int type) {
        return newHolder(type);
    }

    public void setSelectedPosition(int position) {
        selectedIndex=position;
        notifyDataSetChanged();
    }

    protected ApplyPayUseHolder newHolder(int type) {
        return new ApplyPayUseHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyPayUseHolder holder;
        // A fresh view gets a new holder; a recycled view already carries its holder as the tag.
        if (convertView == null) {
            holder = newHolder(position);
            holder.setup(parent, position);
        } else {
            holder = (ApplyPayUseHolder) convertView.getTag();
        }

        // Rows are bound through the two-argument bind; the one-argument bind from ItemBinder does
        // nothing here.
        holder.bind(items.get(position),position);
        View view = holder.getView2();
        return view;
    }

    class ApplyPayUseHolder extends ItemBinder<String> {
        @Bind(R.id.rb_use)
        RadioButton mRbUse;

        @Override
        protected View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_pay_use, parent, false);
        }


        @Override
        public void bind(String data) {

        }

        public void bind(String data, int position) {
            mRbUse.setText(data);
            // For example, selectedIndex 2 checks row 2 and unchecks every other row.
            mRbUse.setChecked(position==selectedIndex);
        }
    }
}
