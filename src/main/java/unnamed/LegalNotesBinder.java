/*
 * Connects a legal-notes TextView to a presenter. The constructor builds a TermsTextHelper with a
 * link-click callback, binds it to the view and renders the first text. Clicks on the
 * "service_terms" and "service_policy" keys go to presenter callbacks, and any other link goes to
 * a LinkOpener built lazily from the application context. setText builds the HTML from the
 * optional textMapper or, failing that, from a formatted string resource, so the helper must exist
 * before the first setText call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.TextView;

public final class LegalNotesBinder {

  public static final Companion Companion = new Companion(null);
  private final Context appContext;
  /**
   * Holds the LinkOpener, which is built only on the first getView call, that is, the first click
   * on a link other than the two reserved keys.
   */
  private final Lazy view$delegate;
  private final TermsTextHelper legalNotesHelper;
  private final SignUpCallback presenter;
  private final int textColor;
  private Function1<? super String, String> textMapper;

  public LegalNotesBinder(SignUpCallback presenter, TextView legalNotesView,
                          String buttonText, boolean underlineLinks, int textColor,
                          Function1<? super String, String> textMapper) {

    this.presenter = presenter;
    this.textColor = textColor;
    this.textMapper = textMapper;
    // The application context is kept instead of the view's own, so the binder and the lazily
    // built LinkOpener do not keep the view's context.
    this.appContext = legalNotesView.getContext().getApplicationContext();
    final class ServiceProvider extends Lambda implements Function0 {
      ServiceProvider() {
        super(0);
      }

      @Override
      public final Object invoke() {
        Context appContext = LegalNotesBinder.getAppContext(LegalNotesBinder.this);
        Intrinsics.checkExpressionValueIsNotNull(appContext, "appContext");
        return new LinkOpener(appContext);
      }
    }
    this.view$delegate = LazyUtils.lazy(new ServiceProvider());

    // Terms and policy links go to the presenter, any other link is opened directly
    final class LinkClickListener extends Lambda implements Function1 {
      LinkClickListener() {
        super(1);
      }

      @Override
      public final Object invoke(Object link) {
        String link2 = (String) link;
        // Keys are matched by exact string equality, so any other value, such as a URL, falls
        // through to the LinkOpener.
        Intrinsics.checkParameterIsNotNull(link2, "it");

        if (Intrinsics.areEqual(link2, "service_terms")) {
          LegalNotesBinder.getPresenter(LegalNotesBinder.this).onSignUpCancel();
        } else {
          if (Intrinsics.areEqual(link2, "service_policy")) {
            LegalNotesBinder.getPresenter(LegalNotesBinder.this).onSignUpComplete();

          } else {
            LegalNotesBinder.getView(LegalNotesBinder.this).open(link2);
          }
        }
        return Unit.INSTANCE;
      }
    }
    LinkClickListener linkListener = new LinkClickListener();
    // The helper is assigned here, before setButtonText below, because setText dereferences it;
    // swapping the order would hit a null field.
    this.legalNotesHelper = new TermsTextHelper(underlineLinks, textColor, linkListener);

    TermsTextHelper helper = this.legalNotesHelper;
    helper.bind(legalNotesView);

    this.setButtonText(buttonText);
  }

  // Default-argument constructor: bits of mask select the defaults
  public LegalNotesBinder(SignUpCallback presenter, TextView legalNotesView, String buttonText,
                          boolean underlineLinks, int textColor, Function1 textMapper, int mask,
                          DefaultConstructorMarker marker) {
    // Worked example: mask 40 (8|32) forces underlineLinks to true and textMapper to null, while
    // the passed buttonText and textColor are kept. Bits 1 and 2 are never tested, so presenter
    // and view are always taken as given.
    this(presenter, legalNotesView, (mask & 4) != 0 ? "" : buttonText,
        (mask & 8) != 0 ? true : underlineLinks, (mask & 16) != 0 ? 0 : textColor,
        (mask & 32) != 0 ? null : textMapper);
  }

  public static final SignUpCallback getPresenter(LegalNotesBinder binder) {
    return binder.presenter;
  }

  public static final LinkOpener getView(LegalNotesBinder binder) {
    return (LinkOpener) binder.view$delegate.getValue();
  }

  public static final Context getAppContext(LegalNotesBinder binder) {
    return binder.appContext;
  }

  public final void clear() {
    this.legalNotesHelper.clear();
  }

  public final void setText(int baseText, String buttonText) {
    Intrinsics.checkParameterIsNotNull(buttonText, "buttonText");
    String formatString;
    Function1<? super String, String> mapper = this.textMapper;

    // A null mapper result counts as no mapping and falls back to the resource. For example, with
    // no mapper and buttonText "Continue", the string at baseText is formatted with "Continue" as
    // its only argument.
    if (mapper == null || (formatString = mapper.invoke(buttonText)) == null) {
      formatString = this.appContext.getString(baseText, new Object[]{buttonText});
      Intrinsics.checkExpressionValueIsNotNull(formatString,
          "appContext.getString(baseText, buttonText)");
    }

    // The result is handed on as HTML markup, whichever of the two sources produced it.
    this.legalNotesHelper.setHtmlText(formatString);
  }

  public final void setButtonText(String buttonText) {
    // The legal_notes_text resource is always the fallback format used here.
    this.setText(StringRes.legal_notes_text, buttonText);
  }


  /**
   * Has no members; its public constructor only forwards to the private one.
   */
  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
