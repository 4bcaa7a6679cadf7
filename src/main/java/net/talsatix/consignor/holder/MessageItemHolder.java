package net.talsatix.consignor.holder;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.MessageListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class MessageItemHolder extends MsgHolder {

    @Override
    public void bindData(MessageListBean.DataBean.MessageBean ms) {
        mTvMsgTitle.setText(ms.getShipName());
        int unreadNum = ms.getUnReadNum();
        mTvMsgNum.setNum(unreadNum);
        mTvMsgContent.setText(ms.getMsg());
        if (ms == null || ms.getShipName() == null) {
            return;
        }
        // Only the exact name "系统消息" gets the steam icon; every other ship name gets the boat
        // picture.
        if (!ms.getShipName().equals("系统消息")) {
            mIvMsgLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.cll_boat_pic));
        } else {
            mIvMsgLogo.setImageDrawable(context.getResources().getDrawable(R.drawable.cll_steam_icon));
        }
        String time = ms.getMsg_time();
        // On a blank time, or a formatted result of null or "0", the time view keeps its previous
        // text.
        if (FormatUtils.isBlank(time))
            return;
        String formatTime = FormatUtils.formatMinuteTime(time);
        if (formatTime == null || formatTime.equals("0"))
            return;
        mTvMsgPubTime.setText(formatTime);
    }
}
