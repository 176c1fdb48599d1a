package com.telvorix.android.api.response;

public class ActiveKeyResponse {
    // 0: activated, 1: no such key, 2: key already used.
    public int active_status;
    // Timestamp when the PRO version ends; null means it never ends.
    public Long time_expired;
}
