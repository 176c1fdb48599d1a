/*
 * ActiveAndroid row of the PhoneTypes table, holding only an integer Id and a name.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "PhoneTypes")
public class PhoneTypes extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "name")
    public String name;
}
