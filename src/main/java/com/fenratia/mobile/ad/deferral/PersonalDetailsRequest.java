/*
 * Carries a change to a user's contact details and login credentials as a request body. Gson
 * writes each private field under the JSON key in its annotation, so renaming a Java field keeps
 * the wire name, while editing an annotation changes it.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

public class PersonalDetailsRequest {

    @SerializedName("EmailAddr")
    private String emailAddr;
    
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    
    @SerializedName("OldPassword")
    private String oldPassword;
    
    @SerializedName("NewPassword")
    private String newPassword;
    
    @SerializedName("NewUserId")
    private String newUserId;
    
    /**
     * The five values are taken in the order email, phone, old password, new password, new user
     * id. All of them are Strings, so swapped arguments still compile and send values under the
     * wrong keys.
     */
    public PersonalDetailsRequest(String emailAddr, String phoneNumber, String oldPassword, String newPassword,
            String newUserId) {
        super();
        this.emailAddr = emailAddr;
        this.phoneNumber = phoneNumber;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.newUserId = newUserId;
    }
    
    public String getEmailAddr() {
        return emailAddr;
    }
    
    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }
    
    public String getPhoneNumber() {
        return phoneNumber;
    }
    
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    
    public String getOldPassword() {
        return oldPassword;
    }
    
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
    
    public String getNewPassword() {
        return newPassword;
    }
    
    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
    
    public String getNewUserId() {
        return newUserId;
    }
    
    public void setNewUserId(String newUserId) {
        this.newUserId = newUserId;
    }      
}
