/*
 * Shows the solid theme page. Inflation checks for fab, the two native ad cards and rcvThemes,
 * then saves them in a ThemeFragmentBinding with 2 as its last argument. A lazy created with
 * LazyThreadSafetyMode.NONE supplies the ThemeViewModel, so its first read must not race across
 * threads. binding and themesAdapter remain null until assigned, and getThemesAdapter throws until
 * then. ThemeSpanSizeLookup and ThemeSelectClickListener, with type 2 or any unlisted span type,
 * cast back here.
 */
package app.theme;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import helpers.UiUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThemeFragmentBinding;
import app.fragments.OwnerProvider;
import app.fragments.ViewModelInitializer;
import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.ui.adapters.ThemesAdapter;
import viewmodel.ThemeViewModel;

import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class SolidThemeFragment extends Fragment {
    public ThemeFragmentBinding binding;
    public final String adTagPrefix;
    public final Lazy lazyViewModel;
    public ThemesAdapter themesAdapter;
    public boolean adPending;
    /**
     * Set to false by SolidAdFlagResetRunnable, whatever type that runnable was built with.
     */
    public boolean adLoading;

    public SolidThemeFragment() {
        this.adTagPrefix = "Ads_";
        // lazyViewModel is resolved on the first getViewModel() call, not here.
        this.lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, new OwnerProvider(this, 5), 5));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // container only supplies layout parameters here; attachToRoot false leaves attaching to
        // the fragment manager.
        View view = inflater.inflate(LayoutIds.fragment_solid_theme, container, false);
        // Lookups run in the order fab, bottom card, top card, rcvThemes. id is reassigned before
        // each one, so the error below names the first one missing.
        int id = IdResources.fab;
        ImageView fab = ViewBindings.findChildViewById(view, id);
        if(fab != null) {
            id = IdResources.nativeAdContainerBottom;
            MaterialCardView nativeAdContainerBottom = ViewBindings.findChildViewById(view, id);
            if(nativeAdContainerBottom != null) {
                id = IdResources.nativeAdContainerTop;
                MaterialCardView nativeAdContainerTop = ViewBindings.findChildViewById(view, id);
                if(nativeAdContainerTop != null) {
                    id = IdResources.rcvThemes;
                    RecyclerView rcvThemes = ViewBindings.findChildViewById(view, id);
                    if(rcvThemes != null) {
                        // Returning the binding root requires the inflated root to be a
                        // ConstraintLayout; a different root type would fail the cast.
                        return (this.binding = new ThemeFragmentBinding(((ConstraintLayout)view), fab, nativeAdContainerBottom, nativeAdContainerTop, rcvThemes, 2)).getRoot();
                    }
                }
            }
        }

        // For example, a layout without fab fails at the first check, and the message carries the
        // resource name of IdResources.fab.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public final ThemeViewModel getViewModel() {
        return (ThemeViewModel)this.lazyViewModel.getValue();
    }

    /**
     * An unset adapter raises Kotlin's UninitializedPropertyAccessException; throw null is
     * unreachable and only marks the end of that branch.
     */
    public final ThemesAdapter getThemesAdapter() {
        ThemesAdapter themesAdapter = this.themesAdapter;
        if(themesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themesAdapter");
            throw null;
        }

        return themesAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.getArguments();
        if(arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, so binding is set before SolidFragmentLambda with type
        // 2 is passed to UiUtils.withActivity.
        UiUtils.withActivity(this, new SolidFragmentLambda(this, 2));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
