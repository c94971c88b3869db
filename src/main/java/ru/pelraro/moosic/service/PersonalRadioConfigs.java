/*
 * Settings holder on top of BaseSettings with the list of radio clusters and the id of the current
 * one, exposed through plain getters and setters.
 */
package ru.pelraro.moosic.service;

import java.util.Collections;
import java.util.List;

import ru.pelraro.moosic.model.entities.RadioCluster;

import unnamed.BaseSettings;

public final class PersonalRadioConfigs extends BaseSettings {

	/**
	 * Starts as the immutable shared empty list, so it must be replaced through the setter rather
	 * than changed in place.
	 */
	private List<RadioCluster> radioClusters = Collections.emptyList();
	/**
	 * Null until set; nothing here checks it against the cluster list.
	 */
	private String currentClusterId;

	public final List<RadioCluster> getRadioClusters() {
		return this.radioClusters;
	}

	public final void setRadioClusters(List<RadioCluster> radioClusters) {
		this.radioClusters = radioClusters;
	}

	public final String getCurrentClusterId() {
		return this.currentClusterId;
	}

	public final void setCurrentClusterId(String currentClusterId) {
		this.currentClusterId = currentClusterId;
	}
}
