package app.ui.handlers

import analytics.AnalyticsLog
import analytics.AnalyticsEvents
import android.content.ComponentCallbacks
import android.view.View
import dictionary.ThemePreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The three untyped slots change meaning with mode. Mode 0 resolves ThemePreferences from Koin
 * (qualifier and parameters may be null), and mode 1 wraps a click handler.
 */
class ServiceLookupAction(private val first: Any?, private val second: Any?, private val third: Any?, private val mode: Int): () -> Any {
    override fun invoke(): Any {
        when(mode){
            0->{
                val callbacks = this.first as ComponentCallbacks
                val qualifier = this.second as Qualifier?
                @Suppress("UNCHECKED_CAST")
                val parameters = this.third as (() -> ParametersHolder)?
                return callbacks.getKoin().get(ThemePreferences::class, qualifier, parameters)
            }
            else->{
                // The click is logged and counted before the wrapped handler runs on the view.
                AnalyticsEvents.instance.logEvent((this.first as String) + "_click")
                AnalyticsLog.flush()
                @Suppress("UNCHECKED_CAST")
                (this.second as (View) -> Any?).invoke(this.third as View)
                return Unit
            }
        }
    }
}
