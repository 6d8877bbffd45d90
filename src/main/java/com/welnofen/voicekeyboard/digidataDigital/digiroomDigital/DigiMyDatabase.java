/*
 * Declares the Room database over three tables (conversations, translations and favorites) at
 * schema version 1. It exposes one abstract DAO getter per table, which the concrete subclass
 * implements.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiConversationTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiFavoriteTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digideoDigital.DigiTranslationTblDao;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable;
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable;

/**
 * The entity list and version here must agree with the tables that DigiMyDatabase_Impl creates and
 * validates, and its open helper is built for version 1. A mismatch makes opening fail schema
 * validation.
 */
@Database(entities = {DigiConversationTable.class, DigiTranslationTable.class, DigiFavoriteTable.class}, version = 1, exportSchema = false)
public abstract class DigiMyDatabase extends RoomDatabase {

    public abstract DigiConversationTblDao conversationTblDao();

    public abstract DigiTranslationTblDao translationTblDao();

    public abstract DigiFavoriteTblDao favoriteTblDao();
}
