package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

//local push de quan ly thong bao se gui
@Table(name = "LocalPush")
public class LocalPush extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "push_title")
    public String push_title;
    @Column(name = "push_content")
    public String push_content;
    /**
     * This is a boxed Integer, so it may be null, and as seconds it cannot exceed
     * Integer.MAX_VALUE.
     */
    @Column(name = "push_time")
    public Integer push_time; //thoi gian hen push, unix timestamp
    /**
     * The codes are not in order, and nothing here rejects an unlisted type.
     */
    @Column(name = "push_type")
    public int push_type; //loai pushnotify  5= vaccine, =2 suc khoe 1=huyetap,=3 thuoc  , 4 khac, = 6 caloop, = 7 sui,8 tri tue,9 vui choi,10 giao duc
    @Column(name = "is_scheduled")
    public int is_scheduled; //da len lich, =0 chua len lich
}
