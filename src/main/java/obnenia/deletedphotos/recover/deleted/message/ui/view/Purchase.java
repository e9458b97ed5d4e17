/*
 * An immutable message of product and transaction fields that keeps its unknown fields in the
 * ProtoMessage superclass. equals compares every field. hashCode computes a value once and caches
 * it in cachedHashCode. toString lists only the fields that are not null. ADAPTER is one
 * PurchaseAdapter created when the class loads.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import common.DisplayUtils;

public final class Purchase extends ProtoMessage {
    public static final PurchaseAdapter ADAPTER = new PurchaseAdapter();

    public final String signature;
    public final String receipt;
    public final String campaignId;
    public final String currencyPrice;
    public final Long transactionDate;
    public final Integer transactionState;
    public final String transactionId;
    public final String productDescription;
    public final String productTitle;
    public final String productType;
    public final String productPriceCurrency;
    public final Double productPrice;
    public final Integer productQuantity;
    public final String productId;
    /**
     * Each argument is stored as given. productId is dereferenced in equals, so it must not be
     * null; every other field may be null.
     */
    public Purchase(String productId, Integer productQuantity, Double productPrice, String productPriceCurrency, String productType, String productTitle, String productDescription, String transactionId, Integer transactionState, Long transactionDate, String campaignId, String currencyPrice, String receipt, String signature, ByteSequence unknownFields) {
        super(unknownFields);
        this.productId = productId;
        this.productQuantity = productQuantity;
        this.productPrice = productPrice;
        this.productPriceCurrency = productPriceCurrency;
        this.productType = productType;
        this.productTitle = productTitle;
        this.productDescription = productDescription;
        this.transactionId = transactionId;
        this.transactionState = transactionState;
        this.transactionDate = transactionDate;
        this.campaignId = campaignId;
        this.currencyPrice = currencyPrice;
        this.receipt = receipt;
        this.signature = signature;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase) obj;
        // Compares the unknown fields first, then productId with equals, then the other fields
        // through DisplayUtils.objectsEqual, and stops at the first difference.
        return unknownFields().equals(purchase.unknownFields()) && this.productId.equals(purchase.productId) && DisplayUtils.objectsEqual(this.productQuantity, purchase.productQuantity) && DisplayUtils.objectsEqual(this.productPrice, purchase.productPrice) && DisplayUtils.objectsEqual(this.productPriceCurrency, purchase.productPriceCurrency) && DisplayUtils.objectsEqual(this.productType, purchase.productType) && DisplayUtils.objectsEqual(this.productTitle, purchase.productTitle) && DisplayUtils.objectsEqual(this.productDescription, purchase.productDescription) && DisplayUtils.objectsEqual(this.transactionId, purchase.transactionId) && DisplayUtils.objectsEqual(this.transactionState, purchase.transactionState) && DisplayUtils.objectsEqual(this.transactionDate, purchase.transactionDate) && DisplayUtils.objectsEqual(this.campaignId, purchase.campaignId) && DisplayUtils.objectsEqual(this.currencyPrice, purchase.currencyPrice) && DisplayUtils.objectsEqual(this.receipt, purchase.receipt) && DisplayUtils.objectsEqual(this.signature, purchase.signature);
    }
    @Override
    public final int hashCode() {
        // Zero means not yet computed, so an object whose real hash is 0 recomputes it on every
        // call.
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        // Starts from the unknown fields' hash times 37 and folds productId in through
        // StringUtils.accumulateHash.
        int hashCode = StringUtils.accumulateHash(this.productId, unknownFields().hashCode() * 37, 37);
        Integer quantity = this.productQuantity;
        int signatureHash = 0;
        // Each later field adds its hash, or 0 when null, then multiplies by 37; a running value h
        // and quantity 5 give (h + 5) * 37.
        int hashCode2 = (hashCode + (quantity != null ? quantity.hashCode() : 0)) * 37;
        Double price = this.productPrice;
        int hashCode3 = (hashCode2 + (price != null ? price.hashCode() : 0)) * 37;
        String priceCurrency = this.productPriceCurrency;
        int hashCode4 = (hashCode3 + (priceCurrency != null ? priceCurrency.hashCode() : 0)) * 37;
        String type = this.productType;
        int hashCode5 = (hashCode4 + (type != null ? type.hashCode() : 0)) * 37;
        String title = this.productTitle;
        int hashCode6 = (hashCode5 + (title != null ? title.hashCode() : 0)) * 37;
        String description = this.productDescription;
        int hashCode7 = (hashCode6 + (description != null ? description.hashCode() : 0)) * 37;
        String transaction = this.transactionId;
        int hashCode8 = (hashCode7 + (transaction != null ? transaction.hashCode() : 0)) * 37;
        Integer state = this.transactionState;
        int hashCode9 = (hashCode8 + (state != null ? state.hashCode() : 0)) * 37;
        Long date = this.transactionDate;
        int hashCode10 = (hashCode9 + (date != null ? date.hashCode() : 0)) * 37;
        String campaign = this.campaignId;
        int hashCode11 = (hashCode10 + (campaign != null ? campaign.hashCode() : 0)) * 37;
        String currency = this.currencyPrice;
        int hashCode12 = (hashCode11 + (currency != null ? currency.hashCode() : 0)) * 37;
        String receiptValue = this.receipt;
        int hashCode13 = (hashCode12 + (receiptValue != null ? receiptValue.hashCode() : 0)) * 37;
        String signatureValue = this.signature;
        if (signatureValue != null) {
            signatureHash = signatureValue.hashCode();
        }
        // The signature is added last, without a further multiplication.
        int result = hashCode13 + signatureHash;
        // Every field is final, so the cached value stays correct for the life of the object.
        this.cachedHashCode = result;
        return result;
    }
    @Override
    public final String toString() {
        // Every field is appended with the same ", name=" prefix, and the first two characters are
        // replaced at the end; productId "a" with price 1.5 gives Purchase{productId=a,
        // productPrice=1.5}.
        StringBuilder builder = StringUtils.newBuilder(", productId=");
        builder.append(this.productId);
        // A null field is left out completely, rather than printed as null.
        if (this.productQuantity != null) {
            builder.append(", productQuantity=");
            builder.append(this.productQuantity);
        }
        if (this.productPrice != null) {
            builder.append(", productPrice=");
            builder.append(this.productPrice);
        }
        if (this.productPriceCurrency != null) {
            builder.append(", productPriceCurrency=");
            builder.append(this.productPriceCurrency);
        }
        if (this.productType != null) {
            builder.append(", productType=");
            builder.append(this.productType);
        }
        if (this.productTitle != null) {
            builder.append(", productTitle=");
            builder.append(this.productTitle);
        }
        if (this.productDescription != null) {
            builder.append(", productDescription=");
            builder.append(this.productDescription);
        }
        if (this.transactionId != null) {
            builder.append(", transactionId=");
            builder.append(this.transactionId);
        }
        if (this.transactionState != null) {
            builder.append(", transactionState=");
            builder.append(this.transactionState);
        }
        if (this.transactionDate != null) {
            builder.append(", transactionDate=");
            builder.append(this.transactionDate);
        }
        if (this.campaignId != null) {
            builder.append(", campaignId=");
            builder.append(this.campaignId);
        }
        if (this.currencyPrice != null) {
            builder.append(", currencyPrice=");
            builder.append(this.currencyPrice);
        }
        if (this.receipt != null) {
            builder.append(", receipt=");
            builder.append(this.receipt);
        }
        if (this.signature != null) {
            builder.append(", signature=");
            builder.append(this.signature);
        }
        return builder.replace(0, 2, "Purchase{").append('}').toString();
    }
}
