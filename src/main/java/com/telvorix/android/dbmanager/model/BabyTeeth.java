package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * table danh sach cac hinh anh voi lich su moc tung chiec rang
 */
@Table(name = "BabyTeeth")
public class BabyTeeth extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    /**
     * baby_id and teeth_id are plain ints, so the mapping enforces no link to other tables.
     */
    @Column(name = "baby_id")
    public int baby_id;
    @Column(name = "baby_time")
    public Date baby_time;
    @Column(name = "teeth_id")
    public int teeth_id;
    @Column(name = "status")
    public int status;
    @Column(name = "note")
    public String note;
    @Column(name = "position")//0 la top,1 la bottom
    public int position;

}
