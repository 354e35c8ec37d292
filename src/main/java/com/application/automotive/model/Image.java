/*
 * Wraps one image as a string or a byte array, with a static list of images shared across the
 * class.
 */
package com.application.automotive.model;

import java.util.ArrayList;

public class Image {
    byte[] imgbyte;
    String imgStr;
    public static ArrayList<Image> imageInfo = new ArrayList<>();

    public Image() {
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    /**
     * Sets only the string form, and the byte array stays null until setImgbyte is called.
     */
    public Image(String imgStr) {
        this.imgStr = imgStr;

    }

    public static void setImageInfo(ArrayList<Image> imageInfo) {
        Image.imageInfo = imageInfo;
    }

    public void setImgbyte(byte[] imgbyte) {
        this.imgbyte = imgbyte;
    }

    public static ArrayList<Image> getImageInfo() {
        return imageInfo;
    }

    public byte[] getImgbyte() {
        return imgbyte;
    }
}
