package com.telvorix.android.api.sender;

/** Body of a request; a plain BaseSender sends an empty JSON object. */
public class BaseSender {
}
