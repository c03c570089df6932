/*
 * Runs a QoS measurement on Android on its own thread: start checks for a context and launches a
 * thread that executes run. run checks for a client, marks the measurement running, tells each
 * control listener it started, loads the measurement kit library and data files, then builds
 * TestSettings from Android service implementations into the inherited testSettings field. Any
 * exception in run is printed and passed to each control listener's onMeasurementError, then
 * running is cleared.
 */
package at.syritec.nettest.qos.android;

import android.content.Context;
import android.preference.PreferenceManager;

import at.syritec.nettest.qos.QoSMeasurementClient;
import at.syritec.nettest.qos.QoSMeasurementClientControlListener;
import at.syritec.nettest.qos.android.exception.NoClientProvidedException;
import at.syritec.nettest.qos.android.exception.NoContextProvidedException;
import at.syritec.nettest.qos.android.impl.AudioStreamingServiceAndroidImpl;
import at.syritec.nettest.qos.android.impl.MkitServiceAndroidImpl;
import at.syritec.nettest.qos.android.impl.TracerouteAndroidImpl;
import at.syritec.nettest.qos.android.impl.TrafficServiceImpl;
import at.syritec.nettest.qos.android.impl.WebsiteTestServiceImpl;
import at.syritec.nettest.qos.android.util.HelperFunctions;

import co.syvitro.android.wind.q.R;

import io.ooni.mk.MKVersion;

import qoslib.client.core.engine.measurement.qos.settings.TestSettings;
import qoslib.client.core.shared.types.QoSTestType;

import java.util.ArrayList;
import java.util.List;

import lib.resources.android.files.CoroutineLauncher;

public class QoSMeasurementClientAndroid extends QoSMeasurementClient implements Runnable {
	/**
	 * Must be set before start; it supplies preferences, file paths, the cache directory and the
	 * Android service implementations.
	 */
	private Context context;
	private String text;

	private void prepareMeasurementKit() {
		// A load failure is an UnsatisfiedLinkError, an Error that the Exception handler in run
		// does not catch.
		System.loadLibrary("measurement_kit");
		// copy the bundled certificate and geo databases only once
		if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("qos_mkit_raw_data_copied", false)) {
			CoroutineLauncher.copyRawResource(context, R.raw.cacert, "cacert.pem");
			CoroutineLauncher.copyRawResource(context, R.raw.country, "country.mmdb");
			CoroutineLauncher.copyRawResource(context, R.raw.asn, "asn.mmdb");

			// The flag is written only after all three copy calls return, and apply saves it
			// asynchronously.
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putBoolean("qos_mkit_raw_data_copied", true)
					.apply();
		}
		// These paths are assigned on every call, whether or not the files were copied this time.
		MkitServiceAndroidImpl.cacertPath =
				CoroutineLauncher.getFilePath(context, "cacert.pem");
		MkitServiceAndroidImpl.asnDbPath =
				CoroutineLauncher.getFilePath(context, "asn.mmdb");
		MkitServiceAndroidImpl.countryDbPath =
				CoroutineLauncher.getFilePath(context, "country.mmdb");

		MKVersion.getVersionMK();
	}

	@Override
	public void run() {
		try {
            // Checked before running is set, so a missing client is reported to listeners through
            // the catch block.
            if (client == null)
                throw new NoClientProvidedException("Called run without providing the necessary client");
            running.set(true);
			for(QoSMeasurementClientControlListener listener : controlListeners) {
				listener.onMeasurementStarted(enabledTypes);
			}

			// Listeners have already received onMeasurementStarted, so a failure here reaches them
			// as an error after the start event.
			prepareMeasurementKit();

            TestSettings settings = new TestSettings();
            settings.cacheDir = context.getCacheDir();
            settings.websiteTestService = new WebsiteTestServiceImpl(context);
            settings.audioStreamingService = new AudioStreamingServiceAndroidImpl(context);
            settings.trafficService = new TrafficServiceImpl();
            settings.tracerouteServiceClass = TracerouteAndroidImpl.class;
            settings.mkitServiceClass = MkitServiceAndroidImpl.class;

            settings.systemInfo = HelperFunctions.getSystemInfo(context);
            // Stored only after every settings field has been filled in.
            testSettings = settings;

            List<String> strEnabledTypes = new ArrayList<>();
            for(QoSTestType type : enabledTypes) {
                strEnabledTypes.add(type.value);
            }

            strEnabledTypes.toString();
            throw null;
        } catch (final Exception e) {
			e.printStackTrace();
			// running is still true while listeners handle the error; it is cleared only
			// afterwards.
			for(QoSMeasurementClientControlListener listener : controlListeners) {
				listener.onMeasurementError(e);
			}
			running.set(false);
		}
	}
	
	@Override
	public void start() {
		// Reset before the context check, so it is cleared even when start throws.
		cancelled.set(false);
		// Checked on the caller's thread, so a missing context throws to the caller instead of
		// reaching onMeasurementError.
		if (context == null)
			throw new NoContextProvidedException();
		threadRunner = new Thread(this);
		threadRunner.start();
	}

}
