/*
 * Holds a sign-up flow's entered data and keeps it across recreation through Parcelable. fill and
 * updatePassword store values and also record finished steps in filledFields, and fields joins
 * those with the still-required signUpFields. reset clears the entered data but keeps
 * phoneRequired, agreed, source and both meta infos. writeToParcel and the private parcel
 * constructor must handle the same values in the same order, because a Parcel carries no field
 * names.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.enterbirthday.SimpleDate
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.main.SignUpData
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel

import java.io.Serializable
import java.util.Locale

class SignUpDataHolder() : Parcelable {
    private constructor(parcel: Parcel) : this() {
        country = parcel.readParcelable(Country::class.java.classLoader)
        sessionToken = parcel.readString()
        phone = parcel.readString()
        birthday = parcel.readString()
        // Booleans travel as ints, with 1 meaning true and anything else false.
        phoneRequired = parcel.readInt() == 1
        avatarUri = parcel.readParcelable(Uri::class.java.classLoader)
        lastName = parcel.readString()
        login = parcel.readString()
        firstName = parcel.readString()
        // Gender travels as its enum name. It is upper-cased and matched against the entries, so a
        // missing or unknown name becomes UNDEFINED instead of throwing.
        gender = parcel.readString()?.uppercase(Locale.US)
            ?.let { name -> Gender4.entries.find { it.name == name } } ?: Gender4.UNDEFINED
        photo = parcel.readParcelable(SimpleDate::class.java.classLoader)
        password = parcel.readString()
        confirmCode = parcel.readString()
        signUpFields = parcel.readSerializableList()
        filledFields.addAll(parcel.readSerializableList())
        completed = parcel.readInt() == 1
        socialAuthInfo = parcel.readParcelable(SignUpIncompleteFieldsModel::class.java.classLoader)
        referrer = parcel.readString()
        // This call also sets metaInfo, so the next line must come after it to restore a metaInfo
        // that had diverged. A missing value falls back to the empty meta info.
        updateOriginalMetaInfo(parcel.readParcelable(VkAuthMetaInfo::class.java.classLoader) ?: VkAuthMetaInfo.getEmpty())
        metaInfo = parcel.readParcelable(VkAuthMetaInfo::class.java.classLoader) ?: VkAuthMetaInfo.getEmpty()
        agreed = parcel.readInt() == 1
        source = parcel.readInt()
        signUpSession = parcel.readString()
    }

    var country: Country? = null
    var sessionToken: String? = null

    var phone: String? = null
    var confirmed: Boolean = false

    var birthday: String? = null

    var avatarUri: Uri? = null // аватар
        private set

    var lastName: String? = null // имя, фамилия
        private set

    var login: String? = null // логин
        private set

    var firstName: String? = null // имя, фамилия
        private set

    var photo: SimpleDate? = null // аватар
        private set

    var gender: Gender4 = Gender4.UNDEFINED // пол
        private set

    var source: Int = 8

    var phoneRequired = false

    /**
     * Recomputed on every read. A field present in both lists, or added to filledFields more than
     * once, appears more than once.
     */
    val fields: List<SignUpField>
        get() = signUpFields + filledFields

    var signUpFields: List<SignUpField> = SignUpField.defaultFields()

    val filledFields: MutableList<SignUpField> = mutableListOf()

    var password: String? = null // пароль
        private set

    var confirmCode: String? = null // код подтверждения

    var completed: Boolean = false

    var socialAuthInfo: SignUpIncompleteFieldsModel? = null

    var referrer: String? = null

    var originalMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.getEmpty()
        private set

    var metaInfo: VkAuthMetaInfo = VkAuthMetaInfo.getEmpty()

    var agreed: Boolean = false

    var signUpSession: String? = null

    fun fill(
        firstName: String?,
        lastName: String?,
        login: String?,
        gender: Gender4,
        avatarUri: Uri?,
        photo: SimpleDate?
    ) {
        // Null names keep their earlier values, while gender, avatar and photo are always
        // overwritten, even with null. Each call appends the same five markers again.
        if (firstName != null) this.firstName = firstName
        if (lastName != null) this.lastName = lastName
        if (login != null) this.login = login
        this.gender = gender
        this.avatarUri = avatarUri
        this.photo = photo
        filledFields.add(SignUpField.NAME)
        filledFields.add(SignUpField.FIRST_LAST_NAME)
        filledFields.add(SignUpField.GENDER)
        filledFields.add(SignUpField.AVATAR)
        filledFields.add(SignUpField.BIRTHDAY)
    }

    fun updatePassword(password: String) {
        this.password = password
        filledFields.add(SignUpField.PASSWORD)
    }

    /**
     * Also resets the current meta info, which drops any earlier change to metaInfo.
     */
    fun updateOriginalMetaInfo(value: VkAuthMetaInfo) {
        originalMetaInfo = value
        metaInfo = value
    }

    fun reset() {
        country = null
        sessionToken = null
        phone = null
        birthday = null
        avatarUri = null
        lastName = null
        firstName = null
        login = null
        gender = Gender4.UNDEFINED
        photo = null
        password = null
        confirmCode = null
        // When a phone is required, the password step is removed from the required fields.
        // Otherwise the default list is used unchanged.
        signUpFields = if (phoneRequired) {
            SignUpField.defaultFields().toMutableList().apply {
                remove(SignUpField.PASSWORD)
            }
        } else {
            SignUpField.defaultFields()
        }
        filledFields.clear()
        completed = false
        socialAuthInfo = null
        referrer = null
        signUpSession = null
    }

    fun toSignUpParams(): SignUpData {
        // Only phone, gender, photo and avatar are carried into the sign-up parameters.
        return SignUpData(phone, gender, photo, avatarUri)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(country, 0)
        dest.writeString(sessionToken)
        dest.writeString(phone)
        dest.writeString(birthday)
        dest.writeInt(if (phoneRequired) 1 else 0)
        dest.writeParcelable(avatarUri, 0)
        dest.writeString(lastName)
        dest.writeString(login)
        dest.writeString(firstName)
        dest.writeString(gender.name)
        dest.writeParcelable(photo, 0)
        dest.writeString(password)
        dest.writeString(confirmCode)
        dest.writeSerializableList(signUpFields)
        dest.writeSerializableList(filledFields)
        dest.writeInt(if (completed) 1 else 0)
        dest.writeParcelable(socialAuthInfo, 0)
        dest.writeString(referrer)
        dest.writeParcelable(originalMetaInfo, 0)
        dest.writeParcelable(metaInfo, 0)
        dest.writeInt(if (agreed) 1 else 0)
        dest.writeInt(source)
        dest.writeString(signUpSession)
    }

    companion object CREATOR : Parcelable.Creator<SignUpDataHolder> {

        override fun createFromParcel(parcel: Parcel): SignUpDataHolder = SignUpDataHolder(parcel)

        override fun newArray(size: Int): Array<SignUpDataHolder?> = arrayOfNulls(size)

        /**
         * Reads a count and then that many serialized items, mirroring writeSerializableList. The
         * cast to T is unchecked, so a wrong element type only fails where an item is used.
         */
        private fun <T : Serializable> Parcel.readSerializableList() = List(readInt()) {
            readSerializable() as T
        }

        private fun <T : Serializable> Parcel.writeSerializableList(list: List<T>) {
            writeInt(list.size)
            for (item in list) writeSerializable(item)
        }
    }
}
