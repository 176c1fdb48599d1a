/*
 * ActiveAndroid row of the GrowTime table, pairing an integer Id with two text columns, baby and
 * mommy.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "GrowTime")
public class GrowTime extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "baby")
    public String baby;
    @Column(name = "mommy")
    public String mommy;

}
