/*
 * ActiveAndroid row of the BabyPhotos table: one stored image per row, with an integer baby_id, an
 * img_time Date, the image file path and a free-text note.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.Date;

//anh ghi lai qua trinh phat trien cua be
@Table(name = "BabyPhotos")
public class BabyPhotos extends Model implements Serializable {
    @Column(name = "Id")
    public Integer Id;
    @Column(name = "baby_id")
    public int baby_id;
    @Column(name = "img_time")
    public Date img_time;
    @Column(name = "img_path")
    public String img_path;
    @Column(name = "img_note")
    public String img_note;

}
