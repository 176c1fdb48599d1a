package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

//list thuoc de bo vao tu y te
@Table(name = "DrugBox")
public class DrugBox extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;

    @Column(name = "name")
    public String name;

    @Column(name = "type")
    public int type;

    @Column(name = "is_custom")
    public int is_custom;//0 la co san( khong xoa duoc), =1 la ta tao

    /**
     * Only the three listed levels have a meaning, and nothing here rejects other ints.
     */
    @Column(name = "status")
    public int status;//0 la nua vi, =1 la it, =2 la nhieu
}
