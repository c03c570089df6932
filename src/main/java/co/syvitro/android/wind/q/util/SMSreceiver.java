/*
 * Rebuilds each SMS part from the broadcast's PDUs and, for parts whose sender address equals a
 * fixed name, stops the ordered broadcast and posts the first run of digits in the body as an
 * OTPEvent on the default EventBus. Parts from other senders, or with an empty sender, are left
 * alone.
 */
package co.syvitro.android.wind.q.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import co.syvitro.android.wind.q.event.OTPEvent;

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SMSreceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Bundle bundle = intent.getExtras();
            SmsMessage[] msgs = null;

            if (bundle != null)
            {
                // Each PDU is handled on its own, so a message split across PDUs is checked part
                // by part; a bundle without a pdus extra fails on the next line.
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {
                    // From M on, the broadcast's format extra selects the PDU encoding; older
                    // releases use the one-argument overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String format = bundle.getString("format");
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                    } else {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }

                    if (!UtilitiesHelper.isEmpty(msgs[i].getOriginatingAddress())){
                        if (msgs[i].getOriginatingAddress().equals("WIND Q")) {
                            // Stops lower-priority receivers of an ordered broadcast before the
                            // body is parsed, so a matching message is stopped even when it holds
                            // no digits.
                            abortBroadcast();
                            // The first run of digits is the code, so "Code 0123 valid 5 min"
                            // posts 0123.
                            Matcher m = Pattern.compile("([0-9]+)").matcher(msgs[i].getMessageBody().toString());
                            // A body with no digits posts nothing.
                            if (m.find()) {
                                EventBus.getDefault().post(new OTPEvent(m.group()));
                            }
                        }
                    }

                }
            }
        }
}
