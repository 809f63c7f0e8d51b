/*
 * Plain holder for one product's fields, each stored as a String with a matching getter and setter
 * and no validation or conversion. Numeric-looking values such as quantity, price, stock, discount
 * and the tax amounts stay as text. Callers must parse them and handle null or non-numeric content
 * themselves. TestModel keeps a list of these.
 */
package com.brivetec.pnrstatus.model;

public class Product {


    /**
     * cid and id are two separate identifiers kept side by side; nothing here links or checks them
     * against each other.
     */
    private String cid;
    private String id;
    /**
     * Quantity is text, so it must be converted before it is compared to or added with other
     * counts.
     */
    private String initial_qty;
    private String product_type_id;
    private String tax_id;
    private String product_name;
    private String sku;
    /**
     * Price is text, so compare it only after parsing, because string order puts "10" before "9".
     */
    private String product_price;
    /**
     * Stock is kept as a raw string rather than a boolean, so its accepted values are whatever the
     * caller reads and interprets.
     */
    private String instock;


    private String product_desc;
    private String service_tax_amount;
    private String product_discount;
    private String sales_tax_amount;
    /**
     * Stored exactly as given; nothing here joins it with the base URLs held in Img_base_link.
     */
    private String product_image;

    /**
     * min_variant and max_variant are independent strings; nothing enforces that the minimum is
     * not greater than the maximum.
     */
    private String min_variant;
    private String max_variant;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitial_qty() {
        return initial_qty;
    }

    public void setInitial_qty(String initial_qty) {
        this.initial_qty = initial_qty;
    }

    public String getProduct_type_id() {
        return product_type_id;
    }

    public void setProduct_type_id(String product_type_id) {
        this.product_type_id = product_type_id;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getInstock() {
        return instock;
    }

    public void setInstock(String instock) {
        this.instock = instock;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getService_tax_amount() {
        return service_tax_amount;
    }

    public void setService_tax_amount(String service_tax_amount) {
        this.service_tax_amount = service_tax_amount;
    }

    public String getProduct_discount() {
        return product_discount;
    }

    public void setProduct_discount(String product_discount) {
        this.product_discount = product_discount;
    }

    public String getSales_tax_amount() {
        return sales_tax_amount;
    }

    public void setSales_tax_amount(String sales_tax_amount) {
        this.sales_tax_amount = sales_tax_amount;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getMin_variant() {
        return min_variant;
    }

    public void setMin_variant(String min_variant) {
        this.min_variant = min_variant;
    }

    public String getMax_variant() {
        return max_variant;
    }

    public void setMax_variant(String max_variant) {
        this.max_variant = max_variant;
    }
}
