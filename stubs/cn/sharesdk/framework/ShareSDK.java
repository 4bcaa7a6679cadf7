// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// hands out platforms by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
