/*
 * Adds paging info to GsonResponse; extra starts non-null, as an empty GsonPaginationInfo.
 */
package ru.pelraro.moosic.api.model;

public class GsonPaginatedResponse extends GsonResponse {
    public final GsonPaginationInfo extra = new GsonPaginationInfo();
}
