// Stand-in for android-otpview-pinview's com.mukesh.OnOtpCompletionListener (published only
// outside the registries).
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
