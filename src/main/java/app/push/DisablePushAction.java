/*
 * Turns push messaging off for the sender id that pushKit reports. It checks that id first, then
 * looks up the matching push gateway with InitializationMode.OFF, clears that gateway's receive
 * flag if it is still set and hands the gateway to FcmPushHelper. invoke returns Unit.INSTANCE on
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
 * Turns push messages off for this app (run on the SDK executor by OpalPush.disablePushMessaging):
 * the push gateway stops receiving and OPAL is told.
 */
public final class DisablePushAction implements Function0<Unit> {

    public final PushKit pushKit;

    public DisablePushAction(PushKit pushKit) {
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
            PushGateway pushGateway = TBOpalManager.getInstance().getActivePushGateway(senderId, InitializationMode.OFF);
            // The flag is cleared, saved and followed by setStatusFalse only while it is still
            // set; a gateway that is already off skips this block, but the helper call below runs
            // either way.
            if (pushGateway.shouldReceivePushMessages()) {
                pushGateway.setShouldReceivePushMessages(false);
                pushGateway.save();
                pushGateway.setStatusFalse();
            }
            FcmPushHelper.Companion.disablePushMessaging(pushGateway);
            Logger.Companion.external().d("Successfully disabled Push Messaging");
        } catch (Exception e) {
            Logger.Companion.external().e("Disable Push Messaging", String.valueOf(e.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
