/*
 * Holds the dictionary screen's views as final fields set once in the constructor. All but one
 * come in as arguments. resultLayout is looked up inside root by RCVContanier instead, so it
 * depends on root already holding that child.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.IdResources;

/**
 * Views of fragment_dictionary. resultLayout is the results container (RCVContanier) and
 * nativeAdContainerTop the top ad card.
 */
public final class DictionaryBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout antonymsList;
    public final EditText etInputDictionary;
    public final ImageView ivClearInputDictionary;
    public final ImageView ivSearchInputDictionary;
    /**
     * layoutProgress is a RelativeLayout, unlike the ConstraintLayout sections around it.
     */
    public final RelativeLayout layoutProgress;
    public final RecyclerView listAutonams;
    public final RecyclerView listSynonyms;
    public final MaterialCardView nativeAdContainerTop;
    public final ConstraintLayout resultLayout;
    public final ConstraintLayout synonymsList;
    public final MaterialTextView tvAdjective;
    public final MaterialTextView tvDefination;
    public final MaterialTextView tvExemple;
    public final MaterialTextView tvPartOfSpeech;
    public final MaterialTextView tvWord;

    /**
     * The parameters follow the field order with resultLayout left out. Several neighbours share a
     * type, such as ConstraintLayout or MaterialTextView, so a misplaced argument still compiles.
     * Nothing is checked for null.
     */
    public DictionaryBinding(ConstraintLayout root, ConstraintLayout antonymsList, EditText etInputDictionary,
            ImageView ivClearInputDictionary, ImageView ivSearchInputDictionary, RelativeLayout layoutProgress,
            RecyclerView listAutonams, RecyclerView listSynonyms, MaterialCardView nativeAdContainerTop,
            ConstraintLayout synonymsList, MaterialTextView tvAdjective, MaterialTextView tvDefination,
            MaterialTextView tvExemple, MaterialTextView tvPartOfSpeech, MaterialTextView tvWord) {
        this.root = root;
        this.antonymsList = antonymsList;
        this.etInputDictionary = etInputDictionary;
        this.ivClearInputDictionary = ivClearInputDictionary;
        this.ivSearchInputDictionary = ivSearchInputDictionary;
        this.layoutProgress = layoutProgress;
        this.listAutonams = listAutonams;
        this.listSynonyms = listSynonyms;
        this.nativeAdContainerTop = nativeAdContainerTop;
        // findViewById searches root and all its descendants, and returns null when no view has
        // this id.
        this.resultLayout = root.findViewById(IdResources.RCVContanier);
        this.synonymsList = synonymsList;
        this.tvAdjective = tvAdjective;
        this.tvDefination = tvDefination;
        this.tvExemple = tvExemple;
        this.tvPartOfSpeech = tvPartOfSpeech;
        this.tvWord = tvWord;
    }
}
