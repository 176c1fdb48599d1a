/*
 * ActiveAndroid row of the Articles table, with integer Id, article_id and cate_id columns and
 * title and content text. It is Serializable, so a row can pass through Java serialization.
 */
package com.telvorix.android.dbmanager.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "Articles")
public class Articles extends Model implements Serializable {
    @Column(name = "Id")
    public int Id;
    @Column(name = "article_id")
    public int article_id;
    @Column(name = "cate_id")
    public int cate_id;
    @Column(name = "title")
    public String title;
    @Column(name = "content")
    public String content;

}
