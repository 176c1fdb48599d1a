/*
 * ActiveAndroid row of the Education table: a long Id, name and name_1 strings, a type code and
 * content text.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Education")
public class Education extends Model implements Serializable {
    /**
     * Unlike most tables here, Id is a long.
     */
    @Column(name = "Id")
    public long Id;
    @Column(name = "name")
    public String name;
    @Column(name = "name_1")
    public String name_1;

    @Column(name = "type")
    public int type; //0 giao duc,1 vui choi, =2 tri tue

    @Column(name = "content")
    public String content;

}
