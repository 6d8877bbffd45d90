/*
 * Function objects, each built around a view model and the rows a screen acted on, that run Room
 * writes through the view model's repository when invoked with a scope. Each Continuation-taking
 * invoke returns Unit at once without suspending, because its write runs in a launched child
 * coroutine; the caller only learns of completion through onDone. FavoriteUpdateCoroutine is the
 * one exception: it suspends until its write ends. saveFavorite keeps the translation flag and the
 * favourites table in step, and both star toggles that start from a translation reuse it.
 */
package viewmodel

import data.AppRepository
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiConversationTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiFavoriteTable
import com.welnofen.voicekeyboard.digidataDigital.digiroomDigital.digientityDigital.DigiTranslationTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Coroutine blocks that the screens launch in a view model's scope. Each one does its database
// work on the IO dispatcher; the two delete-all jobs then run their callback on the caller's
// (main) dispatcher.

/** Stores a translation's favourite flag, and adds it to or removes it from the favourites. */
private fun saveFavorite(repository: AppRepository, item: DigiTranslationTable) {
    // The flag is written first. The favourite row reuses the translation's id, which is what lets
    // deleteById(item.id) remove the matching row later.
    repository.translationDao.updateFavorite(item.isFavorite, item.id)
    if (item.isFavorite) {
        // Copies the translation's fields into a new favourite row, whose last field is set to
        // true.
        repository.favoriteDao.insert(
            DigiFavoriteTable(item.id, item.inputString, item.outputString, item.sourceLanCode, item.destLanCode, true)
        )
    } else {
        repository.favoriteDao.deleteById(item.id)
    }
}

/** Favourites screen: a favourite's star was toggled. */
class ToggleFavoriteJob(
    val viewModel: FavoriteViewModel,
    val item: DigiFavoriteTable,
    val continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val repository = viewModel.repository
        // launch returns immediately, and the IO write happens after invoke has already returned
        // Unit.
        scope.launch(Dispatchers.IO) {
            // Unlike saveFavorite, this inserts the DigiFavoriteTable itself, because the item
            // already is a favourite row keyed by the translation's id.
            repository.translationDao.updateFavorite(item.isFavorite, item.id)
            if (item.isFavorite) repository.favoriteDao.insert(item) else repository.favoriteDao.deleteById(item.id)
        }
        return Unit
    }
}

/** History screen: a translation's star was toggled. */
class TranslationToggleJob(
    val viewModel: LanguageViewModel,
    val item: DigiTranslationTable,
    val continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val repository = viewModel.repository
        scope.launch(Dispatchers.IO) { saveFavorite(repository, item) }
        return Unit
    }
}

/** Translate page: the star on the last translation was toggled. */
class FavoriteUpdateCoroutine(
    val viewModel: TranslationViewModel,
    val item: DigiTranslationTable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // withContext suspends the caller until the write finishes, so code after this call sees
        // the new flag.
        withContext(Dispatchers.IO) { saveFavorite(repository, item) }
    }
}

/** History screen: one translation deleted. */
class TranslationDeleteJob(
    val list: List<DigiTranslationTable>,
    val viewModel: LanguageViewModel,
    val continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val repository = viewModel.repository
        // Snapshots the list before launching, so changes to the caller's list cannot alter what
        // the IO job deletes.
        val items = ArrayList(list)
        scope.launch(Dispatchers.IO) { repository.translationDao.delete(items) }
        return Unit
    }
}

/** History screen: clear all, then onDone. */
class DeleteHistoryJob(
    val viewModel: LanguageViewModel,
    val onDone: () -> Any?,
    val continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val repository = viewModel.repository
        // No dispatcher is given, so the outer coroutine runs on the scope's own dispatcher. Only
        // the delete moves to IO, and onDone runs back on the scope's context after it finishes.
        scope.launch {
            withContext(Dispatchers.IO) { repository.translationDao.deleteAll() }
            onDone()
        }
        return Unit
    }
}

/** Favourites screen: clear all, then onDone. */
class DeleteFavoritesJob(
    val viewModel: FavoriteViewModel,
    val onDone: () -> Any?,
    val continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val repository = viewModel.repository
        scope.launch {
            withContext(Dispatchers.IO) {
                // Clears the flags on translations, then deletes the favourite rows. Both run in
                // one IO block, so onDone follows both.
                repository.translationDao.clearFavorites()
                repository.favoriteDao.deleteAll()
            }
            onDone()
        }
        return Unit
    }
}

/** Conversation page: the selected bubbles deleted. */
class DeleteConversationsTask(
    val viewModel: ConversationViewModel,
    val list: List<DigiConversationTable>,
    val continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? {
        val repository = viewModel.repository
        // Snapshot for the same reason as in TranslationDeleteJob.
        val items = ArrayList(list)
        scope.launch(Dispatchers.IO) { repository.conversationDao.delete(items) }
        return Unit
    }
}
