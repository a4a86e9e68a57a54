package com.global.tomorrow.im.event;

import java.util.Observable;

/**
 * 群事件: 观察者在群变化时收到通知; 本 IM 不推送群事件, init 无需注册监听
 */
public class GroupEvent extends Observable {

    private static final GroupEvent INSTANCE = new GroupEvent();

    public static GroupEvent getInstance() {
        return INSTANCE;
    }

    public void init() {
    }
}
