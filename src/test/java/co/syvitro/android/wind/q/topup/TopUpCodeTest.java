package co.syvitro.android.wind.q.topup;

import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Top-up by scratch-card code: the second page of the top-up screen. */
public class TopUpCodeTest extends SignedInTest {

    private void openCodePage() {
        signIn();
        click(R.id.action_topup);
        ((TabLayout) shown(R.id.tabs)).getTabAt(1).select();
        settle(300);
    }

    /** Types the code key by key, as the keyboard does; the field groups it in fours. */
    private void typeCode(String digits) {
        EditText code = (EditText) shown(R.id.codeET);
        code.setText("");
        for (char c : digits.toCharArray()) code.append(String.valueOf(c));
        settle(50);
    }

    @Test
    public void typedCodeCreditsTheLineAndTheBalanceIsShown() {
        String code = backend.scratchCardCodes().get(0);
        long before = backend.balanceCents(Backend.MSISDN_A);
        openCodePage();

        typeCode(code);
        assertEquals(code.substring(0, 4) + " " + code.substring(4, 8) + " " + code.substring(8, 12) + " "
                + code.substring(12), ((EditText) shown(R.id.codeET)).getText().toString());
        click(R.id.inputL, R.id.actionB);

        assertTrue(waitFor(() -> backend.balanceCents(Backend.MSISDN_A) > before, 5000));
        long after = backend.balanceCents(Backend.MSISDN_A);
        assertTrue(dialogText(), waitFor(() -> dialogText().contains(euros(after)), 5000));
        assertEquals("", ((EditText) shown(R.id.codeET)).getText().toString());
        click(R.id.action_dashboard);
        assertTrue(screenText(), waitFor(() -> ((android.widget.TextView) shown(R.id.balanceTV)).getText().toString()
                .equals(euros(after)), 5000));
    }
}
