// Stand-in for the speed-test SDK (not in the tree): the Android test service a QoS run is given in
// TestSettings (the app calls none of its tests).
package at.syritec.nettest.qos.android.impl;

public class TrafficServiceImpl {
}
