package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Vaccine")
public class Vaccine extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "v_no")
    public int v_no;
    @Column(name = "name")
    public String name;
    @Column(name = "description")
    public String description;
    @Column(name = "count_v") //so luong mui can tiem cua vaccine
    public int count_v;
    @Column(name = "time_des") //moc thoi gian
    public String time_des;
    @Column(name = "short_name") //ten viet tat
    public String short_name;
    /**
     * All steps are one string, so readers must split and parse it themselves.
     */
    @Column(name = "time_step") // cac moc thoi gian can tiem
    public String time_step;

    // rota id
    public static final int rota_v_id_my = 3;
    /**
     * These are fixed v_id values compared against stored data, so they must stay in step with the
     * Vaccine rows.
     */
    public static final int rota_v_id_bi = 4;

    public static final int utctc_v_id_my = 14, utctc_v_id_bi = 15;

    //Viêm não NB
    public static final int naoNB_v_id_vn = 9, naoNB_v_id_fap = 16;

}
