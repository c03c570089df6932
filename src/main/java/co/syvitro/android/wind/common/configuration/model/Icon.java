package co.syvitro.android.wind.common.configuration.model;

/**
 * A tile icon: a remote URL or a local drawable name, a tint colour and where it sits in the tile.
 */
public class Icon {
    private Alignment alignment;
    private String remote;
    private String local;
    private String color;

    public Alignment getAlignment() {
        return alignment;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
