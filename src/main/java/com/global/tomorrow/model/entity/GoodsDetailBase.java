/*
 * Holds one product's detail record and lets it travel between Android components as a Parcelable.
 * Getters and setters expose the fields. writeToParcel flattens them into a Parcel, including two
 * nested typed lists, and the protected Parcel constructor rebuilds them when called through
 * CREATOR. The two sides share no state, only a positional contract: each value is read back in
 * the same order, and with the same type, as it was written. A new field must therefore be added
 * at the same place in both methods.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsDetailBase implements Parcelable {
    private String productId;
    private String id;
    private String languageCode;
    private String name;
    private String currency;
    private String origin;
    private int store;
    private String categoryId;
    private String showPicture;
    private String introductionPicture;
    private String description;
    /**
     * Prices and postage are doubles, so they carry binary rounding; writeDouble and readDouble
     * move them through the Parcel bit for bit.
     */
    private double postage;
    private String placeOfDelivery;
    private double maxPrice;
    private double minPrice;
    private double distributionRatio;
    /**
     * The language-prefixed fields sit beside currency, maxPrice, minPrice and postage as a second
     * set of figures. Nothing here converts between the two sets; each value is set and read on
     * its own.
     */
    private String languageCurrency;
    private double languageMaxPrice;
    private double languageMinPrice;
    private double languagePostage;
    private String no;
    private double weight;
    private int sale_count;
    /**
     * Both lists are parcelled as typed lists, so their element classes must provide a CREATOR, as
     * Property.CREATOR and PostageBase.CREATOR do in the Parcel constructor.
     */
    private List<Property> propertyList;
    private List<PostageBase> postages;
    private String supno;
    private String flatprono;

    public String getFlatprono() {
        return flatprono;
    }

    public void setFlatprono(String flatprono) {
        this.flatprono = flatprono;
    }

    public String getSupno() {
        return supno;
    }

    public void setSupno(String supno) {
        this.supno = supno;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getShowPicture() {
        return showPicture;
    }

    public void setShowPicture(String showPicture) {
        this.showPicture = showPicture;
    }

    public String getIntroductionPicture() {
        return introductionPicture;
    }

    public void setIntroductionPicture(String introductionPicture) {
        this.introductionPicture = introductionPicture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getPlaceOfDelivery() {
        return placeOfDelivery;
    }

    public void setPlaceOfDelivery(String placeOfDelivery) {
        this.placeOfDelivery = placeOfDelivery;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getDistributionRatio() {
        return distributionRatio;
    }

    public void setDistributionRatio(double distributionRatio) {
        this.distributionRatio = distributionRatio;
    }

    public String getLanguageCurrency() {
        return languageCurrency;
    }

    public void setLanguageCurrency(String languageCurrency) {
        this.languageCurrency = languageCurrency;
    }

    public double getLanguageMaxPrice() {
        return languageMaxPrice;
    }

    public void setLanguageMaxPrice(double languageMaxPrice) {
        this.languageMaxPrice = languageMaxPrice;
    }

    public double getLanguageMinPrice() {
        return languageMinPrice;
    }

    public void setLanguageMinPrice(double languageMinPrice) {
        this.languageMinPrice = languageMinPrice;
    }

    public double getLanguagePostage() {
        return languagePostage;
    }

    public void setLanguagePostage(double languagePostage) {
        this.languagePostage = languagePostage;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it show in this object
     * and in anything later parcelled from it.
     */
    public List<Property> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<Property> propertyList) {
        this.propertyList = propertyList;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getSale_count() {
        return sale_count;
    }

    public void setSale_count(int sale_count) {
        this.sale_count = sale_count;
    }

    public List<PostageBase> getPostages() {
        return postages;
    }

    public void setPostages(List<PostageBase> postages) {
        this.postages = postages;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store=store;
    }

    @Override
    public int describeContents() {
        // Returns 0, the flag for no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order departs from the declaration order: store comes right after origin, and
        // sale_count after the two lists. The Parcel constructor reads in this same order, and a
        // mismatch would shift every later value onto the wrong field or type.
        dest.writeString(this.productId);
        dest.writeString(this.id);
        dest.writeString(this.languageCode);
        dest.writeString(this.name);
        dest.writeString(this.currency);
        dest.writeString(this.origin);
        dest.writeInt(this.store);
        dest.writeString(this.categoryId);
        dest.writeString(this.showPicture);
        dest.writeString(this.introductionPicture);
        dest.writeString(this.description);
        dest.writeDouble(this.postage);
        dest.writeString(this.placeOfDelivery);
        dest.writeDouble(this.maxPrice);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.distributionRatio);
        dest.writeString(this.languageCurrency);
        dest.writeDouble(this.languageMaxPrice);
        dest.writeDouble(this.languageMinPrice);
        dest.writeDouble(this.languagePostage);
        dest.writeString(this.no);
        dest.writeDouble(this.weight);
        // writeTypedList stores a length and then each element through its own writeToParcel. A
        // null list is written as length -1 and comes back as null, not as an empty list, so
        // callers of getPropertyList and getPostages still need a null check.
        dest.writeTypedList(this.propertyList);
        dest.writeTypedList(this.postages);
        dest.writeInt(this.sale_count);
        dest.writeString(this.supno);
        dest.writeString(this.flatprono);
    }

    /**
     * Builds an instance to be filled through the setters; references start null and numbers start
     * at 0.
     */
    public GoodsDetailBase() {
    }

    /**
     * Mirrors writeToParcel value for value. It expects the Parcel to be positioned at data that
     * this class's writeToParcel wrote.
     */
    protected GoodsDetailBase(Parcel in) {
        this.productId = in.readString();
        this.id = in.readString();
        this.languageCode = in.readString();
        this.name = in.readString();
        this.currency = in.readString();
        this.origin = in.readString();
        this.store =in.readInt();
        this.categoryId = in.readString();
        this.showPicture = in.readString();
        this.introductionPicture = in.readString();
        this.description = in.readString();
        this.postage = in.readDouble();
        this.placeOfDelivery = in.readString();
        this.maxPrice = in.readDouble();
        this.minPrice = in.readDouble();
        this.distributionRatio = in.readDouble();
        this.languageCurrency = in.readString();
        this.languageMaxPrice = in.readDouble();
        this.languageMinPrice = in.readDouble();
        this.languagePostage = in.readDouble();
        this.no = in.readString();
        this.weight = in.readDouble();
        // createTypedArrayList returns a new ArrayList, or null when the stored length was -1. An
        // empty list and a null list therefore stay distinct across the round trip.
        this.propertyList = in.createTypedArrayList(Property.CREATOR);
        this.postages = in.createTypedArrayList(PostageBase.CREATOR);
        this.sale_count = in.readInt();
        this.supno = in.readString();
        this.flatprono = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<GoodsDetailBase> CREATOR = new Parcelable.Creator<GoodsDetailBase>() {
        @Override
        public GoodsDetailBase createFromParcel(Parcel source) {
            return new GoodsDetailBase(source);
        }

        @Override
        public GoodsDetailBase[] newArray(int size) {
            return new GoodsDetailBase[size];
        }
    };
}
