package app.metrics;

import android.os.ext.SdkExtensions;

/**
 * Single shared instance; getMetric does nothing beyond delegating to SystemInfo.getMetric.
 */
public final class MetricsHolder {

    /**
     * Общая точка доступа к Singleton-экземпляру.
     */
    public static final MetricsHolder instance = new MetricsHolder();

    /**
     * Возвращает текущее значение метрики.
     *
     * @return целочисленное значение метрики (см. {@link SystemInfo#getMetric()}).
     */
    public int getMetric() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
