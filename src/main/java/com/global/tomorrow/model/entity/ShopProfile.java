/*
 * Shop profile reached through data: contact number, email, seller type, creation time, currency,
 * country code, certificate photos and qualifications, all exposed only through getters.
 */
package com.global.tomorrow.model.entity;

/**
 * 店铺资料（SHOP_PROFILE）
 */
public class ShopProfile {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contact_no;
        private String email;
        /**
         * Because codes start at 1, the array index is the code minus 1; for example "2" selects
         * index 1, the second entry.
         */
        private String seller_type_code;//1 起，对应 R.array.seller_type
        private long create_date;//毫秒
        private String currency;
        private String country_code;
        /**
         * certificate_photos is a single string, not a list.
         */
        private String certificate_photos;
        private String qualifications;

        public String getContact_no() {
            return contact_no;
        }

        public String getEmail() {
            return email;
        }

        public String getSeller_type_code() {
            return seller_type_code;
        }

        public long getCreate_date() {
            return create_date;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCountry_code() {
            return country_code;
        }

        public String getCertificate_photos() {
            return certificate_photos;
        }

        public String getQualifications() {
            return qualifications;
        }
    }
}
