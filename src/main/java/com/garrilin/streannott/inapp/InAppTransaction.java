/*
 * Plain record of one purchase transaction, built through its nested Builder and stored as JSON by
 * InAppHistory. There are no setters, so every value is fixed when Builder.build runs. Gson reads
 * and writes the fields directly by name, which ties the stored history to these field names:
 * renaming one makes entries stored earlier read back without that value.
 */
package com.garrilin.streannott.inapp;

public class InAppTransaction {

    /**
     * Set only through appendId; null when it is not appended.
     */
    private String id;

    /**
     * Stays 0 when appendDate is not called; the unit is whatever the caller passes.
     */
    private long date;

    /**
     *  item id
     */
    private String itemId;

    /**
     *  payment type
     */
    private String paymentType;

    /**
     *  google product id
     */
    private String googleProductId;

    /**
     *  Item price
     */
    private String storePrice;

    /**
     *  Item currency
     */
    private String storeCurrency;

    /**
     *  Item name
     */
    private String name;

    /**
     * Passed unchanged to the subscription analytics event in InAppManager.
     */
    private String storeJson;

    /**
     * Copied in by the builder; InAppManager sends the store purchase's signature to analytics,
     * not this value.
     */
    private String storeSignature;

    /**
     *  Free trial flag
     */
    private boolean hasFreeTrial;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public long getDate() {
        return date;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * The key InAppManager matches against the SKUs of store purchases, both to keep a cached
     * transaction and to pick the one to restore.
     */
    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getStorePrice() {
        return storePrice;
    }

    public String getStoreCurrency() {
        return storeCurrency;
    }

    public String getStoreJson() {
        return storeJson;
    }

    public boolean isHasFreeTrial() {
        return hasFreeTrial;
    }

    public String getStoreSignature() {
        return storeSignature;
    }

    /**
     * Leaves out storeJson, storeSignature and hasFreeTrial.
     */
    @Override
    public String toString() {
        return "InAppTransaction{" +
                "id='" + id + '\'' +
                ", date=" + date +
                ", itemId='" + itemId + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", googleProductId='" + googleProductId + '\'' +
                ", storePrice='" + storePrice + '\'' +
                ", storeCurrency='" + storeCurrency + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    /**
     * Each append method sets one field and returns the same builder, and build copies every field
     * into a new transaction.
     */
    public static final class Builder {

        private String id;

        private long date;

        private String itemId;

        private String paymentType;

        private String googleProductId;

        private String storePrice;

        private String storeCurrency;

        private String name;

        private String storeJson;

        private String storeSignature;

        private boolean hasFreeTrial;

        /**
         * Item id and product id are the two values required up front; appendItemId can still
         * replace the item id later.
         */
        public Builder(String itemId, String googleProductId) {

            this.googleProductId = googleProductId;
            this.itemId = itemId;
        }

        public Builder appendId(String id) {

            this.id = id;
            return this;
        }

        public Builder appendDate(long date) {

            this.date = date;
            return this;
        }

        public Builder appendItemId(String itemId) {

            this.itemId = itemId;
            return this;
        }

        public Builder appendPaymentType(String paymentType) {

            this.paymentType = paymentType;
            return this;
        }

        public Builder appendName(String name) {

            this.name = name;
            return this;
        }

        public Builder appendStorePrice(String storePrice) {

            this.storePrice= storePrice;
            return this;
        }

        public Builder appendStoreCurrency(String storeCurrency) {

            this.storeCurrency = storeCurrency;
            return this;
        }

        public Builder appendStoreJson(String storeJson) {

            this.storeJson = storeJson;
            return this;
        }

        public Builder appendStoreSignature(String storeSignature) {

            this.storeSignature = storeSignature;
            return this;
        }

        /**
         * The Boolean is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public Builder appendHasTrial(Boolean hasFreeTrial) {

            this.hasFreeTrial = hasFreeTrial;
            return this;
        }

        /**
         * Each call creates a new transaction, so one builder can yield several independent
         * objects with the same values.
         */
        public InAppTransaction build() {

            InAppTransaction InAppTransaction = new InAppTransaction();

            InAppTransaction.id = id;
            InAppTransaction.paymentType = paymentType;
            InAppTransaction.date = date;
            InAppTransaction.googleProductId = googleProductId;
            InAppTransaction.itemId = itemId;
            InAppTransaction.name = name;
            InAppTransaction.storeCurrency = storeCurrency;
            InAppTransaction.storePrice = storePrice;
            InAppTransaction.hasFreeTrial = hasFreeTrial;
            InAppTransaction.storeJson = storeJson;
            InAppTransaction.storeSignature = storeSignature;


            return InAppTransaction;
        }
    }
}
