/*
 * Signed-in tests of the scratch-card page of the top-up screen: a typed code, refusals of a used
 * or unknown code, a short code that cannot be sent, a spoken code and a code read aloud. The
 * helpers open the top-up screen, select its second tab and type codes one character at a time.
 * grouped builds the display form the field is expected to show. Success is judged first on the
 * stub backend's balance for MSISDN_A, polled with waitFor, and only then on the dialog, field and
 * dashboard texts. The speech tests register the device's speech and media apps through PhoneApps
 * before the page opens.
 */
package co.syvitro.android.wind.q.topup;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import co.syvitro.android.wind.q.start.device.PhoneApps;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Top-up by scratch-card code: the second page of the top-up screen. */
public class TopUpCodeTest extends SignedInTest {

    /**
     * signIn must come first; the top-up action then opens the screen, and tab index 1 is the code
     * page.
     */
    private void openCodePage() {
        signIn();
        click(R.id.action_topup);
        ((TabLayout) shown(R.id.tabs)).getTabAt(1).select();
        settle(300);
    }

    private EditText codeField() {
        return (EditText) shown(R.id.codeET);
    }

    /** Types the code key by key, as the keyboard does; the field groups it in fours. */
    private void typeCode(String digits) {
        // Clearing first lets a later step retype into the field instead of adding to an earlier
        // code.
        codeField().setText("");
        // Each append is a separate edit, so the field's grouping reacts to every digit as it
        // would to key presses, not to one pasted string.
        for (char c : digits.toCharArray()) codeField().append(String.valueOf(c));
        settle(50);
    }

    private static String grouped(String code) {
        // Needs at least 12 characters; "1111222233334444" becomes "1111 2222 3333 4444", and
        // substring(12) takes whatever follows the third group.
        return code.substring(0, 4) + " " + code.substring(4, 8) + " " + code.substring(8, 12) + " " + code.substring(12);
    }

    private void closeDialogs() {
        // Dialogs are dismissed through a copy of the shown list so the next typing reaches the
        // page beneath them.
        for (android.app.Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) d.dismiss();
        settle(100);
    }

    @Test
    public void typedCodeCreditsTheLineAndTheBalanceIsShown() {
        String code = backend.scratchCardCodes().get(0);
        long before = backend.balanceCents(Backend.MSISDN_A);
        openCodePage();

        typeCode(code);
        assertEquals(grouped(code), codeField().getText().toString());
        click(R.id.inputL, R.id.actionB);

        // The rise in the backend balance proves the request arrived; after is read only then, so
        // the dialog and the dashboard are checked against the same amount.
        assertTrue(waitFor(() -> backend.balanceCents(Backend.MSISDN_A) > before, 5000));
        long after = backend.balanceCents(Backend.MSISDN_A);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains(euros(after)), 5000));
        // A successful top-up leaves the field empty for the next code.
        assertEquals("", codeField().getText().toString());
        // The dashboard must show the new balance in the same euro form as the dialog.
        click(R.id.action_dashboard);
        assertTrue(screenText(), waitFor(() -> ((TextView) shown(R.id.balanceTV)).getText().toString()
                .equals(euros(after)), 5000));
    }

    @Test
    public void aUsedOrUnknownCodeGetsTheBackendsRefusal() {
        String code = backend.scratchCardCodes().get(0);
        long before = backend.balanceCents(Backend.MSISDN_A);
        openCodePage();
        typeCode(code);
        click(R.id.inputL, R.id.actionB);
        assertTrue(waitFor(() -> backend.balanceCents(Backend.MSISDN_A) > before, 5000));
        long once = backend.balanceCents(Backend.MSISDN_A);
        closeDialogs();

        // The code just credited is sent again and must get the "already used" text.
        typeCode(code);
        click(R.id.inputL, R.id.actionB);
        assertTrue(screenText(), waitFor(() -> screenText().contains("Ο κωδικός έχει ήδη χρησιμοποιηθεί."), 5000));

        // The page is reopened through the dashboard and the tab reselected, so the unknown code
        // is typed on a fresh page.
        click(R.id.action_dashboard);
        click(R.id.action_topup);
        ((TabLayout) shown(R.id.tabs)).getTabAt(1).select();
        settle(300);
        typeCode("1234123412341234");
        click(R.id.inputL, R.id.actionB);
        assertTrue(screenText(), waitFor(() -> screenText().contains("Ο κωδικός δεν είναι έγκυρος."), 5000));
        // once was read after the first credit; equality shows neither refusal changed the
        // balance.
        assertEquals(once, backend.balanceCents(Backend.MSISDN_A));
    }

    @Test
    public void aShortCodeCannotBeSent() {
        long before = backend.balanceCents(Backend.MSISDN_A);
        openCodePage();
        // Actions are disabled with no digits and with 15 digits.
        assertFalse(shown(R.id.inputL, R.id.actionB).isEnabled());
        typeCode("111122223333444");
        assertFalse(shown(R.id.inputL, R.id.actionB).isEnabled());
        // The keyboard's Done on a short code sends nothing either; the balance stays the same
        // after a second, and the microphone remains offered.
        codeField().onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle(1000);
        assertEquals(before, backend.balanceCents(Backend.MSISDN_A));
        assertNotNull("the microphone stays", shown(R.id.voiceIV));
    }

    @Test
    public void aSpokenCodeFillsTheFieldAndTopsUp() {
        PhoneApps.speechRecogniser(RuntimeEnvironment.getApplication());
        String code = backend.scratchCardCodes().get(0);
        long before = backend.balanceCents(Backend.MSISDN_A);
        openCodePage();

        click(R.id.voiceIV);
        // Tapping the microphone requests only RECORD_AUDIO; answerPermissionRequest(true) grants
        // it and returns what was asked.
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(answerPermissionRequest(true)));
        settle(400);
        assertTrue("listening", shown(R.id.recognitionV) != null);
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull("recognizer", recognizer);
        Intent listening = shadowOf(recognizer).getLastRecognizerIntent();
        // The recogniser is asked for Greek speech.
        assertEquals("el-GR", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertTrue(shown(R.id.recognitionV) != null);

        Bundle partial = new Bundle();
        // A partial result of the first eight digits must already show grouped: for
        // "1111222233334444" that is the first nine characters, "1111 2222".
        partial.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(code.substring(0, 8))));
        shadowOf(recognizer).triggerOnPartialResults(partial);
        settle(50);
        assertEquals(grouped(code).substring(0, 9), codeField().getText().toString());
        Bundle result = new Bundle();
        result.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList(code.substring(0, 8) + " " + code.substring(8))));
        shadowOf(recognizer).triggerOnResults(result);
        settle(50);
        assertEquals(grouped(code), codeField().getText().toString());

        click(R.id.inputL, R.id.actionB);
        assertTrue(waitFor(() -> backend.balanceCents(Backend.MSISDN_A) > before, 5000));
    }

    @Test
    public void theFullCodeIsReadAloudByTheSpeechService() {
        MediaPlayer[] player = new MediaPlayer[1];
        // The listener catches the MediaPlayer the app creates; a one-element array lets the
        // lambda store it.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        // Expected source: the backend's translate_tts URL with the grouped code, spaces encoded
        // as %20, and the el-GR language.
        DataSource speech = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(backend.url()
                + "/translate_tts?ie=UTF-8&q=1111%202222%203333%204444&tl=el-GR&client=tw-ob"));
        PhoneApps.mediaPlayer();
        PhoneApps.speechRecogniser(RuntimeEnvironment.getApplication());
        openCodePage();
        typeCode("1111222233334444");

        // With a full code in the field, the microphone reads the code aloud instead of listening.
        click(R.id.voiceIV);
        assertTrue(waitFor(() -> player[0] != null && player[0].isPlaying(), 3000));
        assertEquals(speech, shadowOf(player[0]).getDataSource());
        assertFalse("no second reading while one plays", shown(R.id.voiceIV).isEnabled());
        // The button must come back within six seconds of the reading starting.
        assertTrue(waitFor(() -> shown(R.id.voiceIV).isEnabled(), 6000));
    }
}
