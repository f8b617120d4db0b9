package com.fenralor.user.pojo.resendOtp;

import com.fenralor.user.pojo.BaseModel;

/**
 * Resend-OTP response; only status, message and message_code are read.
 */
public class ResendOtpPojo extends BaseModel {
}
