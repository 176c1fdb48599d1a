/*
 * ActiveAndroid row of the TuVi12ChomSao table: an integer Id with name, element, planet, time_des
 * and content columns, all stored as strings.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "TuVi12ChomSao")
public class TuVi12ChomSao extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "name")
    public String name;
    @Column(name = "element")
    public String element;
    @Column(name = "planet")
    public String planet;
    @Column(name = "time_des")
    public String time_des;
    @Column(name = "content")
    public String content;

}
