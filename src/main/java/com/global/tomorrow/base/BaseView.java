package com.global.tomorrow.base;

/**
 * Base interface for Views.
 */
public interface BaseView {

	/**
	 * Views implement this to set themselves up; it takes no arguments.
	 */
	void initView();
}
