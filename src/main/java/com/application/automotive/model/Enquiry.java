/*
 * Holds one enquiry as plain strings: who sent it, the vehicle and part asked for, the quantity,
 * two images and a date. SendEnquiry posts every field except the id and date, and EnquiryAdapter
 * lists the id, vehicle fields, description, quantity and date.
 */
package com.application.automotive.model;

public class Enquiry {
    /**
     * Text of the row's R.id.id view, which the enquiry list deletes by; the test stores an
     * enquiry without setting it.
     */
    private String id;
    private String name;
    /**
     * Sent as the "mobile" form field.
     */
    private String number;
    private String vehicle;
    private String model;
    private String version;
    private String fuel;
    private String description;
    /**
     * A string, shown after " x " and posted as it is.
     */
    private String quantity;
    private String date;
    /**
     * Posted as "image1" and "image2"; ServerRequest sends a null value as an empty string.
     */
    private String imgStr1;
    private String imgStr2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImgStr1() {
        return imgStr1;
    }

    public void setImgStr1(String imgStr1) {
        this.imgStr1 = imgStr1;
    }

    public String getImgStr2() {
        return imgStr2;
    }

    public void setImgStr2(String imgStr2) {
        this.imgStr2 = imgStr2;
    }
}
