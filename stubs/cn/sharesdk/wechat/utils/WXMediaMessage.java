// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// a message WeChat hands to the app, with its media payload.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
