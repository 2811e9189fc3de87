package app.image.request;

import app.image.request.listener.checker.BaseTaskChecker;
import app.image.request.listener.checker.NoOpChecker;

public abstract class RequestBuilderBase<CHILD extends RequestBuilderBase<CHILD,TranscodeType>, TranscodeType>
        implements Cloneable {
    public BaseTaskChecker<? super TranscodeType> checker = NoOpChecker.getChecker();
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    public final BaseTaskChecker<? super TranscodeType> getChecker()
    {
        return checker;
    }
}
