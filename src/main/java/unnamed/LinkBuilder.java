/*
 * Mutable holder for a link's text, url and label, made only through create() because the
 * constructor is private. The setters return void, so calls cannot be chained.
 */
package unnamed;

public class LinkBuilder {
  public String text;
  public String url;
  public String label;

  private LinkBuilder(){}

  public static LinkBuilder create(){
    return new LinkBuilder();
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
