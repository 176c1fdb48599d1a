/*
 * Empty reply body of a customer request; it declares no fields.
 */
package com.telvorix.android.api.response;

public class CustomerRequestResponse {
}
