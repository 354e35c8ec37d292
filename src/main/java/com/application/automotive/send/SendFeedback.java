package com.application.automotive.send;

import android.content.Context;

import com.application.automotive.configuration.ServerRequest;

/**
 * Posts a feedback; the screen gets "success", "empty" (no mobile) or "error", type "feedback".
 */
public class SendFeedback extends ServerRequest {

    public SendFeedback(Context context, String name, String mobile, String feedback) {
        super(context, "feedback", "feedback", "name", name, "mobile", mobile, "feedback", feedback);
    }
}
