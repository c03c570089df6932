/*
 * Runs the setup and validation flow behind one process-wide processor. ThreeDsSdk.init stores the
 * JWT and starts initialisation, and startDeviceFingerprint then launches a DeviceFingerprintTask.
 * That task receives this processor, which implements the ProfilingListener callbacks
 * onFingerprintSuccess and onInitError. Setup completion and errors go to setupListener, and
 * challenge outcomes go to validateListener through completeValidation or onStepUpValidated. The
 * static fields state, timeoutTimer, configToken and appContext are shared by every caller, and
 * config and setupListener must be set before fingerprinting starts because both are dereferenced
 * without null checks.
 */
package cardinal.sdk.processor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import l.d.a.c.profile.ProfilingListener;
import challenge.DeviceFingerprintTask;
import challenge.DeviceFingerprintView;
import sdk.config.listener.SetupListener;
import sdk.config.listener.ValidationListener;
import result.ActionCode;
import result.SdkConfig;
import result.ValidationResult;
import sdk.core.scheme.Scheme;
import mobile.threeds.shared.core.util.Logger2;
import mobile.threeds.shared.core.util.SdkConstants;

import org.json.JSONException;

/*
 This is the Cca processor which manages initializing, device fingerprinting and challenging the user
 */
public class CcaProcessor implements ProfilingListener{


    public static final String TAG = "b";
    public static Logger2 log = Logger2.getInstance();
    /**
     * The StaticFieldLeak lint warning is suppressed because this static instance holds Context
     * and Activity fields.
     */
    @SuppressLint(value = {"StaticFieldLeak"})
    public static CcaProcessor instance = null;
    public static final Object instanceLock = new Object();
    public static boolean initiated;
    public static String configToken;
    //To set the current state
    public static ProcessorState state;
    public static Context appContext;
    public SetupListener setupListener;
    public ValidationListener validateListener;
    /**
     * TimeoutTimer.run sets this, and completeValidation and onStepUpValidated cancel it and set
     * it back to null.
     */
    public static CountDownTimer timeoutTimer = null;
    /**
     * Starts true and only onFingerprintSuccess clears it, while both error paths set it back to
     * true. While it is true, a repeat startDeviceFingerprint for the same consumerSessionId
     * starts no new task.
     */
    public boolean awaitingFingerprint = true;
    public Context context;
    public Activity activity;

    public SessionInfo deviceSession;
    public SdkConfig config;

    public String sessionId;  // base64JWTToken

    public CcaProcessor(){

    }

    // To manage singleton instance across the app
    public static synchronized CcaProcessor getInstance()
    {
        log.info(TAG, "CCAProcessor getInstance called");
        // The method is already synchronized, so the inner lock is a second guard. The state is
        // set to New only when the instance is first created, so later calls leave the state
        // untouched.
        if (instance == null)
        {
            synchronized (instanceLock)
            {
                if (instance == null)
                {
                    instance = new CcaProcessor();
                    state = ProcessorState.New;

                    log.info("CardinalEvent","Controller Type : " + Scheme.CARDINAL.name());
                    log.info(TAG,"CCAProcessor Instance created");
                    log.info(TAG, "Build Version " + SdkConstants.buildVersion);
                }
            }
        }
        return instance;
    }


    /**
     * Device Fingerprinting method processing to get the consumerSessionId from session info.
     *
     * to invoke setupListener to refer back to the consumer with the progress
     *
     * @param deviceSession the device session context
     */
    public void startDeviceFingerprint(SessionInfo deviceSession) {
        // A repeat call for the stored consumerSessionId while awaitingFingerprint is still true,
        // including after an error, completes setup at once from the stored session. A null
        // argument, or a null stored consumerSessionId, throws NullPointerException here.
        if(this.deviceSession != null && this.deviceSession.consumerSessionId.equals(deviceSession.consumerSessionId) && awaitingFingerprint) {
            log.info(TAG,"Ignoring, the DeviceFingerPrintTask");
            log.info(TAG,"ConsumerSessionId : " +this.deviceSession.consumerSessionId);
            completeSetup(this.deviceSession);
        }
        else {
            /**
             * To Store session info which consumerSessionId from here
            */
            this.deviceSession = deviceSession;
            // Without cache, setup is reported complete immediately and fingerprinting continues
            // in the background. With cache, completion waits for onFingerprintSuccess.
            if (!config.cacheEnabled) {
                completeSetup(deviceSession);
            }

            log.info(TAG,"DeviceFingerprint OrgUnitIdL : " + deviceSession.config.errors.orgUnitId);
            try {
                log.info(TAG,"CCAProcessor DeviceFingerPrint Task Initialized");
                // The task gets this processor as its listener, the errors section of the session
                // config and the configured timeout.
                DeviceFingerprintTask deviceFingerprintTask = new DeviceFingerprintTask(this,deviceSession.config.errors,config.timeoutMs);
                deviceFingerprintTask.execute(new Void[0]);
                if(config.debugEnabled){
                    DeviceFingerprintView deviceFingerprintView= new DeviceFingerprintView(appContext,deviceSession.config.details);
                }
            } catch (JSONException e) {
                String errorString = "Cardinal DF Error "+ e.getLocalizedMessage();
                // The failure is logged as 10218 but reported as 10217. The listener hears of it
                // only when cache is enabled, because without cache completeSetup has already
                // reported success above.
                log.error(TAG,new ProcessorError(10218,"Cardinal DF Error "));
                if (config.cacheEnabled) {
                    awaitingFingerprint = true;
                    ValidationResult res =
                            new ValidationResult(false, ActionCode.ERROR, 10217, "CCAProcessor Init Error : " + errorString);
                    setupListener.onValidated(res,null);
                }
            }

        }
    }

    /**
     * Moves the state to InitCompleted and hands the consumerSessionId to setupListener, which
     * must be non-null here, unlike in notifyError.
     */
    public final void completeSetup(SessionInfo deviceSession) {
        log.info(TAG,"CCAProcessor Setup Completed");
        state = ProcessorState.InitCompleted;
        setupListener.onSetupCompleted(deviceSession.consumerSessionId);
    }


    @Override
    public void onFingerprintSuccess() {
        log.info(TAG,"on DeviceFingerPrint Successfully ");
        if (config.cacheEnabled) {
            completeSetup(deviceSession);
        }
        // Once this is cleared, a later startDeviceFingerprint with the same consumerSessionId
        // runs a new task instead of completing from the stored session.
        awaitingFingerprint = false;
        log.flush();
    }

    @Override
    public void onInitError(int errorNumber, String errorDescription) {
        log.info(TAG,"onInitError Number: " + errorNumber);
        // The flag is reset so that a retry with the same consumerSessionId completes setup from
        // the stored session. The error goes to setupListener.onValidated with null as the second
        // argument.
        awaitingFingerprint = true;
        ValidationResult res =
                new ValidationResult(false, ActionCode.ERROR, errorNumber, "CCAProcessor Init CardinalError : " + errorDescription);
        setupListener.onValidated(res,null);
    }
    /**
     * Notify that validation is error or complete
     *
     * @param actionCode ActionCode status code
     * @param errorNumber additional error code
     * @param errorDescription error description
     * @param validationContext context passed on to the validation listener
     * @param consumerSessionId CSID
     *
     */
    public final void completeValidation(ActionCode actionCode, int errorNumber,String errorDescription, Context validationContext, String consumerSessionId) {
        // A missing listener throws before the timer is touched, so any pending timeout keeps
        // running in that case.
        if (validateListener == null) throw new InvalidInputException("InvalidInputException",new Throwable("Null CardinalValidateReceiver received on cca_continue"));
        // Cancelling and clearing the shared timer stops a pending TimeoutTimer from later firing
        // a second TIMEOUT result.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // The result is always marked unsuccessful and logged as an error, whatever the action
        // code.
        ValidationResult res =
                new ValidationResult(false, actionCode, errorNumber, errorDescription);
        log.error(TAG,new ProcessorError(errorNumber,errorDescription));
        validateListener.onValidated(validationContext, res, consumerSessionId);
        state = ProcessorState.Validated;

    }

    @Override
    public void onStepUpValidated(ValidationResult validationResult, String serverTransId) {
        log.info(TAG,"on StepUp Validated");
        log.info(TAG,"Action Code" + validationResult.actionCode);
        // This is the same timer teardown as completeValidation. Unlike there, validateListener is
        // not checked for null, and the instance context field is passed on.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        state = ProcessorState.Validated;
        validateListener.onValidated(context,validationResult,serverTransId);
    }

    /**
     * Does nothing when no setupListener is set. Otherwise it passes an empty string as the second
     * argument, where onInitError passes null.
     */
    public final void notifyError(int errorNumber, String errorDescription) {
        if (setupListener != null) {
            ValidationResult res = new ValidationResult(false, ActionCode.ERROR, errorNumber,errorDescription);
            setupListener.onValidated(res,"");
        }
    }

}
