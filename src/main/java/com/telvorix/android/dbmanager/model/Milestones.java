/*
 * ActiveAndroid row of the Milestones table: a long Id, a name, a type code and content text.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Milestones")
public class Milestones extends Model implements Serializable {
    /**
     * Id is a long here, as in Education and Wearing.
     */
    @Column(name = "Id")
    public long Id;
    @Column(name = "name")
    public String name;

    @Column(name = "type")
    public int type; //0 the chat,1 hai long,=2 mat dan

    @Column(name = "content")
    public String content;
}
