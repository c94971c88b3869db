/*
 * Supplies component names of providers, with strict passed through to the resolution step.
 * CompositeProviders concatenates the lists of several sources in their iteration order, keeping
 * duplicates. FilteredProviders queries the package manager for services handling a fixed intent
 * action, resolves them to components, drops this app's own package and any package the filter
 * rejects, then optionally sorts by package name.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public interface SilentAuthProviders {
    List<ComponentName> getProviders(boolean strict);

    final class CompositeProviders implements SilentAuthProviders {
        private final Collection<SilentAuthProviders> providers;

        public CompositeProviders(Collection<? extends SilentAuthProviders> providers) {
            Intrinsics.checkNotNullParameter(providers, "providers");
            this.providers = (Collection<SilentAuthProviders>) providers;
        }

        @Override
        public List<ComponentName> getProviders(boolean strict) {
            // Each source is asked in turn with the same strict flag; an empty collection of
            // sources yields an empty list.
            List list = new ArrayList();
            for (SilentAuthProviders silentAuthProviders : this.providers) {
                list.addAll(silentAuthProviders.getProviders(strict));
            }
            return list;
        }
    }

    final class FilteredProviders implements SilentAuthProviders {
        private final Context appContext;
        private final Comparator<ComponentName> comparator;
        private final ExternalDelegate providerFilter;

        /**
         * Compares two components by package name alone, passing null for a null component, so how
         * nulls order is up to the given comparator.
         */
        private static final int comparePackageNames(Comparator<String> comparator, ComponentName componentName, ComponentName componentName2) {
            return comparator.compare(componentName != null ? componentName.getPackageName() : null, componentName2 != null ? componentName2.getPackageName() : null);
        }

        @Override
        public List<ComponentName> getProviders(boolean strict) {
            Intent intent = new Intent("com.vk.silentauth.action.GET_INFO");
            List<ResolveInfo> queryIntentServices = this.appContext.getPackageManager().queryIntentServices(intent, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentServices, "appContext.packageManage\u2026IntentServices(intent, 0)");
            ProviderResolver providerResolver = ProviderResolver.INSTANCE;
            Context context = this.appContext;
            Intrinsics.checkNotNullExpressionValue(context, "appContext");
            // The queried services and the strict flag are handed to ProviderResolver, whose
            // components are then filtered in two passes.
            Iterable resolve = providerResolver.resolve(context, queryIntentServices, strict);
            // Skip this application's own provider
            Collection arrayList = new ArrayList();
            for (Object item : resolve) {
                ComponentName componentName = (ComponentName) item;
                if ((true ^ Intrinsics.areEqual(componentName.getPackageName(), this.appContext.getPackageName()))) {
                    arrayList.add(componentName);
                }
            }
            List arrayList2 = new ArrayList();
            for (Object item : arrayList) {
                ComponentName componentName = (ComponentName) item;
                ExternalDelegate externalDelegate = this.providerFilter;
                String packageName = componentName.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "it.packageName");
                // Only packages the filter accepts are kept, after the own-package check.
                if (externalDelegate.accepts(packageName)) {
                    arrayList2.add(item);
                }
            }
            Comparator<ComponentName> comparator = this.comparator;
            // Without a comparator the list keeps the order from resolution and filtering.
            return comparator != null ? CollectionUtils.sortedWith(arrayList2, comparator) : arrayList2;
        }

        public FilteredProviders(Context context, ExternalDelegate externalDelegate, Comparator comparator, int i, DefaultConstructorMarker marker) {
            // Bit 2 of the mask selects the default filter from ExternalDelegateFactory and bit 4
            // a null comparator; for example, mask 6 ignores both passed arguments.
            this(context, (i & 2) != 0 ? ExternalDelegate.ExternalDelegateFactory.create() : externalDelegate, (i & 4) != 0 ? null : comparator);
        }

        public FilteredProviders(Context context, ExternalDelegate providerFilter, Comparator<String> comparator) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(providerFilter, "providerFilter");
            this.providerFilter = providerFilter;
            // The application context is kept rather than the given one, and serves both the
            // package manager query and the own-package comparison.
            this.appContext = context.getApplicationContext();
            // Adapts the package-name comparator into one over ComponentName; a null comparator
            // stays null and disables sorting.
            this.comparator = comparator != null ? (name, name1) -> comparePackageNames(comparator, name, name1) : null;
        }
    }
}
