package app.graphics;

import F3.j_2;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

/**
 * Класс-помощник с набором общих числовых констант и кэши объектов,
 * которые пользуемы другими утилитами для избежания постоянных аллоцирований.
 */
public abstract class PathUtils {

    /** Кэш {@link PathMeasure} для повторного использования в различных операциях. */
    public static final j_2 pathMeasureCache = new j_2(11);

    /** Основной Path, используемый для построения результата обрезки. */
    public static final j_2 pathCache = new j_2(12);

    /** Дополнительный Path для накопления сегментов при "обёртывании" пути вокруг старта. */
    public static final j_2 pathTempCache = new j_2(13);

    /** Кэш массива точек для операций с {@link Matrix}. */
    public static final j_2 matrixPointCache = new j_2(14);

    /** sqrt(2) / 2 — удобно использовать для смещения для проверки масштабирования матриц. */
    public static final float sqrtHalf = (float) (Math.sqrt(2) / 2);

    /**
     * Обрезает {@code path} до интервала {@code [trimPathStart, trimPathEnd]} (в долях длины).
     * Поддерживает обёртывание вокруг 0/1 и "вывернутые" пути (когда <code>end < start</code>).
     *
     * @param path           путь, который следует обрезать
     * @param trimPathStart  относительное начало (0..1)
     * @param trimPathEnd    относительный конец (0..1)
     * @param trimPathOffset дополнительное смещение (0..1)
     */
    public static void trimPath(Path path, float trimPathStart, float trimPathEnd, float trimPathOffset) {
        // The PathMeasure and both Paths come from shared caches. path2 and preMask are reset
        // before each use, and path is only overwritten at the end.
        PathMeasure pm = (PathMeasure) pathMeasureCache.get();
        Path path2 = (Path) pathCache.get();
        Path preMask = (Path) pathTempCache.get();


        pm.setPath(path, false);
        float pathLength = pm.getLength();
        // A start of 1 with an end of 0 leaves path unchanged.
        if (trimPathStart == 1.0f && trimPathEnd == 0.0f) return;
        // Paths shorter than 1 unit are also left unchanged, as are spans within 0.01 of the full
        // length. The length check also keeps the floorMod divisor at 1 or more.
        if (pathLength < 1.0F || (Math.abs(trimPathEnd - trimPathStart - 1.0F) < 0.01D)) return;

        float trimPathStartDistance = trimPathStart * pathLength;
        float trimPathEndDistance = trimPathEnd * pathLength;
        // Order the two distances so that start never exceeds end before the offset is added.
        float startDistance = Math.min(trimPathStartDistance, trimPathEndDistance);
        float endDistance = Math.max(trimPathStartDistance, trimPathEndDistance);

        float offsetLength = pathLength * trimPathOffset;
        startDistance += offsetLength;
        endDistance += offsetLength;

        // Нормализуем к длине пути
        if (startDistance >= pathLength && endDistance >= pathLength) {
            // Example: length 100, start 0.2, end 0.5, offset 0.9 gives 110 and 140, normalized to
            // 10 and 40.
            startDistance = PathPointUtils.floorMod(startDistance, pathLength);
            endDistance = PathPointUtils.floorMod(endDistance, pathLength);
        }

        if (startDistance < 0) {
            startDistance = PathPointUtils.floorMod(startDistance, pathLength);
        }
        if (endDistance < 0) {
            endDistance = PathPointUtils.floorMod(endDistance, pathLength);
        }

        if (startDistance == endDistance) {
            path.reset();
            return;
        }

        // After a negative start wraps, start can exceed end; moving it below zero makes the
        // segment span the path origin. Example: offset -0.3 on 10..50 gives -20..20, then 80..20,
        // then -20..20.
        if (startDistance >= endDistance) {
            startDistance -= pathLength;
        }

        // Используем кэш Path, чтобы не аллоцировать
        path2.reset();
        pm.getSegment(startDistance, endDistance, path2, true);

        // Обработка обёртываний (если отрезок выходит за границы длины)
        if (endDistance > pathLength) {
            preMask.reset();
            pm.getSegment(0, endDistance % pathLength, preMask, true);
            path2.addPath(preMask);
        } else if (startDistance < 0) {
            preMask.reset();
            pm.getSegment(pathLength + startDistance, pathLength, preMask, true);
            path2.addPath(preMask);
        }

        // Заменяем исходный Path сегментом
        path.set(path2);
    }

    /**
     * Закрывает {@code closeable}, игнорируя проверяемые исключения; {@link RuntimeException} пробрасывается.
     */
    public static void closeQuietly(Closeable closeable) {
        // null is ignored. Checked exceptions from close are discarded, while runtime ones
        // propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Возвращает плотность экрана (например 2.0 для xhdpi, 3.0 для xxhdpi).
     *
     * @return значение плотности
     */
    public static float getScreenDensity() {
        // Reads the system resources, so the value reflects the device display rather than an
        // activity configuration.
        return android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

// ----------------------- Операции с матрицами -----------------------

    /**
     * Возвращает двумерный масштабный множитель матрицы {@code anchorMatrix}.
     *
     * @param anchorMatrix матрица для извлечения масштаба
     * @return приближение масштабирующего фактора матрицы
     */
    public static float getMatrixScale(Matrix anchorMatrix) {
        // Отображаем матрицей отрезок от (0, 0) до (√2/2, √2/2) единичной длины;
        // его длина после преобразования и есть приближение масштаба.
        float[] matrixPoints = (float[]) matrixPointCache.get();
        // The vector (√2/2, √2/2) has length 1, and subtracting the mapped origin cancels
        // translation. Uniform scale 2 maps it to (√2, √2), which has length 2.
        matrixPoints[0] = 0;
        matrixPoints[1] = 0;
        matrixPoints[2] = sqrtHalf;
        matrixPoints[3] = sqrtHalf;
        anchorMatrix.mapPoints(matrixPoints);
        float scaleX = matrixPoints[2] - matrixPoints[0];
        float scaleY = matrixPoints[3] - matrixPoints[1];
        return (float) Math.hypot(scaleX, scaleY);
    }
}
