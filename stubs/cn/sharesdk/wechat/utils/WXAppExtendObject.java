// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// the app-extension payload of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
