/*
 * ActiveAndroid row of the Wearing table, with a long Id, a name and content text.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Wearing")
public class Wearing extends Model implements Serializable {
    @Column(name = "Id")
    public long Id;
    @Column(name = "name")
    public String name;
    @Column(name = "content")
    public String content;

}
