/*
 * ActiveAndroid row of the Teeth table: a tooth_id, with name, change_time and duration_time as
 * text and start_time stored as an integer.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

//table danh sach rang, rang tren va rang duoi
@Table(name = "Teeth")
public class Teeth extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "tooth_id")
    public int tooth_id;
    @Column(name = "name")
    public String name;
    @Column(name = "change_time")
    public String change_time;
    /**
     * start_time is the only numeric timing column; the other two timing columns are strings.
     */
    @Column(name = "start_time")
    public int start_time;
    @Column(name = "duration_time")
    public String duration_time;
}
