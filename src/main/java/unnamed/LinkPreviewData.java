package unnamed;

/** The link that AppNavigator.fetchLinkPreview previews; no member of it is called. */
public interface LinkPreviewData {
}
