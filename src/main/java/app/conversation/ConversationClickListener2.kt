package app.conversation

/** kind 2: the conversation screen's native ad failed, so its containers are hidden. */
class ConversationClickListener2(private val fragment: ConversationFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        binding.nativeAdContainerTop.visibility = android.view.View.GONE
        binding.nativeAdContainerBottom.visibility = android.view.View.GONE
    }
}
