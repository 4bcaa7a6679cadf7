// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// the name of the WeChat Moments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
