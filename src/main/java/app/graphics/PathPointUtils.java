package app.graphics;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import f1.k_2;

import java.util.ArrayList;

/**
 * Утилиты для работы с векторными путями: построение {@link Path} по данным фигуры,
 * математические операции и сложение точек.
 */
public abstract class PathPointUtils {

    /**
     * Общий буфер для временной точки, чтобы избежать избыточных аллокаций в {@link #buildPath(k_2, Path)}.
     */
    public final static PointF tempPoint = new PointF();

    /**
     * Линейная интерполяция между {@code a} и {@code b} с коэффициентом {@code t}.
     *
     * @param a Начальное значение
     * @param b Конечное значение
     * @param t Коэффициент интерполяции — 0 для {@code a}, 1 для {@code b}
     * @return Значение между {@code a} и {@code b}
     */
    public static float lerp(float a, float b, float t) {
        return g1.e_2.h(b, a, t, a);
    }

    /**
     * Ограничивает {@code value} в диапазоне {@code [min, max]}.
     */
    public static float clamp(float value, float min, float max) {
        // If min is greater than max, the result is always min. For example, clamp(5, 10, 0)
        // returns 10.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Модуль по аналогии с Python/KotlinMath: результат всегда принадлежит диапазону {@code [0, mod)}.
     */
    public static int floorMod(float a, float mod) {
        // Both arguments are truncated to int first, so 10.7 mod 3 is computed as 10 mod 3 = 1. A
        // mod below 1 truncates to 0, and the division then throws ArithmeticException.
        int ia = (int) a;
        int imod = (int) mod;
        int r = ia / imod;
        // sign is 0 when a and mod have opposite signs. Truncating division then rounds toward
        // zero, so r is lowered by one. Example: -3 mod 5 gives r = -1 and result 2.
        int sign = (ia ^ imod) >= 0 ? 1 : 0;
        int rem = ia % imod;
        if ((sign == 0) && (rem != 0)) {
            r -= 1; // округляем вниз при сменившемся знаке
        }
        return ia - (imod * r);
    }

    /**
     * Сложение двух {@link PointF}, возвращает новый объект.
     */
    @NonNull
    public static PointF addPoints(@NonNull PointF p1, @NonNull PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    // ----------------------- Векторные пути -----------------------

    /**
     * Сконструировать Android {@link Path} из данных фигуры.
     *
     * @param pdfPath исходный векторный путь
     * @param outPath целевой {@link Path} (будет сброшен)
     */
    public static void buildPath(@NonNull k_2 pdfPath, @NonNull Path outPath) {
        // tempPoint is static and shared, so calls must not run at the same time on different
        // threads.
        outPath.reset();
        final PointF startPoint = pdfPath.b;
        outPath.moveTo(startPoint.x, startPoint.y);

        // Используем общий объект temp, чтобы избежать аллокаций
        tempPoint.set(startPoint.x, startPoint.y);

        // Each segment ends at its c point, which becomes the start of the next segment. A path
        // with no segments is just a moveTo, closed if c is set.
        for (int i = 0, count = pdfPath.a.size(); i < count; ++i) {
            d1.a_2 segment = (d1.a_2) pdfPath.a.get(i);
            final PointF cp1 = segment.a;
            final PointF cp2 = segment.b;
            final PointF p2 = segment.c;
            if (cp1.equals(tempPoint) && cp2.equals(p2)) {
                // Контрольные точки совпадают с начальной и конечной точками — сегмент является линией
                outPath.lineTo(p2.x, p2.y);
            } else {
                // Кубический сегмент Безье
                outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, p2.x, p2.y);
            }
            // {@code p2} становится начальной точкой для следующей итерации
            tempPoint.set(p2.x, p2.y);
        }
        if (pdfPath.c) {
            outPath.close();
        }
    }

    /**
     * Если имя {@code element} подходит к {@code pattern} на глубине {@code depth}, добавляет в {@code list}
     * копию {@code currentPath}, дополненную этим именем и привязанную к {@code element}.
     */
    public static void addMatchingPath(d1.e_2 pattern, int depth, ArrayList list, d1.e_2 currentPath, a1.k_2 element) {
        if (pattern.a(depth, element.getName())) {
            String name = element.getName();
            d1.e_2 extendedPath = new d1.e_2(currentPath);
            extendedPath.a.add(name);
            d1.e_2 resolvedPath = new d1.e_2(extendedPath);
            resolvedPath.b = element;
            list.add(resolvedPath);
        }
    }
}
