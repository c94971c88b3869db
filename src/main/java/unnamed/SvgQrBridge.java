package unnamed;

/** The SDK's SVG QR-code bridge: registered in ServiceRegistry; no member of it is called. */
public interface SvgQrBridge {
}
