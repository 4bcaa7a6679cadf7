package net.talsatix.consignor.entity;

import java.io.Serializable;

/**
 * 
 * 事件总线消息类型。包括消息类型和具体的消息内容。
 *
 */
public class EventBusMsgEntity implements Serializable {


	/**
	 * A message carries only the int msgType to show its kind, so a new type needs a value not
	 * used below. 10 and 504 are each held by two constants, and a message of either one looks
	 * the same. The fixed serialVersionUID keeps serialized instances readable after fields
	 * change.
	 */
	private static final long serialVersionUID = -1944784293118928833L;
	/** 用户的登录状态 */
	public static final int MSGTYPE_LOGIN_STATUS = 1;

	/** 更新最新一条消息 */
	public static final int MSGTYPE_NEW_MESSAGE = 2;

	/** 更新是否阅读未阅读标示 */
	public static final int MSGTYPE_READ_MESSAGE = 3;

	/** 货好运物流显示的签到标示 */
	public static final int MSGTYPE_SIGN_STATUS = 8;

	/** 刷新货好运输-->支付界面的选中的车中的货 */
	public static final int MSGTYPE_UPDATE_CHECKED = 9;

	/** 是否有新消息 */
	public static final int MSGTYPE_MESSAGE_NUM = 5;

	/** 更新头像 */
	public static final int MSGTYPE_UPDATE_HEADICON = 6;
	
	/** 更新我的钱包 */
	public static final int MSGTYPE_UPDATE_MYFUND = 7;
	
	/** 换货物模块，中詧Banner加三个选项的角标显示，刷新数字的消息标志 */
	public static final int MSYTYPE_REFRESH_GOODS_BADGE = 593;
	
	/** 刷新信息列表数据的消息类型 */
	public static final int MSGTYPE_REFRESH_MSG_LST = 4;

	/** 根及用户ID在服务器获取用户标示 */
	public static final int MSGTYPE_REFRESH_USER_INFO = 858;
	
	/** 获取用户信息失败，点击重新获取 */
	public static final int MSGTYPE_RETRY_LOAD_USER_INFO = 20;
	
	/** 获取用户信息失败，点击重新获取:取消 */
	public static final int MSGTYPE_RETRY_LOAD_USER_INFO_CANCEL = 21;
	
	/** 支付宝充值成功后，刷新用户余额，刷新用户积分，以及用户的个人信息界面 */
	public static final int MSGTYPE_HFTX_BALANCE = 10;
	
	/** 通知订单刷新 */
	public static final int MSGTYPE_REFRESH_WAYBILL_DATA = 22;
	
	/** 通知货源列表刷新 */
	public static final int MSGTYPE_REFRESH_PUBLISH_GOODS_DATA = 23;
	
	/** 微信登录授权的CODE */
	public static final int MSG_GET_WECHAT_LOGIN_CODE = 25;
	
	/** 周边推荐badge数量 */
	public static final int MSGTYPE_REFRESH_RECOMMEND_AROUND_BADGE = 756;

	/** 预约推荐badge数量 */
	public static final int MSGTYPE_REFRESH_RECOMMEND_RESERVE_BADGE = 986;
	
	/** 刷新消息通知（信息状态） */
	public static final int MSGTYPE_REFRESH_MSG_NOTICE = 17;
	
	/** 刷新车队 */
	public static final int MSGTYPE_REFRESH_SHIP_GROUP = 16;
	
	/** 跳转tab */
	public static final int MSGTYPE_SWITCH_TAB = 15;
	
	/** 退出登录 */
	public static final int MSGTYPE_OUT_LOGIN = 14;

	/** 位置更新 */
	public static final int MSGTYPE_LOCATION_UPDATE = 24;
	
	/** 用户中心页跳货好运切换 */
	public static final int MSGTYPE_SWITCH_MULTITRANS = 13;
	
	/** 更新首页菜单权限数据 */
	public static final int MSGTYPE_REFRESH_MAIN_MENU_DATA = 12;
	
	/** 活动结束关闭 */
	public static final int MSGTYPE_CLOSE_ACTIVITY = 225;
	
	/** 消息列表刷新（角标） */
	public static final int MSGTYPE_REFRESH_MESSAGE_NUM = 18;
	
	/** 刷新本地推荐badge（消息角标） */
	public static final int MSGTYPE_REFRESH_RECOMMEND_LOCAL_BADGE = 329054;
	
	/** 周边推荐 更新成功，刷新列表 */
	public static final int MSGTYPE_REFRESH_LIST_DATA = 11;
	
	/** 多趟运输  选中今日货源  */
	public static final int MSGTYPE_SELECT_MAIN_TAB = 504;
	
	/** 刷新我的保险单  */
	public static final int MSGTYPE_INSURANCE_MODEL = 333;

	/** 实名认证 审核结束 */
	public static final int MSGTYPE_ID_VERIFY_FINISH = 10;

	/** 请求开发票 */
	public static final int MSGTYPE_WANT_INVOICE = 226;

	/** 刷新权限认证信息 */
	public static final int MSGTYPE_REFRESH_AUTH_INFO = 19;

	public static final int MSGTYPE_REFRESH_SYSTEM_MSG_COUNT = 345345;
	
		/**
	 * 分享货源
	 */
	public static final int MSGTYPE_SHARE_GOODS = 891;

	/** 刷新消息数量 */
	public static final int MSGTYPE_REFRESH_MESSAGE_NUM_COUNT = 109;
	/**
	 * 刷新我的货源列表
	 */
	public static final int MSGTYPE_SELECT_REFRESH_TODAY_GOODS = 504;

	/** 创建电子发票 */
	public static final int MSGTYPE_CREATE_INVOICE = 227;

	/** 消息类型 */
	private int msgType;

	/** 消息对象 */
	private Object msgObj;
	/**
	 * Optional text beside msgObj; it stays null unless setMsgContent is called.
	 */
	private String msgContent;

	public int getMsgType() {
		return msgType;
	}

	/**
	 * Any int is accepted; nothing checks it against the constants above.
	 */
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public Object getMsgObj() {
		return msgObj;
	}

	/**
	 * Untyped payload that may be null; the receiver has to know from msgType what to cast it to.
	 */
	public void setMsgObj(Object msgObj) {
		this.msgObj = msgObj;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public String getMsgContent() {
		return msgContent;
	}

}
