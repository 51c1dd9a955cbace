// Stand-in (stubs/): part of the replacement for Novoda Merlin (connectivity), which is not served.
package com.novoda.merlin;

/** Whether a connected network was available when Merlin bound. */
public class NetworkStatus {
    private final boolean available;

    private NetworkStatus(boolean available) {
        this.available = available;
    }

    public static NetworkStatus newAvailableInstance() {
        return new NetworkStatus(true);
    }

    public static NetworkStatus newUnavailableInstance() {
        return new NetworkStatus(false);
    }

    public boolean isAvailable() {
        return available;
    }
}
