/*
 * Declares the Room data-access operations on DigiConversationTable: insert-or-replace of one row,
 * setting the chatMode flag by id, a live list of every row, lookup of one row by id, filtering by
 * chatMode, and deleting either every row or a given list.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable;

import java.util.List;

@Dao
@Keep
public interface DigiConversationTblDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DigiConversationTable digiConversationTable);

    /**
     * The isFav argument is written to the chatMode column, stored as 1 for true and 0 for false.
     */
    @Query("update DigiConversationTable set chatMode=:isFav where id=:id")
    void updateFAv(boolean isFav,int id);

    @Query("select * from DigiConversationTable")
    LiveData<List<DigiConversationTable>> getAllConversation();

    @Query("select * from DigiConversationTable where id =:id")
    DigiConversationTable getConversationRecord(String id);


    @Query("select * from DigiConversationTable where chatMode=:isFav")
    List<DigiConversationTable> getAllFavItems(boolean isFav);


    @Query("delete  from DigiConversationTable")
    void deleteAllHistory();

    @Delete
    void delete(List<DigiConversationTable> conversations);

}
