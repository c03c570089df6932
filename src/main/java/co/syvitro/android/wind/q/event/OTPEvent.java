package co.syvitro.android.wind.q.event;

/**
 * Carries a one-time code as a long, so any leading zeros in the code are not kept.
 */
public class OTPEvent {
    private long OTP;

    public OTPEvent(long OTP) {
        this.OTP = OTP;
    }

    public long getOTP() {
        return OTP;
    }

    public void setOTP(long OTP) {
        this.OTP = OTP;
    }
}
