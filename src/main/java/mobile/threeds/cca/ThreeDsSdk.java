/*
 * Entry point that creates the shared CcaProcessor and starts initialisation. init checks the
 * processor's state transition and the JWT, then runs an InitTask with the JWT and
 * CcaProcessor.configToken, cancelling an earlier task that is still in progress. Each failure is
 * reported through notifyError to the SetupListener passed into init.
 */
package mobile.threeds.cca;

import android.os.AsyncTask;

import cardinal.sdk.processor.CcaProcessor;
import cardinal.sdk.processor.ProcessorError;
import cardinal.sdk.processor.ProcessorState;
import cardinal.sdk.processor.StateUtil;
import mobile.threeds.cca.internal.task.InitTask;
import sdk.config.listener.SetupListener;

import org.json.JSONException;

public class ThreeDsSdk {

    public static ThreeDsSdk instance;
    public static CcaProcessor processor;
    public static final Object lock = new Object();
    public static boolean initialized;
    private AsyncTask<Void, Void, Void> currentInitTask;

    /**
     * processor is static and assigned only here, so getInstance must have run before init.
     */
    public static synchronized ThreeDsSdk getInstance(){
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ThreeDsSdk();
                    processor = CcaProcessor.getInstance();
                }
            }
        }
        return instance;
    }

    public void init(String jwt, SetupListener setupListener) {
        CcaProcessor.log.info(CcaProcessor.TAG,"CCAProcessor Init 1 called");
        // The listener is stored before any check so that every error path below can reach it
        // through notifyError.
        processor.setupListener = setupListener;

        // StateUtil decides whether moving from the current state to InitStarted is allowed. A
        // refusal gives error 10201 with both states in the message.
        if (StateUtil.isValidTransition(CcaProcessor.state, ProcessorState.InitStarted)) {
            if (jwt == null || jwt.isEmpty()) {
                CcaProcessor.log.error(CcaProcessor.TAG, new ProcessorError(10202,"Cardinal Init Error : INVALID JWT"));
                processor.notifyError(10202,"Cardinal Init Error : INVALID JWT");
                return;
            }
            processor.sessionId = jwt;
            try {
                // Starts the init task with the JWT and the config token
                AsyncTask<Void, Void, Void> cardinalInitTaskV2 = new InitTask(processor,jwt,CcaProcessor.configToken);
                // The earlier task is cancelled with interruption only when an init is already in
                // flight; currentInitTask then tracks the newest task.
                if (CcaProcessor.state == ProcessorState.InitStarted && currentInitTask != null)
                {
                    CcaProcessor.log.info(CcaProcessor.TAG,"Previous Centinel API Init Task Cancelled");
                    currentInitTask.cancel(true);
                }
                cardinalInitTaskV2.execute(new Void[0]);
                currentInitTask = cardinalInitTaskV2;
                // The state becomes InitStarted only after the task is created and executed. A
                // JSONException while creating the InitTask leaves the state unchanged and reports
                // 10205.
                CcaProcessor.state = ProcessorState.InitStarted;

            } catch (JSONException e) {
                CcaProcessor.log.error(CcaProcessor.TAG, new ProcessorError(10205,"Cardinal Init Error"+ e.getLocalizedMessage()));
                processor.notifyError(10205,"Cardinal Init Error" + e.getMessage());
            }
        } else {
            CcaProcessor.log.error(CcaProcessor.TAG,new ProcessorError(10201,"Error: Current State, Next state  :" + CcaProcessor.state + ", " + ProcessorState.InitStarted));
            processor.notifyError(10201,"Error: Current State, Next state  :" + CcaProcessor.state + ", " + ProcessorState.InitStarted);
        }
    }
}
