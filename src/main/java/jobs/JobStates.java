package jobs;

import java.lang.reflect.Field;

/** The job state marker "completing, waiting for children" (kotlinx.coroutines keeps it private in JobSupport). */
public final class JobStates {
    private JobStates() {
    }

    public static final Object completingWaitingChildren = read();

    private static Object read() {
        try {
            Field field = Class.forName("kotlinx.coroutines.JobSupportKt").getDeclaredField("COMPLETING_WAITING_CHILDREN");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
