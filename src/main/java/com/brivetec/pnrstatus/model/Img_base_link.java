/*
 * Holds four URL strings with plain getters and setters and no checks, so each may be null until
 * it is set. TestModel reaches an instance through its img_base_link field.
 */
package com.brivetec.pnrstatus.model;

public class Img_base_link {

    private String baseurl;
    private String productbundleimgurl;
    private String productimgurl;
    private String categoryimgurl;

    public String getBaseurl() {
        return baseurl;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public String getProductbundleimgurl() {
        return productbundleimgurl;
    }

    public void setProductbundleimgurl(String productbundleimgurl) {
        this.productbundleimgurl = productbundleimgurl;
    }

    public String getProductimgurl() {
        return productimgurl;
    }

    public void setProductimgurl(String productimgurl) {
        this.productimgurl = productimgurl;
    }

    public String getCategoryimgurl() {
        return categoryimgurl;
    }

    public void setCategoryimgurl(String categoryimgurl) {
        this.categoryimgurl = categoryimgurl;
    }
}
