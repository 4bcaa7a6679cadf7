/*
 * Shows one row per bid: the holder inflates the bid record layout, gets its two text views bound
 * through the Bind annotations, and fills them from a TendersBean with the bidder's mobile and the
 * formatted bid time.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.TendersBean;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.utils.FormatUtils;

public class BidDetailRecordListAdapter extends ViewHolderAdapter<TendersBean> {
	@Override
	protected ViewHolder createHolder(int position) {
		return new BidDetailRecordListHolder();
	}

	class BidDetailRecordListHolder extends ViewHolder<TendersBean> {

		@Bind(R.id.tv_bid_user)
		TextView mTvBidUser;
		@Bind(R.id.tv_bid_time)
		TextView mTvBidTime;

		@Override
		protected View createItemView(Context context) {
			return LayoutInflater.from(context).inflate(R.layout.item_bid_detail_record, null);
		}

		@Override
		public void bindData(TendersBean bean) {
			// user_mobile must be non-null, because contains is called on it right after; a value
			// with an asterisk anywhere gets the dark text color and any other value gets the
			// primary color.
			mTvBidUser.setText(bean.user_mobile);
			// masked numbers belong to other bidders
			if (bean.user_mobile.contains("*")) {
				mTvBidUser.setTextColor(getRootView().getResources().getColor(R.color.text_dark));
			} else {
				mTvBidUser.setTextColor(getRootView().getResources().getColor(R.color.colorPrimary));
			}
			mTvBidTime.setText(FormatUtils.formatSecondTime(bean.tender_time));
		}
	}
}
