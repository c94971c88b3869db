/*
 * Keeps a set of enum constants as bits of one Int, where bit n stands for the constant with
 * ordinal n, and adds set, clear and query helpers, value equality and a readable dump. Ordinals
 * must stay below 32, because Int shl uses only the low five bits of its shift count.
 */
package unnamed

internal class EnumFlags<T : Enum<T>>(type: Class<T>) {
    private val enumClass: Class<T> = type
    var flags: Int = 0

    fun contains(mask: T) = 1.shl(mask.ordinal).let {
        it == (flags and it)
    }

    /**
     * Returns whether the call changed flags; for example, setting a bit that is already set
     * returns false.
     */
    fun setFlag(mask: T, flag: Boolean): Boolean =
        flags.let {
            val shifted = 1.shl(mask.ordinal)
            val v = if (flag) {
                flags or shifted
            } else {
                flags and shifted.inv()
            }

            flags = v

            it != flags
        }

    /**
     * Returns whether the bit was set before the call. With flag true, an unchanged value means
     * the bit was already set; with flag false, a changed value means the bit was cleared.
     */
    fun assignFlag(mask: T, flag: Boolean): Boolean =
        flags.let {
            setFlag(mask, flag)

            flag == (it == flags)
        }

    fun set(mask: T) {
        flags = flags.or(1.shl(mask.ordinal))
    }

    fun clear(mask: T) {
        flags = flags.and(1.shl(mask.ordinal).inv())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EnumFlags<*>

        if (enumClass != other.enumClass) return false
        if (flags != other.flags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enumClass.hashCode()
        result = 31 * result + flags
        return result
    }

    override fun toString(): String {
        if (flags == 0) return ""

        return buildString {
            append("0x")
            append(flags.toString(16))
            append(" ")

            enumClass.enumConstants!!.forEach {
                val mask = 1.shl(it.ordinal)

                if (flags and mask == mask) {
                    append(it.name)
                    append(" | ")
                }
            }

            // Drops the trailing " | " separator.
            delete(length - 3, length)
        }
    }
}
