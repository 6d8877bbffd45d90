/*
 * Declares the translation-history operations: insert returning the row id, set or clear the
 * favorite flag, observe all rows with the highest id first, and delete by list or all at once.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable;

import java.util.List;

@Dao
public interface DigiTranslationTblDao {

    /**
     * Returns the SQLite row id of the written row, which for an entity with id 0 is the newly
     * assigned id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DigiTranslationTable digiTranslationTable);

    /**
     * Touches only DigiTranslationTable, and an id with no row updates nothing.
     */
    @Query("update DigiTranslationTable set isFavorite=:isFav where id=:id")
    void updateFavorite(boolean isFav, int id);

    /**
     * Resets the flag on every row without deleting any.
     */
    @Query("update DigiTranslationTable set isFavorite=0")
    void clearFavorites();

    @Query("select * from DigiTranslationTable order by id desc")
    LiveData<List<DigiTranslationTable>> getAllTranslations();

    @Delete
    void delete(List<DigiTranslationTable> translations);

    @Query("delete from DigiTranslationTable")
    void deleteAll();
}
