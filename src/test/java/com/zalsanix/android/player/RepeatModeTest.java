/*
 * Checks that RepeatMode.getNext gives LOOP for null, then steps through SINGLE, SHUFFLE and LIST
 * before wrapping back to LOOP.
 */
package com.zalsanix.android.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The repeat button's cycle that the player's controls rest on. */
public class RepeatModeTest {
    @Test
    public void theRepeatButtonCyclesLoopSingleShuffleList() {
        RepeatMode mode = RepeatMode.getNext(null);
        assertEquals(RepeatMode.LOOP, mode);
        StringBuilder order = new StringBuilder(mode.name());
        // Four steps from LOOP cover the other three modes plus the wrap, so the last name shows
        // that the cycle closes.
        for (int i = 0; i < 4; i++) {
            mode = RepeatMode.getNext(mode);
            order.append(' ').append(mode.name());
        }
        assertEquals("LOOP SINGLE SHUFFLE LIST LOOP", order.toString());
    }
}
