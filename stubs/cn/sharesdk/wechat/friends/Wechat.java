// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// the name of the WeChat (friends) platform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
