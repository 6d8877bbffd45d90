/*
 * Inflates the large native ad layout with no parent and checks each required child in turn. It
 * returns a binding only when all five children are found. The root is cast to NativeAdView, so
 * the layout's top element must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

/**
 * Binds native_fourth_media_admob, the large native ad with media: its NativeAdView root, headline,
 * body, icon, media and call-to-action button.
 */
public final class NativeAdBindingMedium {
    public final NativeAdView root;

    public final MaterialTextView headlineView;

    public final TextView bodyView;

    public final ShapeableImageView iconView;

    public final MediaView mediaView;

    public final MaterialButton callToActionButton;

    private NativeAdBindingMedium(@NonNull NativeAdView root, @NonNull MaterialTextView headlineView, @NonNull TextView bodyView, @NonNull ShapeableImageView iconView, @NonNull MediaView mediaView, @NonNull MaterialButton callToActionButton) {
        this.root = root;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.callToActionButton = callToActionButton;
    }

    public static NativeAdBindingMedium inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout_ attributes are not applied; the view is attached
        // wherever the caller places the ad.
        View view = layoutInflater.inflate(LayoutIds.native_fourth_media_admob, null, false);
        // i always holds the id about to be looked up, so when a lookup returns null it names that
        // view. For example, a missing icon leaves i at adAppIcon.
        int i = IdResources.tvAdTitle;
        MaterialTextView headline = ViewBindings.findChildViewById(view, i);
        if (headline != null) {
            i = IdResources.tvAdBody;
            TextView body = ViewBindings.findChildViewById(view, i);
            if (body != null) {
                i = IdResources.adAppIcon;
                ShapeableImageView icon = ViewBindings.findChildViewById(view, i);
                if (icon != null) {
                    i = IdResources.ad_media;
                    MediaView media = ViewBindings.findChildViewById(view, i);
                    if (media != null) {
                        i = IdResources.btnAdCallToAction;
                        MaterialButton button = ViewBindings.findChildViewById(view, i);
                        if (button != null)
                            return new NativeAdBindingMedium((NativeAdView) view, headline, body, icon, media, button);
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns i into the
        // resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
