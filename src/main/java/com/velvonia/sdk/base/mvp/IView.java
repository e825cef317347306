/*
 * Views must implement showMessage; the loading and close hooks default to no-ops.
 */
package com.velvonia.sdk.base.mvp;

/**
 * 通用view接口,所有view都实现这个接口
 */
public interface IView {
    void showMessage(String message);

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void killMyself() {
    }
}
