// Stand-in for measurement-kit (io.ooni.mk, a native engine that is not served): its version query. No engine
// is bundled, so it names the stand-in.
package io.ooni.mk;

public class MKVersion {
    public static String getVersionMK() {
        return "none (measurement-kit stand-in)";
    }
}
