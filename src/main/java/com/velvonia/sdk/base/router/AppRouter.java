package com.velvonia.sdk.base.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 路由接口
 */

public interface AppRouter {

    /**
     * 发起路由请求
     *
     * @param path 路由地址
     * @return IPostcard
     */
    IPostcard build(String path);

    /**
     * 发起路由请求
     *
     * @param url 路由地址
     * @return IPostcard
     */
    IPostcard build(Uri url);

    /**
     * load service
     */
    <T extends IProvider> T navigation(Class<T> service);

    /**
     * Inject params and services.
     */
    void inject(Object thiz);

}
