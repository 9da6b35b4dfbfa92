package app.graphics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Предоставляет единое именование и конфигурацию потоков, создаваемых пулом выполнения Lottie.
 *
 * Рабочие потоки относятся к одной логической группе ({@link ThreadGroup})
 * и имеют предсказуемые параметры (имя, демон, приоритет).
 */
public final class LottieThreadFactory implements ThreadFactory {

    /** Счётчик номеров пулов, чтобы отличать потоки разных экземпляров фабрики. */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    /** Группа потоков, к которой принадлежат все создаваемые потоки. */
    public final ThreadGroup threadGroup;

    /** Счётчик номеров потоков внутри конкретной фабрики. */
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    /** Префикс имени потоков, содержащий номер пула. */
    public final String namePrefix;

    /**
     * Создаёт фабрику потоков, привязанную к группе потоков текущего {@link SecurityManager}
     * (если он установлен) либо к группе текущего потока.
     */
    public LottieThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        threadGroup = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();

        // poolNumber is static, so each new factory takes the next pool number. The first factory
        // names its threads lottie-1-thread-1, lottie-1-thread-2 and so on.
        namePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";
    }

    /**
     * Создаёт новый поток для выполнения переданной задачи.
     *
     * @param r задача, которую будет запускать поток; может быть {@code null} — в такой ситуации поток создастся,
     *          но выполняться будет только поведение по умолчанию.
     * @return новый поток с предопределёнными настройками (не демон, приоритет
     *         {@link Thread#MAX_PRIORITY}, группа фабрики и уникальное имя).
     */
    @Override
    public Thread newThread(Runnable r) {
        String threadName = namePrefix + threadNumber.getAndIncrement();

        // Создаём поток явно, чтобы задать группу, задачу и имя.
        Thread thread = new Thread(threadGroup, r, threadName, 0);

        // Set explicitly because a new thread otherwise inherits daemon status from the thread
        // that creates it.
        thread.setDaemon(false);
        // Java caps this at the maximum priority of threadGroup, so the effective priority can be
        // lower.
        thread.setPriority(Thread.MAX_PRIORITY);

        return thread;
    }
}
