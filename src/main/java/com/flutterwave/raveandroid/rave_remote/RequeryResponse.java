package com.flutterwave.raveandroid.rave_remote;

/**
 * A requery's answer: status is "success", "pending" or "failed".
 */
public class RequeryResponse {
    public String status;
    public String message;
}
