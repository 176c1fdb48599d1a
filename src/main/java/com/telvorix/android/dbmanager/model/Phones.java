/*
 * ActiveAndroid model of the Phones table: each row holds a name, a number and, in type, the Id of
 * its PhoneTypes row.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

//danh ba dien thoai
@Table(name = "Phones")
public class Phones extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "name")
    public String name;
    @Column(name = "number")
    public String number;
    @Column(name = "type")
    public int type; //Id cua PhoneTypes
}
