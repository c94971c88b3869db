/*
 * Settings holder on top of BaseSettings for the music storage folder, explicit-content and
 * privacy flags, per-channel mail and notification preferences, and theme choice. Each field is a
 * plain stored value behind accessors; six mail and notification flags have only setters, and
 * likesEnabled has only a getter. Every flag starts false except new-music and recommendation
 * notifications, which start true. The theme starts as an empty string and the storage folder as
 * null.
 */
package ru.pelraro.moosic.service;

import java.io.File;

import unnamed.BaseSettings;

public final class UserSettings extends BaseSettings {

	/**
	 * Null until a folder is set; the setter stores the File as given without checking it.
	 */
	private File musicStorage;
	private boolean filterExplicitRecommendations;
	private boolean privateAccount;
	/**
	 * Starts true, like sendRecommendationsByNotifications; every other flag here starts false.
	 */
	private boolean sendNewMusicByNotifications = true;
	private boolean sendNewMusicByMail;
	private boolean sendNewsByNotifications;
	private boolean sendNewsByMail;
	private boolean sendPlaylistUpdatesByNotifications;
	private boolean sendPlaylistUpdatesByMail;
	private boolean sendRecommendationsByNotifications = true;
	private boolean sendRecommendationsByMail;
	private boolean useSystemTheme;
	/**
	 * Starts as an empty string, not null, so a theme value is always a String until a setter
	 * passes null.
	 */
	private String appTheme = "";

	public final File getMusicStorage() {
		return this.musicStorage;
	}

	public final void setMusicStorage(File musicStorage) {
		this.musicStorage = musicStorage;
	}

	public final boolean getFilterExplicitRecommendations() {
		return this.filterExplicitRecommendations;
	}

	public final void setFilterExplicitRecommendations(boolean filterExplicitRecommendations) {
		this.filterExplicitRecommendations = filterExplicitRecommendations;
	}

	public final boolean getPrivateAccount() {
		return this.privateAccount;
	}

	public final void setPrivateAccount(boolean privateAccount) {
		this.privateAccount = privateAccount;
	}

	public final boolean getSendNewMusicByNotifications() {
		return this.sendNewMusicByNotifications;
	}

	public final void setSendNewMusicByNotifications(boolean sendNewMusicByNotifications) {
		this.sendNewMusicByNotifications = sendNewMusicByNotifications;
	}

	/**
	 * This flag and sendNewsByNotifications, sendNewsByMail, sendPlaylistUpdatesByNotifications,
	 * sendPlaylistUpdatesByMail and sendRecommendationsByMail can be set here, but this class
	 * offers no getter for any of them.
	 */
	public final void setSendNewMusicByMail(boolean sendNewMusicByMail) {
		this.sendNewMusicByMail = sendNewMusicByMail;
	}

	public final void setSendNewsByNotifications(boolean sendNewsByNotifications) {
		this.sendNewsByNotifications = sendNewsByNotifications;
	}

	public final void setSendNewsByMail(boolean sendNewsByMail) {
		this.sendNewsByMail = sendNewsByMail;
	}

	public final void setSendPlaylistUpdatesByNotifications(boolean sendPlaylistUpdatesByNotifications) {
		this.sendPlaylistUpdatesByNotifications = sendPlaylistUpdatesByNotifications;
	}

	public final void setSendPlaylistUpdatesByMail(boolean sendPlaylistUpdatesByMail) {
		this.sendPlaylistUpdatesByMail = sendPlaylistUpdatesByMail;
	}

	public final boolean getSendRecommendationsByNotifications() {
		return this.sendRecommendationsByNotifications;
	}

	public final void setSendRecommendationsByNotifications(boolean sendRecommendationsByNotifications) {
		this.sendRecommendationsByNotifications = sendRecommendationsByNotifications;
	}

	public final void setSendRecommendationsByMail(boolean sendRecommendationsByMail) {
		this.sendRecommendationsByMail = sendRecommendationsByMail;
	}

	public final boolean getUseSystemTheme() {
		return this.useSystemTheme;
	}

	/**
	 * Stored independently of appTheme; nothing here clears or changes one flag when the other is
	 * set.
	 */
	public final void setUseSystemTheme(boolean useSystemTheme) {
		this.useSystemTheme = useSystemTheme;
	}

	public final String getAppTheme() {
		return this.appTheme;
	}

	public final void setAppTheme(String appTheme) {
		this.appTheme = appTheme;
	}

	/**
	 * Whether track rows show the like button instead of the download state (TrackActionHolder).
	 * Starts false.
	 */
	private boolean likesEnabled;

	/**
	 * This class offers no setter for likesEnabled, so this only reads the stored value.
	 */
	public final boolean isLikesEnabled() {
		return this.likesEnabled;
	}
}
