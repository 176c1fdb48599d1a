/*
 * ActiveAndroid row of the VaccineHTML table: an integer Id and a type code, with title and
 * title_1 strings and content text.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "VaccineHTML")
public class VaccineHTML extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "type")
    public int type;
    @Column(name = "title")
    public String title;
    @Column(name = "title_1")
    public String title_1;
    @Column(name = "content")
    public String content;

}
