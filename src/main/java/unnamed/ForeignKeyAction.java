package unnamed;

/** What SQLite does to a referencing row when the referenced row is deleted or updated (ForeignKey). */
public enum ForeignKeyAction {
    CASCADE
}
