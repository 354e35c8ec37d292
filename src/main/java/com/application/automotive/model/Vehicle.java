/*
 * Pairs a vehicle id and name with a brand id and keeps a static list of vehicles shared by all
 * callers.
 */
package com.application.automotive.model;

import java.util.ArrayList;

public class Vehicle {
    private String brand_id;
    private String vehicle_id;
    private String vehicle_name;
    /**
     * The getter hands out this same object, so edits through it are seen everywhere until
     * setVehicleInfo swaps in another list.
     */
    public static ArrayList<Vehicle> vehicleInfo = new ArrayList<>();

    public static void setVehicleInfo(ArrayList<Vehicle> vehicleInfo) {
        Vehicle.vehicleInfo = vehicleInfo;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setVehicle_name(String vehicle_name) {
        this.vehicle_name = vehicle_name;
    }

    public static ArrayList<Vehicle> getVehicleInfo() {
        return vehicleInfo;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getVehicle_name() {
        return vehicle_name;
    }


    /**
     * The order is brand id, vehicle id, then name, and since all three are strings a swapped
     * order still compiles.
     */
    public Vehicle(String brand_id, String vehicle_id, String vehicle_name) {
        this.brand_id = brand_id;
        this.vehicle_id = vehicle_id;
        this.vehicle_name = vehicle_name;

    }

    public Vehicle() {
    }
}
