/*
 * Binds one name in a consignee chooser list. bind shows the name and highlights the row whose
 * position equals the adapter's selected position. A click hides the keyboard, and for driver or
 * vehicle items it selects the row through adapter.setSelectedPosition. When the item's expiry
 * flags equal 1, a SelectDialog warns first, and selection happens only if the user confirms. A
 * click on an item of any other NameBean type selects nothing.
 */
package ixvedor.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.ItemBinder;

import ixvedor.adapter.ThrChooseConsigneeAdapter;
import ixvedor.bean.ThrChooseConsigneeBean;

public class ThrChooseConsigneeHolder extends ItemBinder<ThrChooseConsigneeBean.NameBean> implements View.OnClickListener {


    @Bind(R.id.tv_name)
    TextView mTvName;
    /**
     * Keeps the bound bean so onClick can test its concrete type.
     */
    private ThrChooseConsigneeBean.NameBean item;
    private ThrChooseConsigneeAdapter adapter;

    public ThrChooseConsigneeHolder(ThrChooseConsigneeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thr_choose_consignee, null);
    }

    @Override
    public void bind(ThrChooseConsigneeBean.NameBean item) {
        this.item = item;
        mTvName.setText(item.name);
        // The highlight is decided again on every bind, and the else branch clears the background,
        // so a reused row does not keep an earlier highlight.
        if (position == adapter.getSelectedPosition()) {
            mTvName.setBackgroundResource(R.drawable.bg_thr_choose_consignee_item);
        } else {
            mTvName.setBackgroundDrawable(null);
        }
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(v);
        if (item instanceof ThrChooseConsigneeBean.DataBean.DriversBean) {
            final ThrChooseConsigneeBean.DataBean.DriversBean driver = (ThrChooseConsigneeBean.DataBean.DriversBean) item;
            if (driver.isidexpire == 1 || driver.islicexpire == 1) {
                // Later assignments override earlier ones to pick the warning text. For example,
                // isidexpire=1 with islicexpire=0 gives "身份证", and both flags set give "身份证和驾驶证".
                String msg = null;
                if (driver.isidexpire == 1) {
                    msg = "身份证";
                }
                if (driver.islicexpire == 1) {
                    msg = "驾驶证";
                }
                if (driver.isidexpire == 1 && driver.islicexpire == 1) {
                    msg = "身份证和驾驶证";
                }
                new SelectDialog(context, "提示", driver.name + "的认证信息中，" + msg + "即将过期或已过期，可能影响运费结算，您可指派后进行更新", "取消", "确定指派", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The position field is read when the user confirms, not when the dialog
                        // opens.
                        adapter.setSelectedPosition(position);
                    }
                });
            } else {
                adapter.setSelectedPosition(position);
            }
        }

        // This is a separate if rather than an else, so an item is tested against the vehicle type
        // even after the driver test fails.
        if (item instanceof ThrChooseConsigneeBean.DataBean.VehiclesBean) {
            final ThrChooseConsigneeBean.DataBean.VehiclesBean vehicle = (ThrChooseConsigneeBean.DataBean.VehiclesBean) item;
            // Vehicles are checked against a single flag; a value of 1 triggers the same
            // confirm-first dialog as drivers.
            if (vehicle.isroadcertexpire == 1) {
                new SelectDialog(context, "提示", vehicle.name + "的认证信息中，行驶证即将过期或已过期，可能影响运费结算，您可指派后进行更新", "取消", "确定指派", new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        adapter.setSelectedPosition(position);
                    }
                });
            } else {
                adapter.setSelectedPosition(position);
            }
        }

    }


}
