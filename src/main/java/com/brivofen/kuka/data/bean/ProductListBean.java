/*
 * Read-only product record from api/product/list. Prices are Strings shown as given;
 * ProductAdapter prefixes both with ¥ and strikes through originalPrice.
 */
package com.brivofen.kuka.data.bean;

/** A time card for sale. */
public class ProductListBean {
    private String id;
    private String payAmount;
    private String goodsName;
    private String goodsDescribe;
    private String label;
    private String originalPrice;

    public String getId() {
        return id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getLabel() {
        return label;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
