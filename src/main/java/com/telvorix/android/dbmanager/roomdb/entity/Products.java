package com.telvorix.android.dbmanager.roomdb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

//san pham cua shop, p_des la HTML
@Entity(tableName = "Products")
public class Products implements Serializable {
    @PrimaryKey
    public int p_id;
    public int t_id; //Id cua Types
    public String p_name;
    public String p_price;
    public String p_des;
}
