/*
 * Merges the separate Android visibility signals (resume and pause, setUserVisibleHint, and show
 * or hide) into one onVisibilityChangedToUser callback. That callback records mVisible and, when
 * pageName is set, reports page start or end to Umeng. It then calls onDisplay or onHidden and
 * runs lazyInit the first time the fragment becomes visible. The fragment also asks to be retained
 * across activity recreation and offers toast and resource shortcuts.
 */
package net.talsatix.consignor.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ResourceUtils;
import net.talsatix.consignor.utils.ToastUtils;

public class BaseFragment extends RxFragment {

    /**
     * 友盟统计的页面名称
     */
    public String pageName;
    /**
     * 当前页面是否位于前台用户可见
     */
    public boolean mVisible = false;

    /**
     * 第一次可见
     */
    private boolean firstVisible = true;

    /**
     * Shared state code, read and written by LoadFragment and TitleLoadFragment; it starts at 690,
     * the code that shows their loading view.
     */
    protected int STATE_CURRENT = 690;

    @Override
    public void onStop() {
        super.onStop();
    }

    public void sT(String msg) {
        ToastUtils.showShort(msg);
    }

    public void lT(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 获取字符串资源
     */
    public String resUtilgetString(int resId) {
        return ResourceUtils.getString(resId);
    }

    /**
     * 获取Drawable资源
     */
    public Drawable resUtilGetDrawable(int resId) {
        return ResourceUtils.getDrawable(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts only when the fragment is both the user-visible page and not hidden by a
        // transaction.
        if (getUserVisibleHint() && !isHidden()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fragment that is not resumed reports from onResume instead, so skipping it here avoids
        // a double report.
        if (isResumed()) {
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the other sources, this reports whether or not the fragment is resumed or marked
        // user-visible.
        onVisibilityChangedToUser(!hidden, false);
    }

    /**
     * 当UI可见状态变化时回调（setUserVisibleHint，show，hide，onResume，onPause）
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean fromSetUserVisibleHint) {
        mVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (pageName != null) {

                MobclickAgent.onPageStart(pageName);
                Logger.log("UmengPageTrack", pageName + " - display - " + (fromSetUserVisibleHint ? "setUserVisibleHint" : "onResume"));
            }
            onDisplay();
            //只有当系统界面可见时，才进行懒加载初始化流程
            if (firstVisible) {
                lazyInit();
                firstVisible = false;
            }
        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd(pageName);
                Logger.log("UmengPageTrack", pageName + " - hidden - " + (fromSetUserVisibleHint ? "setUserVisibleHint" : "onPause"));
            }
            onHidden();
        }
    }

    /**
     * 重写这个方法,第一次显示页面的时候,进行一系列的懒加载初始化流程
     */
    public void lazyInit() {
    }

    public boolean interceptBack() {
        return false;
    }

    public boolean onPressedBack() {
        return false;
    }

    /**
     * 当界面可见时
     */
    public void onDisplay() {
    }

    /**
     * 当界面不可见时
     */
    public void onHidden() {
    }

}
