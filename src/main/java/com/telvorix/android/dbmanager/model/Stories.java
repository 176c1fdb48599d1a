/*
 * ActiveAndroid row of the Stories table: an integer Id, a cate_id held as a plain int rather than
 * a model reference, name and name_1 strings, and content text.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Stories")
public class Stories extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "cate_id")
    public int cate_id;
    @Column(name = "name")
    public String name;
    @Column(name = "name_1")
    public String name_1;
    @Column(name = "content")
    public String content;

}
