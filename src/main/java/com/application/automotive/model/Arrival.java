/*
 * Holds a description with an image, as a string or raw bytes, plus a class-wide list of such
 * items shared by all callers.
 */
package com.application.automotive.model;

import java.util.ArrayList;

public class Arrival {
    String description;
    byte[] imgbyte;
    String imgStr;
    /**
     * There is one list for the whole class, and the getter returns this same object, so one
     * caller's changes are seen by all.
     */
    public static ArrayList<Arrival> imageInfo = new ArrayList<>();

    public Arrival() {
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    /**
     * The arguments go description then image string, and the byte array stays null here.
     */
    public Arrival(String description,String imgStr) {
        this.imgStr = imgStr;
        this.description = description;

    }

    public static ArrayList<Arrival> getImageInfo() {
        return imageInfo;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getImgbyte() {
        return imgbyte;
    }

    public static void setImageInfo(ArrayList<Arrival> imageInfo) {
        Arrival.imageInfo = imageInfo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgbyte(byte[] imgbyte) {
        this.imgbyte = imgbyte;
    }
}
