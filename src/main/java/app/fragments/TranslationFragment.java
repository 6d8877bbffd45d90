/*
 * Hosts a two-tab screen with a speech-to-text page and a conversation page in a ViewPager2 under
 * a TabLayout. onCreateView binds the tab layout and pager into a FragmentTranslationBinding, or
 * throws an exception naming the missing view id. onViewCreated hands the rest of the setup to
 * UiUtils.withActivity together with a PageHostAction built from this fragment. Because of that,
 * the public binding, page and title fields are what that action works with.
 */
package app.fragments;

import app.theme.preview.PageHostAction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import helpers.UiUtils;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.conversation.ConversationFragment;
import app.conversation.SpeechToTextFragment;
import layouts.FragmentTranslationBinding;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class TranslationFragment extends Fragment {

    public static final int initialTab = 0;

    public FragmentTranslationBinding binding;
    /**
     * Titles pair with the two page fields below by position: "Translation" with the
     * speech-to-text page, "Conversation" with the conversation page.
     */
    public final String[] tabTitles = {"Translation", "Conversation"};
    /**
     * Each page fragment is created once per TranslationFragment, so new views built for this
     * fragment reuse the same page instances.
     */
    public final SpeechToTextFragment translationPage = new SpeechToTextFragment();
    public final ConversationFragment conversationPage = new ConversationFragment();
    public ArrayList adapterItems;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(LayoutIds.fragment_translation, container, false);

        // viewId tracks the id being looked up, so the exception names whichever view was missing.
        int viewId = IdResources.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, viewId);
        if (tabs != null) {
            viewId = IdResources.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, viewId);
            if (viewPager != null) {
                // Assumes the layout root is a ConstraintLayout; otherwise this cast throws.
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new FragmentTranslationBinding(root, tabs, viewPager);
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Setup that needs the activity is passed to UiUtils.withActivity instead of being done
        // here, with the action holding a reference to this fragment.
        UiUtils.withActivity(this, new PageHostAction(this, 8));

    }

}
