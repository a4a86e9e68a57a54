/*
 * Declares a load that takes the shop, contact, type, qualification, currency and id strings and
 * reports a String result.
 */
package com.global.tomorrow.model;

import com.global.tomorrow.presenter.OnLoadListener;

public interface SellerApplyLoadModel extends LoadModel {

    void load(OnLoadListener<String> sellerApplyOnLoadListener, String shopLogoId, String name, String introduce, String contactNo,
              String sellerType, String qualificationsId, String certificatePhotosId, String currency, String id);

}
