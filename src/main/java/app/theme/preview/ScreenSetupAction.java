/*
 * Packs several unrelated steps behind one Function0, so any of them can be passed as a lazy
 * initializer or a callback. host is cast to the class that the kind implies. Kinds 5 and 6
 * inflate a layout and return a binding object. The ad-hiding kinds, and any unknown kind, return
 * Unit.
 */
package app.theme.preview;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RelativeLayoutBinding;
import app.conversation.SpeechToTextFragment;
import app.fragments.DictionaryFragment;
import app.fragments.SettingsFragment;
import app.resources2.IdResources;
import app.resources2.LayoutIds;

import binding.MainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Int-switch initializer: 5 builds the main screen's binding, 6 the permission screen's. 7, 8 and
 * 9 run when the dictionary, settings and speech-to-text pages get no native ad: the page's ad
 * card is hidden.
 */
public final class ScreenSetupAction implements Function0<Object> {
    public final Object host;
    public final int kind;

    public ScreenSetupAction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5: {
                // The layout is inflated with a null parent and attachToRoot set to false, so the
                // root gets no layout params from a container and comes back detached.
                View view = ((Activity) host).getLayoutInflater().inflate(LayoutIds.activitydigimain, null, false);
                // id is reassigned before each lookup, so after a failed lookup it still names the
                // view that was missing.
                int id = IdResources.bottomNavigation;
                // findChildViewById searches the inflated tree for this id and returns null when
                // the id is absent.
                BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
                if (bottomNavigation != null) {
                    id = IdResources.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        id = IdResources.nativeAdContainerBottom;
                        MaterialCardView adContainer = ViewBindings.findChildViewById(view, id);
                        if (adContainer != null) {
                            // This line is reached only when all three views exist, and the cast
                            // assumes the layout's root is a ConstraintLayout.
                            return new MainBinding((ConstraintLayout) view, bottomNavigation, viewPager, adContainer);
                        }
                    }
                }
                // For example, if viewPager is missing, id still holds IdResources.viewPager, and
                // the message names that resource.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
            case 6: {
                View view = ((Activity) host).getLayoutInflater().inflate(LayoutIds.permission_activity, null, false);
                // The cast assumes this layout's root is a RelativeLayout, and no child views are
                // looked up.
                return new RelativeLayoutBinding((RelativeLayout) view);
            }
            // DictionaryFragment exposes its binding through getBinding(), while the other two use
            // a binding field. Each kind hides only the top container, except speech-to-text,
            // which hides both containers.
            case 7:
                ((DictionaryFragment) host).getBinding().nativeAdContainerTop.setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 8:
                ((SettingsFragment) host).binding.nativeAdContainerTop.setVisibility(View.GONE);
                return Unit.INSTANCE;
            case 9:
                ((SpeechToTextFragment) host).binding.nativeAdContainerTop.setVisibility(View.GONE);
                ((SpeechToTextFragment) host).binding.nativeAdContainerBottom.setVisibility(View.GONE);
                return Unit.INSTANCE;
            // Unknown kinds do nothing and return Unit, like the ad-hiding kinds.
            default:
                return Unit.INSTANCE;
        }
    }
}
