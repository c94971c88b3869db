/*
 * Externalizable request record made of seventeen optional Segment slots, a set of string and
 * boolean fields, and two lists of PersistedPreferences. Each setter stores its value and raises a
 * matching presence flag; writeExternal writes a presence boolean before each optional value, and
 * readExternal reads the same sequence back through the setters, so the two methods must keep
 * exactly the same field order. Builder is a subclass whose build returns the same instance.
 */
package unnamed;
import okio.Segment;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Default field values are the state of a fresh instance that readExternal fills in;
 * Externalizable deserialization needs a public no-argument constructor, which this class gets
 * implicitly.
 */
public class BaseRequest implements Externalizable {

    /**
     * Presence flags for the segment slots; a true flag means the matching segment was installed
     * through its setter and will be written.
     */
    private boolean startSegmentSet;
    private boolean endSegmentSet;
    private boolean midSegmentSet;
    private boolean headerSegmentSet;
    private boolean footerSegmentSet;
    private boolean bodySegmentSet;
    private boolean leftSegmentSet;
    private boolean rightSegmentSet;

    private boolean topSegmentSet;
    private boolean bottomSegmentSet;
    private boolean extraSegmentSet;
    private boolean paddingSegmentSet;

    private boolean titleSegmentSet;
    private boolean subtitleSegmentSet;
    private boolean iconSegmentSet;
    private boolean imageSegmentSet;
    private boolean badgeSegmentSet;
    /**
     * Slots start null and every segment setter rejects null, so whenever a flag above is true its
     * segment is non-null, which writeExternal relies on when it calls writeExternal on the
     * segment.
     */
    private Segment startSegment        = null;
    private Segment endSegment          = null;
    private Segment midSegment          = null;
    private Segment headerSegment       = null;
    private Segment footerSegment       = null;
    private Segment bodySegment         = null;
    private Segment leftSegment         = null;
    private Segment rightSegment        = null;
    private Segment topSegment          = null;
    private Segment bottomSegment       = null;
    private Segment extraSegment        = null;
    private Segment paddingSegment      = null;
    private Segment titleSegment        = null;
    private Segment subtitleSegment     = null;
    private Segment iconSegment         = null;
    private Segment imageSegment        = null;
    private Segment badgeSegment        = null;
    /**
     * Of these flags, only subtitle, label, tag, description and url (plus footer below) decide
     * whether a value is written; name, sortOrder and title are always written.
     */
    private boolean nameSet;
    private boolean sortOrderSet;
    private boolean titleSet;
    private boolean subtitleSet;
    private boolean labelSet;
    private boolean tagSet;
    private boolean descriptionSet;
    private boolean urlSet;
    private boolean selectableSet;
    /**
     * Strings default to empty and stay empty after a read when their presence boolean was false.
     * Values that get written go through writeUTF, which throws NullPointerException on null and
     * UTFDataFormatException beyond 65535 encoded bytes.
     */
    private String  name                        = "";
    private int     sortOrder                   = 0;
    private String  title                       = "";
    private String  subtitle                    = "";
    private String  label                       = "";
    private String  tag                         = "";
    private String  description                 = "";
    private String  url                         = "";
    private boolean selectable                  = false;

    /**
     * Both lists are returned directly by their accessors, so callers that add or remove items
     * change what writeExternal sends.
     */
    private List<PersistedPreferences> primaryItems = new ArrayList<>();

    private List<PersistedPreferences> secondaryItems = new ArrayList<>();
    /**
     * Only the values of hidden, enabled and visible go on the wire, never these flags; after a
     * read the setters raise the flags again.
     */
    private boolean hiddenSet;
    private boolean hidden = false;
    private boolean footerSet;
    private String footer = "";
    private boolean enabledSet;
    private boolean enabled = false;
    private boolean visibleSet;
    private boolean visible = false;

    /**
     * Returns a fresh Builder; since Builder extends this class, the result is already a usable
     * request.
     */
    public static Builder builder() {
        return new Builder();
    }

    public BaseRequest setFooterSegment(Segment segment) {
        // Null is rejected before the flag is raised, so a failed call leaves both the slot and
        // its flag unchanged.
        Objects.requireNonNull(segment);
        this.footerSegmentSet = true;
        this.footerSegment = segment;
        return this;
    }

    public BaseRequest setSelectable(boolean z) {
        this.selectableSet = true;
        this.selectable = z;
        return this;
    }

    public BaseRequest setBodySegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.bodySegmentSet = true;
        this.bodySegment = segment;
        return this;
    }

    public BaseRequest setTitleSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.titleSegmentSet = true;
        this.titleSegment = segment;
        return this;
    }

    public BaseRequest setImageSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.imageSegmentSet = true;
        this.imageSegment = segment;
        return this;
    }

    public BaseRequest setSubtitleSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.subtitleSegmentSet = true;
        this.subtitleSegment = segment;
        return this;
    }

    public BaseRequest setHeaderSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.headerSegmentSet = true;
        this.headerSegment = segment;
        return this;
    }

    public BaseRequest setBottomSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.bottomSegmentSet = true;
        this.bottomSegment = segment;
        return this;
    }

    public BaseRequest setPaddingSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.paddingSegmentSet = true;
        this.paddingSegment = segment;
        return this;
    }

    public BaseRequest setRightSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.rightSegmentSet = true;
        this.rightSegment = segment;
        return this;
    }

    public BaseRequest setExtraSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.extraSegmentSet = true;
        this.extraSegment = segment;
        return this;
    }

    /**
     * Size of the live secondaryItems list; secondaryItemCount2 delegates here.
     */
    public int secondaryItemCount() {
        return secondaryItems.size();
    }

    public BaseRequest setEndSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.endSegmentSet = true;
        this.endSegment = segment;
        return this;
    }

    public List<PersistedPreferences> secondaryItems() {
        return secondaryItems;
    }

    public BaseRequest setLeftSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.leftSegmentSet = true;
        this.leftSegment = segment;
        return this;
    }

    /**
     * String setters accept null, but once urlSet is true a null url makes writeExternal throw,
     * because writeUTF rejects null.
     */
    public BaseRequest setUrl(String str) {
        this.urlSet     = true;
        this.url        = str;
        return this;
    }

    public BaseRequest setIconSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.iconSegmentSet = true;
        this.iconSegment = segment;
        return this;
    }

    /**
     * Alias that delegates to primaryItemCount2; writeExternal still calls it.
     */
    @Deprecated
    public int primaryItemCount() {
        return primaryItemCount2();
    }

    /**
     * Reads in the same order writeExternal writes. Each optional segment is preceded by a
     * boolean; when it is true a fresh Segment reads its own data and is installed through its
     * setter, which also raises the presence flag.
     */
    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        // Segment order: start, end, mid, header, footer, body, left, right, top, bottom, extra,
        // padding, title, subtitle, icon, image, badge; reordering either side misaligns every
        // read that follows.
        if (objectInput.readBoolean()) {
            Segment segment = new Segment();
            segment.readExternal(objectInput);
            setStartSegment(segment);
        }
        if (objectInput.readBoolean()) {
            Segment segment2 = new Segment();
            segment2.readExternal(objectInput);
            setEndSegment(segment2);
        }
        if (objectInput.readBoolean()) {
            Segment segment3 = new Segment();
            segment3.readExternal(objectInput);
            setMidSegment(segment3);
        }
        if (objectInput.readBoolean()) {
            Segment segment4 = new Segment();
            segment4.readExternal(objectInput);
            setHeaderSegment(segment4);
        }
        if (objectInput.readBoolean()) {
            Segment segment5 = new Segment();
            segment5.readExternal(objectInput);
            setFooterSegment(segment5);
        }
        if (objectInput.readBoolean()) {
            Segment segment6 = new Segment();
            segment6.readExternal(objectInput);
            setBodySegment(segment6);
        }
        if (objectInput.readBoolean()) {
            Segment segment7 = new Segment();
            segment7.readExternal(objectInput);
            setLeftSegment(segment7);
        }
        if (objectInput.readBoolean()) {
            Segment segment8 = new Segment();
            segment8.readExternal(objectInput);
            setRightSegment(segment8);
        }
        if (objectInput.readBoolean()) {
            Segment segment9 = new Segment();
            segment9.readExternal(objectInput);
            setTopSegment(segment9);
        }
        if (objectInput.readBoolean()) {
            Segment segment10 = new Segment();
            segment10.readExternal(objectInput);
            setBottomSegment(segment10);
        }
        if (objectInput.readBoolean()) {
            Segment segment11 = new Segment();
            segment11.readExternal(objectInput);
            setExtraSegment(segment11);
        }
        if (objectInput.readBoolean()) {
            Segment segment12 = new Segment();
            segment12.readExternal(objectInput);
            setPaddingSegment(segment12);
        }
        if (objectInput.readBoolean()) {
            Segment segment13 = new Segment();
            segment13.readExternal(objectInput);
            setTitleSegment(segment13);
        }
        if (objectInput.readBoolean()) {
            Segment segment14 = new Segment();
            segment14.readExternal(objectInput);
            setSubtitleSegment(segment14);
        }
        if (objectInput.readBoolean()) {
            Segment segment15 = new Segment();
            segment15.readExternal(objectInput);
            setIconSegment(segment15);
        }
        if (objectInput.readBoolean()) {
            Segment segment16 = new Segment();
            segment16.readExternal(objectInput);
            setImageSegment(segment16);
        }
        if (objectInput.readBoolean()) {
            Segment segment17 = new Segment();
            segment17.readExternal(objectInput);
            setBadgeSegment(segment17);
        }
        // Name, sort order and title are read unconditionally, so their presence flags become true
        // after any successful read.
        setName(objectInput.readUTF());
        setSortOrder(objectInput.readInt());
        setTitle(objectInput.readUTF());
        // Optional strings: on a fresh instance an absent one keeps the empty default and its flag
        // stays false.
        if (objectInput.readBoolean()) {
            setSubtitle(objectInput.readUTF());
        }
        if (objectInput.readBoolean()) {
            setLabel(objectInput.readUTF());
        }
        if (objectInput.readBoolean()) {
            setTag(objectInput.readUTF());
        }
        if (objectInput.readBoolean()) {
            setDescription(objectInput.readUTF());
        }
        if (objectInput.readBoolean()) {
            setUrl(objectInput.readUTF());
        }
        // Selectable has no presence boolean on the wire, so its setter always runs and
        // selectableSet becomes true.
        setSelectable(objectInput.readBoolean());
        // A count followed by that many items. Items are appended to the existing list, so reading
        // twice into one instance accumulates both sets; a zero or negative count reads no items.
        int readInt = objectInput.readInt();
        for (int i = 0; i < readInt; i++) {
            PersistedPreferences persistedPreferences = new PersistedPreferences();
            persistedPreferences.readExternal(objectInput);
            primaryItems.add(persistedPreferences);
        }
        int readInt2 = objectInput.readInt();
        for (int i2 = 0; i2 < readInt2; i2++) {
            PersistedPreferences persistedPreferences2 = new PersistedPreferences();
            persistedPreferences2.readExternal(objectInput);
            secondaryItems.add(persistedPreferences2);
        }
        // Hidden, the optional footer, enabled and visible close the record in that order; the
        // three plain booleans always pass through their setters.
        setHidden(objectInput.readBoolean());
        if (objectInput.readBoolean()) {
            setFooter(objectInput.readUTF());
        }
        setEnabled(objectInput.readBoolean());
        setVisible(objectInput.readBoolean());
    }

    /**
     * Returns 0 when setSortOrder was never called.
     */
    public int sortOrder() {
        return sortOrder;
    }

    /**
     * Builder overrides this setter, so a call through a Builder returns the Builder itself.
     */
    public BaseRequest setName(String str) {
        this.nameSet = true;
        this.name = str;
        return this;
    }

    public List<PersistedPreferences> primaryItems() {
        return primaryItems;
    }

    public BaseRequest setDescription(String str) {
        this.descriptionSet = true;
        this.description = str;
        return this;
    }

    /**
     * Size of the live primaryItems list; primaryItemCount delegates here.
     */
    public int primaryItemCount2() {
        return primaryItems.size();
    }

    public BaseRequest setFooter(String str) {
        this.footerSet = true;
        this.footer = str;
        return this;
    }

    /**
     * True once setUrl has been called, even with an empty string; the url is written only when
     * this is true.
     */
    public boolean hasUrl() {
        return urlSet;
    }

    public BaseRequest setLabel(String str) {
        this.labelSet = true;
        this.label = str;
        return this;
    }

    public BaseRequest setVisible(boolean z) {
        this.visibleSet = true;
        this.visible = z;
        return this;
    }

    /**
     * Worked layout for a request that only had name and title set: seventeen false booleans, name
     * as UTF, sortOrder int 0, title as UTF, five false booleans, selectable false, primary count
     * 0, secondary count 0, hidden false, footer presence false, enabled false, visible false.
     */
    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        // Each optional segment writes its presence boolean first, then the segment's own data
        // only when present.
        objectOutput.writeBoolean(this.startSegmentSet);
        if (this.startSegmentSet) {
            this.startSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.endSegmentSet);
        if (this.endSegmentSet) {
            this.endSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.midSegmentSet);
        if (this.midSegmentSet) {
            this.midSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.headerSegmentSet);
        if (this.headerSegmentSet) {
            this.headerSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.footerSegmentSet);
        if (this.footerSegmentSet) {
            this.footerSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.bodySegmentSet);
        if (this.bodySegmentSet) {
            this.bodySegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.leftSegmentSet);
        if (this.leftSegmentSet) {
            this.leftSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.rightSegmentSet);
        if (this.rightSegmentSet) {
            this.rightSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.topSegmentSet);
        if (this.topSegmentSet) {
            this.topSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.bottomSegmentSet);
        if (this.bottomSegmentSet) {
            this.bottomSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.extraSegmentSet);
        if (this.extraSegmentSet) {
            this.extraSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.paddingSegmentSet);
        if (this.paddingSegmentSet) {
            this.paddingSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.titleSegmentSet);
        if (this.titleSegmentSet) {
            this.titleSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.subtitleSegmentSet);
        if (this.subtitleSegmentSet) {
            this.subtitleSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.iconSegmentSet);
        if (this.iconSegmentSet) {
            this.iconSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.imageSegmentSet);
        if (this.imageSegmentSet) {
            this.imageSegment.writeExternal(objectOutput);
        }
        objectOutput.writeBoolean(this.badgeSegmentSet);
        if (this.badgeSegmentSet) {
            this.badgeSegment.writeExternal(objectOutput);
        }
        // Name, sortOrder and title carry no presence boolean; the reader always expects them
        // here.
        objectOutput.writeUTF(this.name);
        objectOutput.writeInt(this.sortOrder);
        objectOutput.writeUTF(this.title);
        objectOutput.writeBoolean(this.subtitleSet);
        if (this.subtitleSet) {
            objectOutput.writeUTF(this.subtitle);
        }
        objectOutput.writeBoolean(this.labelSet);
        if (this.labelSet) {
            objectOutput.writeUTF(this.label);
        }
        objectOutput.writeBoolean(this.tagSet);
        if (this.tagSet) {
            objectOutput.writeUTF(this.tag);
        }
        objectOutput.writeBoolean(this.descriptionSet);
        if (this.descriptionSet) {
            objectOutput.writeUTF(this.description);
        }
        objectOutput.writeBoolean(this.urlSet);
        if (this.urlSet) {
            objectOutput.writeUTF(this.url);
        }
        // Selectable is written as its value alone, with no presence marker.
        objectOutput.writeBoolean(this.selectable);
        // The count is taken again on every loop pass, so the list must not change during the
        // write, or the count sent would not match the items sent.
        objectOutput.writeInt(primaryItemCount());
        // Items write themselves back to back with no separator; the reader relies on the count
        // alone to know where the list ends.
        for (int i = 0; i < primaryItemCount(); i++) {
            primaryItems.get(i).writeExternal(objectOutput);
        }
        objectOutput.writeInt(secondaryItemCount2());
        for (int i2 = 0; i2 < secondaryItemCount2(); i2++) {
            secondaryItems.get(i2).writeExternal(objectOutput);
        }
        // Trailing block: hidden, then footer behind its presence boolean, then enabled and
        // visible, matching the end of readExternal.
        objectOutput.writeBoolean(this.hidden);
        objectOutput.writeBoolean(this.footerSet);
        if (this.footerSet) {
            objectOutput.writeUTF(this.footer);
        }
        objectOutput.writeBoolean(this.enabled);
        objectOutput.writeBoolean(this.visible);
    }

    public BaseRequest setSubtitle(String str) {
        this.subtitleSet = true;
        this.subtitle = str;
        return this;
    }

    public BaseRequest setTag(String str) {
        this.tagSet = true;
        this.tag = str;
        return this;
    }

    /**
     * Alias that returns secondaryItemCount; writeExternal calls it.
     */
    @Deprecated
    public int secondaryItemCount2() {
        return secondaryItemCount();
    }

    public BaseRequest setHidden(boolean z) {
        this.hiddenSet = true;
        this.hidden = z;
        return this;
    }

    /**
     * Returns the empty string when no tag was set.
     */
    public String getTag() {
        return tag;
    }

    public BaseRequest setEnabled(boolean z) {
        this.enabledSet = true;
        this.enabled = z;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BaseRequest setTitle(String str) {
        this.titleSet = true;
        this.title = str;
        return this;
    }

    public BaseRequest setTopSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.topSegmentSet = true;
        this.topSegment = segment;
        return this;
    }

    public BaseRequest setStartSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.startSegmentSet = true;
        this.startSegment = segment;
        return this;
    }

    public BaseRequest setMidSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.midSegmentSet = true;
        this.midSegment = segment;
        return this;
    }

    public BaseRequest setSortOrder(int i) {
        this.sortOrderSet = true;
        this.sortOrder = i;
        return this;
    }

    public BaseRequest setBadgeSegment(Segment segment) {
        Objects.requireNonNull(segment);
        this.badgeSegmentSet = true;
        this.badgeSegment = segment;
        return this;
    }

    /**
     * Builder is the request itself: build returns this instance, not a copy, so setter calls made
     * on the builder afterwards also change the built request.
     */
    public static final class Builder extends BaseRequest {
        public BaseRequest build() {
            return this;
        }

        /**
         * Only setName and setTitle are narrowed to return Builder; every other setter returns
         * BaseRequest, so once a chain calls one of them, build can no longer be reached without a
         * cast.
         */
        @Override
        public Builder setName(String str) {
            super.setName(str);
            return this;
        }

        @Override
        public Builder setTitle(String str) {
            super.setTitle(str);
            return this;
        }
    }
}
