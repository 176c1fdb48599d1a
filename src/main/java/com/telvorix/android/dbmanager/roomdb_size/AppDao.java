/*
 * Room access to MyBabySize rows of one baby: weight and height histories, the latest entry of
 * each, lookup by id, upsert and delete. A row counts as weight or height by which column is
 * non-null.
 */
package com.telvorix.android.dbmanager.roomdb_size;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;

import java.util.List;

//danh sach moi nhat truoc
@Dao
public interface AppDao {
    /**
     * A row with both weigh and height set appears in both lists.
     */
    @Query("SELECT * FROM MyBabySize WHERE baby_id = :babyId AND weigh IS NOT NULL ORDER BY time DESC, id DESC")
    List<MyBabySize> getAllWeightData(Integer babyId);

    @Query("SELECT * FROM MyBabySize WHERE baby_id = :babyId AND height IS NOT NULL ORDER BY time DESC, id DESC")
    List<MyBabySize> getAllHeightData(Integer babyId);

    /**
     * Same ordering with LIMIT 1; returns null when the baby has no weight row.
     */
    @Query("SELECT * FROM MyBabySize WHERE baby_id = :babyId AND weigh IS NOT NULL ORDER BY time DESC, id DESC LIMIT 1")
    MyBabySize getLatestWeightData(Integer babyId);

    @Query("SELECT * FROM MyBabySize WHERE baby_id = :babyId AND height IS NOT NULL ORDER BY time DESC, id DESC LIMIT 1")
    MyBabySize getLatestHeightData(Integer babyId);

    @Query("SELECT * FROM MyBabySize WHERE id = :id")
    MyBabySize getDataById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(MyBabySize size);

    @Delete
    void delete(MyBabySize size);
}
