package unnamed;

/**
 * Класс, в котором собраны константы фич, связанных с телеметрией
 */
public final class TelemetryConstants {
    /**
     * Фича клиентской телеметрии
     */
    public static final NameVersionPair clientTelemetry = new NameVersionPair("CLIENT_TELEMETRY", 1L);

    /**
     * Массив, содержащий все константы фич
     */
    public static final NameVersionPair[] ALL_FEATURES = {clientTelemetry};
}
