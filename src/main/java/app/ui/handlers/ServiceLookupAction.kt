package app.ui.handlers

import android.content.ComponentCallbacks
import android.view.View
import di.getKoin
import injection.DependencyQualifier
import network.PinningConfig
import network.ServerAddress
import network.TlsHandshake
import dictionary.ThemePreferences
import tracking.ClickTracker
import tracking.EventLog
import java.security.cert.X509Certificate

/**
 * The three untyped slots change meaning with mode. Mode 0 resolves ThemePreferences from Koin, mode
 * 1 wraps a click handler, and other modes return certificate lists.
 */
class ServiceLookupAction(private val first: Any, private val second: Any, private val third: Any, private val mode: Int): () -> Any {
    override fun invoke(): Any {
        when(mode){
            0->{
                val callbacks = this.first as ComponentCallbacks
                val qualifier = this.second as DependencyQualifier
                val parameters = this.third as () -> Any
                return callbacks.getKoin().get(parameters, ThemePreferences::class, qualifier)
            }
            1->{
                // The click is logged and counted before the wrapped handler runs on the view.
                EventLog.instance.d((this.first as String) + "_click")
                ClickTracker.onClick()
                (this.second as (View) -> Any?).invoke(this.third as View)
                return Unit
            }
            else-> return certificates()
        }
    }

    private fun certificates(): List<*> {
        // Mode 2 falls back to the given list when no cleaner is set. Other modes require a
        // cleaner and throw if it is null.
        if (this.mode==2){
            val cleaner = (this.first as PinningConfig).chainCleaner
            val cleaned = if (cleaner == null) null else cleaner.a(
                (this.third as String), (this.second as List<*>)
            )
            val l = mutableListOf<X509Certificate>()
            // Every element must be an X509Certificate, or the cast throws.
            for ( certificate in (cleaned?:(this.second as List<*>)) ){ l.add(certificate as X509Certificate) }
            return l
        }else{
            val cleaner = (this.first as PinningConfig).chainCleaner!!
            val peerCertificates = (this.second as TlsHandshake).peerCertificates()
            return cleaner.a((this.third as ServerAddress).url.host, peerCertificates)
        }
    }

}
