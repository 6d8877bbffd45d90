/*
 * Runs a dictionary lookup screen. It builds its view binding by hand, checks connectivity, sends
 * the typed word to a remote lookup service, and shows definitions, synonyms and antonyms.
 * onCreateView binds the views, wires the listeners, and starts a silent first lookup through
 * fetchMeanings(false); each request's result goes to NetworkCallback. The companion's
 * handleErrorResponse and displayDefinitions are the entry points for failures and for results.
 * `binding` and `myContext` are lateinit, set in onCreateView and onAttach, so any method that
 * touches them needs the fragment attached and its view created.
 */
package app.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import listeners.InputTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import helpers.UiUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.SynonymAdapter
import app.binding.DictionaryBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import app.theme.preview.PageHostAction
import helpers.ToastUtils
import viewmodel.DictionaryViewModel
import com.welnofen.voicekeyboard.digimodelsDigital.DigiNtwrkCntroll
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiMainActivityDigital
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.launch

class DictionaryFragment : Fragment() {
    /**
     * These three flags and hasResults are all reset to false at the start of every lookup that
     * passes the network check.
     */
    var isOnline = false
    var isLoading = false
    var isSearching = false
    /**
     * Assigned only after every required view is found in onCreateView; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DictionaryBinding
    /**
     * Set in onAttach by a cast, so hosting this fragment in any other activity type throws
     * ClassCastException.
     */
    lateinit var myContext: DigiMainActivityDigital

    var lastQuery: String? = null
    var lastPartOfSpeech: String? = null
    var hasResults = false

    /**
     * The first call runs ViewModelInitializer through the lazy value; later calls return the same
     * instance.
     */
    fun getViewModel(): DictionaryViewModel {
        return viewModelLazy.value as DictionaryViewModel
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race between threads.
     * The owner is OwnerProvider with DEFAULT_INDEX, which returns this fragment, so the view
     * model is scoped to the fragment rather than the activity.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(
            this,
            OwnerProvider(
                this,
                DEFAULT_INDEX
            ),
            DEFAULT_INDEX
        )
    )

    /**
     * Looks up the trimmed input only when the default network reports Wi-Fi, cellular or
     * ethernet. `showErrors` controls only the "No Internet" toast; the request's own outcome goes
     * to NetworkCallback together with the flag.
     */
    fun fetchMeanings(
        showErrors: Boolean
    ) {
        val cm = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when there is no default network, which leads straight to the
        // offline branch below.
        val activeNetwork = cm.activeNetwork
        if (activeNetwork != null) {
            val caps = cm.getNetworkCapabilities(activeNetwork)
            // Wi-Fi, cellular or ethernet
            if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                ToastUtils.hideKeyboard(myContext)
                // Surrounding spaces are removed before sending; for example, "  cat " is looked
                // up as "cat".
                val query = binding.etInputDictionary.text.toString().trim()
                isSearching = false
                isLoading = false
                hasResults = false
                isOnline = false
                // Any speech still playing from an earlier result is stopped before a new lookup
                // starts.
                getViewModel().repository.ttsManager.stopTTS()
                // The spinner is shown here; handleErrorResponse hides it again on failure.
                binding.layoutProgress.visibility = View.VISIBLE
                // enqueue returns at once and the request runs asynchronously, so the return below
                // skips the offline toast.
                DigiNtwrkCntroll.INSTANCE.apiServices.lookup("en", query).enqueue(NetworkCallback(this, showErrors))
                return
            }
        }
        // Reached when there is no default network or its capabilities list none of the three
        // transports. A network that reports only some other transport counts as offline here.
        if (showErrors) {
            Toast.makeText(myContext, "No Internet", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myContext = context as DigiMainActivityDigital
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(LayoutIds.fragment_dictionary, container, false)
        // Holds the id being looked up, so the first missing view can be reported
        var id = IdResources.RCVContanier
        // Each step sets `id` before its lookup and leaves the block on the first null, so after
        // the block `id` names the first missing view for the exception below.
        run {
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@run
            id = IdResources.antonymsList
            val antonymsList = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = IdResources.etInputDictionary
            val etInputDictionary = ViewBindings.findChildViewById(view, id) as EditText? ?: return@run
            id = IdResources.ivClearInputDictionary
            val ivClearInputDictionary = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = IdResources.ivSearchInputDictionary
            val ivSearchInputDictionary = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = IdResources.layoutProgress
            val layoutProgress = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@run
            id = IdResources.listAutonams
            val listAutonams = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = IdResources.listSynonyms
            val listSynonyms = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = IdResources.nativeAdContainerTop
            val nativeAdContainerTop = ViewBindings.findChildViewById(view, id) as MaterialCardView? ?: return@run
            id = IdResources.progress_dicitionary
            // Views checked only with `== null` are required to exist but are not kept in the
            // binding.
            if (ViewBindings.findChildViewById(view, id) as ProgressBar? == null) return@run
            id = IdResources.search_bar
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@run
            id = IdResources.settingTv
            if (ViewBindings.findChildViewById(view, id) as MaterialTextView? == null) return@run
            id = IdResources.synonymsList
            val synonymsList = ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@run
            id = IdResources.tvAdjective
            val tvAdjective = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = IdResources.tvAutonams
            if (ViewBindings.findChildViewById(view, id) as MaterialTextView? == null) return@run
            id = IdResources.tvAutonamsNo
            if (ViewBindings.findChildViewById(view, id) as MaterialTextView? == null) return@run
            id = IdResources.tvDefination
            val tvDefination = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = IdResources.tvExemple
            val tvExemple = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = IdResources.tvPartOfSpeech
            val tvPartOfSpeech = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = IdResources.tv_Word
            val tvWord = ViewBindings.findChildViewById(view, id) as MaterialTextView? ?: return@run
            id = IdResources.tvsynonym
            if (ViewBindings.findChildViewById(view, id) as MaterialTextView? == null) return@run
            id = IdResources.tvsynonymNo
            if (ViewBindings.findChildViewById(view, id) as MaterialTextView? == null) return@run
            id = IdResources.view
            if (ViewBindings.findChildViewById(view, id) as View? == null) return@run
            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException here.
            binding = DictionaryBinding(
                view as ConstraintLayout,
                antonymsList,
                etInputDictionary,
                ivClearInputDictionary,
                ivSearchInputDictionary,
                layoutProgress,
                listAutonams,
                listSynonyms,
                nativeAdContainerTop,
                synonymsList,
                tvAdjective,
                tvDefination,
                tvExemple,
                tvPartOfSpeech,
                tvWord
            )
            // Listeners are attached only after `binding` is assigned, because their handlers can
            // reach the fragment's binding.
            etInputDictionary.setOnEditorActionListener(SearchEditorActionListener(this))
            etInputDictionary.addTextChangedListener(InputTextWatcher(this, 1))
            ivClearInputDictionary.setOnClickListener(
                ButtonClickListener(this, 0)
            )
            UiUtils.withActivity(
                this,
                PageHostAction(this, 7)
            )
            // The first lookup passes false, so opening the screen while offline shows no toast.
            // It must follow the binding assignment, because fetchMeanings reads binding.
            fetchMeanings(false)
            ivSearchInputDictionary.setOnClickListener(
                ButtonClickListener(this, 1)
            )
            // A successful bind returns here and never reaches the exception below.
            return binding.root
        }
        // getResourceName returns the "package:type/entry" form, so the message names the exact
        // missing layout id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Speech is stopped both here and in onDestroyView. onDestroyView covers view teardown
        // while the fragment itself survives, and onDestroy covers final removal.
        getViewModel().repository.ttsManager.stopTTS()
        super.onDestroy()
    }

    override fun onDestroyView() {
        getViewModel().repository.ttsManager.stopTTS()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        /**
         * Passed to both ViewModelInitializer and OwnerProvider; in OwnerProvider index 0 selects
         * the fragment as the owner.
         */
        const val DEFAULT_INDEX: Int = 0

        /**
         * Failure path: logs the message, hides the spinner and shows the message as a toast. It
         * requires `binding` to be initialised.
         */
        fun handleErrorResponse(
            fragment: DictionaryFragment,
            message: String
        ) {
            Log.d("error__", "handleErrorResponse: " + message)
            fragment.binding.layoutProgress.visibility = View.GONE
            ToastUtils.showToast(fragment.myContext, message)
        }

        fun displayDefinitions(
            fragment: DictionaryFragment,
            definitionList: ArrayList<Any?>,
            partOfSpeech: String
        ) {
            // The word view is shown even when the list is empty; with an empty list nothing else
            // on the screen changes.
            fragment.binding.tvWord.visibility = View.VISIBLE

            if (definitionList.isNotEmpty()) {
                // Empty lists and two separate SynonymAdapter instances are made fresh on every
                // call and passed to MeaningsCoroutine; nothing in this method reads them again.
                val definitions = ArrayList<String>()
                val synonyms = ArrayList<String>()
                val examples = ArrayList<String>()
                val antonyms = ArrayList<String>()
                val synonymAdapter = SynonymAdapter()
                val synonymItems = ArrayList<String>()
                val antonymItems = ArrayList<String>()
                val antonymAdapter = SynonymAdapter()
                // Launching on the view lifecycle scope cancels the work when the view is
                // destroyed. viewLifecycleOwner throws IllegalStateException if no view exists
                // when this runs.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = MeaningsCoroutine(
                    definitionList,
                    definitions,
                    examples,
                    synonyms,
                    antonyms,
                    synonymItems,
                    fragment,
                    antonymItems,
                    partOfSpeech,
                    synonymAdapter,
                    antonymAdapter
                    )
                )

            }
        }
    }
}
