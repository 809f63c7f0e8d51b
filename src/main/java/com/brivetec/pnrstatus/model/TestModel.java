/*
 * Groups one response's product and category lists with a load time, an md5Sql string, a gateway
 * string and the image base links. Every field starts null and is filled only by its setter, so
 * callers should check for null before iterating the lists.
 */
package com.brivetec.pnrstatus.model;

import java.util.ArrayList;

public class TestModel {

    private ArrayList<Product> product;
    private String load_time;
    /**
     * Stored as received; nothing here computes or verifies it against any content.
     */
    private String md5Sql;
    private String store_gateway;
    private Img_base_link img_base_link;
    /**
     * Kept alongside the product list, but nothing in this class links products to categories.
     */
    private ArrayList<Category> category;

    public ArrayList<Product> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<Product> product) {
        this.product = product;
    }

    public String getLoad_time() {
        return load_time;
    }

    public void setLoad_time(String load_time) {
        this.load_time = load_time;
    }

    public String getMd5Sql() {
        return md5Sql;
    }

    public void setMd5Sql(String md5Sql) {
        this.md5Sql = md5Sql;
    }

    public String getStore_gateway() {
        return store_gateway;
    }

    public void setStore_gateway(String store_gateway) {
        this.store_gateway = store_gateway;
    }

    public Img_base_link getImg_base_link() {
        return img_base_link;
    }

    public void setImg_base_link(Img_base_link img_base_link) {
        this.img_base_link = img_base_link;
    }

    public ArrayList<Category> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<Category> category) {
        this.category = category;
    }
}
