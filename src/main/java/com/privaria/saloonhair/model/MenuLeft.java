/*
 * Holds the display state of one left-menu row; every field is set in the constructor and none has
 * a setter.
 */
package com.privaria.saloonhair.model;

/**
 * One row of the left menu: a drawable resource for the icon, a name, whether it is the selected
 * row and whether it carries the "new" badge.
 */
public class MenuLeft {
    private int icon;
    private String name;
    /**
     * Fixed at construction, so changing the selected row means building new MenuLeft objects.
     */
    private boolean selected;
    private boolean isNew;

    public MenuLeft(int icon, String name, boolean selected, boolean isNew) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
        this.isNew = isNew;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isNew() {
        return isNew;
    }
}
