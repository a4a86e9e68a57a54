package com.global.tomorrow.im.view;

/**
 * MvpView is the base interface for the IM views.
 */
public interface MvpView {
}
