package com.telvorix.android.dbmanager.roomdb_size.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

//can nang hoac chieu cao cua con tai mot thoi diem
@Entity(tableName = "MyBabySize")
public class MyBabySize implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public Integer baby_id;
    public String weigh; //kg, null neu la ban ghi chieu cao
    public String height; //cm, null neu la ban ghi can nang
    public Date time;
}
