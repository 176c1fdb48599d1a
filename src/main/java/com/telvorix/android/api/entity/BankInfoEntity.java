package com.telvorix.android.api.entity;

/** One bank account that a bank transfer for the PRO version can go to. */
public class BankInfoEntity {
    public String bank_name;
    // May contain "." between digit groups.
    public String account_number;
    public String account_name;
}
