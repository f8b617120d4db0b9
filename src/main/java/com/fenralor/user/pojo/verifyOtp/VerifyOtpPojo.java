package com.fenralor.user.pojo.verifyOtp;

import com.fenralor.user.pojo.BaseModel;

/**
 * Contact verification (OTP) response; only status, message and message_code are read.
 */
public class VerifyOtpPojo extends BaseModel {
}
