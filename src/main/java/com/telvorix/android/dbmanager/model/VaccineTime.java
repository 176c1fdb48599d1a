package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * bảng này để chứa thông tin về mũi vacxin, có bao nhiêu mũi
 * và cách nhau bao lâu
 */
@Table(name = "VaccineTime")
public class VaccineTime extends Model implements Serializable {
    /**
     * One row per dose: v_id and v_index together pick the dose, and t_id its point on the
     * timeline.
     */
    @Column(name = "Id")
    public int Id;
    @Column(name = "v_id")
    public int v_id;//id loai vaccine
    @Column(name = "v_index") // lan tiem thu may?
    public int v_index;
    @Column(name = "t_id")  //timeline id
    public int t_id;

    /**
     * Kept for ActiveAndroid, which creates loaded rows with a no-argument constructor.
     */
    public VaccineTime() {

    }
}
