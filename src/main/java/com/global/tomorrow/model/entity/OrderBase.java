/*
 * Wraps a list of order records together with a state string, a message and a total page count,
 * and makes the whole tree parcelable. Each Data entry describes one order: shop, recipient,
 * amount sum, postage, refund details, a nested ExpressBase and its detail lines as OrderItem
 * objects. Writing an OrderBase writes its scalars and then each Data, and each Data in turn
 * writes its ExpressBase and every OrderItem, so one writeToParcel call serializes the nested
 * structure. Reading mirrors this through the CREATOR fields of Data and OrderItem. The write and
 * read sequences at each level must stay in lockstep.
 */
package com.global.tomorrow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderBase implements Parcelable {

    private String state;
    private String msg;
    private int totalPage;
    /**
     * writeTypedList marks a null list with -1, and createTypedArrayList turns that back into null
     * rather than an empty list, so a null data list survives parceling as null.
     */
    private List<Data> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One order record. Many of its fields also appear on OrderItem, but the two classes parcel in
     * different orders. A Data parcel therefore cannot be read with OrderItem.CREATOR, nor the
     * reverse.
     */
    public static class Data implements Parcelable {

        private String receiptAddress;
        private String receiptUserName;
        private String dealPaymentStatusId;
        private String id;
        private String orderNo;
        private double purchaseAmountSum;
        private String userSellerId;
        private String shopName;
        private String shopLogo;
        private String receiptContactNo;
        private double postage;
        private String currency;
        private String contactNo;
        private String identifier;
        /**
         * refund_status and flag are plain ints that this class only stores and parcels; it gives
         * them no meaning of its own.
         */
        private int refund_status;
        private String refund_memo;
        private double refund_amount;
        private int flag;
        /**
         * Nested parcelable that may be null; it is written with its class name so the reader can
         * rebuild it.
         */
        private ExpressBase send_off;
        private List<OrderItem> detailList;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getContactNo() {
            return contactNo;
        }

        public void setContactNo(String contactNo) {
            this.contactNo = contactNo;
        }

        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getReceiptAddress() {
            return receiptAddress;
        }

        public void setReceiptAddress(String receiptAddress) {
            this.receiptAddress = receiptAddress;
        }

        public String getReceiptUserName() {
            return receiptUserName;
        }

        public void setReceiptUserName(String receiptUserName) {
            this.receiptUserName = receiptUserName;
        }

        public String getDealPaymentStatusId() {
            return dealPaymentStatusId;
        }

        public void setDealPaymentStatusId(String dealPaymentStatusId) {
            this.dealPaymentStatusId = dealPaymentStatusId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPurchaseAmountSum() {
            return purchaseAmountSum;
        }

        public void setPurchaseAmountSum(double purchaseAmountSum) {
            this.purchaseAmountSum = purchaseAmountSum;
        }

        public String getUserSellerId() {
            return userSellerId;
        }

        public void setUserSellerId(String userSellerId) {
            this.userSellerId = userSellerId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getReceiptContactNo() {
            return receiptContactNo;
        }

        public void setReceiptContactNo(String receiptContactNo) {
            this.receiptContactNo = receiptContactNo;
        }

        public double getPostage() {
            return postage;
        }

        public void setPostage(double postage) {
            this.postage = postage;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public String getRefund_memo() {
            return refund_memo;
        }

        public void setRefund_memo(String refund_memo) {
            this.refund_memo = refund_memo;
        }

        public List<OrderItem> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<OrderItem> detailList) {
            this.detailList = detailList;
        }

        public ExpressBase getSend_off() {
            return send_off;
        }

        public void setSend_off(ExpressBase send_off) {
            this.send_off = send_off;
        }

        @Override
        public int describeContents() {
            // 0 declares that no file descriptors are included.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flag is written first even though it is declared near the end. The parcel order is
            // defined here, not by the order in which the fields are declared.
            dest.writeInt(this.flag);
            dest.writeString(this.receiptAddress);
            dest.writeString(this.receiptUserName);
            dest.writeString(this.dealPaymentStatusId);
            dest.writeString(this.id);
            dest.writeString(this.orderNo);
            dest.writeDouble(this.purchaseAmountSum);
            dest.writeString(this.userSellerId);
            dest.writeString(this.shopName);
            dest.writeString(this.shopLogo);
            dest.writeString(this.receiptContactNo);
            dest.writeDouble(this.postage);
            dest.writeString(this.currency);
            dest.writeString(this.contactNo);
            dest.writeString(this.identifier);
            // writeParcelable records the runtime class name before the object, so a null send_off
            // is written and read back as null.
            dest.writeParcelable(this.send_off, flags);
            // The refund fields go status, memo, amount; OrderItem uses amount, status, memo, so
            // the two layouts must not be swapped.
            dest.writeInt(this.refund_status);
            dest.writeString(this.refund_memo);
            dest.writeDouble(this.refund_amount);
            // Writes the list length, then calls each OrderItem's own writeToParcel.
            dest.writeTypedList(this.detailList);
        }

        public Data() {
        }

        /**
         * Must read the same sequence writeToParcel wrote, including flag first and send_off
         * before the refund fields.
         */
        protected Data(Parcel in) {
            this.flag = in.readInt();
            this.receiptAddress = in.readString();
            this.receiptUserName = in.readString();
            this.dealPaymentStatusId = in.readString();
            this.id = in.readString();
            this.orderNo = in.readString();
            this.purchaseAmountSum = in.readDouble();
            this.userSellerId = in.readString();
            this.shopName = in.readString();
            this.shopLogo = in.readString();
            this.receiptContactNo = in.readString();
            this.postage = in.readDouble();
            this.currency = in.readString();
            this.contactNo = in.readString();
            this.identifier = in.readString();
            // The ExpressBase class loader lets Parcel resolve the class name that writeParcelable
            // recorded. Without a loader that can see that class, the read fails.
            this.send_off=in.readParcelable(ExpressBase.class.getClassLoader());
            this.refund_status = in.readInt();
            this.refund_memo = in.readString();
            this.refund_amount = in.readDouble();
            // Rebuilds the detail lines through OrderItem.CREATOR; a list written as null comes
            // back null.
            this.detailList = in.createTypedArrayList(OrderItem.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the envelope scalars before the list, matching the read order in
        // OrderBase(Parcel).
        dest.writeString(this.state);
        dest.writeString(this.msg);
        dest.writeInt(this.totalPage);
        // Delegates to Data.writeToParcel for each entry, which recursively writes the nested
        // items.
        dest.writeTypedList(this.data);
    }

    public OrderBase() {
    }

    protected OrderBase(Parcel in) {
        this.state = in.readString();
        this.msg = in.readString();
        this.totalPage = in.readInt();
        // Data.CREATOR rebuilds each entry; this works only because Data's write and read
        // sequences match.
        this.data = in.createTypedArrayList(Data.CREATOR);
    }

    /**
     * The hook Android uses to unmarshal an OrderBase; it defers to the protected Parcel
     * constructor.
     */
    public static final Creator<OrderBase> CREATOR = new Creator<OrderBase>() {
        @Override
        public OrderBase createFromParcel(Parcel source) {
            return new OrderBase(source);
        }

        @Override
        public OrderBase[] newArray(int size) {
            return new OrderBase[size];
        }
    };
}
