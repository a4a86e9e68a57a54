/*
 * Contract for presenters, whose start() begins their work.
 */
package com.global.tomorrow.base;

public interface BasePresenter {
    void start();
}
