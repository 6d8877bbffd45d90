/*
 * Produces the keyboard setup screen's view binding or hides its ad card, depending on the variant
 * fixed at construction. Called as a no-argument function, variant 0 inflates the layout and
 * requires ten child views to be present with the expected types. It then builds a
 * KeyboardSetupBinding around the root. Any other variant routes to hideAdContainer, which reads
 * activity.binding, so it must run only after a variant 0 result has been set as the activity's
 * binding. hideAdContainer branches on the same variant again to decide whether to log before
 * hiding.
 */
package app.ui.handlers

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.binding.KeyboardSetupBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.DigiSetKeyboardActivityDigital

/**
 * Returns Any because variant 0 yields a KeyboardSetupBinding and any other value runs
 * hideAdContainer and yields Unit.
 */
class KeyboardSetupScreen(
    val activity: DigiSetKeyboardActivityDigital,
    // 0 inflates the screen binding, anything else hides the ad container.
    val variant: Int
) : () -> Any {
    /**
     * Only variant 0 builds a binding. Variants 1, 2, 3 and any other value fall to
     * hideAdContainer, whose Unit result satisfies the Any return type.
     */
    override fun invoke(): Any = when (variant) {
        0 -> {
            // Inflated with no parent and attachToRoot false, so the returned root stays detached
            // until the activity places it.
            val inflated = activity.layoutInflater.inflate(
                LayoutIds.activitydigisetdigikeyboard,
                null,
                false
            )
            // Lookups run top to bottom, with btnEnableKeyboard first and tvText2 last. The first
            // absent view throws a NullPointerException whose message carries that ID's resource
            // name from getResourceName, so only one missing view is reported per attempt. The
            // cast to a nullable type still throws ClassCastException if a view of a different
            // class exists under the ID.
            val btnEnableKeyboard = ViewBindings.findChildViewById(
                inflated,
                IdResources.btnEnableKeyboard
            ) as ConstraintLayout?
            if (btnEnableKeyboard == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.btnEnableKeyboard))
                )
            } else {
                val btnSelectKeyboard = ViewBindings.findChildViewById(
                    inflated,
                    IdResources.btnSelectKeyboard
                ) as ConstraintLayout?
                if (btnSelectKeyboard == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.btnSelectKeyboard))
                    )
                } else {
                    // img2 is as strict as the others: if it is absent, inflation fails here.
                    val img2 = ViewBindings.findChildViewById(
                        inflated,
                        IdResources.img2
                    ) as ImageView?
                    if (img2 == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.img2))
                        )
                    } else {
                        val myHradingTV = ViewBindings.findChildViewById(
                            inflated,
                            IdResources.myHradingTV
                        ) as MaterialTextView?
                        if (myHradingTV == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.myHradingTV))
                            )
                        } else {
                            // The view under the bottom ad container ID must be a
                            // MaterialCardView.
                            val nativeAdContainer = ViewBindings.findChildViewById(
                                inflated,
                                IdResources.nativeAdContainerBottom
                            ) as MaterialCardView?
                            if (nativeAdContainer == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.nativeAdContainerBottom))
                                )
                            } else {
                                // The top ad container ID is cast to FrameLayout here, while
                                // LanguageViewSetup casts the same ID to MaterialCardView, so each
                                // layout must declare the type its own setup expects.
                                val topAdContainer = ViewBindings.findChildViewById(
                                    inflated,
                                    IdResources.nativeAdContainerTop
                                ) as FrameLayout?
                                if (topAdContainer == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.nativeAdContainerTop))
                                    )
                                } else {
                                    // tv1, tv2, tvText1 and tvText2 must each be a
                                    // MaterialTextView for their casts to pass.
                                    val tv1 = ViewBindings.findChildViewById(
                                        inflated,
                                        IdResources.tv1
                                    ) as MaterialTextView?
                                    if (tv1 == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.tv1))
                                        )
                                    } else {
                                        val tv2 = ViewBindings.findChildViewById(
                                            inflated,
                                            IdResources.tv2
                                        ) as MaterialTextView?
                                        if (tv2 == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.tv2))
                                            )
                                        } else {
                                            val tvText1 = ViewBindings.findChildViewById(
                                                inflated,
                                                IdResources.tvText1
                                            ) as MaterialTextView?
                                            if (tvText1 == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.tvText1))
                                                )
                                            } else {
                                                val tvText2 = ViewBindings.findChildViewById(
                                                    inflated,
                                                    IdResources.tvText2
                                                ) as MaterialTextView?
                                                if (tvText2 == null) {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ".plus(inflated.resources.getResourceName(IdResources.tvText2))
                                                    )
                                                } else {
                                                    // Reached only after all ten lookups succeed; the
                                                    // root must also be a ConstraintLayout or this cast
                                                    // throws.
                                                    KeyboardSetupBinding(
                                                        inflated as ConstraintLayout,
                                                        btnEnableKeyboard,
                                                        btnSelectKeyboard,
                                                        myHradingTV,
                                                        nativeAdContainer,
                                                        tv1,
                                                        tv2,
                                                        tvText1,
                                                        tvText2
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else -> hideAdContainer()
    }

    /**
     * Every branch sets activity.binding.nativeAdContainer to GONE, so activity.binding must
     * already be initialized or the first access fails. From invoke this runs only for variants
     * other than 0, but a direct call on a variant 0 instance lands in the else branch and hides
     * the card the same way.
     */
    fun hideAdContainer() {
        when (variant) {
            // Variants 1 and 2 behave exactly like the else branch.
            1 -> {
                activity.binding.nativeAdContainer.visibility = View.GONE
                activity.binding.nativeAdContainer.visibility = View.GONE
            }
            2 -> {
                activity.binding.nativeAdContainer.visibility = View.GONE
                activity.binding.nativeAdContainer.visibility = View.GONE
            }
            3 -> {
                // Variant 3 differs only by writing a debug line under activity.tag before hiding
                // the card; the message text is fixed.
                Log.d(activity.tag, "Retry failed again for screen app_language")
                activity.binding.nativeAdContainer.visibility = View.GONE
                activity.binding.nativeAdContainer.visibility = View.GONE
            }
            else -> {
                // Covers variant 0 when called directly, plus any negative value or any value
                // above 3.
                activity.binding.nativeAdContainer.visibility = View.GONE
                activity.binding.nativeAdContainer.visibility = View.GONE
            }
        }
    }
}
