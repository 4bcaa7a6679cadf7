// Stand-in for ShareSDK (MobSDK, served only from Mob's own repository):
// a share target, known here only by its name.
package cn.sharesdk.framework;

public class Platform {

    private final String mName;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
