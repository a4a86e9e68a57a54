/*
 * Adds a LoadModel overload taking old, new and confirmation passwords, with a String listener.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface PasswordLoadModel extends LoadModel {

    void load(OnLoadListener<String> onLoadListener, String oldPassword, String newPassword, String confirmPassword);

}
