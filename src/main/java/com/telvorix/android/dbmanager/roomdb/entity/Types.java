package com.telvorix.android.dbmanager.roomdb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

//loai san pham, Id tu 1
@Entity(tableName = "Types")
public class Types {
    @PrimaryKey
    public int t_id;
    public String t_name;
}
