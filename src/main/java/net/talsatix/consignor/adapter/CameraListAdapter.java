/*
 * Lists cameras: each holder inflates the camera row layout, gets its views bound by the Bind
 * annotations, and shows the camera's name plus online or offline icons from a
 * CameraListBean.DataBean.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.CameraListBean;

public class CameraListAdapter extends ViewHolderAdapter<CameraListBean.DataBean> {
	@Override
	protected ViewHolder createHolder(int position) {
		return new MyHolder();
	}

	static class MyHolder extends ViewHolder<CameraListBean.DataBean> {

		@Bind(R.id.iv_item_camera)
		ImageView mIvItemCamera;
		@Bind(R.id.tv_item_camera_name)
		TextView mTvItemCameraName;
		@Bind(R.id.ivm_item_spot)
		ImageView mIvmItemSpot;
		@Bind(R.id.iv_item_divide)
		View mIvItemDivide;

		@Override
		protected View createItemView(Context context) {
			return LayoutInflater.from(context).inflate(R.layout.item_camera_list, null);
		}

		@Override
		public void bindData(CameraListBean.DataBean bean) {
			// The alias wins when present; an alias that is null or empty falls back to
			// channel_name.
			if (TextUtils.isEmpty(bean.channel_alaisname)) {
				mTvItemCameraName.setText(bean.channel_name);
			} else {
				mTvItemCameraName.setText(bean.channel_alaisname);
			}
			// Only online_status 1 counts as online and shows the colored camera with a green
			// spot; any other value, such as 0, shows the gray camera with a red spot.
			if (bean.online_status == 1) {
				mIvItemCamera.setImageResource(R.drawable.camera_icon);
				mIvmItemSpot.setImageResource(R.drawable.camera_greenspot);
			} else {
				mIvItemCamera.setImageResource(R.drawable.camera_grayicon);
				mIvmItemSpot.setImageResource(R.drawable.camera_redspot);
			}
		}
	}
}
