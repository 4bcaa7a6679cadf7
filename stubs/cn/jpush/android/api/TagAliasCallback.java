// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush), which no registry serves.
// Told the result of setAlias: 0 is success, anything else a JPush error code.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
