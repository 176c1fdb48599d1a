/*
 * ActiveAndroid row of the HTML table, storing a content string and a note string under an integer
 * Id.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "HTML")
public class HTML extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "content")
    public String content;
    @Column(name = "note")
    public String note;
}
