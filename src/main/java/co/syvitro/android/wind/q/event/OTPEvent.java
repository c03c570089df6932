package co.syvitro.android.wind.q.event;

/**
 * Carries a one-time code as the SMS wrote it, leading zeros included.
 */
public class OTPEvent {
    private String OTP;

    public OTPEvent(String OTP) {
        this.OTP = OTP;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
