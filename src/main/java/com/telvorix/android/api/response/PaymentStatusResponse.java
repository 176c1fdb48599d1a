package com.telvorix.android.api.response;

public class PaymentStatusResponse {
    // 1: payment by bank transfer is offered.
    public int can_payment;
}
