package unnamed;

public interface TrackCollection extends PhoneCodeView<BinderSupportInterface> {
}
