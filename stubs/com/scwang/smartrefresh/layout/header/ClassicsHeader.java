// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no registry serves:
// the classic header; here a plain view that takes the primary colour as its background.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class ClassicsHeader extends InternalAbstract implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context, null, 0);
    }

    public ClassicsHeader setPrimaryColor(@ColorInt int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    public ClassicsHeader setPrimaryColorId(@ColorRes int colorId) {
        return setPrimaryColor(ContextCompat.getColor(getContext(), colorId));
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            setPrimaryColor(colors[0]);
        }
    }
}
