// Stand-in for the image companion banner of the myTarget ad SDK (not served here): made from a companion that
// holds an image.
package unnamed;

public final class ImageNode extends ShapeDrawable3 {
    private Page page;

    private ImageNode() {
    }

    public static ImageNode fromSource(PageSource source) {
        ImageNode node = new ImageNode();
        node.setSize(source.getSize());
        node.page = Page.create(source.getImage(), source.getStart(), source.getEnd());
        return node;
    }
}
