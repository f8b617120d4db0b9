/*
 * Holds a service name with an int image value; the constructor sets both, and each setter
 * replaces one field.
 */
package com.fenralor.user.model;

public class AccountModel {
    String ServiceName;
    /**
     * Stored as a plain int; nothing here checks that it refers to an actual image.
     */
    int ServiceImg;

    public AccountModel(String serviceName, int serviceImg) {
        ServiceName = serviceName;
        ServiceImg = serviceImg;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String serviceName) {
        ServiceName = serviceName;
    }

    public int getServiceImg() {
        return ServiceImg;
    }

    public void setServiceImg(int serviceImg) {
        ServiceImg = serviceImg;
    }
}
