package co.syvitro.android.wind.common.configuration.model;

/**
 * Icon placement in a tile: x is Left, Center or Right; y is Top, Center or Bottom.
 */
public class Alignment {
    private String x;
    private String y;

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
