// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// the error a WeChat share reports when the WeChat client is not installed.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
