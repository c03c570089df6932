/*
 * Plain holder for one dashboard tile, filled through its setters from a parsed configuration. It
 * has no logic: each getter returns exactly what was set, and returns null when the source gave no
 * value.
 */
package co.syvitro.android.wind.common.configuration.model;

import java.util.ArrayList;

/**
 * One dashboard tile: its type ("status" for the status tile), where a tap leads (target, a deep
 * link), the analytics label, its texts, background, size and either an icon or a stack of
 * parallax layers.
 */
public class Item {
    private String id;
    private String type;
    private String target;
    private String analytics;
    private String text;
    private String background;
    /**
     * Size is null when the tile declares none; code that reads its ratios must check for that
     * first.
     */
    private Size size;
    private Title title;
    /**
     * Subtitle and supertitle reuse Title, so each one carries its own text and colours
     * independently of the main title.
     */
    private Title subtitle;
    private Title supertitle;
    /**
     * The class itself does not enforce that a tile has only one of icon and layers; both may be
     * set, or neither.
     */
    private Icon icon;
    private ArrayList<Layer> layers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAnalytics() {
        return analytics;
    }

    public void setAnalytics(String analytics) {
        this.analytics = analytics;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public Title getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Title subtitle) {
        this.subtitle = subtitle;
    }

    public Title getSupertitle() {
        return supertitle;
    }

    public void setSupertitle(Title supertitle) {
        this.supertitle = supertitle;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    /**
     * This returns the stored list itself, not a copy, so changes made through it, such as setting
     * a Layer's index, change this item.
     */
    public ArrayList<Layer> getLayers() {
        return layers;
    }

    public void setLayers(ArrayList<Layer> layers) {
        this.layers = layers;
    }
}
