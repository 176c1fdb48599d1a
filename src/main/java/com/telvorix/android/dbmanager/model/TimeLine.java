/*
 * ActiveAndroid row of the TimeLine table, pairing an integer Id and a name with the integer t_no.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "TimeLine")
public class TimeLine extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "name")
    public String name;
    @Column(name = "t_no") //bien de quy chieu thoi gian
    public int t_no;
}
