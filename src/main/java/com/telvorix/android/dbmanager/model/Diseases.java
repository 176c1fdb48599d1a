/*
 * ActiveAndroid row of the Diseases table, with an integer Id, two name columns (name and name_1)
 * and a content text body.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Diseases")
public class Diseases extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "name")
    public String name;
    @Column(name = "name_1")
    public String name_1;
    @Column(name = "content")
    public String content;

}
