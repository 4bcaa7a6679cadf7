/*
 * Shows a ship's name, tonnage and image grid for the ship id passed to newInstance. createView
 * reads the id and creates the presenter and the image adapter. lazyInit attaches the adapter to
 * the grid and requests the data, and initData also requests it when the fragment is already
 * visible. The presenter answers in onGetShipInfoSuccess, which fills the views or shows the empty
 * state when it gets null.
 */
package invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import invoice.adapter.ShowImageAdapter;
import invoice.bean.InvoiceShipInfoBean;
import invoice.bean.ShowImageBean;
import invoice.presenter.ShipInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.service.view.MeasureGridView;

public class ShipInfoFragment extends LoadFragment {

    private ShowImageAdapter mAdapter;
    private String mShipId;
    private ShipInfoPresenter mPresenter;
    @Bind(R.id.kvv_ship_name)
    KeyValueView mKvvShipName;
    @Bind(R.id.kvv_ship_ton)
    KeyValueView mKvvShipTon;
    @Bind(R.id.gv_image)
    MeasureGridView mGvImage;


    @Override
    public View createView(LayoutInflater inflater) {
        Bundle arguments = getArguments();
        // Arguments must not be null here, so the fragment has to be created through newInstance.
        mShipId = arguments.getString("ship_id");
        mPresenter = new ShipInfoPresenter(this);
        View inflate = inflater.inflate(R.layout.fragment_ship_info, null);
        ButterKnife.bind(this, inflate);
        mAdapter = new ShowImageAdapter();
        return inflate;
    }

    public static ShipInfoFragment newInstance(String shipId) {
        Bundle bundle = new Bundle();
        bundle.putString("ship_id", shipId);
        ShipInfoFragment fragment = new ShipInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyInit() {
        // The adapter is attached to the grid here, just before the first load.
        mGvImage.setAdapter(mAdapter);
        mPresenter.loadShipInfo(mShipId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onGetShipInfoSuccess(InvoiceShipInfoBean.DataBean data) {
        // A null result means there is no ship data: the empty state shows 无船舶信息 and the views are
        // left as they were.
        if (data == null) {
            setState(LoadState.EMPTY);
            showEmptyMessage("无船舶信息");
            return;
        }
        mKvvShipName.setValueString(data.ship_name);
        // The tonnage gets the 吨 suffix, so a total_ton of 500 is shown as 500吨.
        mKvvShipTon.setValueString(data.total_ton + "吨");
        List<ShowImageBean> list = new ArrayList<>();
        // Each media entry becomes one grid item, with name as the title plus thumbnail, path and
        // id; the new list replaces all earlier images.
        for (InvoiceShipInfoBean.DataBean.MediaDataBean mediaDataBean : data.media_data) {
            ShowImageBean showImageBean = new ShowImageBean();
            showImageBean.title = mediaDataBean.name;
            showImageBean.media_thumb = mediaDataBean.media_thumb;
            showImageBean.media_path = mediaDataBean.media_path;
            showImageBean.media_id = mediaDataBean.media_id;
            list.add(showImageBean);
        }
        mAdapter.replaceItems(list);
    }

    @Override
    public void initData() {
        setState(LoadState.LOADING);
        if (isVisible())
            mPresenter.loadShipInfo(mShipId);
    }


}
