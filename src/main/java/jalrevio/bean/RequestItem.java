/*
 * Holds the string keys that name payment request parameters, grouped by the existing comments
 * into protocol, basic, request and transaction parameters. The class has only constants, with no
 * state and no methods. Callers use these keys when building a request, so each value must stay
 * exactly as written.
 */
package jalrevio.bean;

/**
 * <pre>
 *     Description :连连支付请求参数信息
 * </pre>
 */



public class RequestItem
{
	/**  协议参数  **/

	/**
	 *	商户业务类型
	 */
	public static final String BUSI_PARTNER = "busi_partner";
	/**
	 * 微信APPID
	 */
	public static final String WECHAT_APP_ID = "wechat_app_id";


	/**  基本参数  **/

	/**	版本号	 */
	public static final String VER_APP = "ver_app";
	/**	商户编号		 */
	public static final String OID_PARTNER = "oid_partner";
	/**	该笔交易的签名串		 */
	public static final String SIGN = "sign";
	/**	签名模式		 */
	public static final String SIGN_TYPE = "sign_type";


	/**  请求参数  **/

	/**	商户是否支持连连保	 */
	public static final String SECURED_PARTNER = "secured_partner";
	/**	商户用户标识		 */
	public static final String USER_ID = "user_id";
	/**	交易人真实姓名		 */
	public static final String NAME_USER = "name_user";
	/**	交易人证件种类		 */
	public static final String TYPE_USER = "type_user";
	/**	交易人证件号码		 */
	public static final String NO_IDCARD = "no_idcard";
	/**
	 * Like every constant here, these are key names only; the values are supplied by whoever
	 * builds the request.
	 */
	public static final String COL_USERID = "col_userid";
	public static final String COL_OIDPARTNER = "col_oidpartner";
	/**	连连支付交易通知 URL	 */
	public static final String NOTIFY_URL = "notify_url";


	/**  交易参数  **/


	/**	商户订单时间		 */
	public static final String DT_ORDER = "dt_order";
	/**	交易金额		 */
	public static final String MONEY_ORDER = "money_order";
	/**	商品名称		 */
	public static final String NAME_GOODS = "name_goods";
	/**	商户订单号	 */
	public static final String NO_ORDER = "no_order";
	/**	交易有效期	 */
	public static final String VALID_ORDER = "valid_order";
	/**	风险控制参数		 */
	public static final String RISK_ITEM = "risk_item";
	/**	附加的交易订单信息		 */
	public static final String INFO_ORDER = "info_order";
	/**	绑定的手机号		 */
	public static final String MOB_BIND = "mob_bind";
	/**	是否录入收货验证码标识	 */
	public static final String BUYER_CONFIRM_VALID = "buyer_confirm_valid";
	/**	是否发货验证码标识		 */
	public static final String SELLER_SEND_VALID = "seller_send_valid";
	/**	证件类型		 */
	public static final String TYPE_IDCARD = "type_idcard";
	/**
	 * The spelling shareing_data is used as is, both in the constant name and in its value.
	 */
	public static final String SHAREING_DATA = "shareing_data";
}
