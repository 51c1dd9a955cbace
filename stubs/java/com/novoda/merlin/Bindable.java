// Stand-in (stubs/): part of the replacement for Novoda Merlin (connectivity), which is not served.
package com.novoda.merlin;

/** Called on the main thread with the network state once Merlin is bound. */
public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
