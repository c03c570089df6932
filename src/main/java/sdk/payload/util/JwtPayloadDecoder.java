package sdk.payload.util;

import android.util.Base64;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;

import sdk.threeds.core.common.util.Logger2;

public class JwtPayloadDecoder {
    static {
        Logger2.getInstance();
    }

    // Returns the decoded second (payload) segment of a dot-separated token, or null if there is none.
    public static String decodePayload(String str) {
        // split takes a regex, so the dot is escaped; an unescaped dot would match every character
        // and leave no segments.
        String[] split = str.split("\\.");
        // A token with no dot has no payload segment and yields null.
        if (split.length > 1) {
            // Flag 8 is Base64.URL_SAFE, the alphabet that uses '-' and '_'.
            byte[] decode = Base64.decode(split[1], 8);
            if (decode != null) {
                return new String(decode, StandardCharsets.UTF_8);
            }
            throw new InvalidInputException("InvalidInputException", new Throwable("Null decodedBytes"));
        }
        return null;
    }
}
