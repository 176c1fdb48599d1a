/*
 * ActiveAndroid row of the Users table: a user's birthday, name, gender code, is_primary flag and
 * avatar path under an integer Id.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "Users")
public class Users extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "birthday")
    public Date birthday;
    @Column(name = "name")
    public String name;
    @Column(name = "gender")
    public int gender;//0 trai, 1 gai
    @Column(name = "is_primary")
    public int is_primary;
    @Column(name = "avatar")
    public String avatar;

    /**
     * ActiveAndroid builds rows through this public no-argument constructor when it loads them.
     */
    public Users() {

    }

}
