/*
 * A character trie for prefix lookups. insert walks or grows one child per character and marks the
 * last node as a word end. autoComplete walks the prefix, then collect does a depth-first walk
 * below it and reuses one StringBuilder. Because children is a TreeMap, siblings are visited in
 * ascending char order.
 */
package com.welnofen.voicekeyboard.digimodelsDigital;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Trie of words. autoComplete returns every inserted word that starts with the prefix, in
 * character order.
 */
public class DigiAutoCompleteWord {
  private final TreeMap<Character, DigiAutoCompleteWord> children = new TreeMap<>();
  private boolean word;

  public void insert(String text) {
    DigiAutoCompleteWord node = this;
    for (int i = 0; i < text.length(); i++) {
      DigiAutoCompleteWord next = node.children.get(text.charAt(i));
      if (next == null) {
        next = new DigiAutoCompleteWord();
        node.children.put(text.charAt(i), next);
      }
      node = next;
    }
    node.word = !text.isEmpty();
  }

  public Collection<String> autoComplete(String prefix) {
    List<String> words = new ArrayList<>();
    DigiAutoCompleteWord node = this;
    // A missing character sets node to null and ends the loop, so an unknown prefix gives an empty
    // list; after inserting cat and car, autoComplete("ca") gives [car, cat] and
    // autoComplete("cd") gives [].
    for (int i = 0; i < prefix.length() && node != null; i++) {
      node = node.children.get(prefix.charAt(i));
    }
    if (node != null) {
      node.collect(new StringBuilder(prefix), words);
    }
    return words;
  }

  private void collect(StringBuilder path, List<String> words) {
    if (word) {
      words.add(path.toString());
    }
    for (Map.Entry<Character, DigiAutoCompleteWord> child : children.entrySet()) {
      path.append(child.getKey());
      child.getValue().collect(path, words);
      // Removes the character just appended, so the shared builder holds this node's path again
      // before the next sibling.
      path.setLength(path.length() - 1);
    }
  }
}
