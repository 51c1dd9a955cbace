/*
 * Immutable click record that list adapters pass to the screens that react to row clicks.
 */
package com.zalsanix.android.base;

/**
 * A click on a list row: the row position plus an action code telling which part was clicked (its
 * meaning is set by each subclass). position() and action() are the same values under the short
 * names some callers use.
 */
public class BaseClickEvent {

    private final int position;
    private final int action;

    public BaseClickEvent(int position, int action) {
        this.position = position;
        this.action = action;
    }

    public int getPosition() {
        return position;
    }

    public int getAction() {
        return action;
    }

    public int position() {
        return position;
    }

    public int action() {
        return action;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so a subclass event at row 3 with action 1 prints as that
        // subclass's name followed by {position=3, action=1}.
        return getClass().getSimpleName() + "{position=" + position + ", action=" + action + "}";
    }
}
