/*
 * A no-argument callback that sets both of the conversation page's ad containers to GONE, so they
 * take up no layout space.
 */
package app.conversation

/** The conversation screen's native ad failed, so its containers are hidden. */
class ConversationAdHider(private val fragment: ConversationFragment) : () -> Unit {
    override fun invoke() {
        // Returns without doing anything once the view has gone and binding is null.
        val binding = fragment.binding ?: return
        binding.nativeAdContainerTop.visibility = android.view.View.GONE
        binding.nativeAdContainerBottom.visibility = android.view.View.GONE
    }
}
