package co.syvitro.android.wind.common.configuration.model;

/**
 * One parallax layer of a tile: a remote URL or a local drawable name; index is its position in
 * the stack (set when the tile is drawn), axis is horizontal, vertical or both, and reverse moves
 * it against the scroll.
 */
public class Layer {
    private String remote;
    private String local;
    private int index;
    private String axis;
    private boolean reverse;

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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAxis() {
        return axis;
    }

    public void setAxis(String axis) {
        this.axis = axis;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
