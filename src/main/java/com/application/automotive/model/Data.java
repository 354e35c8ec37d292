/*
 * Holds a brand id, vehicle id and category together as one mutable record, with no shared list.
 */
package com.application.automotive.model;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until its setter
 * runs.
 */
public class Data {
    String brand_id;
    String vehicle_id;
  String ccategory;



    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getCcategory() {
        return ccategory;
    }

    public void setCcategory(String ccategory) {
        this.ccategory = ccategory;
    }
}
