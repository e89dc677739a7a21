/*
 * Immutable event with one flag, which is true when the active network offered internet access at
 * posting time.
 */
package com.melvirel.app.special.network;

/**
 * Event posted by NetWorkStateReceiver whenever the connectivity changes.
 */
public class NetworkMsg {

    private final boolean haveNetwork;

    public NetworkMsg(boolean haveNetwork) {
        this.haveNetwork = haveNetwork;
    }

    public boolean isHaveNetwork() {
        return haveNetwork;
    }
}
