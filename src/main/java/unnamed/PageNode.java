/*
 * Holds an optional header and footer plus two ordered page lists, a main one and an extra one.
 * Nodes are made through create or fromSource. fromSource copies the region's size and, when the
 * region has a source, adds one page and copies the offset and extraData. Both list getters return
 * new ArrayList copies, so the lists can only be changed through addPage and addExtraPage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageNode extends ShapeDrawable3 {
    private Page footer;
    private Page header;
    private final List<Page> pages = new ArrayList<>();
    private final List<Page> extraPages = new ArrayList<>();

    private PageNode() {
    }

    public static PageNode fromSource(PageSource region) {
        PageNode create = create();
        create.setSize(region.getSize());
        String source = region.getSource();
        // With a null source the node keeps only its size: it has no pages, no offset and no
        // extraData.
        if (source != null) {
            create.addPage(Page.create(source, region.getStart(), region.getEnd()));
            // The region's offset becomes the first argument, and the second is fixed at 0.
            create.getOutline().setOffset(region.getOffset(), 0.0f);
            create.extraData = region.extraData;
        }
        return create;
    }

    public static PageNode create() {
        return new PageNode();
    }

    public void addExtraPage(Page page) {
        this.extraPages.add(page);
    }

    public void addPage(Page page) {
        this.pages.add(page);
    }

    public List<Page> getExtraPages() {
        // Returns a copy, so changes the caller makes to the returned list do not reach this node.
        return new ArrayList(this.extraPages);
    }

    public Page getFooter() {
        return this.footer;
    }

    public Page getHeader() {
        return this.header;
    }

    public List<Page> getPages() {
        return new ArrayList(this.pages);
    }

    public void setFooter(Page page) {
        this.footer = page;
    }

    public void setHeader(Page page) {
        this.header = page;
    }
}
