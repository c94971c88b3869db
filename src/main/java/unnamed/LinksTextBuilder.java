/*
 * Produces link text for a button. buildLinks calls the current links provider and turns each
 * LinkItem into an HTML anchor, using the url and a label chosen by the passed function. getText
 * chooses one of three string resources based on how many links exist and fills in the button text
 * and anchors. createDefault returns the anchors labelled with subtitles instead of titles.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class LinksTextBuilder {
    public static final Factory Factory = new Factory(null);
    /**
     * Resource ids for the many-link, one-link and no-link texts. Each is 0 when the defaulting
     * constructor omits it.
     */
    private final int multiLinkResId;
    private final int singleLinkResId;
    private final int plainTextResId;
    /**
     * The provider is invoked again on every call. getText therefore calls it twice, once in
     * hasLinks and once in buildLinks.
     */
    private Function0<? extends List<LinkItem>> linksProvider;

    public LinksTextBuilder(int i, int i2, int i3) {
        this.multiLinkResId = i;
        this.singleLinkResId = i2;
        this.plainTextResId = i3;
        this.linksProvider = ServiceLocator.INSTANCE.getDefaults().defaultLinksProvider();
    }

    public LinksTextBuilder(int i, int i2, int i3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        // This is the Kotlin default-argument constructor: each set mask bit replaces its id with
        // 0. For example, mask 6 keeps i and zeroes i2 and i3.
        this((i4 & 1) != 0 ? 0 : i, (i4 & 2) != 0 ? 0 : i2, (i4 & 4) != 0 ? 0 : i3);
    }

    private final List<String> buildLinks(Function1<? super LinkItem, String> function1) {
        Iterable invoke = this.linksProvider.invoke();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(invoke, 10));
        Iterator it = invoke.iterator();
        while (it.hasNext()) {
            LinkItem linkItem = (LinkItem) it.next();
            // The url and label are inserted as they are, with no quotes. For example, url u and
            // title T give <a href=u>T</a>.
            String format = String.format("<a href=%s>%s</a>", Arrays.copyOf(new Object[]{linkItem.getUrl(), (String) function1.invoke(linkItem)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            arrayList.add(format);
        }
        return (List) arrayList;
    }

    public final boolean hasLinks() {
        // XOR with true negates isEmpty, so the method is true when at least one link exists.
        return true ^ ((Collection) this.linksProvider.invoke()).isEmpty();
    }

    public final void setLinksProvider(Function0<? extends List<LinkItem>> customLinkProvider) {
        Intrinsics.checkNotNullParameter(customLinkProvider, "customLinkProvider");
        this.linksProvider = customLinkProvider;
    }

    public final String getText(Context context, String buttonText) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        String string;
        if (hasLinks()) {
            List buildLinks = buildLinks(TitleExtractor.INSTANCE);
            // With several links, all but the last are joined with ", " and the last is passed
            // separately. For example, the anchors A, B and C give the arguments (buttonText, "A,
            // B", C).
            if (buildLinks.size() > 1) {
                int i = this.multiLinkResId;
                String joinToString$default = CollectionsKt.joinToString$default(CollectionsKt.dropLast(buildLinks, 1), null, null, null, 0, null, null, 63, null);
                Object last = CollectionsKt.last(buildLinks);
                string = context.getString(i, new Object[]{buttonText, joinToString$default, last});
            } else {
                // Exactly one link fills the single-link resource with that anchor.
                string = context.getString(this.singleLinkResId, new Object[]{buttonText, CollectionsKt.first(buildLinks)});
            }
            Intrinsics.checkNotNullExpressionValue(string, "{\n            val htmlLi…)\n            }\n        }");
            return string;
        }
        // With no links, only the button text fills the plain resource.
        string = context.getString(this.plainTextResId, new Object[]{buttonText});
        Intrinsics.checkNotNullExpressionValue(string, "{\n            context.ge…es, buttonText)\n        }");
        return string;
    }

    public final List<String> createDefault() {
        // Uses subtitles as anchor labels, whereas getText uses titles.
        return buildLinks(SubtitleExtractor.INSTANCE);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LinksTextBuilder create() {
            // Binds the three terms-link string resources.
            return new LinksTextBuilder(R.string.vk_terms_link_multi, R.string.vk_terms_link_single, R.string.vk_terms_link_plain);
        }
    }
}
