/*
 * Feeds message items to the shared ViewHolderAdapter base and gives every row a
 * MessageItemHolder, whatever its view type.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.holder.MessageItemHolder;

/**
 * 消息界面适配器
 */
public class MessageAdapter  extends ViewHolderAdapter<MessageListBean.DataBean.MessageBean> {
    @Override
    protected ViewHolder createHolder(int type) {
        return new MessageItemHolder();
    }
}
