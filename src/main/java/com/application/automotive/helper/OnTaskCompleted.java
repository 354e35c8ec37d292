/*
 * Callback that passes a response string and a label naming its result type.
 */
package com.application.automotive.helper;

public interface OnTaskCompleted {
    public void OnTaskCompleted(String responce, String resultType);
}
