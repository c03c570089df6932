package co.syvitro.android.wind.common.configuration.model;

/**
 * A remote resource: its id and the URL it is loaded from.
 */
public class Resource {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
