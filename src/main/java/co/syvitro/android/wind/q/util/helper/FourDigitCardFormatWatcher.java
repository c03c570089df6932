package co.syvitro.android.wind.q.util.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Groups a typed card code in blocks of four digits ("1234 5678 9012 3456"): a space is put
 * before every fifth character, at most three times, and a space typed or left at such a
 * position is removed.
 */
public class FourDigitCardFormatWatcher implements TextWatcher {

    private static final char SPACE = ' ';

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A trailing space at a block boundary is dropped, so deleting a digit also deletes the
        // space before it.
        if (s.length() > 0 && (s.length() % 5) == 0) {
            final char c = s.charAt(s.length() - 1);
            if (SPACE == c) {
                s.delete(s.length() - 1, s.length());
            }
        }
        // A digit typed where the separator belongs gets the space put in front of it.
        if (s.length() > 0 && (s.length() % 5) == 0) {
            char c = s.charAt(s.length() - 1);
            if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(SPACE)).length <= 3) {
                s.insert(s.length() - 1, String.valueOf(SPACE));
            }
        }
    }
}
