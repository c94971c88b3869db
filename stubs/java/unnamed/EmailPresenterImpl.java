package unnamed;

import android.os.Bundle;

import java.util.regex.Pattern;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Stand-in of the VK SDK's mail-address presenter, which the tree lacks: it shows the step's domain and names, keeps
 * the typed name and the ads consent, and checks the name when the user goes on (letters, digits, '.', '_' and '-',
 * starting with a letter). The sign-up service that would create the address is not rebuilt: a valid name gets its
 * refusal.
 */
public final class EmailPresenterImpl extends IdleScreenPresenter<EmailView> implements EmailPresenter {
    static final String INVALID_NAME = "Use Latin letters, digits, '.', '_' or '-', starting with a letter";
    static final String NOT_CREATED = "The address cannot be created now";
    private static final Pattern NAME = Pattern.compile("[A-Za-z][A-Za-z0-9._-]*");
    private static final String KEY_USERNAME = "username";

    private final EmailRequiredData data;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String username;
    private boolean adsChecked;
    private InputStatus status = new InputStatus(false, null, false);

    public EmailPresenterImpl(Bundle savedInstanceState, EmailRequiredData data) {
        this.data = data;
        String saved = savedInstanceState == null ? null : savedInstanceState.getString(KEY_USERNAME);
        username = saved != null ? saved : data.getUsername() == null ? "" : data.getUsername();
    }

    @Override
    public void attachView(EmailView view) {
        super.attachView(view);
        view.setDomain(data.getDomain());
        view.setUsername(username);
        view.setAdsVisible(data.isAdsAcceptanceVisible());
        view.setAdsChecked(adsChecked);
        view.notifySuggestsChanged();
        disposables.add(view.getUsernameChanges().subscribe(change -> {
            username = change.getText().toString();
            show(new InputStatus(status.getHasFocus(), null, false));
            view.setContinueButtonEnabled(!username.isEmpty());
        }));
        disposables.add(view.getAdsCheckedChanges().subscribe(checked -> adsChecked = checked));
    }

    @Override
    public void detachView() {
        disposables.clear();
        super.detachView();
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        show(new InputStatus(hasFocus, status.getError(), status.isLocked()));
    }

    @Override
    public void onContinueClick() {
        if (view == null) {
            return;
        }
        view.hideKeyboard();
        show(new InputStatus(false, NAME.matcher(username).matches() ? NOT_CREATED : INVALID_NAME, false));
    }

    @Override
    public void onSuggestItemClick(int position) {
        if (view != null) {
            view.setUsername(data.getSuggests().get(position));
        }
    }

    @Override
    public void bindSuggest(SuggestItemView itemView, int position) {
        itemView.bind(new SuggestItem(data.getSuggests().get(position)));
    }

    @Override
    public int getSuggestCount() {
        return data.getSuggests().size();
    }

    private void show(InputStatus newStatus) {
        status = newStatus;
        if (view != null) {
            view.showInputStatus(newStatus);
        }
    }
}
