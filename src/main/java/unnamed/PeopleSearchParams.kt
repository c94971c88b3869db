/*
 * Holds people-search filters (an age range, a relationship value and a gender code) on top of the
 * state that AbstractItemState keeps, and turns them into one display string through a Builder.
 * equals, hashCode, isEmpty, reset and copyFrom each combine the superclass result with the same
 * four local fields. A field added here has to be added to all five, or equality, emptiness and
 * copying will disagree with each other.
 */
package unnamed

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.uma.musicvl.R

class PeopleSearchParams : AbstractItemState() {
    /**
     * 0 means no bound; toDisplayString, isEmpty and reset all treat 0 as unset, the same as for
     * ageTo.
     */
    var ageFrom = 0
    var ageTo = 0
    /**
     * Compared against defaultRelationship rather than null, so the default value counts as no
     * filter in isEmpty and in the display string.
     */
    var relationships = defaultRelationship
    var gender = 0

    /**
     * Returns null when nothing is set, otherwise the superclass names followed by gender, age
     * range and relationship, in that order.
     */
    fun toDisplayString(context: Context): String? {
        if (isEmpty()) return null
        val state = Builder()
        this.appendNamesTo(state)
        // gender: 2 is male, 1 is female
        when {
            gender == 2 -> {
                state.appendSafe(context.getString(R.string.vk_discover_search_gender_male))
            }
            gender == 1 -> {
                state.appendSafe(context.getString(R.string.vk_discover_search_gender_female))
            }
        }

        val from = context.getString(R.string.vk_from)
        val to = context.getString(R.string.vk_to)
        // With ageFrom = 18 and ageTo = 0, only the second branch matches and the "from 18" form
        // is appended; a bound of 0 is never shown.
        if (ageFrom != 0 && ageTo != 0) {
            state.appendSafe("$from $ageFrom $to $ageTo")
        } else if (ageFrom != 0) {
            state.appendSafe("$from $ageFrom")
        } else if (ageTo != 0) {
            state.appendSafe("$to $ageTo")
        }

        if (relationships != defaultRelationship) {
            // getName receives true only for gender code 2, so codes 0 and 1 both take the false
            // form.
            state.appendSafe(relationships.getName(context, gender == 2))
        }
        return state.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as PeopleSearchParams
        if (gender != other.gender) return false
        if (ageFrom != other.ageFrom) return false
        if (ageTo != other.ageTo) return false
        return relationships == other.relationships
    }


    /**
     * Mixes in the same fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + gender
        result = 31 * result + ageFrom
        result = 31 * result + ageTo
        result = 31 * result + relationships.hashCode()
        return result
    }

    override fun isEmpty(): Boolean {
        return super.isEmpty() && gender == 0 && ageFrom == 0 && ageTo == 0 && relationships == defaultRelationship
    }

    override fun reset() {
        super.reset()
        gender = 0
        ageFrom = 0
        ageTo = 0
        relationships = defaultRelationship
    }

    fun copy(): PeopleSearchParams {
        val sp = PeopleSearchParams()
        sp.copyFrom(this)
        return sp
    }

    /**
     * sp must be a PeopleSearchParams, because the cast below throws ClassCastException for any
     * other AbstractItemState.
     */
    override fun <T : AbstractItemState> copyFrom(sp: T) {
        super.copyFrom(sp)
        gender = (sp as PeopleSearchParams).gender
        ageFrom = sp.ageFrom
        ageTo = sp.ageTo
        relationships = sp.relationships
    }

    companion object {
        val defaultRelationship = com.vk.search.models.s.none
        @JvmField
        val CREATOR: Parcelable.Creator<PeopleSearchParams> = object : Parcelable.Creator<PeopleSearchParams> {
            override fun createFromParcel(parcel: Parcel): PeopleSearchParams {
                return PeopleSearchParams()
            }

            override fun newArray(size: Int): Array<PeopleSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
