package ru.pelraro.moosic.api.model;

/** Query ids of one search response, one per result kind; SearchQueryManager keeps them on the SearchQuery. */
public final class GsonQueryIdsData {
    public String track;
    public String album;
    public String artist;
}
