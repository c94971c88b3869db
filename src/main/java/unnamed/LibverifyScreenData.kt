/*
 * Holds parcelable phone-verification screen state in two variants, sign-up and auth. Each variant
 * carries a phone, a sid, an optional hint and a SecurityStep built from its challenge or auth
 * state. serializeTo writes fields in a fixed order, and each CREATOR reads them back in that same
 * order, so a write and its matching create must change together. Equality is defined per variant,
 * and a tag string is mixed into each hash.
 */
package unnamed

import android.content.Context
import com.vk.core.serialize.Serializer
import java.util.Objects

sealed class LibverifyScreenData(val phone: String, open val sid: String, open val hint: String?, val state: SecurityStep): Serializer.StreamParcelableAdapter() {

    /**
     * phone comes from the challenge's identifier rather than being passed separately. The state
     * is a ValidationStep over that same challenge.
     */
    class SignUp(
        private val phoneSignUpValidationData: VerificationChallenge.PhoneChallenge,
        sid: String,
        hint: String?
    ): LibverifyScreenData(phoneSignUpValidationData.identifier, sid, hint,
        SecurityStep.ValidationStep(phoneSignUpValidationData)
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<SignUp>() {
                override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)

                // Reads the challenge, sid and hint, in the order SignUp.serializeTo writes them.
                // The challenge and sid must be present, or !! throws.
                override fun create(source: Serializer): SignUp =
                    SignUp(
                        source.readParcelable<VerificationChallenge.PhoneChallenge>(VerificationChallenge.PhoneChallenge::class.java.classLoader)!!,
                        source.readString()!!,
                        source.readString()
                    )
            }

            /**
             * Returns null for an unsuccessful response. Otherwise it builds a phone challenge
             * from the raw and formatted number and the response sid, with the cancelable,
             * resendable and silent flags placed into the challenge.
             */
            fun createSignUp(
                context: Context,
                phone: String,
                response: SignUpResponse,
                cancelable: Boolean = false,
                resendable: Boolean = false,
                silent: Boolean = false
            ) = if (response.isSuccessful){
                val phoneSignUpData = VerificationChallenge.PhoneChallenge(
                    phone,
                    PhoneFormatter.INSTANCE.formatPhone(context, phone),
                    response.sid,
                    silent, 0, null, resendable, false, cancelable
                )
                SignUp(phoneSignUpData, response.sid, response.hint)
            } else {
                null
            }
        }

        /**
         * Replaces the base write and omits phone, because phone is rebuilt from the challenge on
         * create.
         */
        override fun serializeTo(parcel: Serializer) {
            parcel.writeParcelable(phoneSignUpValidationData)
            parcel.writeString(sid)
            parcel.writeString(hint)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other?.javaClass != javaClass) {
                return false
            }

            other as SignUp

            // Only phone, sid and hint are compared; the challenge is not.
            return phone == other.phone && sid == other.sid && hint == other.hint
        }

        override fun hashCode(): Int = Objects.hash("signup", phone, sid, hint)
    }

    /**
     * The state is an AuthStateStep over authState, and phoneMask is an extra public field.
     */
    class Auth(
        phone: String,
        sid: String,
        hint: String?,
        private val authState: AuthState2,
        val phoneMask: String
    ): LibverifyScreenData(phone, sid, hint, SecurityStep.AuthStateStep(authState, 0)) {
        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<Auth>() {
                override fun newArray(size: Int): Array<Auth?> = arrayOfNulls(size)

                // First reads phone, sid and hint, written by the base serializeTo, then the auth
                // state and phoneMask. Only hint may be null.
                override fun create(source: Serializer): Auth {
                    return Auth(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readParcelable<AuthState2>(AuthState2::class.java.classLoader)!!,
                        source.readString()!!
                    )
                }
            }
        }

        override fun serializeTo(parcel: Serializer) {
            // The base fields must be written first so that they line up with the CREATOR's read
            // order.
            super.serializeTo(parcel)
            parcel.writeParcelable(authState)
            parcel.writeString(phoneMask)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other?.javaClass != javaClass) {
                return false
            }

            other as Auth

            return phone == other.phone && sid == other.sid && hint == other.hint && authState == other.authState && phoneMask == other.phoneMask
        }

        override fun hashCode(): Int = Objects.hash("auth", phone, sid, hint, authState, phoneMask)
    }

    /**
     * Writes the fields the variants share; SignUp replaces this method and Auth extends it.
     */
    override fun serializeTo(parcel: Serializer) {
        parcel.writeString(phone)
        parcel.writeString(sid)
        parcel.writeString(hint)
    }
}
