package unnamed;

/** A part of BaseLinkButtonAction that Gson fills from the API; no member of it is called. */
public final class ModalPageParams {
}
