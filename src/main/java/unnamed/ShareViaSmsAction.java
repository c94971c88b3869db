/*
 * A no-argument Kotlin lambda that opens a chooser for sending the given text by SMS, then records
 * SMS as the share target on the host, and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class ShareViaSmsAction extends LambdaBase implements Function0 {

    final BridgeHost host;

    final String text;

    ShareViaSmsAction(BridgeHost host, String text) {
        super(0);
        this.host = host;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        Context context = this.host.getContext();
        // With no context, nothing is launched or recorded.
        if (context != null) {
            BridgeHost host = this.host;
            String text = this.text;

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            Context chooserContext = host.getContext();
            // The host context is read again for the chooser title; if it is null, the chooser
            // gets no title.
            context.startActivity(Intent.createChooser(intent, chooserContext != null
                ? chooserContext.getString(R.string.dialog_chooser_shareApp_title)
                : null));

            // Recorded only after startActivity returns without throwing.
            BridgeHost.recordShareTarget(host, ShareTarget.SMS);
        }

        return UnitValue.INSTANCE;
    }
}
