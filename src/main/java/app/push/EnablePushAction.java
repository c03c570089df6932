/*
 * Turns push messaging on for the sender id that pushKit reports. It checks that id first, then
 * looks up the matching push gateway with InitializationMode.ON, sets that gateway's receive flag
 * if it is not yet set and hands the gateway to FcmPushHelper. invoke returns Unit.INSTANCE on
 * every path, because all failures are logged rather than thrown.
 */
package app.push;

import co.syvitro.opal.sdk.InitializationMode;
import co.syvitro.opal.sdk.database.PushGateway;
import co.syvitro.opal.sdk.database.TBOpalManager;
import co.syvitro.opal.sdk.push.PushKit;
import co.syvitro.opal.sdk.push.util.helper.FcmPushHelper;
import co.syvitro.opal.sdk.util.helper.Logger;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Turns push messages on for this app (run on the SDK executor by OpalPush.enablePushMessaging):
 * the push gateway starts receiving, the push token is fetched again and OPAL is told.
 */
public final class EnablePushAction implements Function0<Unit> {

    public final PushKit pushKit;

    public EnablePushAction(PushKit pushKit) {
        this.pushKit = pushKit;
    }

    @Override
    public Unit invoke() {
        String senderId = pushKit.getSenderId();
        // An empty sender id stops the call here with only an error log, so no gateway is looked
        // up or changed.
        if (UtilitiesHelper.isEmpty(senderId)) {
            Logger.Companion.external().e("OPAL", "FCMSenderID is invalid");
            return Unit.INSTANCE;
        }
        try {
            PushGateway pushGateway = TBOpalManager.getInstance().getActivePushGateway(senderId, InitializationMode.ON);
            // The flag is set, saved and followed by setStatusFalse only while it is still off; a
            // gateway that is already on skips this block, but enablePushMessaging below runs
            // either way.
            if (!pushGateway.shouldReceivePushMessages()) {
                pushGateway.setShouldReceivePushMessages(true);
                pushGateway.save();
                pushGateway.setStatusFalse();
            }
            FcmPushHelper.Companion.enablePushMessaging(pushGateway, true);
            Logger.Companion.external().d("Successfully enabled Push Messaging");
        } catch (Exception e) {
            Logger.Companion.external().e("Enable Push Messaging", String.valueOf(e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
