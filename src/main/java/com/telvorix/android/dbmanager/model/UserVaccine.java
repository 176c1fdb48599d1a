/*
 * ActiveAndroid row of the UserVaccine table: one vaccine dose per row, identified by u_id, v_id
 * and v_index, with its date, name, note, status and address. The helper methods derive display
 * values from date_time each time they are called, so date_time must be set before any of them is
 * used.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.telvorix.android.utility.DatetimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * bang nay ghi lich trinh cua vaccine
 */
@Table(name = "UserVaccine")
public class UserVaccine extends Model implements Serializable {
    //chia theo v_id va theo v_index
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "u_id") //user id de phan biet
    public int u_id;
    @Column(name = "date_time")
    public Date date_time;
    @Column(name = "vaccine_name")
    public String vaccine_name;
    @Column(name = "note")
    public String note;
    @Column(name = "v_id")
    public int v_id;
    @Column(name = "v_index")
    public int v_index;
    //từng lần tiêm là đã tiêm hay chưa tiêm, trạng thái
    @Column(name = "status")
    public int status;
    @Column(name = "address")
    public String address;

    public static final int CHUATIEM = 0;
    public static final int DATIEM = 1;
    public static final int BOLO = -1;

    /**
     * This field has no column annotation, so it is not persisted; it formats a two-digit day, a
     * two-digit month and a four-digit year.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public String getDate() {
        return dateFormat.format(date_time);
    }

    /**
     * Both branches pass the earlier calendar date first, so DatetimeUtils always gets ordered
     * arguments. The branch test compares full instants, so a dose set for earlier today counts as
     * past.
     */
    public String getDiffTime() {
        LocalDate vaccineDate = Instant.ofEpochMilli(date_time.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        Date nowDate = new Date();
        if (nowDate.after(date_time)) {
            //da qua ngay
            return DatetimeUtils.formtatDaysBetween(vaccineDate, LocalDate.now());
        } else {
            return DatetimeUtils.formtatDaysBetween(LocalDate.now(), vaccineDate);
        }

    }

    public String getTitleStatus() {
        if (status == DATIEM) {
            return "Đã tiêm";
        } else {
            Date nowDate = new Date();
            if (nowDate.after(date_time)) {
                return "Đã lỡ";
            } else return "Chưa tiêm";
        }
    }

    /**
     * The stored status is kept only when it equals DATIEM. Otherwise BOLO or CHUATIEM is computed
     * from the clock on each call and never written back.
     */
    public int getStatus() {
        if (status == DATIEM) {
            return DATIEM;
        } else {
            Date nowDate = new Date();
            if (nowDate.after(date_time)) {
                return BOLO;
            } else {
                return CHUATIEM;
            }
        }
    }
}
