/*
 * Inflates one of four native ad layouts and checks that each required child is present before
 * wrapping the views in a NativeAdBinding. Each static factory inflates its layout with no parent,
 * looks up its children in a fixed order, and throws a NullPointerException naming the first
 * missing ID. On success it calls the eight-argument constructor whose parameter types match its
 * locals, and that constructor records the variant number. getRootView then uses variant to tell
 * which field holds the layout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

/**
 * Holds the views of one of four native ad layouts in fields typed Object. What each field holds
 * depends on variant, not on its name, so callers must cast by variant.
 */
public final class NativeAdBinding {
    /**
     * Set once by each constructor: 0 fourth media shimmer, 1 second banner, 2 third medium media,
     * 3 third medium shimmer.
     */
    public final int variant;

    /**
     * Variants 0 and 3: the inflated root. Variant 1: the button container under adbtn_constain.
     * Variant 2: the NativeAdView root.
     */
    public final Object rootView;

    /**
     * Variant 0: the view under adMedia. Variant 1: the title MaterialTextView. Variant 2: the
     * NativeAdView root again. Variant 3: the view under shimmer_ad_adAppIcon.
     */
    public final Object mediaView;

    /**
     * Variant 0: the attribution TextView. Variant 1: the body TextView. Variants 2 and 3: the
     * advertiser TextView.
     */
    public final Object bodyView;

    /**
     * Variants 0, 1 and 2: the app icon ImageView. Variant 3: the view under shimmer_ad_body.
     */
    public final Object iconView;

    /**
     * Variants 0 and 2: the body TextView. Variant 1: the attribution MaterialTextView. Variant 3:
     * the view under shimmer_ad_call_to_action.
     */
    public final Object titleView;

    /**
     * Variants 0 and 2: the title TextView. Variant 1: the NativeAdView root. Variant 3: the view
     * under shimmer_ad_headline.
     */
    public final Object attributionView;

    /**
     * Variants 0, 1 and 2: the MaterialButton under btnAdCallToAction. Variant 3: the view under
     * shimmer_ad_media.
     */
    public final Object callToActionButton;

    /**
     * Variant 0: the button container ConstraintLayout. Variant 1: the NativeAdView root. Variant
     * 2: the MediaView. Variant 3: the inflated root.
     */
    public final Object containerLayout;

    /**
     * Binds variant 0. Lookups run in a fixed order and id keeps the last ID tried, so a failure
     * names the first missing view.
     */
    public static NativeAdBinding inflateFourthMediaShimmer(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the tree comes back detached, and layout_
        // attributes on its root are not turned into layout params.
        View view = layoutInflater.inflate(LayoutIds.native_fourth_media_shimmer, null, false);
        int id = IdResources.adAppIcon;
        ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = IdResources.ad_attribution;
            TextView attribution = (TextView) ViewBindings.findChildViewById(view, id);
            if (attribution != null) {
                id = IdResources.adMedia;
                View media = ViewBindings.findChildViewById(view, id);
                if (media != null) {
                    id = IdResources.adbtn_constain;
                    ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (buttonContainer != null) {
                        id = IdResources.btnAdCallToAction;
                        MaterialButton callToAction = (MaterialButton) ViewBindings.findChildViewById(view, id);
                        if (callToAction != null) {
                            id = IdResources.tvAdBody;
                            TextView body = (TextView) ViewBindings.findChildViewById(view, id);
                            if (body != null) {
                                id = IdResources.tvAdTitle;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                // The root is cast to ConstraintLayout only on this return, so a
                                // root of another type throws ClassCastException only after all
                                // seven lookups succeed.
                                if (title != null)
                                    return new NativeAdBinding((ConstraintLayout) view, appIcon, attribution, media, buttonContainer, callToAction, body, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns id into a name of the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds variant 1 from the second banner layout. Casting attribution and title to
     * MaterialTextView is what selects the variant 1 constructor. The root is cast to NativeAdView
     * once the first four lookups succeed, so a wrong root type throws ClassCastException even
     * when body or title is missing.
     */
    public static NativeAdBinding inflateSecondBanner(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.native_second_banner_admob, null, false);
        int id = IdResources.adAppIcon;
        ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = IdResources.ad_attribution;
            MaterialTextView attribution = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (attribution != null) {
                id = IdResources.adbtn_constain;
                ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (buttonContainer != null) {
                    id = IdResources.btnAdCallToAction;
                    MaterialButton callToAction = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (callToAction != null) {
                        NativeAdView nativeAdView = (NativeAdView)view;
                        id = IdResources.tvAdBody;
                        TextView body = (TextView) ViewBindings.findChildViewById(view, id);
                        if (body != null) {
                            id = IdResources.tvAdTitle;
                            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (title != null)
                                return new NativeAdBinding(nativeAdView, appIcon, attribution, buttonContainer, callToAction, nativeAdView, body, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds variant 2. Unlike the other layouts it looks up the advertiser first and takes the
     * media under ad_media as a MediaView, which together with the NativeAdView root selects the
     * variant 2 constructor.
     */
    public static NativeAdBinding inflateThirdMediaAdmob(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.native_third_medium_media_admob, null, false);
        int id = IdResources.ad_advertiser;
        TextView advertiser = (TextView) ViewBindings.findChildViewById(view, id);
        if (advertiser != null) {
            id = IdResources.adAppIcon;
            ImageView appIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (appIcon != null) {
                id = IdResources.ad_media;
                MediaView media = (MediaView) ViewBindings.findChildViewById(view, id);
                if (media != null) {
                    id = IdResources.btnAdCallToAction;
                    MaterialButton callToAction = (MaterialButton) ViewBindings.findChildViewById(view, id);
                    if (callToAction != null) {
                        NativeAdView nativeAdView = (NativeAdView)view;
                        id = IdResources.tvAdBody;
                        TextView body = (TextView) ViewBindings.findChildViewById(view, id);
                        if (body != null) {
                            id = IdResources.tvAdTitle;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null)
                                return new NativeAdBinding(nativeAdView, advertiser, appIcon, media, callToAction, nativeAdView, body, title);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Binds variant 3 from the shimmer layout, whose IDs all carry the shimmer_ad_ prefix. Apart
     * from the advertiser TextView, each child is kept as a plain View, so no narrower type is
     * required of them.
     */
    public static NativeAdBinding inflateThirdMediaShimmer(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.native_third_medium_media_shimmer, null, false);
        int id = IdResources.shimmer_ad_adAppIcon;
        View appIcon = ViewBindings.findChildViewById(view, id);
        if (appIcon != null) {
            id = IdResources.shimmer_ad_advertiser;
            TextView advertiser = (TextView) ViewBindings.findChildViewById(view, id);
            if (advertiser != null) {
                id = IdResources.shimmer_ad_body;
                View body = ViewBindings.findChildViewById(view, id);
                if (body != null) {
                    id = IdResources.shimmer_ad_call_to_action;
                    View callToAction = ViewBindings.findChildViewById(view, id);
                    if (callToAction != null) {
                        id = IdResources.shimmer_ad_headline;
                        View headline = ViewBindings.findChildViewById(view, id);
                        if (headline != null) {
                            id = IdResources.shimmer_ad_media;
                            View media = ViewBindings.findChildViewById(view, id);
                            // The root goes in twice, as first and last argument; both casts run
                            // only after all six lookups succeed.
                            if (media != null)
                                return new NativeAdBinding((ConstraintLayout)view, appIcon, advertiser, body, callToAction, headline, media, (ConstraintLayout)view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The inflated layout's root: rootView, except in variant 1, which keeps its NativeAdView root
     * in containerLayout.
     */
    public final View getRootView() {
        // Any value other than 1 falls to default, including values outside 0 to 3, which no
        // constructor sets.
        switch (this.variant) {
            default:
                return (View)this.rootView;
            case 1:
                break;
        }
        return (View)this.containerLayout;
    }

    /**
     * Four constructors take eight arguments and are picked by static argument types, so changing
     * a local's declared type can switch the variant. Each parameter is named after the field it
     * fills. This one binds variant 2.
     */
    public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull TextView bodyView, @NonNull ImageView iconView, @NonNull MediaView containerLayout, @NonNull MaterialButton callToActionButton, @NonNull NativeAdView mediaView, @NonNull TextView titleView, @NonNull TextView attributionView) {
        this.variant = 2;
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.callToActionButton = callToActionButton;
        this.mediaView = mediaView;
        this.titleView = titleView;
        this.attributionView = attributionView;
    }

    /**
     * Binds variant 1. The NativeAdView root comes in twice, as containerLayout and
     * attributionView.
     */
    public NativeAdBinding(@NonNull NativeAdView containerLayout, @NonNull ImageView iconView, @NonNull MaterialTextView titleView, @NonNull ConstraintLayout rootView, @NonNull MaterialButton callToActionButton, @NonNull NativeAdView attributionView, @NonNull TextView bodyView, @NonNull MaterialTextView mediaView) {
        this.variant = 1;
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.rootView = rootView;
        this.callToActionButton = callToActionButton;
        this.attributionView = attributionView;
        this.bodyView = bodyView;
        this.mediaView = mediaView;
    }

    /**
     * Binds variant 3; its factory passes the root as both rootView and containerLayout.
     */
    public NativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull View mediaView, @NonNull TextView bodyView, @NonNull View iconView, @NonNull View titleView, @NonNull View attributionView, @NonNull View callToActionButton, @NonNull ConstraintLayout containerLayout) {
        this.variant = 3;
        this.rootView = rootView;
        this.mediaView = mediaView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.attributionView = attributionView;
        this.callToActionButton = callToActionButton;
        this.containerLayout = containerLayout;
    }

    /**
     * Binds variant 0; the button's container layout comes in as containerLayout.
     */
    public NativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull TextView bodyView, @NonNull View mediaView, @NonNull ConstraintLayout containerLayout, @NonNull MaterialButton callToActionButton, @NonNull TextView titleView, @NonNull TextView attributionView) {
        this.variant = 0;
        this.rootView = rootView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.mediaView = mediaView;
        this.containerLayout = containerLayout;
        this.callToActionButton = callToActionButton;
        this.titleView = titleView;
        this.attributionView = attributionView;
    }
}
