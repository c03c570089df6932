/*
 * Holds the text and colours of a tile text as plain strings, with no parsing or checking.
 */
package co.syvitro.android.wind.common.configuration.model;

/**
 * A tile text with its colours ("#RRGGBB" strings).
 */
public class Title {
    private String text;
    private String color;
    /**
     * The background colour behind the text, stored as given and possibly null.
     */
    private String bgColor;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
