/*
 * Holds all countries as one flat list; each entry carries its region id and name beside the
 * country id, code and name, so any grouping by region is done by the caller.
 */
package com.global.tomorrow.model.entity;

import java.util.List;

/**
 * 全部国家（ALL_COUNTRIES）
 */
public class CountryBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String regionId;
        private String regionName;
        /**
         * Ids are strings here, not numbers.
         */
        private String countriesId;
        private String countriesCode;
        private String countriesName;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getCountriesId() {
            return countriesId;
        }

        public String getCountriesCode() {
            return countriesCode;
        }

        public String getCountriesName() {
            return countriesName;
        }
    }
}
