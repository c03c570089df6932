package co.syvitro.android.wind.common.model;

import java.util.ArrayList;

/**
 * The open source libraries listed in the licenses.yml asset (key "data").
 */
public class Libraries {
    public ArrayList<Library> data;
}
