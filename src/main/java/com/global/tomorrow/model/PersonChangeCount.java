/*
 * Declares one callback that takes an int label and an int count.
 */
package com.global.tomorrow.model;

/**
 * 更改个人页面数量接口
 */

public interface PersonChangeCount {

    void changeCount(int label, int count);

}
