/*
 * Binds camera-authorisation rows. Each CameraAccreditHolder is built with the adapter's fixed
 * accreditType and presenter, so every row shares the same mode and callback target. Recycled row
 * views hand back their holder through the view tag.
 */
package net.talsatix.consignor.adapter;

import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.base.ArrayPagingAdapter;
import net.talsatix.consignor.bean.CameraAccreditListBean;
import net.talsatix.consignor.holder.CameraAccreditHolder;
import net.talsatix.consignor.presenter.CameraAccreditPresenter;

/**
 * 摄像授权界面适配器
 */
public class CameraAccreditAdapter extends ArrayPagingAdapter<CameraAccreditListBean.DataBean> {

	private final int accreditType;
	private final CameraAccreditPresenter callback;

	/**
	 * Both values are final and are passed to every new holder, so a different accreditType needs
	 * a new adapter.
	 */
	public CameraAccreditAdapter(int accreditType, CameraAccreditPresenter callback) {
		this.accreditType = accreditType;
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CameraAccreditHolder holder;
		if (convertView == null) {
			holder = new CameraAccreditHolder(accreditType, callback);
			holder.init(parent.getContext(), position);
		} else {
			holder = (CameraAccreditHolder) convertView.getTag();
		}
		holder.bindData(items.get(position));
		return holder.getRootView();
	}
}
