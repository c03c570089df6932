package challenge;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import result.ActionCode;
import vendor.payment.sdk.model.ValidateResponse;
import vendor.payment.sdk.network.jwt.JwtParser;
import vendor.payment.threeds.core.data.ChallengeParameters;
import vendor.payment.threeds.core.data.ChallengeResponse;
import api.ChallengeListener;
import vendor.payment.threeds.core.util.Logger;
import vendor.payment.threeds.core.util.SdkConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Challenge task
 */
public class ChallengeTask extends AsyncTask<Void, Void, Void> {

    public static final String TAG = ChallengeTask.class.getSimpleName();
    public final ChallengeParameters parameters;
    public final String baseUrl;
    public final ChallengeListener listener;
    public static final Logger logger = Logger.getInstance();

    /**
     * Challenge task constructor
     *
     * @param parameters A {@link ChallengeParameters} object to be consumed by the challenge api
     * @param listener   A {@link ChallengeListener} implementation object; callback mechanism
     * @param baseUrl    A {@link String} object that contains the base URL
     */
    public ChallengeTask(final ChallengeParameters parameters, final ChallengeListener listener, final String baseUrl) {
        this.parameters = parameters;
        this.listener = listener;
        this.baseUrl = baseUrl;
        logger.info(TAG, "Challenge task initialized");
    }

    /**
     * Builds the step-up request body: the challenge fields under BrowserPayload.StepUp, the client
     * agent and version, and, when present, the consumer session id and the server JWT.
     *
     * @param parameters A {@link ChallengeParameters} that is consumed by the challenge
     * @return A {@link JSONObject} object
     * @throws JSONException if there is an error during creation of the json object
     */
    public final JSONObject buildPayload(final ChallengeParameters parameters) throws JSONException {
        JSONObject jOrder = new JSONObject();
        JSONObject actionCode = new JSONObject();
        actionCode.putOpt("ChallengeCancel", charsToString(parameters.challengeCancel));
        actionCode.putOpt("ChallengeDataEntry", charsToString(parameters.challengeDataEntry));
        actionCode.putOpt("ChallengeHTMLDataEntry", charsToString(parameters.challengeHtmlDataEntry));
        actionCode.putOpt("OobContinue", parameters.oobContinue);
        actionCode.putOpt("ResendChallenge", charsToString(parameters.resendChallenge));
        actionCode.putOpt("TransactionId", charsToString(parameters.transactionId));
        actionCode.putOpt("ChallengeNoEntry", charsToString(parameters.challengeNoEntry));
        actionCode.putOpt("RequestorAppUrl", charsToString(parameters.requestorAppUrl));
        actionCode.putOpt("WhiteListDataEntry", charsToString(parameters.whiteListDataEntry));
        JSONObject payload = new JSONObject();
        payload.putOpt("PaymentType", "cca");
        payload.putOpt("StepUp", actionCode);
        JSONObject client = new JSONObject();
        client.putOpt("Agent", "CardinalMobileSdk_Android");
        client.putOpt("Version", SdkConstants.SDK_VERSION);
        jOrder.putOpt("BrowserPayload", payload);
        jOrder.putOpt("Client", client);
        if (parameters.consumerSessionId.length != 0) {
            jOrder.putOpt("ConsumerSessionId", charsToString(parameters.consumerSessionId));
        }
        if (parameters.serverJwt.length != 0) {
            jOrder.putOpt("ServerJWT", charsToString(parameters.serverJwt));
        }
        return jOrder;
    }

    /**
     * Converts a char array into a {@link String}
     *
     * @param chars The char array that needs to be formatted into a {@link String}
     * @return a new {@link String} object, or null if the array is null
     */
    public final String charsToString(final char[] chars) {
        if (chars == null) {
            return null;
        }
        return new String(chars);
    }

    /**
     * A general method to report errors through the listener
     *
     * @param e             The {@link Exception} class
     * @param detailedError the integer code associated with exception
     */
    public final void reportError(final Exception e, final int detailedError) {
        ValidateResponse er = new ValidateResponse(false, ActionCode.ERROR, detailedError, e.getMessage());
        listener.onValidated(er, null);
    }

    /**
     * Checks if the challenge was cancelled immediately upon starting the task.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (parameters.challengeCancel != null && Arrays.equals(parameters.challengeCancel, SdkConstants.CHALLENGE_CANCEL)) {
            logger.info(TAG, "Challenge Cancelled");
            ValidateResponse er = new ValidateResponse(false, ActionCode.CANCEL, 0, "");
            listener.onValidated(er, null);
        }
    }

    /**
     * A call to initiate the challenge through the background thread.
     */
    @Override
    public Void doInBackground(final Void... voids) {
        return sendChallenge();
    }

    /**
     * Posts the step-up request and dispatches the parsed response to the listener
     */
    public Void sendChallenge() {
        ActionCode actionCode = ActionCode.ERROR;
        URL endpoint;
        HttpURLConnection connection = null;
        OutputStreamWriter oos = null;
        BufferedReader br = null;
        try {
            endpoint = new URL(baseUrl + "Order/JWT/StepUp");
            connection = (HttpURLConnection) endpoint.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setReadTimeout(10000);
            oos = new OutputStreamWriter(connection.getOutputStream());
            logger.info(TAG, "Challenge task endpoint : " + endpoint.toString());
            oos.write(String.valueOf(buildPayload(parameters)));
            oos.flush();

            br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();

            // a cancelled challenge ignores the response; cleanup happens in finally
            if (parameters.challengeCancel != null && Arrays.equals(parameters.challengeCancel, SdkConstants.CHALLENGE_CANCEL)) {
                return null;
            }
            String output;
            while ((output = br.readLine()) != null) {
                sb.append(output);
                sb.append("\n");
            }
            String responseBody = sb.toString();

            oos.close();

            //parse the cres & payload values
            String decodedResponse = JwtParser.decodePayload(responseBody);
            JSONObject payloadJWT = new JSONObject(decodedResponse);
            String iss = payloadJWT.optString("iss", "");
            int iat = payloadJWT.optInt("iat", 0);
            int exp = payloadJWT.optInt("exp", 0);
            String jti= payloadJWT.optString("jti", "");
            String sessionId = payloadJWT.optString("ConsumerSessionId", "");;
            String referenceId = payloadJWT.optString("ReferenceId", "");
            String aud = payloadJWT.optString("aud", "");
            String payload = payloadJWT.optString("Payload", "");;

            int errCode = 0;
            boolean validated = false;
            ChallengeResponse zCRes = null;
            String errDescription = null;
            String vResponse = null;
            ValidateResponse validateResponse = null;

            if (payload != null && !payload.equalsIgnoreCase("")) {
                JSONObject PayloadObject = new JSONObject(payload);

                validated = PayloadObject.optBoolean("Successful", false);
                errCode = PayloadObject.optInt("ErrorNumber", 0);
                errDescription = PayloadObject.optString("ErrorDescription", "");

                String cRes = PayloadObject.optString("CRes", "");

                if (cRes != null && !cRes.equalsIgnoreCase("")) {

                    byte[] data = Base64.decode(cRes, 0);
                    String cResult = new String(data, StandardCharsets.UTF_8);

                    zCRes = new ChallengeResponse(cResult);

                }
                vResponse = PayloadObject.optString("ValidateResponse", "");

                if (vResponse != null && !vResponse.equalsIgnoreCase("")) {
                    validateResponse = new ValidateResponse(vResponse);
                }
            }


            if (errCode != 0) {
                ValidateResponse er = new ValidateResponse(false, actionCode, errCode, errDescription);
                listener.onValidated(er, null);
            } else {

                if (zCRes != null) {
                    logger.info(TAG, "Step update ready AcsCounterAtoS " + zCRes.getAcsCounterAtoS());
                    listener.onChallengeUpdate(zCRes);
                } else if (validated) {
                    listener.onValidated(validateResponse, vResponse);
                } else {
                    ValidateResponse er = new ValidateResponse(false, actionCode, 10702, "Challenge Response Error");
                    listener.onValidated(er, null);
                }
            }

        } catch (ProtocolException e) {
            logger.logException(TAG, "10613", e);
            reportError(e, 10613);
        } catch (MalformedURLException e) {
            logger.logException(TAG, "10616", e);
            reportError(e, 10616);
        } catch (SocketTimeoutException e) {
            logger.logException(TAG, "10617", e);
            reportError(e, 10617);
        } catch (IOException e) {
            logger.logException(TAG, "10615", e);
            reportError(e, 10615);
        } catch (JSONException e) {
            logger.logException(TAG, "10614", e);
            reportError(e, 10614);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    logger.error(TAG, e.getMessage());
                    reportError(e, 10615);
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
