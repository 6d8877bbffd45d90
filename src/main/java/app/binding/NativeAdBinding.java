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

    public final Object rootView;

    public final Object mediaView;

    public final Object bodyView;

    public final Object iconView;

    public final Object titleView;

    public final Object attributionView;

    public final Object callToActionButton;

    public final Object containerLayout;

    /**
     * Binds variant 0. Lookups run in a fixed order and i keeps the last ID tried, so a failure
     * names the first missing view.
     */
    public static NativeAdBinding inflateFourthMediaShimmer(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams, so the caller
        // adds the returned view to its container.
        View view = layoutInflater.inflate(LayoutIds.native_fourth_media_shimmer, null, false);
        int i = IdResources.adAppIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdResources.ad_attribution;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = IdResources.adMedia;
                View view2 = ViewBindings.findChildViewById(view, i);
                if (view2 != null) {
                    i = IdResources.adbtn_constain;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = IdResources.btnAdCallToAction;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                        if (materialButton != null) {
                            i = IdResources.tvAdBody;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = IdResources.tvAdTitle;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                // The root must be a ConstraintLayout or the cast in the return
                                // throws. ad_attribution goes to bodyView, adMedia to mediaView,
                                // adbtn_constain to containerLayout, tvAdBody to titleView and
                                // tvAdTitle to attributionView.
                                if (textView3 != null)
                                    return new NativeAdBinding((ConstraintLayout) view, imageView, textView, view2, constraintLayout, materialButton, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns i into a name of the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds variant 1. The NativeAdView root is stored twice, in containerLayout and
     * attributionView, while rootView gets the adbtn_constain layout.
     */
    public static NativeAdBinding inflateSecondBanner(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.native_second_banner_admob, null, false);
        int i = IdResources.adAppIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = IdResources.ad_attribution;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (materialTextView != null) {
                i = IdResources.adbtn_constain;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = IdResources.btnAdCallToAction;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        // This cast runs only after four lookups succeed. A root of another type
                        // then throws ClassCastException instead of the missing-view error.
                        NativeAdView nativeAdView = (NativeAdView)view;
                        i = IdResources.tvAdBody;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = IdResources.tvAdTitle;
                            MaterialTextView materialTextView1 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                            // ad_attribution goes to titleView, tvAdBody to bodyView and tvAdTitle
                            // to mediaView.
                            if (materialTextView1 != null)
                                return new NativeAdBinding(nativeAdView, imageView, materialTextView, constraintLayout, materialButton, nativeAdView, textView, materialTextView1);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds variant 2. The NativeAdView root goes to both rootView and mediaView, and the ad_media
     * MediaView to containerLayout.
     */
    public static NativeAdBinding inflateThirdMediaAdmob(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.native_third_medium_media_admob, null, false);
        int i = IdResources.ad_advertiser;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = IdResources.adAppIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = IdResources.ad_media;
                MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, i);
                if (mediaView != null) {
                    i = IdResources.btnAdCallToAction;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        NativeAdView nativeAdView = (NativeAdView)view;
                        i = IdResources.tvAdBody;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = IdResources.tvAdTitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            // ad_advertiser goes to bodyView, tvAdBody to titleView and tvAdTitle
                            // to attributionView.
                            if (textView3 != null)
                                return new NativeAdBinding(nativeAdView, textView, imageView, mediaView, materialButton, nativeAdView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds variant 3. Only shimmer_ad_advertiser must be a TextView, and the other placeholders
     * may be any View.
     */
    public static NativeAdBinding inflateThirdMediaShimmer(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(LayoutIds.native_third_medium_media_shimmer, null, false);
        int i = IdResources.shimmer_ad_adAppIcon;
        View view2 = ViewBindings.findChildViewById(view, i);
        if (view2 != null) {
            i = IdResources.shimmer_ad_advertiser;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = IdResources.shimmer_ad_body;
                View view3 = ViewBindings.findChildViewById(view, i);
                if (view3 != null) {
                    i = IdResources.shimmer_ad_call_to_action;
                    View view4 = ViewBindings.findChildViewById(view, i);
                    if (view4 != null) {
                        i = IdResources.shimmer_ad_headline;
                        View view5 = ViewBindings.findChildViewById(view, i);
                        if (view5 != null) {
                            i = IdResources.shimmer_ad_media;
                            View view6 = ViewBindings.findChildViewById(view, i);
                            // The root fills both rootView and containerLayout.
                            // shimmer_ad_adAppIcon goes to mediaView, shimmer_ad_body to iconView,
                            // call_to_action to titleView, headline to attributionView and
                            // shimmer_ad_media to callToActionButton.
                            if (view6 != null)
                                return new NativeAdBinding((ConstraintLayout)view, view2, textView, view3, view4, view5, view6, (ConstraintLayout)view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The inflated layout's root: rootView, except in variant 1, which keeps its NativeAdView root
     * in containerLayout.
     */
    public final View getRootView() {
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
     * a local's declared type can switch the variant. Here parameter names do not match the fields
     * they fill.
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
     * Parameter names describe other fields than the ones assigned. For example, rootView goes
     * into containerLayout and adChoicesSlot into rootView.
     */
    public NativeAdBinding(@NonNull NativeAdView rootView, @NonNull ImageView headlineView, @NonNull MaterialTextView attributionView, @NonNull ConstraintLayout adChoicesSlot, @NonNull MaterialButton media, @NonNull NativeAdView callToActionView, @NonNull TextView titleView, @NonNull MaterialTextView iconView) {
        this.variant = 1;
        this.containerLayout = rootView;
        this.iconView = headlineView;
        this.titleView = attributionView;
        this.rootView = adChoicesSlot;
        this.callToActionButton = media;
        this.attributionView = callToActionView;
        this.bodyView = titleView;
        this.mediaView = iconView;
    }

    /**
     * The title parameter fills mediaView, and mediaView fills titleView.
     */
    public NativeAdBinding(@NonNull ConstraintLayout root, @NonNull View title, @NonNull TextView body, @NonNull View icon, @NonNull View mediaView, @NonNull View label, @NonNull View cta, @NonNull ConstraintLayout footer) {
        this.variant = 3;
        this.rootView = root;
        this.mediaView = title;
        this.bodyView = body;
        this.iconView = icon;
        this.titleView = mediaView;
        this.attributionView = label;
        this.callToActionButton = cta;
        this.containerLayout = footer;
    }

    /**
     * headLineView fills mediaView, callToActionView fills containerLayout, and adChoicesGravity
     * fills callToActionButton.
     */
    public NativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull TextView bodyView, @NonNull View headLineView, @NonNull ConstraintLayout callToActionView, @NonNull MaterialButton adChoicesGravity, @NonNull TextView mediaContainer, @NonNull TextView nativeAdView) {
        this.variant = 0;
        this.rootView = rootView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.mediaView = headLineView;
        this.containerLayout = callToActionView;
        this.callToActionButton = adChoicesGravity;
        this.titleView = mediaContainer;
        this.attributionView = nativeAdView;
    }
}
