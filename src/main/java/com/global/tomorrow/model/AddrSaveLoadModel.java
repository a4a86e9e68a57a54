package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface AddrSaveLoadModel extends LoadModel {

    /**
     * Passes the id with the address fields, and the result returns as a string.
     */
    void load(OnLoadListener<String> onLoadListener, String userName, String contactNo, String address, String countryCode, String isDefault, String id);

}
