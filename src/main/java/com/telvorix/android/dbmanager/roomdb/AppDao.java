/*
 * Room queries on the shop catalogue: the products of one type filtered by a name substring, and
 * every product type in t_id order.
 */
package com.telvorix.android.dbmanager.roomdb;

import androidx.room.Dao;
import androidx.room.Query;

import com.telvorix.android.dbmanager.roomdb.entity.Products;
import com.telvorix.android.dbmanager.roomdb.entity.Types;

import java.util.List;

@Dao
public interface AppDao {
    //keyword "" la tat ca
    @Query("SELECT * FROM Products WHERE t_id = :typeId AND p_name LIKE '%' || :keyword || '%' ORDER BY p_id")
    List<Products> searchProductionsOfTypeIdAndKeyword(int typeId, String keyword);

    @Query("SELECT * FROM Types ORDER BY t_id")
    List<Types> loadAllTypes();
}
