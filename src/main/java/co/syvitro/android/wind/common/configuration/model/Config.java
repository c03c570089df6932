package co.syvitro.android.wind.common.configuration.model;

import java.util.ArrayList;

/**
 * Root of a dashboard configuration document (YAML or JSON): one DashboardConfig per language.
 */
public class Config {
    private ArrayList<DashboardConfig> root;

    public ArrayList<DashboardConfig> getRoot() {
        return root;
    }

    public void setRoot(ArrayList<DashboardConfig> root) {
        this.root = root;
    }
}
