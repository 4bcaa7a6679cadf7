/*
 * Lists payee entries as radio buttons and keeps one selected index, which starts at the first
 * row. Tapping a row goes to the holder's onClick, which stores the position through
 * setSelectedPosition and passes that payee to the activity's showMaxPay. getSelectedUin reads the
 * uin of the chosen entry back for the caller.
 */
package noship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;

import net.talsatix.consignor.R;

import noship.activity.ApplyPayActivity;
import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.PayAmountBean;

public class ApplyPayeeAdapter extends BinderListAdapter<PayAmountBean.DataBean.PayeeInfoBean> {
    /**
     * Starts at 0 so the first payee counts as selected before any tap.
     */
    private int selectedIndex=0;
    ApplyPayActivity activity;

    @Override
    protected ItemBinder createHolder(int type) {
        return newHolder(type);
    }

    public ApplyPayeeAdapter(ApplyPayActivity activity) {
        this.activity = activity;
    }

    public String getSelectedUin(){
        // An index outside 0..size-1, such as -1 or any index on an empty list, yields an empty
        // string instead of an item lookup.
        if(selectedIndex>-1&&selectedIndex<items.size())
            return items.get(selectedIndex).uin;
        return "";
    }

    public void setSelectedPosition(int position) {
        selectedIndex=position;
        notifyDataSetChanged();
    }

    protected ApplyPayeeHolder newHolder(int type) {
        return new ApplyPayeeHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyPayeeHolder holder;
        if (convertView == null) {
            holder = newHolder(position);
            holder.setup(parent, position);
        } else {
            holder = (ApplyPayeeHolder) convertView.getTag();
        }
        // Positions past the end of the item list are bound with null data.
        if (position < items.size()) {
            holder.bind(items.get(position), position);
        } else {
            holder.bind(null, position);
        }
        View view = holder.getView2();
        return view;
    }

    class ApplyPayeeHolder extends ItemBinder<PayAmountBean.DataBean.PayeeInfoBean> implements View.OnClickListener {
        @Bind(R.id.rb_use)
        RadioButton mRbUse;

        @Override
        protected View createView(ViewGroup parent) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payee, parent, false);
            // The whole row is the click target, and the holder handles the click itself.
            convertView.setOnClickListener(this);
            return convertView;
        }

        public void bind(PayAmountBean.DataBean.PayeeInfoBean data, int position) {
            // Stores the row position so the click handler knows which item the row belongs to.
            this.position = position;
            mRbUse.setText(data.real_name);
            mRbUse.setChecked(position == selectedIndex);
        }

        @Override
        public void bind(PayAmountBean.DataBean.PayeeInfoBean data) {

        }

        @Override
        public void onClick(View v) {
            // Redraws first so the checked radio moves, then hands the tapped payee to the
            // activity.
            setSelectedPosition(position);
            PayAmountBean.DataBean.PayeeInfoBean data = items.get(position);
            activity.showMaxPay(data);
        }
    }
}
