/*
 * Shows one system message row. It inflates its own layout and copies the title and content
 * straight from the bean. A single msg_time string feeds both the time and the day labels through
 * FormatUtils.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class SystemMessageHolder extends ViewHolder<MessageListBean.DataBean.MessageBean> {
    @Bind(R.id.tvTime)
    TextView mTvTime;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvDate)
    TextView mTvDate;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Override
    protected View createItemView(Context context) {
        return View.inflate(context, R.layout.item_system_message1, null);
    }

    @Override
    public void bindData(MessageListBean.DataBean.MessageBean bean) {
        mTvTitle.setText(bean.getMsg_title());
        String msg_time = bean.getMsg_time();
        // The same timestamp is formatted twice, once as minute time and once as a day, so both
        // labels describe the same moment.
        mTvTime.setText(FormatUtils.formatMinuteTime(msg_time));
        mTvDate.setText(FormatUtils.formatDay(msg_time));
        mTvContent.setText(bean.getMsg_content());
    }
}
