/*
 * Holds the lists of named remote resources that a configuration carries, each list set through
 * its setter.
 */
package co.syvitro.android.wind.common.configuration.model;

import java.util.ArrayList;

/**
 * Named remote resources of a configuration: images of bundle groups, of screens (assets) and of
 * bundles.
 */
public class Resources {
    /**
     * Each list is null when the configuration leaves it out, and each getter returns the stored
     * list itself rather than a copy.
     */
    private ArrayList<Resource> bundleGroups;
    private ArrayList<Resource> assets;
    private ArrayList<Resource> bundles;

    public ArrayList<Resource> getBundleGroups() {
        return bundleGroups;
    }

    public void setBundleGroups(ArrayList<Resource> bundleGroups) {
        this.bundleGroups = bundleGroups;
    }

    public ArrayList<Resource> getAssets() {
        return assets;
    }

    public void setAssets(ArrayList<Resource> assets) {
        this.assets = assets;
    }

    public ArrayList<Resource> getBundles() {
        return bundles;
    }

    public void setBundles(ArrayList<Resource> bundles) {
        this.bundles = bundles;
    }
}
