/*
 * Builds the text and list entries for screens that show and edit a user's identity data of three
 * kinds ("phone", "email", "address") and remembers which entry of each kind is selected. The
 * label methods map a kind to a localized string and throw for any other kind. The list builders
 * call them while assembling List<StyleRef> entries from a ProfileRequest or an AppCategory. The
 * selected entry per kind is an int id in SharedPreferences: saveSelectedId writes it under a
 * kind-specific key, and getSelectedItem reads that key back and resolves it against the
 * AppCategory.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class IdentityFormBuilder {
    /**
     * The single shared instance; the private constructor prevents others, and the class has no
     * fields, so callers share no state through it.
     */
    public static final IdentityFormBuilder INSTANCE = new IdentityFormBuilder();

    private IdentityFormBuilder() {
    }

    /**
     * Finds the fragment registered under dialogTag and calls y7() on it only when it is a
     * DialogFragment. A null fragmentManager, an unknown tag or a fragment of another class leaves
     * everything unchanged.
     */
    public final void dismissDialog(FragmentManager fragmentManager, String dialogTag) {
        Intrinsics.checkNotNullParameter(dialogTag, "dialogTag");
        Fragment fragment = fragmentManager == null ? null : fragmentManager.findFragmentByTag(dialogTag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).y7();
        }
    }

    /**
     * Switches on the string's hash code and then confirms with equals, so a different string with
     * a matching hash still reaches the exception. Only the exact lowercase "address", "email" and
     * "phone" are accepted; anything else, including an empty string, throws IllegalStateException
     * "<type> not supported". buildCardItems uses this for its section headers.
     */
    public final String getTitle(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    String string = context.getString(VkStrings.vk_identity_address);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.vk_identity_address)");
                    return string;
                }
                break;
            case 96619420:
                if (type.equals("email")) {
                    String string2 = context.getString(VkStrings.vk_identity_email);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.vk_identity_email)");
                    return string2;
                }
                break;
            case 106642798:
                if (type.equals("phone")) {
                    String string3 = context.getString(VkStrings.vk_identity_phone);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.vk_identity_phone)");
                    return string3;
                }
                break;
        }
        throw new IllegalStateException(type + " not supported");
    }

    /**
     * Same kind-to-string mapping and failure rule as getTitle, returning the label for adding an
     * entry of that kind.
     */
    public final String getAddLabel(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    String string = context.getString(VkStrings.vk_identity_add_address);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….vk_identity_add_address)");
                    return string;
                }
                break;
            case 96619420:
                if (type.equals("email")) {
                    String string2 = context.getString(VkStrings.vk_identity_add_email);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.vk_identity_add_email)");
                    return string2;
                }
                break;
            case 106642798:
                if (type.equals("phone")) {
                    String string3 = context.getString(VkStrings.vk_identity_add_phone);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.vk_identity_add_phone)");
                    return string3;
                }
                break;
        }
        throw new IllegalStateException(type + " not supported");
    }

    /**
     * Same mapping and failure rule as getTitle. buildFields calls this when its hint flag is
     * true, so an unsupported kind passed there with hint true ends in this IllegalStateException.
     */
    public final String getRemoveLabel(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    String string = context.getString(VkStrings.vk_identity_remove_address);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_identity_remove_address)");
                    return string;
                }
                break;
            case 96619420:
                if (type.equals("email")) {
                    String string2 = context.getString(VkStrings.vk_identity_remove_email);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…vk_identity_remove_email)");
                    return string2;
                }
                break;
            case 106642798:
                if (type.equals("phone")) {
                    String string3 = context.getString(VkStrings.vk_identity_remove_phone);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…vk_identity_remove_phone)");
                    return string3;
                }
                break;
        }
        throw new IllegalStateException(type + " not supported");
    }

    /**
     * Same mapping and failure rule as getTitle, returning the kind's string resource whose name
     * ends in _dat.
     */
    public final String getDataHint(Context context, String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    String string = context.getString(VkStrings.vk_identity_address_dat);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….vk_identity_address_dat)");
                    return string;
                }
                break;
            case 96619420:
                if (type.equals("email")) {
                    String string2 = context.getString(VkStrings.vk_identity_email_dat);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.vk_identity_email_dat)");
                    return string2;
                }
                break;
            case 106642798:
                if (type.equals("phone")) {
                    String string3 = context.getString(VkStrings.vk_identity_phone_dat);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.vk_identity_phone_dat)");
                    return string3;
                }
                break;
        }
        throw new IllegalStateException(type + " not supported");
    }

    /**
     * Yields one AppHolder for the requesting app, then one entry per requested kind in the order
     * getRequestTypes returns them. A kind becomes a CardWrapper around the value getValue finds
     * in preferences, or a CardTypeSpec naming the kind when that lookup returns null. Example:
     * request types [phone, email] with only a phone value gives [AppHolder, CardWrapper(phone
     * value), CardTypeSpec("email")]. A kind listed twice yields two entries.
     */
    public final List<StyleRef> buildContextItems(SharedPreferences preferences, ProfileRequest identityContext) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(identityContext, "identityContext");
        ArrayList items = new ArrayList();
        items.add(new AppHolder(identityContext.getApp()));
        for (String type : identityContext.getRequestTypes()) {
            RatingItem value = identityContext.getValue(preferences, type);
            items.add(value == null ? new CardTypeSpec(type) : new CardWrapper(value));
        }
        return items;
    }

    /**
     * Lays out a leading subtitle-style StyleRef, then three sections in the fixed order phone,
     * email, address. Each section is a StyleRef(0, 1, null) entry, a HeaderItem from getTitle,
     * one IdentityItem per stored entry, and a closing IdentityTypeInfo in button style when
     * cardData.hasType(kind) is false, or IdentityTypeParams when it is true. A card with two
     * phones and nothing else yields 1 + 5 + 3 + 3 = 12 items.
     */
    public final List<StyleRef> buildCardItems(Context context, AppCategory cardData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        ArrayList items = new ArrayList();
        items.add(new StyleRef(StyleRef.companion.getSubtitleStyleId()));
        items.add(new StyleRef(0, 1, null));
        items.add(new HeaderItem(getTitle(context, "phone")));
        for (WebIdentityPhone it : cardData.getPhones()) {
            items.add(new IdentityItem(it));
        }
        items.add(!cardData.hasType("phone") ? new IdentityTypeInfo("phone", StyleRef.companion.getButtonStyleId()) : new IdentityTypeParams("phone"));
        items.add(new StyleRef(0, 1, null));
        items.add(new HeaderItem(getTitle(context, "email")));
        for (WebIdentityEmail it2 : cardData.getEmails()) {
            items.add(new IdentityItem(it2));
        }
        items.add(!cardData.hasType("email") ? new IdentityTypeInfo("email", StyleRef.companion.getButtonStyleId()) : new IdentityTypeParams("email"));
        items.add(new StyleRef(0, 1, null));
        items.add(new HeaderItem(getTitle(context, "address")));
        for (WebIdentityAddress it3 : cardData.getAddresses()) {
            items.add(new IdentityItem(it3));
        }
        items.add(!cardData.hasType("address") ? new IdentityTypeInfo("address", StyleRef.companion.getButtonStyleId()) : new IdentityTypeParams("address"));
        return items;
    }

    /**
     * Wraps each entry from getItems in an IdentityItem and appends one button-style StyleRef only
     * when hasType(type) is false. An empty item list combined with hasType true gives an empty
     * list.
     */
    public final List<StyleRef> buildSectionItems(ProfileRequest identityContext, String type) {
        Intrinsics.checkNotNullParameter(identityContext, "identityContext");
        Intrinsics.checkNotNullParameter(type, "type");
        ArrayList items = new ArrayList();
        for (RatingItem it : identityContext.getItems(type)) {
            items.add(new IdentityItem(it));
        }
        if (!identityContext.hasType(type)) {
            items.add(new StyleRef(StyleRef.companion.getButtonStyleId()));
        }
        return items;
    }

    /**
     * A null or empty subtitle returns the bare title with no separator. Otherwise the span starts
     * right after the title, so it covers the " · " separator as well. Example: "Home" and "Work"
     * give "Home · Work" (11 chars), coloured from 4 to 11.
     */
    public final SpannableString buildSubtitle(Context context, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        if (subtitle == null || subtitle.length() == 0) {
            return new SpannableString(title);
        }
        SpannableString text = new SpannableString(title + " · " + subtitle);
        // colour only the appended subtitle part
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, VkColors.second)), title.length(), text.length(), 33);
        return text;
    }

    /**
     * Builds an edit form framed by StyleRef(2) at top and bottom. It holds a "label" FieldItem
     * plus the fields of the kind: country, city, address and postcode for "address"; one "email"
     * field; or one "phone_number" field. Each FieldItem gets a key, a localized caption and a
     * style: label, country and city use the divider style, and the rest use the badge style. An
     * unknown kind adds no kind-specific field, and with hint true it then throws from
     * getRemoveLabel.
     */
    public final List<StyleRef> buildFields(Context context, String type, boolean hint) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");
        ArrayList fields = new ArrayList();
        fields.add(new StyleRef(2));
        String string = context.getString(VkStrings.vk_identity_label);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.vk_identity_label)");
        fields.add(new FieldItem("label", string, StyleRef.companion.getDividerStyleId()));
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    String string2 = context.getString(VkStrings.vk_identity_country);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.vk_identity_country)");
                    fields.add(new FieldItem("country", string2, StyleRef.companion.getDividerStyleId()));
                    String string3 = context.getString(VkStrings.vk_identity_city);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.vk_identity_city)");
                    fields.add(new FieldItem("city", string3, StyleRef.companion.getDividerStyleId()));
                    String string4 = context.getString(VkStrings.vk_identity_address);
                    Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.vk_identity_address)");
                    fields.add(new FieldItem("address", string4, StyleRef.companion.getBadgeStyleId()));
                    String string5 = context.getString(VkStrings.vk_identity_post_index);
                    Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.vk_identity_post_index)");
                    fields.add(new FieldItem("postcode", string5, StyleRef.companion.getBadgeStyleId()));
                    break;
                }
            case 96619420:
                if (type.equals("email")) {
                    String string6 = context.getString(VkStrings.vk_email_placeholder);
                    Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.vk_email_placeholder)");
                    fields.add(new FieldItem("email", string6, StyleRef.companion.getBadgeStyleId()));
                    break;
                }
            case 106642798:
                if (type.equals("phone")) {
                    String string7 = context.getString(VkStrings.vk_identity_phone);
                    Intrinsics.checkNotNullExpressionValue(string7, "context.getString(R.string.vk_identity_phone)");
                    fields.add(new FieldItem("phone_number", string7, StyleRef.companion.getBadgeStyleId()));
                    break;
                }
        }
        fields.add(new StyleRef(2));
        // optional removal action below the form
        if (hint) {
            fields.add(new StyleRef(0, 1, null));
            fields.add(new IdentityTypeInfo(getRemoveLabel(context, type), StyleRef.companion.getCardStyleId()));
        }
        return fields;
    }

    /**
     * Reads the kind's stored id, or 0 when none was saved, and looks it up in cardData. The
     * lookup result is returned when non-null or when the kind's list is empty, so an empty list
     * gives null rather than an index error. Example: stored email id 7 and emails with ids [3,
     * 5]: if getEmailById(7) returns null, the list is non-empty, so the email with id 3 is
     * returned. Unknown kinds return null.
     */
    public final RatingItem getSelectedItem(SharedPreferences preferences, AppCategory cardData, String type) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(type, "type");
        // falls back to the first entry when the stored id matches nothing
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    WebIdentityAddress it = cardData.getAddressById(preferences.getInt("identity_selected_address_id", 0));
                    return (it != null || !(!cardData.getAddresses().isEmpty())) ? it : cardData.getAddresses().get(0);
                }
                return null;
            case 96619420:
                if (type.equals("email")) {
                    WebIdentityEmail it2 = cardData.getEmailById(preferences.getInt("identity_selected_email_id", 0));
                    return (it2 != null || !(!cardData.getEmails().isEmpty())) ? it2 : cardData.getEmails().get(0);
                }
                return null;
            case 106642798:
                if (type.equals("phone")) {
                    WebIdentityPhone it3 = cardData.getPhoneById(preferences.getInt("identity_selected_phone_id", 0));
                    return (it3 != null || !(!cardData.getPhones().isEmpty())) ? it3 : cardData.getPhones().get(0);
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Returns the selected entry's id, not its list position. It returns 0 when getSelectedItem
     * yields null, which covers an empty list and an unknown kind.
     */
    public final int getSelectedIndex(SharedPreferences preferences, AppCategory cardData, String type) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(type, "type");
        RatingItem selectedItem = getSelectedItem(preferences, cardData, type);
        return selectedItem == null ? 0 : selectedItem.getId();
    }

    /**
     * Writes id under the same per-kind key that getSelectedItem reads. apply() updates the
     * in-memory preferences at once and writes to disk in the background. An unknown kind writes
     * nothing.
     */
    public final void saveSelectedId(SharedPreferences preferences, String type, int id) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(type, "type");
        switch (type.hashCode()) {
            case -1147692044:
                if (type.equals("address")) {
                    preferences.edit().putInt("identity_selected_address_id", id).apply();
                    return;
                }
                return;
            case 96619420:
                if (type.equals("email")) {
                    preferences.edit().putInt("identity_selected_email_id", id).apply();
                    return;
                }
                return;
            case 106642798:
                if (type.equals("phone")) {
                    preferences.edit().putInt("identity_selected_phone_id", id).apply();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
