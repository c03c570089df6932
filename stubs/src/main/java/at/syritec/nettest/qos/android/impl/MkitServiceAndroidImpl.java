// Stand-in for the speed-test SDK (not in the tree): the measurement-kit test service of a QoS run, with the
// paths of the data files that measurement-kit reads.
package at.syritec.nettest.qos.android.impl;

public class MkitServiceAndroidImpl {
    public static String cacertPath;
    public static String asnDbPath;
    public static String countryDbPath;
}
