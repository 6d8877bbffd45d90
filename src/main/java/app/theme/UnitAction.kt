package app.theme

/**
 * kind is not stored, so all five instances do nothing and behave identically.
 */
class UnitAction(kind: Int) : () -> Unit {
    // No-op callback.
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE_ZERO = UnitAction(0)

        @JvmField
        val INSTANCE_ONE = UnitAction(1)

        @JvmField
        val INSTANCE_TWO = UnitAction(2)

        @JvmField
        val INSTANCE_THREE = UnitAction(3)

        @JvmField
        val INSTANCE_FOUR = UnitAction(4)
    }
}
