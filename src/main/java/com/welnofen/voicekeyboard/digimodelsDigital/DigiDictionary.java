/*
 * Loads a word list from a stream into a DigiAutoCompleteWord trie on a background AsyncTask and
 * answers prefix completions from the current trie. The constructor installs an empty trie and
 * starts the load. onPostExecute swaps in the filled trie on the main thread, so complete finds
 * nothing until then.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

@Keep
public class DigiDictionary {
  private static DigiDictionary instance;
  public DigiAutoCompleteWord trie;


  public DigiDictionary(InputStream input) {
    trie = new DigiAutoCompleteWord();
    new FromFileLoader().execute(new InputStream[]{input});
  }

  /**
   * Only the first call's stream is read; later calls return that instance and ignore their
   * argument.
   */
  public static DigiDictionary getInstance(InputStream input) {
    if (instance == null) {
      instance = new DigiDictionary(input);
    }
    return instance;
  }

  public Collection<String> complete(String prefix) {
    return this.trie.autoComplete(prefix);
  }

  public class FromFileLoader extends AsyncTask<InputStream, Void, DigiAutoCompleteWord> {
    private FromFileLoader() {
    }

    public DigiAutoCompleteWord doInBackground(InputStream... params) {
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(params[0], StandardCharsets.UTF_8))) {
        DigiAutoCompleteWord trie = new DigiAutoCompleteWord();
        while (true) {
          // Each line is trimmed and inserted as one word; at end of stream the trie is returned,
          // and closing the reader also closes the stream.
          String line = reader.readLine();
          if (line == null) {
            return trie;
          }
          trie.insert(line.trim());
        }
      } catch (Exception e) {
        String tag = "sampledevlog_".concat(this.getClass().getName());
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw, true));
        Log.d(tag, "Cannot load auto-complete trie for English: " + sw.getBuffer().toString());
        return new DigiAutoCompleteWord();
      }
    }

    public void onPostExecute(DigiAutoCompleteWord trie) {
      DigiDictionary.this.trie = trie;
    }
  }
}
