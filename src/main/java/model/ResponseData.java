/*
 * Serializable name and value pair, both set by the constructor.
 */
package model;

import java.io.Serializable;

public class ResponseData implements Serializable {
    public String name;
    public String value;

    public ResponseData(String str, String str2) {
        this.name = str;
        this.value = str2;
    }
}
