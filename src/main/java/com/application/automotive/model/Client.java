/*
 * Holds a client's name, mobile number and category, plus a static list of clients shared by all
 * callers.
 */
package com.application.automotive.model;

import java.util.ArrayList;

public class Client {
    private String name;
    private String mobile;
    private String category;
   /**
    * setClientInfo replaces this list wholesale, so code holding the old reference will not see
    * the new one.
    */
   public static ArrayList<Client> clientInfo = new ArrayList<>();

    public static void setClientInfo(ArrayList<Client> clientInfo) {
        Client.clientInfo = clientInfo;
    }

    public static ArrayList<Client> getClientInfo() {
        return clientInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCategory() {
        return category;
    }


    /**
     * Category comes before mobile, unlike the field order, so callers must pass name, category,
     * mobile.
     */
    public Client(String name,  String category,String mobile) {
        this.name = name;
        this.mobile = mobile;
        this.category = category;


    }
}
