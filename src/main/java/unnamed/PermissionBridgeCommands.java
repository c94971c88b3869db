/*
 * Coordinates the permissions of one embedded app, identified by appId, together with the bridge
 * command handlers that rely on them. The permission list is loaded through
 * Factory.loadPermissions, cached in a BehaviorSubject and copied into grantedPermissions, which
 * single checks and subscribeToPermissions then extend. Factory.create builds an instance,
 * attaches every handler to the host and to that instance, and then installs the handler map. The
 * dispatch methods iterate that map, so it must be set before they are called. All subscriptions
 * are collected in one composite, which dispose releases.
 */
package unnamed;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.PermissionCheck.PermissionKind;

public final class PermissionBridgeCommands implements PermissionCheck {
    /**
     * A shared factory that loads permissions, builds the handler map and creates instances.
     */
    public static final Factory FACTORY = new Factory(null);
    private final long appId;
    private final CompositeDisposable disposables;
    /**
     * Keys of the permissions known to be granted. It is a list, so a key can appear more than
     * once; contains is unaffected by that.
     */
    private final ArrayList<String> grantedPermissions;
    /**
     * Null until setCommands runs. setAnalytics, onActivityResult, onRequestPermissionsResult and
     * getCommand all dereference it.
     */
    private Map<CommandType, ? extends PermissionRequester> commands;
    /**
     * Holds the last loaded DevicePermissions. It is empty until a load succeeds, and
     * getPermissionsObservable uses that emptiness as its cache test.
     */
    private final BehaviorSubject<DevicePermissions> permissionsSubject;

    public PermissionBridgeCommands(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(j);
    }

    private PermissionBridgeCommands(long appId) {
        this.appId = appId;
        this.disposables = new CompositeDisposable();
        this.grantedPermissions = new ArrayList<>();
        BehaviorSubject<DevicePermissions> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create()");
        this.permissionsSubject = subject;
        // Preloads only for a positive appId while the SDK session holds no token; otherwise
        // nothing loads until getPermissionsObservable is called.
        if (appId > 0 && !isSuperAppAuthorized()) {
            fetchPermissions();
        }
    }

    public final void setAnalytics(WebAppBridge analytics) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        for (Map.Entry<CommandType, ? extends PermissionRequester> entry : this.commands.entrySet()) {
            // Every handler receives the same callback object.
            entry.getValue().setCallback(analytics);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every handler sees every result, whatever its request code; the dispatch order follows
        // the map's iteration order.
        Iterator<? extends PermissionRequester> it = this.commands.values().iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Iterator<? extends PermissionRequester> it = this.commands.values().iterator();
        while (it.hasNext()) {
            it.next().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void dispose() {
        // Once disposed, the composite disposes anything added later right away, so
        // subscribeToPermissions has no lasting effect after dispose.
        this.disposables.dispose();
    }

    public final PermissionRequester getCommand(CommandType cmd) {
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        // Returns null for a command type that has no handler in the map.
        return this.commands.get(cmd);
    }

    public final Observable<DevicePermissions> getPermissionsObservable() {
        DevicePermissions value = this.permissionsSubject.getValue();
        Observable<DevicePermissions> observable;
        if (value != null) {
            // A cached value is replayed at once on the main thread, with no network call.
            observable = Observable.just(value).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        } else {
            observable = null;
        }
        if (observable == null) {
            // With no cached value, every call starts its own load, so calls made before the first
            // load finishes each fetch separately. The first success fills the cache.
            observable = FACTORY.loadPermissions(this.appId)
                    .doOnNext(permissions -> onPermissionsLoaded(this, permissions))
                    .doOnError(e -> onPermissionsError(this, e));
            Intrinsics.checkNotNullExpressionValue(observable, "getPermissionsIfNeeded(a…onError(it)\n            }");
        }
        return observable;
    }

    private static final void onPermissionsLoaded(PermissionBridgeCommands this$0, DevicePermissions permissions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Caches the result, then replaces the granted list with its permissions, which drops any
        // keys added by earlier single checks.
        this$0.permissionsSubject.onNext(permissions);
        this$0.grantedPermissions.clear();
        this$0.grantedPermissions.addAll(permissions.getPermissions());
    }

    /**
     * Leaves the subject open so a later load can still publish; the error reaches only the
     * subscribers of the failed load.
     */
    private static final void onPermissionsError(PermissionBridgeCommands this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
    }

    @Override
    public Single<Boolean> checkPermission(PermissionKind permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Asks the server about one permission key; the answer passes through unchanged.
        Single<Boolean> doOnNext = ServiceRegistry.getApi().getSession().checkAvailability(this.appId, permission.getKey())
                .doOnSuccess(granted -> onPermissionChecked(this, permission, granted));
        Intrinsics.checkNotNullExpressionValue(doOnNext, "superappApi.permission\n …cal.add(permission.key) }");
        return doOnNext;
    }

    private static final void onPermissionChecked(PermissionBridgeCommands this$0, PermissionKind permission, Boolean granted) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(permission, "$permission");
        // Only a true answer is recorded. False or null leave the list as it is, so a key is never
        // removed here.
        if (Boolean.TRUE.equals(granted)) {
            this$0.grantedPermissions.add(permission.getKey());
        }
    }

    @Override
    public Single<Boolean> requestPermission(PermissionKind permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        boolean isAuthorized = isSuperAppAuthorized();
        Observable<Boolean> fetchPermission;
        // When authorized, this answers from the cached value, or triggers a load if none is
        // cached, so the answer (or the load error) arrives once loading finishes.
        if (isAuthorized) {
            // The mapped answer is true only when the loaded list contains the key.
            fetchPermission = getPermissionsObservable().map(permissions -> containsPermission(permission, permissions));
        } else {
            // Without authorization, grantedPermissions is read at subscription time, not when
            // this method runs.
            fetchPermission = Observable.fromCallable(() -> isGrantedLocally(this, permission));
        }
        Observable<Boolean> observeOn = fetchPermission.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "source\n            .subs…rowserCore.mainScheduler)");
        // firstOrError keeps the first answer; a source that completes without emitting makes the
        // Single fail.
        return observeOn.firstOrError();
    }

    private static final Boolean containsPermission(PermissionKind permission, DevicePermissions permissions) {
        Intrinsics.checkNotNullParameter(permission, "$permission");
        return Boolean.valueOf(permissions.getPermissions().contains(permission.getKey()));
    }

    private static final Boolean isGrantedLocally(PermissionBridgeCommands this$0, PermissionKind permission) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(permission, "$permission");
        return Boolean.valueOf(this$0.hasPermissionGranted(permission));
    }

    public boolean hasPermissionGranted(PermissionKind permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Looks only at the in-memory list and never starts a load.
        return this.grantedPermissions.contains(permission.getKey());
    }

    private final boolean isSuperAppAuthorized() {
        // The SDK's session is authorized while it holds a token.
        return AuthHolder.AuthHolderDefaults.hasToken(ServiceRegistry.getAuth());
    }

    private final void fetchPermissions() {
        // Skips the load when a value is already cached. The consumer ignores the data because
        // onPermissionsLoaded has already stored it.
        if (this.permissionsSubject.getValue() == null) {
            CompositeDisposable compositeDisposable = this.disposables;
            Observable<DevicePermissions> permissionsObservable = getPermissionsObservable();
            Consumer<DevicePermissions> consumer = permissions -> ignorePermissions(permissions);
            AppLogger2 logger = AppLogger2.INSTANCE;
            // Errors are only logged, so a failed preload leaves the cache empty and the next
            // getPermissionsObservable call loads again.
            compositeDisposable.add(permissionsObservable.subscribe(consumer, e -> logger.errorCause(e)));
        }
    }

    private static final void ignorePermissions(DevicePermissions permissions) {
    }

    public final void subscribeToPermissions() {
        // Loads or replays the permissions and merges the supported names into the granted list;
        // the subscription is kept until dispose.
        Observable<DevicePermissions> permissionsObservable = getPermissionsObservable();
        Consumer<DevicePermissions> consumer = permissions -> addSupportedPermissions(this, permissions);
        AppLogger2 logger = AppLogger2.INSTANCE;
        Disposable subscribe = permissionsObservable.subscribe(consumer, e -> logger.errorCause(e));
        this.disposables.add(subscribe);
    }

    // Adds only the loaded permission names that match a known PermissionKind key.
    private static final void addSupportedPermissions(PermissionBridgeCommands this$0, DevicePermissions permissions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterable<PermissionItem> items = permissions.getPermissionItems();
        // A null item list leaves the granted list unchanged.
        if (items == null) {
            return;
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (PermissionItem item : items) {
            arrayList.add(item.getName());
        }
        // Example: if the loaded names are A and B and only A is a PermissionKind key, A is
        // appended and B is dropped. Existing entries stay, so A can end up listed twice.
        PermissionKind[] values = PermissionKind.values();
        ArrayList arrayList2 = new ArrayList(values.length);
        for (PermissionKind permissionKind : values) {
            arrayList2.add(permissionKind.getKey());
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator names = arrayList.iterator();
        while (names.hasNext()) {
            Object next = names.next();
            if (arrayList2.contains((String) next)) {
                arrayList3.add(next);
            }
        }
        this$0.grantedPermissions.addAll(arrayList3);
    }

    public static final void setCommands(PermissionBridgeCommands instance, Map<CommandType, ? extends PermissionRequester> commands) {
        // A static setter that Factory.create calls after all handlers are attached.
        instance.commands = commands;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Observable<DevicePermissions> loadPermissions(long j) {
            Toggleable service = ServiceRegistry.getPaymentState();
            // A server fetch needs an app id other than the two listed ids and an enabled service
            // from the registry; a missing service is treated the same as a disabled one.
            if (j != AppId.APP_ID_ACCOUNT.getId() && j != AppId.APP_ID_BLOCKED.getId() && service != null && service.isEnabled()) {
                return ServiceRegistry.getApi().getSession().fetchItem(j).toObservable();
            }
            // Otherwise emits one DevicePermissions with both lists empty and the other two fields
            // null, delivered on the main thread.
            Observable<DevicePermissions> observeOn = Observable.just(new DevicePermissions(CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null)).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(observeOn, "{\n                Observ…inThread())\n            }");
            return observeOn;
        }

        public final Map<CommandType, PermissionRequester> createCommands(long appId, Fragment fragment, String appName) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(appName, "appName");
            // One handler per command type. This is a HashMap, so its iteration order is
            // unspecified.
            Map<CommandType, PermissionRequester> hashMap = new HashMap<>();
            hashMap.put(CommandType.GEO, new LocationFeature(fragment, appId, appName));
            hashMap.put(CommandType.PHONE, new PhoneNumberBridgeHandler(fragment));
            hashMap.put(CommandType.EMAIL, new EmailPermissionHandler(fragment));
            hashMap.put(CommandType.COPY_TEXT, new CopyTextBridge());
            hashMap.put(CommandType.ALLOW_MESSAGES_FROM_GROUP, new GroupMessagesSubscription(appId));
            hashMap.put(CommandType.JOIN_GROUP, new JoinGroupHandler(fragment));
            // The same scanner class serves both commands; the boolean flag tells them apart.
            hashMap.put(CommandType.OPEN_QR, new QrScannerBridge(fragment, true, appId));
            hashMap.put(CommandType.OPEN_CODE_READER, new QrScannerBridge(fragment, false, appId));
            hashMap.put(CommandType.OPEN_CONTACTS, new ContactsBridge(fragment));
            hashMap.put(CommandType.STORAGE_GET_KEYS, new StorageGetKeysBridge());
            hashMap.put(CommandType.STORAGE_GET, new StorageGetBridge());
            hashMap.put(CommandType.STORAGE_SET, new StorageSetBridge());
            hashMap.put(CommandType.COMMUNITY_WIDGET_PREVIEW_BOX, new CommunityWidgetHandler());
            hashMap.put(CommandType.LEAVE_GROUP, new LeaveGroupHandler());
            hashMap.put(CommandType.KEEP_SCREEN_ON, new KeepScreenOnBridge(fragment));
            return hashMap;
        }

        public final PermissionBridgeCommands create(BridgeHost host, Map<CommandType, ? extends PermissionRequester> commands) {
            Intrinsics.checkNotNullParameter(host, "host");
            Intrinsics.checkNotNullParameter(commands, "commands");
            StoryModel.StoryPresenter presenter = host.getStoryPresenter();
            // A host without a story presenter fails here; the presenter's id becomes the appId.
            Intrinsics.checkNotNull(presenter);
            PermissionBridgeCommands command = new PermissionBridgeCommands(presenter.getPresenterId(), null);
            // Handlers are attached before setCommands runs, so the map is still null while attach
            // executes.
            for (Map.Entry<CommandType, ? extends PermissionRequester> entry : commands.entrySet()) {
                entry.getValue().attach(host, command);
            }
            PermissionBridgeCommands.setCommands(command, commands);
            return command;
        }
    }
}
