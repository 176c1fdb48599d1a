/*
 * ActiveAndroid row of the BabyInfo table: a baby's name, gender, birthday, due date, status and
 * active flags, avatar path and ww_mode, with a helper that turns the gender code into a label.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "BabyInfo")
public class BabyInfo extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "name")
    public String name;
    @Column(name = "gender")
    public int gender;
    @Column(name = "birthday")
    public Date birthday;
    @Column(name = "due_date")
    public Date due_date;
    @Column(name = "status")
    public int status; //trang thai, =0 dang mang thai,=1 da sinh
    @Column(name = "is_active")
    public int is_active; //con dang active
    /**
     * The field avatar_path is stored in the column named avatar, so queries must use avatar.
     */
    @Column(name = "avatar")
    public String avatar_path;
    @Column(name = "ww_mode")
    public int ww_mode;

    /**
     * Only 0 gives "Trai"; every other code gives "Gái".
     */
    public String getGender() {
        return gender == 0 ? "Trai" : "Gái";
    }

    public BabyInfo() {

    }

}
