/*
 * ActiveAndroid row of the Medical table, recording one visit or discharge for a baby_id. It holds
 * the visit date and hospital name, text for symptoms, pressure, temperature, height, weight,
 * images and diagnosis, and dates for discharge and return.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "Medical")
public class Medical extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "baby_id")
    public int baby_id;
    @Column(name = "time_medical")
    public Date time_medical;
    @Column(name = "is_res_hospital")
    public int is_res_hospital;//0 la kham, =1 la xuat vien
    @Column(name = "hospital_name")
    public String hospital_name;
    @Column(name = "str_symp")
    public String str_symp; //trieu chung
    /**
     * Pressure, temperature, height and weight are all stored as free text, so the table enforces
     * no units or number format.
     */
    @Column(name = "str_press")
    public String str_press;
    @Column(name = "str_temp")
    public String str_temp;

    @Column(name = "str_height")
    public String str_height;
    @Column(name = "str_weight")
    public String str_weight;
    @Column(name = "str_images") //hinh anh
    public String str_images;

    @Column(name = "str_infer") //tong hop chan doan
    public String str_infer;

    @Column(name = "time_out_hospital")
    public Date time_out_hospital; //thoi gian xuat vien

    @Column(name = "time_back")
    public Date time_back; //ngay hen quay lai
}
