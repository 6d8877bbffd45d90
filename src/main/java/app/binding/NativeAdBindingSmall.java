/*
 * Inflates the small native ad layout with no parent and checks four required children in order:
 * headline, body, icon, then call-to-action. It returns the binding only when all four are
 * present. Unlike NativeAdBindingMedium there is no MediaView, but the failure rule is the same:
 * the first missing view's id goes into the thrown message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

/**
 * Binds native_first_banner_admob, the small native ad: its NativeAdView root, headline, body, icon
 * and call-to-action button.
 */
public final class NativeAdBindingSmall {
    public final NativeAdView root;

    public final TextView headlineView;

    public final TextView bodyView;

    public final ImageView iconView;

    public final MaterialButton callToActionButton;

    private NativeAdBindingSmall(@NonNull NativeAdView root, @NonNull TextView headlineView, @NonNull TextView bodyView, @NonNull ImageView iconView, @NonNull MaterialButton callToActionButton) {
        this.root = root;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.callToActionButton = callToActionButton;
    }

    public static NativeAdBindingSmall inflate(LayoutInflater layoutInflater) {
        // The root must be a NativeAdView for the cast in the return.
        View view = layoutInflater.inflate(LayoutIds.native_first_banner_admob, null, false);
        int i = IdResources.tvAdTitle;
        TextView headline = ViewBindings.findChildViewById(view, i);
        if (headline != null) {
            i = IdResources.tvAdBody;
            TextView body = ViewBindings.findChildViewById(view, i);
            if (body != null) {
                i = IdResources.adAppIcon;
                ImageView icon = ViewBindings.findChildViewById(view, i);
                if (icon != null) {
                    // There is no media lookup here, so after the icon the next check is the
                    // call-to-action button. If it is missing, the message names
                    // btnAdCallToAction.
                    i = IdResources.btnAdCallToAction;
                    MaterialButton button = ViewBindings.findChildViewById(view, i);
                    if (button != null)
                        return new NativeAdBindingSmall((NativeAdView) view, headline, body, icon, button);
                }
            }
        }
        // This line is reached only after a null lookup. The inflated view still exists, so its
        // resources can resolve the name for i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
