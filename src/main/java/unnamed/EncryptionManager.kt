/*
 * Declares an encryption contract in which callers pick a key by string name. EncryptedData pairs
 * ciphertext with its init vector, and each decrypt call needs both parts back.
 */
package unnamed

interface EncryptionManager {
    @Throws(EncryptionException::class)
    fun encrypt(key: String, data: ByteArray): EncryptedData
    @Throws(EncryptionException::class)
    fun decrypt(key: String, encryptedData: EncryptedData): ByteArray
    fun remove(key: String)
    fun isValid(timeStamp: Long): Boolean

    class EncryptedData(
            val data: ByteArray,
            val initVector: ByteArray
    ) {
        /**
         * Compares both byte arrays by content, since arrays otherwise compare by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as EncryptedData

            if (!data.contentEquals(other.data)) return false
            if (!initVector.contentEquals(other.initVector)) return false

            return true
        }

        /**
         * Hashes array contents so equal instances hash alike.
         */
        override fun hashCode(): Int {
            var result = data.contentHashCode()
            result = 31 * result + initVector.contentHashCode()
            return result
        }
    }
}
