/*
 * Immutable AutoValue record of an installation's ID, refresh and auth tokens, their creation and
 * expiration times, an error text and a registration status. Each with method copies the entry
 * through toBuilder, overrides a few fields and returns a new instance, leaving the receiver and
 * every field it does not set unchanged; the is methods only compare the status.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InstallationEntry {
  /**
   * Built straight from builder()'s presets, so its status is ATTEMPT_MIGRATION, both times are 0
   * and its string fields are null; isRegistrationPending and isAttemptMigration are therefore
   * true for it.
   */
  public static InstallationEntry DEFAULT = builder().build();

  public static InstallationEntry.Builder builder() {
    // Presets the three properties that carry no @Nullable marker, so build() succeeds even when
    // the caller sets nothing else; AutoValue throws from build() if a non-nullable property is
    // left unset.
    return new AutoValue_InstallationEntry.Builder()
        .setCreationTime(0L)
        .setRegistrationStatus(InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION)
        .setExpirationTime(0L);
  }

  /** Marks properties that may be left unset; the builder then accepts and returns null. */
  @interface Nullable {}

  public abstract InstallationEntry.Builder toBuilder();

  @Nullable
  public abstract String getFid();

  @Nullable
  public abstract String getRefreshToken();

  public abstract InstallationStore.RegistrationStatus getRegistrationStatus();

  @Nullable
  public abstract String getAuthToken();

  public abstract long getExpirationTime();

  @Nullable
  public abstract String getFisError();

  public abstract long getCreationTime();

  public boolean isRegistered() {
    return getRegistrationStatus() == InstallationStore.RegistrationStatus.REGISTERED;
  }

  public boolean isRegistrationPending() {
    // Both NOT_GENERATED and ATTEMPT_MIGRATION count as pending, so an entry still in migration
    // reports true from this and from isAttemptMigration.
    return getRegistrationStatus() == InstallationStore.RegistrationStatus.NOT_GENERATED
        || getRegistrationStatus() == InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION;
  }

  public boolean isRegisterError() {
    return getRegistrationStatus() == InstallationStore.RegistrationStatus.REGISTER_ERROR;
  }

  public boolean isUnregistered() {
    return getRegistrationStatus() == InstallationStore.RegistrationStatus.UNREGISTERED;
  }

  public boolean isAttemptMigration() {
    return getRegistrationStatus() == InstallationStore.RegistrationStatus.ATTEMPT_MIGRATION;
  }

  public InstallationEntry withUnregistered(String fid) {
    return toBuilder()
        .setFid(fid)
        .setRegistrationStatus(InstallationStore.RegistrationStatus.UNREGISTERED)
        .build();
  }

  public InstallationEntry withNotGenerated() {
    return toBuilder()
        .setRegistrationStatus(InstallationStore.RegistrationStatus.NOT_GENERATED)
        .build();
  }

  public InstallationEntry withRegisterError(String fisError) {
    return toBuilder()
        .setFisError(fisError)
        .setRegistrationStatus(InstallationStore.RegistrationStatus.REGISTER_ERROR)
        .build();
  }

  public InstallationEntry withRegistered(
      String fid,
      String refreshToken,
      long creationTime,
      String authToken,
      long expiresInSecs) {

    // The expiresInSecs argument is stored as the expiration time without conversion.
    return toBuilder()
        .setFid(fid)
        .setRegistrationStatus(InstallationStore.RegistrationStatus.REGISTERED)
        .setAuthToken(authToken)
        .setRefreshToken(refreshToken)
        .setExpirationTime(expiresInSecs)
        .setCreationTime(creationTime)
        .build();
  }

  public InstallationEntry withAuthToken(
      String tokenResult, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
    return toBuilder()
        .setAuthToken(tokenResult)
        .setExpirationTime(tokenExpirationTimestamp)
        .setCreationTime(tokenCreationTimestamp)
        .build();
  }

  public InstallationEntry clearAuthToken() {
    // Only the auth token is cleared; its expiration and creation times stay as they were.
    return toBuilder()
        .setAuthToken(null)
        .build();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setFid(String fid);

    public abstract Builder setRefreshToken(String refreshToken);

    public abstract Builder setRegistrationStatus(
        InstallationStore.RegistrationStatus registrationStatus);

    public abstract Builder setAuthToken(String authToken);

    public abstract Builder setExpirationTime(long expiration);

    public abstract Builder setFisError(String fisError);

    public abstract Builder setCreationTime(long creation);

    public abstract InstallationEntry build();
  }
}
