/*
 * Redeclares all four routing-library navigation callbacks as abstract, adding no methods or
 * defaults, so this type fits wherever a NavigationCallback is expected.
 */
package com.velvonia.sdk.base.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 路由跳转回调接口
 */

public interface AppNavigationCallback extends NavigationCallback {

    @Override
    void onArrival(Postcard postcard);

    @Override
    void onFound(Postcard postcard);

    @Override
    void onInterrupt(Postcard postcard);

    @Override
    void onLost(Postcard postcard);
}
