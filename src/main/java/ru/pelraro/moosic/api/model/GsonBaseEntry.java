/*
 * Base for entries that carry a public apiId string, which is null until assigned.
 */
package ru.pelraro.moosic.api.model;

public class GsonBaseEntry {
    public String apiId;
}
