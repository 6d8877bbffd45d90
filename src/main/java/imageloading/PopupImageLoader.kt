/*
 * Each step does its own work with the request manager it is given and returns Glide.with of a
 * context for the next step, so the calls can be chained.
 */
package imageloading

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.drawable.Drawable

/** Glide steps of the themed popups, each handing on the request manager for the next one. */
object PopupImageLoader {
    /** Paints [view] in the colour [colorRes] and returns the request manager of [glideContext]. */
    fun paintBackground(context: Context, colorRes: Int, view: View, glideContext: Context): RequestManager {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        // Glide.with ties the requests to the lifecycle of that context, so with an activity
        // context they stop when the activity ends.
        return Glide.with(glideContext)
    }

    /** Loads the drawable [res] into [view] and returns the request manager of [context]. */
    fun loadDrawable(res: Int, requests: RequestManager, view: ImageView, context: Context): RequestManager {
        requests.load(res).into(view)
        return Glide.with(context)
    }

    /**
     * Returns a request that hasn't started; nothing loads until the caller calls into on it.
     */
    fun loadImage(res: Int, requests: RequestManager, transition: DrawableTransitionOptions): RequestBuilder<Drawable> =
        requests.load(res).transition(transition)
}
