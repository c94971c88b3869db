/*
 * Empty base type extended by several reply classes; it adds no state.
 */
package ru.pelraro.moosic.api.model;

public class GsonResponse {
}
