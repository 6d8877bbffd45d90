/*
 * A Room entity row for one chat message: the entered text, its translation, both language codes
 * and a flag for which side of the chat it sits on. The fields are private with no setters, so
 * Room fills them through the single constructor, whose parameter names match the field names.
 */
package com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One conversation bubble. isMe is stored in the chatMode column.
 */
@Entity(tableName = "DigiConversationTable")
public class DigiConversationTable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String inputString;
    private String outputString;
    private String sourceLanCode;
    private String destLanCode;
    @ColumnInfo(name = "chatMode")
    private boolean isMe;

    public DigiConversationTable(int id, String inputString, String outputString, String sourceLanCode, String destLanCode, boolean isMe) {
        this.id = id;
        this.inputString = inputString;
        this.outputString = outputString;
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
        this.isMe = isMe;
    }

    public int getId() {
        return id;
    }

    public String getInputString() {
        return inputString;
    }

    public String getOutputString() {
        return outputString;
    }

    public String getSourceLanCode() {
        return sourceLanCode;
    }

    public String getDestLanCode() {
        return destLanCode;
    }

    public boolean isMe() {
        return isMe;
    }
}
