/*
 * Pairs a brand id with its name and keeps a static list of brands shared across the class.
 */
package com.application.automotive.model;

import java.util.ArrayList;

public class Brand {
    private String id;
    private String brand_name;

    public void setId(String id) {
        this.id = id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
    /**
     * The setter replaces this reference rather than copying entries, so callers keep whatever
     * list they last fetched.
     */
    public static ArrayList<Brand> brandInfo = new ArrayList<>();

    public static ArrayList<Brand> getBrandInfo() {
        return brandInfo;
    }

    public static void setBrandInfo(ArrayList<Brand> brandInfo) {
        Brand.brandInfo = brandInfo;
    }

    public String getId() {
        return id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    /**
     * Both values are stored as given, with no null check.
     */
    public Brand(String id, String brand_name) {
        this.id = id;
        this.brand_name = brand_name;
    }

    public Brand() {
    }
}
