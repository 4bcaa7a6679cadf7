package net.talsatix.consignor.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;

import com.tencent.bugly.Bugly;

import invoice.bean.ShipperInfoBean;
import invoice.bean.TaxOwner;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.utils.BaseUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.JsonUtils;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.SharedPrefs;

/**
 * The application object and the process-wide session: token, uin, cookie (pushId), mobile, icon,
 * nickname, the cached user info, unread counters, the server clock offset and the cached area
 * tree. What must survive a restart (login token, uin, mobile, icon, nickname) goes through
 * SharedPrefs; the user info itself is cached by BaseController under "user_info" and the shipper
 * info under "shipper_info", and both are read back from there here.
 */
public class AppContext extends Application {

    private static AppContext instance;
    private static Handler mainHandler;

    private String token;
    private String uin;
    private String pushId;
    private String mobile;
    private String icon;
    private String nickname;
    private UserInfoBean userInfo;

    private int systemCount;
    private int orderCount;
    /**
     * Server epoch millis minus device uptime, so uptime plus this gives the server clock.
     */
    private long serverTimeOffset;
    private List<Update_location_result.Data> locationData;
    private boolean x5Initialized;

    private String shipperInfoJson;
    private ShipperInfoBean.DataBean shipperInfo;

    public static AppContext getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SharedPrefs and ToastUtils need the context before their first use.
        BaseUtils.setContext(this);
        token = SharedPrefs.getString(tokenKey());
        uin = SharedPrefs.getString("uin");
        mobile = SharedPrefs.getString("mobile");
        icon = SharedPrefs.getString("icon");
        nickname = SharedPrefs.getString("nickname");
        // crash reports and the upgrade check (Beta.checkUpgrade); the app id is the Bugly console's
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }

    private static String tokenKey() {
        return ResourceUtils.getString(R.string.token);
    }

    //======================================== 会话 ========================================

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUin2() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
        SharedPrefs.putString("uin", uin);
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        SharedPrefs.putString("icon", icon);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        SharedPrefs.putString("nickname", nickname);
    }

    public String getUserName() {
        return nickname;
    }

    public void saveLoginInfo(String mobile, String token, String icon) {
        this.mobile = mobile;
        this.token = token;
        this.icon = icon;
        SharedPrefs.putString("mobile", mobile);
        SharedPrefs.putString(tokenKey(), token);
        SharedPrefs.putString("icon", icon);
    }

    /**
     * Logged in means a login has stored its token and no logout has cleared it since.
     */
    public boolean isLoggedIn() {
        return !FormatUtils.isBlank(SharedPrefs.getString(tokenKey()));
    }

    /**
     * Ends the session. The mobile and icon stay, so the login screen can prefill them.
     */
    public void logout() {
        token = "";
        uin = "";
        userInfo = null;
        systemCount = 0;
        orderCount = 0;
        SharedPrefs.putString(tokenKey(), "");
        SharedPrefs.putString("uin", "");
        SharedPrefs.putString("user_info", "");
        SharedPrefs.putString("shipper_info", "");
    }

    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            String json = SharedPrefs.getString("user_info");
            if (!FormatUtils.isBlank(json)) {
                userInfo = JsonUtils.fromJson(json, UserInfoBean.class);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfoBean.DataBean getUserData() {
        UserInfoBean info = getUserInfo();
        return info == null ? null : info.getData();
    }

    private ShipperInfoBean.DataBean getShipperInfo() {
        String json = SharedPrefs.getString("shipper_info");
        if (!json.equals(shipperInfoJson)) {
            shipperInfoJson = json;
            shipperInfo = FormatUtils.isBlank(json) ? null : JsonUtils.fromJson(json, ShipperInfoBean.DataBean.class);
        }
        return shipperInfo;
    }

    //======================================== 货主类型与权限 ========================================

    /**
     * shipper_type of the cached shipper info, 0 while none is cached.
     */
    public int getCarType() {
        ShipperInfoBean.DataBean info = getShipperInfo();
        return info == null ? 0 : info.shipper_type;
    }

    /**
     * 二类货主: shipper_type 2.
     */
    public boolean isTypeTwoShipper() {
        return getCarType() == 2;
    }

    /**
     * 四类货主: shipper_type 4.
     */
    public boolean isTypeFourShipper() {
        return getCarType() == 4;
    }

    /**
     * True once the shipper info of this account is known (cached with a shipper_uin).
     */
    public boolean isCarShipper() {
        ShipperInfoBean.DataBean info = getShipperInfo();
        return info != null && !FormatUtils.isBlank(info.shipper_uin);
    }

    /**
     * The invoice info (tax owner) of the shipper is submitted and its company audit passed.
     */
    public boolean isMatchTaxowner() {
        ShipperInfoBean.DataBean info = getShipperInfo();
        return info != null && hasTaxowner(info.taxowner) && info.company_flag == 2;
    }

    /**
     * The user has submitted invoice info (a tax owner).
     */
    public boolean isTaxowner() {
        UserInfoBean.DataBean data = getUserData();
        return data != null && hasTaxowner(data.taxowner);
    }

    public boolean isShipTaxowner() {
        return isTaxowner();
    }

    private static boolean hasTaxowner(TaxOwner taxowner) {
        return taxowner != null && !FormatUtils.isBlank(taxowner.taxowner_id);
    }

    /**
     * Any commission plan (proportion_3 or proportion_10) is set.
     */
    public boolean hasProportion() {
        UserInfoBean.DataBean data = getUserData();
        return data != null && (data.getProportion_3() == 1 || data.getProportion_10() == 1);
    }

    /**
     * The 3% plan (proportion_3) is set.
     */
    public boolean isProportionOne() {
        UserInfoBean.DataBean data = getUserData();
        return data != null && data.getProportion_3() == 1;
    }

    /**
     * The 9% plan (proportion_10), under which waybills are created, is set.
     */
    public boolean canCreateWaybill() {
        UserInfoBean.DataBean data = getUserData();
        return data != null && data.getProportion_10() == 1;
    }

    /**
     * The company certification has passed (company_flag 2).
     */
    public boolean isOfficial() {
        UserInfoBean.DataBean data = getUserData();
        return data != null && data.getCompany_flag() == 2;
    }

    //======================================== 计数 ========================================

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getTotalCount() {
        return systemCount + orderCount;
    }

    //======================================== 服务器时间 ========================================

    public long getServerTimeOffset() {
        return serverTimeOffset;
    }

    /**
     * @param serverTime the server's time in epoch seconds, as the replies carry it
     */
    public void setServerTimeOffset(long serverTime) {
        serverTimeOffset = serverTime * 1000L - SystemClock.elapsedRealtime();
    }

    //======================================== 区域缓存 ========================================

    public List<Update_location_result.Data> getLocationData() {
        return locationData;
    }

    public void setLocationData(List<Update_location_result.Data> locationData) {
        this.locationData = locationData;
    }

    /**
     * The cached area tree as a reply, or null while none is cached.
     */
    public Update_location_result getUpdateLocation() {
        if (locationData == null) {
            return null;
        }
        Update_location_result result = new Update_location_result();
        result.setData(locationData);
        return result;
    }

    //======================================== X5 ========================================

    public boolean isX5Initialized() {
        return x5Initialized;
    }

    public void setX5Initialized(boolean x5Initialized) {
        this.x5Initialized = x5Initialized;
    }
}
