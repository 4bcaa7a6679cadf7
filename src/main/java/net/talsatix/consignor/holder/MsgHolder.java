/*
 * Base list-row holder for message items: it inflates the item_message layout and declares the six
 * view fields that MsgHolder$$ViewBinder fills by id.
 */
package net.talsatix.consignor.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.view.BubbleNum;

/**
 * Declared abstract, so only concrete subclasses can be instantiated.
 */
public abstract class MsgHolder extends ViewHolder<MessageListBean.DataBean.MessageBean> {
    @Bind(R.id.ivMsgLogo)
    ImageView mIvMsgLogo;
    @Bind(R.id.tvMsgTitle)
    TextView mTvMsgTitle;
    @Bind(R.id.tvMsgPubTime)
    TextView mTvMsgPubTime;
    @Bind(R.id.tvMsgContent)
    TextView mTvMsgContent;
    @Bind(R.id.tvMsgNum)
    BubbleNum mTvMsgNum;
    @Bind(R.id.llMsg)
    LinearLayout mLlMsg;

    @Override
    protected View createItemView(Context context) {
        // Inflating with a null root means the layout's root layout attributes are not applied
        // against a parent at this point.
        return View.inflate(context, R.layout.item_message, null);
    }
}
