/*
 * Lists repeat modes with LOOP as default. getNext cycles LOOP to SINGLE to SHUFFLE to LIST to
 * LOOP, and maps null to LOOP.
 */
package com.zalsanix.android.player;

public enum RepeatMode {
    SINGLE, LOOP, LIST, SHUFFLE;

    public static RepeatMode getDefault() {
        return LOOP;
    }

    public static RepeatMode getNext(RepeatMode current) {
        if (current == null) {
            return getDefault();
        }
        switch (current) {
            case LOOP:
                return SINGLE;
            case LIST:
                return LOOP;
            case SHUFFLE:
                return LIST;
            case SINGLE:
                return SHUFFLE;
            default:
                return getDefault();
        }
    }
}
