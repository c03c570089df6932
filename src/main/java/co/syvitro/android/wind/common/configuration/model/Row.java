/*
 * Holds one row's tiles in the order they were given; the list is null when the row has none.
 */
package co.syvitro.android.wind.common.configuration.model;

import java.util.ArrayList;

/**
 * One row of dashboard tiles.
 */
public class Row {
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }
}
