package com.telvorix.android.api.response;

public class GetItemsDetailsResponse {
    // Price in thousands of VND.
    public int price;
    // Months of use; 0 means forever.
    public int time_use;
}
