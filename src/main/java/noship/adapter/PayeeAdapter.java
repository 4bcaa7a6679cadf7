/*
 * Edits the payee list on the goods publishing screen. Item 0 is shown as the carrier and has no
 * delete icon, while item 1 is the payee the screen reads back. While fewer than two items exist,
 * an extra add row is appended. Tapping the add row asks the activity to open the add-payee flow.
 * Tapping a delete icon removes that item only if the activity's onSelectionChanged returns true.
 */
package noship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;

import noship.activity.NoShipPublishGoodsActivity;
import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.PayeeInfoBean;

public class PayeeAdapter extends BinderListAdapter<PayeeInfoBean> {

    private final NoShipPublishGoodsActivity activity;

    @Override
    protected ItemBinder createHolder(int type) {
        return newHolder(type);
    }

    public PayeeAdapter(NoShipPublishGoodsActivity activity) {
        this.activity = activity;
    }

    public String getPayeeUin(){
        // Only item 1 counts as the payee, so with 0 or 1 items an empty string is returned.
        if(items.size()>1)
        return items.get(1).uin;
        return "";
    }
    public PayeeInfoBean getPayee(){
        if(items.size()>1)
            return items.get(1);
        return null;
    }

    @Override
    public int getCount() {
        // one extra row for the "add payee" entry while fewer than two payees exist
        if (items.size() < 2) {
            // For example, 1 item gives 2 rows, the second being the add row, while 2 items give 2
            // rows and no add row.
            return items.size()+1;
        }

        return items.size();
    }

    protected PayeeHolder newHolder(int type) {
        return new PayeeHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayeeHolder holder;
        if (convertView == null) {
            holder = newHolder(position);
            holder.setup(parent, position);
        } else {
            holder = (PayeeHolder) convertView.getTag();
        }
        // The add row has no item behind it, so it is bound with null.
        if (position < items.size()) {
            holder.bind(items.get(position), position);
        } else {
            holder.bind(null, position);
        }
        View view = holder.getView2();
        return view;
    }

    class PayeeHolder extends ItemBinder<PayeeInfoBean> implements View.OnClickListener {
        @Bind(R.id.rb_use)
        RadioButton mRbUse;
        @Bind(R.id.btn_del)
        ImageView mBtnDel;

        @Override
        protected View createView(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payee_edit, parent, false);
            view.setOnClickListener(this);
            return view;
        }

        @Override
        public void bind(PayeeInfoBean data) {

        }

        public void bind(PayeeInfoBean data, int position) {
            setPosition(position);
            // Row 0 gets the carrier label prefix and never shows a delete icon.
            if (position == 0) {
                mRbUse.setText("承运人:" + data.user_name);
                mBtnDel.setVisibility(View.GONE);
            } else if (position < items.size()) {
                mRbUse.setText(data.user_name);
                mBtnDel.setVisibility(View.VISIBLE);
            }
            // Past the items lies the add row: its radio is checked, it shows the add label and
            // hides the delete icon. Real rows are left unchecked.
            if (position >= items.size()) {
                mRbUse.setChecked(true);
                mRbUse.setText("新增1名收款人 +");
                mBtnDel.setVisibility(View.GONE);
            } else {
                mRbUse.setChecked(false);
                mBtnDel.setImageResource(R.drawable.icon_btn_payee_del);
            }
        }


        @Override
        public void onClick(View v) {
            // Taps on real rows do nothing here; only the add row reacts.
            if (position >= items.size()) {
                onAddPayeeClicked();
            }
        }

        @OnClick(R.id.btn_del)
        public void onViewClicked() {
            // The activity decides whether the removal goes ahead, and on false the list stays
            // unchanged.
            if (activity.onSelectionChanged()) {
                items.remove(position);
                notifyDataSetChanged();
            }
        }

        private void onAddPayeeClicked() {

            activity.openAddPayee();
        }
    }

}
