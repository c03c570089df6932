package co.syvitro.android.wind.common.configuration.model;

/**
 * Share of the row width a tile takes (out of 100) and its height as a percentage of the list
 * width.
 */
public class Size {
    private int widthRatio;
    private int heightRatio;

    public int getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }

    public int getHeightRatio() {
        return heightRatio;
    }

    public void setHeightRatio(int heightRatio) {
        this.heightRatio = heightRatio;
    }
}
