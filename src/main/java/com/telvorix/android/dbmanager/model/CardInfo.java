package com.telvorix.android.dbmanager.model;

import java.io.Serializable;

/**
 * This is not a Model subclass, so ActiveAndroid maps it to no table.
 */
public class CardInfo implements Serializable {
    public String image;
    public String msg;
    public String name;
    public int showCake;//0 hiện tuổi nhưng có bánh sinh nhật, 1 khong hiện tuổi

    public int years;
    public int months;
    public int days;

}
