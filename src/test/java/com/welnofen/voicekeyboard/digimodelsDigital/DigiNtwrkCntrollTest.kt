package com.welnofen.voicekeyboard.digimodelsDigital

import com.google.gson.Gson
import dictionaryserver.DictionaryServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The dictionary client, pointed by its setting at the stand-in service on this machine. */
class DigiNtwrkCntrollTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startService() {
            DictionaryServer.startForApp()
        }
    }

    @Test
    fun lookupReadsWordPhoneticMeaningsAndTheirDefinitions() {
        val response = DigiNtwrkCntroll.INSTANCE.apiServices.lookup("en", "happy").execute()
        val entry = response.body()!!.single()
        assertEquals("happy", entry.word)
        assertEquals("/ˈhæpi/", entry.phonetic)
        val meaning = entry.meanings.single()
        assertEquals("adjective", meaning.partOfSpeech)
        assertEquals(2, meaning.definitions.size)
        assertTrue(meaning.definitions[0].synonyms.contains("glad"))
        assertTrue(meaning.definitions[0].antonyms.contains("sad"))
    }

    @Test
    fun unknownWordGivesTheServiceErrorBody() {
        val response = DigiNtwrkCntroll.INSTANCE.apiServices.lookup("en", "qwzx").execute()
        assertEquals(404, response.code())
        val error = Gson().fromJson(response.errorBody()!!.string(), DigiErrorFromApi::class.java)
        assertEquals("No Definitions Found", error.title)
        assertTrue(error.message.startsWith("Sorry pal"))
    }
}
