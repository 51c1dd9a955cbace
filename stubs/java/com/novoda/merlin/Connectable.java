// Stand-in (stubs/): part of the replacement for Novoda Merlin (connectivity), which is not served.
package com.novoda.merlin;

/** Called on the main thread when the device gets a connected network. */
public interface Connectable {
    void onConnect();
}
