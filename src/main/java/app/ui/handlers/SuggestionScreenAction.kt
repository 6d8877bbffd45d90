/*
 * Builds and updates the theme suggestion screen's views, chosen by mode. Mode 0 inflates the
 * suggestion layout and checks six child views. It returns a SuggestionBinding holding four of
 * them, or throws with the name of the missing one. Every other mode calls hideAdContainer and
 * returns Unit. SuggestionScreenAdAction and SuggestionScreenPreLoadAction create it with modes 1
 * to 4 as NativeAdHelper callbacks.
 */
package app.ui.handlers

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import binding.SuggestionBinding
import app.resources2.IdResources
import app.resources2.LayoutIds
import com.welnofen.voicekeyboard.digiuiDigital.activitiesDigital.SugesstionThemeActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class SuggestionScreenAction(private val activity:SugesstionThemeActivity, private val mode:Int) : () -> Any {
    override fun invoke(): Any {
        when(mode){
            0->{
                val view = this.activity.layoutInflater.inflate(LayoutIds.activity_sugesstion_theme, null, false)
                // id of the view checked last, reported when it is missing
                var viewId = IdResources.btnSkip
                // The chain stops at the first missing view and leaves that view's id in viewId
                // for the message. For example, a missing toolbar reports IdResources.toolbar.
                val button = ViewBindings.findChildViewById(view, viewId) as MaterialButton?
                if (button != null) {
                    val root = view as ConstraintLayout
                    viewId = IdResources.nativeAdContainerBottom
                    val adContainer = ViewBindings.findChildViewById(view, viewId) as MaterialCardView?
                    if (adContainer != null) {
                        viewId = IdResources.nativeAdContainerTop
                        // The top container, the toolbar and the heading are only checked for
                        // presence. SuggestionBinding gets just the root, the skip button, the
                        // bottom container and the recycler.
                        if ((ViewBindings.findChildViewById(view, viewId) as FrameLayout?) != null) {
                            viewId = IdResources.sugesstionThemeRcv
                            val recycler = ViewBindings.findChildViewById(view, viewId) as RecyclerView?
                            if (recycler != null) {
                                viewId = IdResources.toolbar
                                if ((ViewBindings.findChildViewById(view, viewId) as MaterialToolbar?) != null) {
                                    viewId = IdResources.tvHeadingTop
                                    if ((ViewBindings.findChildViewById(view, viewId) as MaterialTextView?) != null) {
                                        return SuggestionBinding(root, button, adContainer, recycler)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else->{
                this.hideAdContainer()
            }
        }
        return Unit
    }

    /**
     * Every branch sets the same bottom container to GONE. The mode only decides whether mode 3
     * logs first.
     */
    fun hideAdContainer() {
        when(mode){
            1,2->{
                // Mode 1 follows the inflation of a loaded ad, and mode 2 follows the inflation of
                // the fallback ad.
                activity.getBinding().nativeAdContainerBottom.visibility=View.GONE
                activity.getBinding().nativeAdContainerBottom.visibility=View.GONE
            }
            3->{
                // Mode 3 is the second callback of the single retry in SuggestionScreenAdAction.
                Log.d(this.activity.TAG,"Retry failed again for screen app_language")
                activity.getBinding().nativeAdContainerBottom.visibility=View.GONE
                activity.getBinding().nativeAdContainerBottom.visibility=View.GONE
            }
            else->{
                // Mode 4 comes from the direct load in SuggestionScreenPreLoadAction.
                activity.getBinding().nativeAdContainerBottom.visibility= View.GONE
                activity.getBinding().nativeAdContainerBottom.visibility= View.GONE
            }
        }
    }



}
