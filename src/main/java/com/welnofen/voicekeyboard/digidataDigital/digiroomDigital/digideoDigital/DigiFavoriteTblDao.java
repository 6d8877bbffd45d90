/*
 * Declares the favorites-table operations: insert or overwrite a row, observe all rows as LiveData
 * with the highest id first, and delete by id, by entity list, or all at once.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable;

import java.util.List;

@Dao
public interface DigiFavoriteTblDao {

    /**
     * With REPLACE, an entity whose id already exists overwrites that row, and id 0 gets a fresh
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DigiFavoriteTable digiFavoriteTable);

    @Query("select * from DigiFavoriteTable order by id desc")
    LiveData<List<DigiFavoriteTable>> getAllFavorite();

    @Query("delete from DigiFavoriteTable where id=:id")
    void deleteById(int id);

    /**
     * Rows are matched by id only; the other fields of the passed entities are ignored.
     */
    @Delete
    void delete(List<DigiFavoriteTable> favorites);

    @Query("delete from DigiFavoriteTable")
    void deleteAll();
}
