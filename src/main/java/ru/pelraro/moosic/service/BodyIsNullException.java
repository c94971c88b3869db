package ru.pelraro.moosic.service;

/**
 * An API answer with the expected status code but no body.
 */
public class BodyIsNullException extends Exception {
}
