/*
 * Provides shared no-op callbacks; the kind argument is not stored, so all five instances behave
 * alike.
 */
package app.theme

class UnitAction(kind: Int) : () -> Unit {
    // No-op callback.
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE_0 = UnitAction(0)

        @JvmField
        val INSTANCE_1 = UnitAction(1)

        @JvmField
        val INSTANCE_2 = UnitAction(2)

        @JvmField
        val INSTANCE_3 = UnitAction(3)

        @JvmField
        val INSTANCE_4 = UnitAction(4)
    }
}
