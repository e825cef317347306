/*
 * Implements the router interface by forwarding each call unchanged to RouterManager's static
 * methods, which use the ARouter singleton. It keeps no state of its own, so any instance behaves
 * the same.
 */
package com.velvonia.sdk.base.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 路由接口具体的实现
 */

public class AppRouterImpl implements AppRouter {


    @Override
    public IPostcard build(String path) {
        return RouterManager.build(path);
    }

    @Override
    public IPostcard build(Uri url) {
        return RouterManager.build(url);
    }

    @Override
    public <T extends IProvider> T navigation(Class<T> service) {
        return RouterManager.navigation(service);
    }

    @Override
    public void inject(Object thiz) {
        RouterManager.inject(thiz);
    }

}
