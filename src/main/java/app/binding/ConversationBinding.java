/*
 * Holds the conversation screen's views as final fields and returns rootView as the ViewBinding
 * root. Nothing is looked up here: the caller finds each view and passes it to the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_conversation, bound by ConversationFragment.onCreateView.
 */
public final class ConversationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnDelete;
    public final ImageView clLeftMicButton;
    public final ConstraintLayout clLongPressLayout;
    public final ConstraintLayout clNoConversation;
    public final ImageView clRightMicButton;
    public final ImageView clSwapButton;
    public final ImageView ivDeleteAll;
    /**
     * There are two ad cards, top and bottom, and both are MaterialCardView. Passing them in the
     * wrong order compiles.
     */
    public final MaterialCardView nativeAdContainerBottom;
    public final MaterialCardView nativeAdContainerTop;
    public final RecyclerView rcvConversation;
    public final TextView tvCount;
    public final TextView tvInputLanguageText;
    public final TextView tvOutputLanguageText;

    /**
     * The fourteen arguments are stored in declaration order, and null is not rejected. Several
     * ImageViews sit next to each other in the list, so swapping two still compiles and puts a
     * view in the wrong field.
     */
    public ConversationBinding(ConstraintLayout rootView, ImageView btnDelete, ImageView clLeftMicButton,
            ConstraintLayout clLongPressLayout, ConstraintLayout clNoConversation, ImageView clRightMicButton,
            ImageView clSwapButton, ImageView ivDeleteAll, MaterialCardView nativeAdContainerBottom,
            MaterialCardView nativeAdContainerTop, RecyclerView rcvConversation, TextView tvCount,
            TextView tvInputLanguageText, TextView tvOutputLanguageText) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.clLeftMicButton = clLeftMicButton;
        this.clLongPressLayout = clLongPressLayout;
        this.clNoConversation = clNoConversation;
        this.clRightMicButton = clRightMicButton;
        this.clSwapButton = clSwapButton;
        this.ivDeleteAll = ivDeleteAll;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.nativeAdContainerTop = nativeAdContainerTop;
        this.rcvConversation = rcvConversation;
        this.tvCount = tvCount;
        this.tvInputLanguageText = tvInputLanguageText;
        this.tvOutputLanguageText = tvOutputLanguageText;
    }

    /**
     * The return type is narrowed from View to the ConstraintLayout passed in as rootView.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
