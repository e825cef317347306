/*
 * Common presenter contract with onStart and onDestroy lifecycle hooks.
 */
package com.velvonia.sdk.base.mvp;

/**
 * 通用presenter接口,所有Presenter都继承于它
 */
public interface IPresenter {
    void onStart();
    void onDestroy();

}
