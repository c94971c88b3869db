/*
 * Persists one login session as an Android AccountManager account whose type comes from a string
 * resource, and keeps the session fields as string user data. addAccount first clears existing
 * accounts of that type through removeAccount, then registers the new one. updateAccount goes
 * ahead only when an account with a non-blank name exists, and then re-adds through addAccount.
 * getAccount reads the fields back and parses the numbers. Every lookup filters by account type
 * and by the package name of the Context from the provider, and every public operation turns any
 * exception into a log entry plus a null or false result.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.uma.musicvl.R;
import com.vk.dto.common.id.UserId;
import kotlin.jvm.internal.Intrinsics;

public final class AccountStore implements SessionStore {
  /**
   * Has no members of its own; stores are created through the public constructor.
   */
  public static final Companion companion = new Companion(null);
  private final AccountManager accountManager;
  /**
   * Invoked on every lookup and by the lazy account type, so it must yield a usable Context each
   * time it is called.
   */
  private final Function0<Context> contextProvider;
  /**
   * Resolved from a string resource on the first getAccountType call and cached for the life of
   * this store.
   */
  private final Lazy accountType;

  public AccountStore(AccountManager accountManager, Function0<? extends Context> contextProvider) {
    Intrinsics.checkNotNullParameter(accountManager, "accountManager");
    Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
    this.accountManager = accountManager;
    this.contextProvider = (Function0<Context>) contextProvider;
    // The provider is not invoked here, so constructing the store touches no Context and no
    // resources.
    this.accountType = LazyKt.lazy(new AccountIdProvider());
  }

  /**
   * Static accessor that lets the inner AccountIdProvider reach the provider field.
   */
  public static final Function0 getContextProvider(AccountStore store) {
    return store.contextProvider;
  }

  /**
   * Builds the account from the username, stores the session fields as user data, and returns the
   * account; on any exception it returns null instead.
   */
  @Override
  public Account addAccount(AccountManagerData data) {
    Intrinsics.checkNotNullParameter(data, "data");

    try {
      Account account = this.createAccount(data.getUsername());
      // AccountManager user data holds only strings, so numbers are written as decimal text, for
      // example an expiresInSec of 86400 becomes "86400"; getAccount parses them back.
      Bundle in = new Bundle(5);
      in.putString("uid", String.valueOf(data.getUid().getValue()));
      in.putString("access_token", data.getAccessToken());
      in.putString("secret", data.getSecret());
      in.putString("expires_in", String.valueOf(data.getExpiresInSec()));
      in.putString("trusted_hash", data.getTrustedHash());
      in.putString("created", String.valueOf(data.getCreatedMs()));
      // Runs before the add and clears up to two existing accounts of this type, so a new username
      // replaces the previous session instead of sitting beside it.
      this.removeAccount();
      // The password is null; all session data lives in the user-data bundle.
      this.accountManager.addAccountExplicitly(account, null, in);
      return account;
    } catch (Exception e) {
      AppLogger2.INSTANCE.errorCause(e);
      return null;
    }
  }

  /**
   * Requires an existing non-blank-named account, otherwise logs and returns null; then writes a
   * field-by-field copy through addAccount, which replaces the stored account.
   */
  @Override
  public Account updateAccount(AccountManagerData data) {
    Intrinsics.checkNotNullParameter(data, "data");

    try {
      if (this.findSystemAccount() == null) {
        AppLogger2.INSTANCE.verbose("Update data was called when user does not contain");
        return null;
      } else {
        String username = data.getUsername();
        UserId uid = data.getUid();
        String accessToken = data.getAccessToken();
        String secret = data.getSecret();
        int expiresInSec = data.getExpiresInSec();
        long createdMs = data.getCreatedMs();
        String trustedHash = data.getTrustedHash();
        // The constructor takes uid before username and trustedHash before createdMs, unlike the
        // order of the getters read above.
        AccountManagerData updated = new AccountManagerData(uid, username, accessToken, secret, expiresInSec, trustedHash, createdMs);
        return this.addAccount(updated);
      }
    } catch (Exception e) {
      AppLogger2.INSTANCE.errorCause(e);
      return null;
    }
  }

  /**
   * Removes the first account with a numeric name, then looks up accounts again and removes the
   * first non-blank-named one. Only that second removal decides the result, so false also comes
   * back when nothing non-blank remains after the first removal.
   */
  @Override
  public boolean removeAccount() {
    try {
      Account vkAccount = this.findVkAccount();
      if (vkAccount != null) {
        this.accountManager.removeAccountExplicitly(vkAccount);
      }

      Account systemAccount = this.findSystemAccount();
      if (systemAccount != null) {
        return this.accountManager.removeAccountExplicitly(systemAccount);
      }

      return false;
    } catch (Exception e) {
      AppLogger2.INSTANCE.errorCause(e);
      return false;
    }
  }

  /**
   * Rebuilds the session from the first non-blank-named account, or returns null when none exists
   * or any read or parse fails.
   */
  @Override
  public AccountManagerData getAccount() {
    try {
      Account systemAccount = this.findSystemAccount();
      if (systemAccount == null) {
        return null;
      }

      String name = systemAccount.name;
      String uidData = this.accountManager.getUserData(systemAccount, "uid");
      // A missing uid entry makes this check throw, and the catch below turns that into a null
      // result.
      Intrinsics.checkNotNullExpressionValue(uidData, "accountManager.getUserData(systemAccount, UID_ARG)");
      // A non-numeric uid such as "abc" throws NumberFormatException here, which also ends in a
      // null result.
      long uidValue = Long.parseLong(uidData);
      UserId uid = new UserId(uidValue);
      String accessToken = this.accountManager.getUserData(systemAccount, "access_token");
      String secret = this.accountManager.getUserData(systemAccount, "secret");
      String expiresInData = this.accountManager.getUserData(systemAccount, "expires_in");
      Intrinsics.checkNotNullExpressionValue(expiresInData, "accountManager.getUserDa…mAccount, EXPIRES_IN_ARG)");
      Integer expiresIn = StringsKt.toIntOrNull(expiresInData);
      // Unlike uid, a non-numeric value is tolerated: "" or "x" gives 0 seconds.
      int expiresInSec = expiresIn != null ? expiresIn.intValue() : 0;
      String trustedHash = this.accountManager.getUserData(systemAccount, "trusted_hash");
      String createdData = this.accountManager.getUserData(systemAccount, "created");
      Intrinsics.checkNotNullExpressionValue(createdData, "accountManager.getUserDa…stemAccount, CREATED_ARG)");
      Long created = StringsKt.toLongOrNull(createdData);
      // A created value that does not parse falls back to 0 milliseconds.
      long createdMs = created != null ? created.longValue() : 0L;
      Intrinsics.checkNotNullExpressionValue(name, "name");
      // A null name or access token throws at these checks, so getAccount returns null rather than
      // data without a token.
      Intrinsics.checkNotNullExpressionValue(accessToken, "getUserData(systemAccount, ACCESS_TOKEN_ARG)");
      return new AccountManagerData(uid, name, accessToken, secret, expiresInSec, trustedHash, createdMs);
    } catch (Exception e) {
      AppLogger2.INSTANCE.errorCause(e);
      return null;
    }
  }

  public final String getAccountType() {
    return (String) this.accountType.getValue();
  }

  /**
   * Only builds the Account value; nothing is registered with AccountManager until addAccount
   * calls addAccountExplicitly.
   */
  public final Account createAccount(String username) {
    Intrinsics.checkNotNullParameter(username, "username");
    return new Account(username, this.getAccountType());
  }

  /** Returns the first account of this type whose name parses to a non-default user id. */
  private Account findVkAccount() {
    Account[] accounts = this.accountManager.getAccountsByTypeForPackage(this.getAccountType(), this.contextProvider.invoke().getPackageName());
    Intrinsics.checkNotNullExpressionValue(accounts, "accountManager.getAccoun…xtProvider().packageName)");

    for (int i = 0; i < accounts.length; i++) {
      Account account = accounts[i];
      Intrinsics.checkNotNullExpressionValue(account, "it");
      String name = account.name;
      Intrinsics.checkNotNullExpressionValue(name, "name");
      // A name such as "12345" becomes UserId(12345) and is returned, while a name such as "alice"
      // maps to UserId.DEFAULT and is skipped.
      Long parsed = StringsKt.toLongOrNull(name);
      UserId id;
      if (parsed != null) {
        long value = parsed.longValue();
        id = new UserId(value);
      } else {
        id = UserId.DEFAULT;
      }

      // A name that parses to the same id as UserId.DEFAULT is skipped as well.
      if (!Intrinsics.areEqual(id, UserId.DEFAULT)) {
        return account;
      }
    }

    return null;
  }

  /** Returns the first account of this type with a non-blank name. */
  private Account findSystemAccount() {
    Account[] accounts = this.accountManager.getAccountsByTypeForPackage(this.getAccountType(), this.contextProvider.invoke().getPackageName());
    Intrinsics.checkNotNullExpressionValue(accounts, "accountManager.getAccoun…xtProvider().packageName)");

    for (int i = 0; i < accounts.length; i++) {
      Account account = accounts[i];
      String name = account.name;
      Intrinsics.checkNotNullExpressionValue(name, "it.name");
      // Names made only of whitespace, such as "  ", are passed over and the loop moves on to the
      // next account.
      if (!StringsKt.isBlank(name)) {
        return account;
      }
    }

    return null;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  /**
   * Computes the account type for the lazy field; it runs once, on the first getAccountType call.
   */
  final class AccountIdProvider extends Lambda implements Function0 {
    AccountIdProvider() {
      super(0);
    }

    @Override
    public final String invoke() {
      String accountId = ((Context) AccountStore.getContextProvider(AccountStore.this).invoke()).getString(R.string.vk_account_manager_id);
      Intrinsics.checkNotNullExpressionValue(accountId, "contextProvider().getStr…ng.vk_account_manager_id)");
      return accountId;
    }
  }
}
