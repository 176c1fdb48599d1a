/*
 * ActiveAndroid row of the TuVi12ConGiap table: an integer Id plus name, dactrung, convat and
 * content text columns.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "TuVi12ConGiap")
public class TuVi12ConGiap extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "name")
    public String name;
    @Column(name = "dactrung")
    public String dactrung;
    @Column(name = "convat")
    public String convat;
    @Column(name = "content")
    public String content;

}
