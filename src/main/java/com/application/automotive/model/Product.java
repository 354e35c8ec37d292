/*
 * Holds one product as strings: name, price, list price and stock. ReceiveProductInformation fills
 * them from a server object and DetailsActivity shows them with labels.
 */
package com.application.automotive.model;

import java.util.ArrayList;

public class Product {
    /**
     * Also the key DetailsActivity looks a stored product up by.
     */
    private String name;
    /**
     * Kept as text, so "4800" is shown as received.
     */
    private String price;
    private String listprice;
    private String stock;
    /**
     * Filled by ReceiveProductInformation; VehicleActivity copies it into product_master.
     */
    public static ArrayList<Product> productInfo = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getListprice() {
        return listprice;
    }

    public void setListprice(String listprice) {
        this.listprice = listprice;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
