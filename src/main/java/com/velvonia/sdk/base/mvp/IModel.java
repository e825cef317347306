/*
 * Common contract for models, whose only required step is onDestroy cleanup.
 */
package com.velvonia.sdk.base.mvp;

/**
 * 通用模型接口, 所有Model都继承于它
 */
public interface IModel {
    void onDestroy();
}
