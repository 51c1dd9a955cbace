/*
 * Mutable display state for one list item, in which the accessors and fields have different names:
 * getIcon and setIcon use count, getTitle and setTitle use label, and isNotSeen reads expanded.
 */
package com.zalsanix.android.model;

public class ItemState {

    private int count;
    private String label;
    private boolean selected;
    private boolean expanded;

    public int getIcon() {
        return count;
    }

    public void setIcon(int count) {
        this.count = count;
    }

    public String getTitle() {
        return label;
    }

    public void setTitle(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * No method in this class assigns expanded, so this returns false for every instance.
     */
    public boolean isNotSeen() {
        return expanded;
    }
}
