/*
 * Holds the emoji panel's content. Each category is a fixed space-separated string that is turned
 * into an Emoji array once, when its object is first used. Two Emoji are equal when their text is
 * equal, as for any data class.
 */
package emojidata

/** One emoji of the emoji panel: its text as typed into the field. */
data class Emoji(val emoji: String) {
    /**
     * ArrayAdapter shows each item's toString, so every grid cell shows the emoji text itself.
     */
    override fun toString() = emoji

    /**
     * Every single space splits the text, so the list needs exactly one space between entries and
     * none at either end. Each piece stays a whole string, so multi-character entries such as the
     * keycap sequences remain one emoji.
     */
    companion object {
        /** The emoji of a space-separated list. */
        fun list(text: String): Array<Emoji> = text.split(' ').map(::Emoji).toTypedArray()
    }
}

object PeopleEmojis {
    /**
     * Exposed as a Java static field, while the other categories keep their array private behind
     * getEmojis.
     */
    @JvmField
    val emojis = Emoji.list(
        "😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 🙃 😉 😌 😍 🥰 😘 😗 😙 😚 😋 😛 😝 😜 🤪 🤨 🧐 🤓 😎 🤩 " +
            "🥳 😏 😒 😞 😔 😟 😕 🙁 😣 😖 😫 😩 🥺 😢 😭 😤 😠 😡 🤯 😳 😱 😨 😰 😥 😓 🤗 🤔 🤭 🤫 🤥 " +
            "😶 😐 😑 😬 🙄 😯 😦 😧 😮 😲 😴 🤤 😪 😵 🤐 🥴 🤢 🤮 🤧 😷 🤒 🤕 👋 🤚 ✋ 👌 ✌ 🤞 👍 👎 " +
            "👊 👏 🙌 🙏 💪 👶 👦 👧 👨 👩 👴 👵"
    )
}

object NatureEmojis {
    private val emojis = Emoji.list(
        "🐶 🐱 🐭 🐹 🐰 🦊 🐻 🐼 🐨 🐯 🦁 🐮 🐷 🐸 🐵 🐔 🐧 🐦 🐤 🦆 🦅 🦉 🐺 🐗 🐴 🦄 🐝 🐛 🦋 🐌 " +
            "🐞 🐜 🐢 🐍 🦎 🐙 🦑 🦀 🐡 🐠 🐟 🐬 🐳 🐋 🦈 🐊 🐅 🐆 🦓 🐘 🌵 🎄 🌲 🌳 🌴 🌱 🌿 🍀 🍁 🍂 " +
            "🌷 🌹 🌺 🌸 🌼 🌻 🌞 🌝 🌛 ⭐ 🌟 ⚡ 🔥 🌈 ☀ ⛅ ☁ 🌧 ⛄ ❄ 💧 🌊"
    )

    fun getEmojis() = emojis
}

object ObjectEmojis {
    private val emojis = Emoji.list(
        "🍏 🍎 🍐 🍊 🍋 🍌 🍉 🍇 🍓 🍒 🍑 🍍 🥥 🥝 🍅 🥑 🍆 🌽 🥕 🍞 🧀 🍗 🍔 🍟 🍕 🌭 🌮 🍣 🍦 🍩 " +
            "🎂 🍫 🍬 ☕ 🍵 🍺 🍷 ⚽ 🏀 🏈 ⚾ 🎾 🏐 🎱 🏓 🎮 🎲 🎯 🎸 🎹 🎤 🎧 📱 💻 ⌚ 📷 💡 📚 ✏ 📎 " +
            "🔑 🔒 🎁 🎈 🎉 💰 💎 🔔 ⏰ 📌"
    )

    fun getEmojis() = emojis
}

object CarEmojis {
    private val emojis = Emoji.list(
        "🚗 🚕 🚙 🚌 🚎 🏎 🚓 🚑 🚒 🚐 🚚 🚛 🚜 🛴 🚲 🛵 🏍 🚨 🚔 🚍 🚘 🚖 🚡 🚠 🚟 🚃 🚋 🚞 🚝 🚄 " +
            "🚅 🚈 🚂 🚆 🚇 🚊 🚉 ✈ 🛫 🛬 🚀 🛸 🚁 ⛵ 🚤 🛥 🚢 ⚓ ⛽ 🚧 🚦 🚥 🗺 🗿 🗽 🗼 🏰 🏯 🏟 🎡 " +
            "🎢 🎠 ⛲ 🏖 🏝 ⛰ 🏔 🏕 🏠 🏡 🏢 🏥 🏦 🏨 🏫 ⛪ 🕌 🌉 🌃"
    )

    fun getEmojis() = emojis
}

object PunctuationEmojis {
    private val emojis = Emoji.list(
        "❤ 🧡 💛 💚 💙 💜 🖤 💔 ❣ 💕 💞 💓 💗 💖 💘 💝 ☮ ✝ ☪ ☯ ☸ ✡ ♈ ♉ ♊ ♋ ♌ ♍ ♎ ♏ " +
            "♐ ♑ ♒ ♓ ⛎ 🆔 ⚛ ❌ ⭕ 🛑 ⛔ 🚫 💯 ❗ ❓ ‼ ⁉ ⚠ ♻ ✅ ✔ ➕ ➖ ➗ ✖ 💲 ™ © ® 🔴 " +
            "🟠 🟡 🟢 🔵 🟣 ⚫ ⚪ ▶ ⏸ ⏹ ⏺ ⏭ ⏮ 🔀 🔁 ↩ ↪ ⬆ ⬇ ⬅ ➡ #️⃣ 0️⃣ 1️⃣ 2️⃣ 3️⃣"
    )

    fun getEmojis() = emojis
}
