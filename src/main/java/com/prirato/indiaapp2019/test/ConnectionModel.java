package com.prirato.indiaapp2019.test;

/**
 * One connectivity reading: whether the device has a connected network.
 */
public class ConnectionModel {

    /**
     * Boxed, so it can hold null. ConnectionLiveData always passes true or false.
     */
    private Boolean isConnected;

    public ConnectionModel(Boolean isConnected) {
        this.isConnected = isConnected;
    }

    public Boolean getIsConnected() {
        return isConnected;
    }
}
