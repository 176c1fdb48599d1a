/*
 * ActiveAndroid row of the BabySize table: a title plus six h_ and w_ measurement columns, each
 * paired with a _1 companion.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "BabySize")
public class BabySize extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "title")
    public String title;
    //tren duoi gom table 1 va table 2 de mau xanh, mau tim hay do
    @Column(name = "h_ghd")
    public String h_ghd;
    /**
     * Every value here and in the other h_ and w_ columns is kept as a String, so the caller must
     * parse it before any numeric comparison.
     */
    @Column(name = "h_ghd_1")
    public String h_ghd_1;

    @Column(name = "h_ght")
    public String h_ght;
    @Column(name = "h_ght_1")
    public String h_ght_1;

    @Column(name = "h_tb")
    public String h_tb;
    @Column(name = "h_tb_1")
    public String h_tb_1;

    @Column(name = "w_sdd")
    public String w_sdd;
    @Column(name = "w_sdd_1")
    public String w_sdd_1;

    @Column(name = "w_bp")
    public String w_bp;
    @Column(name = "w_bp_1")
    public String w_bp_1;

    @Column(name = "w_tb")
    public String w_tb;
    @Column(name = "w_tb_1")
    public String w_tb_1;
}
