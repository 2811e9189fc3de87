package app.batch;

import app.core.batch.BatchUploader2;

/** The task queue of the analytics hub; no file of the tree gives it records, so its runs send nothing. */
public final class BaseTaskChecker extends BatchUploader2 {
    private static final BaseTaskChecker INSTANCE = new BaseTaskChecker();

    public static BaseTaskChecker getInstance() {
        return INSTANCE;
    }

    private BaseTaskChecker() {
        super("tasks");
    }
}
