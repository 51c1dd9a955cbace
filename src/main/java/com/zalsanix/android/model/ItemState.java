package com.zalsanix.android.model;

/**
 * Mutable state for one list item. Fields start at Java defaults: count 0, label null, both flags
 * false.
 */
public class ItemState {

    private int count;
    private String label;
    private boolean selected;
    private boolean expanded;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
