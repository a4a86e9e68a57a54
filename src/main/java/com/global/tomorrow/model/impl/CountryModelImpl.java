/*
 * Fetches the full country list from the ALL_COUNTRIES endpoint and turns each returned entry into
 * a Country entity. The request is asynchronous, so load returns at once. When the body arrives,
 * the callback parses it with Gson and passes the converted list to DBManager.setCountry.
 */
package com.global.tomorrow.model.impl;

import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.LoadModel;
import com.global.tomorrow.model.entity.Country;
import com.global.tomorrow.model.entity.CountryBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.presenter.OnLoadListener;
import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CountryModelImpl implements LoadModel {
    @Override
    public void load(OnLoadListener listener) {
        // No query parameters are sent, so the parameter map is null. Everything after this call
        // runs later, inside the callback.
        OkHttp.get(TomorrowApplication.getContext(), ApiUtil.ALL_COUNTRIES, null, new OkCallback() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                CountryBase countryBase = gson.fromJson(response, CountryBase.class);
                List<CountryBase.DataBean> dataBeans = countryBase.getData();
                List<Country> countries = new ArrayList<>();
                for (CountryBase.DataBean dataBean : dataBeans) {
                    // The first constructor argument is always null. The rest are copied in order
                    // from each entry: region id, region name, country id, country code, country
                    // name.
                    countries.add(new Country(null, dataBean.getRegionId(), dataBean.getRegionName(), dataBean.getCountriesId(), dataBean.getCountriesCode(), dataBean.getCountriesName()));
                }
                // The whole list is handed over in one call after the loop. An empty data array
                // gives an empty list.
                DBManager.setCountry(countries);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }
}
