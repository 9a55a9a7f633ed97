/*
 * Receives SMS Retriever broadcasts and passes either a numeric code from a successful message or
 * a timeout to a listener. The listener lives in the companion object, so one set through
 * initOTPListener on any instance serves every instance. It must be set before a message arrives,
 * or that message is dropped. A code is only extracted when the shared settings hold the
 * sms_otp_app_name key.
 */
package com.evravan.jewelflowpro.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OtpReceiver : BroadcastReceiver() {

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

    companion object {
        private var otpReceiver: OTPReceiveListener? = null
    }

    fun initOTPListener(receiver: OTPReceiveListener) {
        otpReceiver = receiver
    }

    /**
     * When SMS Received from SMS Inbox
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras!!
            val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS Message
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    Logger.d("OTP_Message", message)
                    if(otpReceiver!=null && SingletonClass.getinstance().settings.containsKey("sms_otp_app_name")){
                        try {
                            val name = SingletonClass.getinstance().settings["sms_otp_app_name"]
                            // Strips a fixed prefix built from the trimmed setting value; if the
                            // text does not match it exactly, the message passes through
                            // unchanged.
                            val msg = message.replace("<#>  ${name?.trim()}: Your verification code is", "")
                            val rx = msg.split(Regex("\n"))
                            val lastIndex = rx.indexOfLast { it.isNotEmpty() }
                            // Keeps the first line. When every line is empty, lastIndex is -1 and
                            // take(0) is empty, so indexing it throws; the catch below swallows
                            // that and no callback fires.
                            val tokenizer = rx.take(lastIndex+1)[0]
                            val otp = Common.init().getNumericString(tokenizer)
                            otpReceiver!!.onOTPReceived(otp)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    otpReceiver?.onOTPTimeOut()
                }
                else -> {

                }
            }
        }
    }


}
