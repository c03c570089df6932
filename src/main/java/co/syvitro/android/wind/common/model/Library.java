package co.syvitro.android.wind.common.model;

/**
 * One open source library: its name and home page, and its license with the license text's URL.
 */
public class Library {
    public String name;
    public String url;
    public String license;
    public String licenseUrl;
}
