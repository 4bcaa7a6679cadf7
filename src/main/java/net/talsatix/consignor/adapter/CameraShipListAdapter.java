/*
 * Lists ships by name: each holder inflates the ship row layout, has its text view bound through
 * the Bind annotation, and writes the bean's ship_name into it.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.CameraShipListBean;

public class CameraShipListAdapter extends ViewHolderAdapter<CameraShipListBean.DataBean> {
	@Override
	protected ViewHolder createHolder(int position) {
		return new MyHolder();
	}

	static class MyHolder extends ViewHolder<CameraShipListBean.DataBean> {

		@Bind(R.id.tv_item_camera_ship_name)
		TextView mTvItemCameraShipName;

		@Override
		protected View createItemView(Context context) {
			// Inflating with a null parent means the row root's XML layout parameters are not
			// resolved against a parent.
			return LayoutInflater.from(context).inflate(R.layout.item_camera_ship_list, null);
		}

		@Override
		public void bindData(CameraShipListBean.DataBean bean) {
			mTvItemCameraShipName.setText(bean.ship_name);
		}
	}
}
