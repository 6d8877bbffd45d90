/*
 * Runs as a suspend block with the lookup's lists passed in. It appends each definition's parts to
 * the caller's lists, removes duplicates from the synonym and antonym words into the item lists,
 * then writes everything to the fragment's result views. Every list belongs to the caller and is
 * only appended to.
 */
package app.fragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.SynonymAdapter
import com.welnofen.voicekeyboard.digimodelsDigital.DigiDefinition
import kotlinx.coroutines.CoroutineScope

/**
 * Fills the result page from the flattened definitions: numbered definitions and examples, the
 * part of speech, and the synonym and antonym lists (a "No …" text when a list is empty).
 */
class MeaningsCoroutine(
    val definitionList: ArrayList<Any?>,
    val definitions: ArrayList<String>,
    val examples: ArrayList<String>,
    val synonyms: ArrayList<String>,
    val antonyms: ArrayList<String>,
    val synonymItems: ArrayList<String>,
    val fragment: DictionaryFragment,
    val antonymItems: ArrayList<String>,
    val partOfSpeech: String,
    val synonymAdapter: SynonymAdapter,
    val antonymAdapter: SynonymAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in definitionList) {
            // Null items are skipped. A non-null item of another type throws ClassCastException.
            val definition = item as DigiDefinition? ?: continue
            // Numbering comes from the list's size, so a missing definition leaves no gap: three
            // items whose second has no definition produce 1. and 2.
            definition.definition?.let { definitions.add("${definitions.size + 1}. $it") }
            definition.example?.let { examples.add("• $it") }
            synonyms.addAll(definition.synonyms ?: emptyList())
            antonyms.addAll(definition.antonyms ?: emptyList())
        }
        // distinct keeps the first occurrence in order, so [happy, glad, happy] becomes [happy,
        // glad].
        synonymItems.addAll(synonyms.distinct())
        antonymItems.addAll(antonyms.distinct())
        val binding = fragment.binding
        binding.resultLayout.visibility = View.VISIBLE
        binding.tvAdjective.text = partOfSpeech
        binding.tvDefination.text = definitions.joinToString("\n")
        binding.tvExemple.text = examples.joinToString("\n")
        // The examples text hides when none were found, while the definitions text is shown even
        // when empty.
        binding.tvExemple.visibility = if (examples.isEmpty()) View.GONE else View.VISIBLE
        show(binding.listSynonyms, synonymAdapter, synonymItems, binding.synonymsList.findViewById(app.resources2.IdResources.tvsynonymNo))
        show(binding.listAutonams, antonymAdapter, antonymItems, binding.antonymsList.findViewById(app.resources2.IdResources.tvAutonamsNo))
    }

    /**
     * Each call sets a fresh LinearLayoutManager and the adapter. The none view shows only when
     * the list is empty.
     */
    private fun show(list: androidx.recyclerview.widget.RecyclerView, adapter: SynonymAdapter, items: ArrayList<String>, none: View) {
        adapter.items = items
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        none.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
