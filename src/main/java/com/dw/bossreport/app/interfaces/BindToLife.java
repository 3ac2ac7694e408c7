package com.dw.bossreport.app.interfaces;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 提供生命周期绑定
 */
public interface BindToLife {
    /**
     * 绑定生命周期
     */
    <T> LifecycleTransformer<T> bindToLife();
}
