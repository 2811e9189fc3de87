/*
 * Base for builders typed on their own subclass. clone returns a shallow copy typed as that
 * subclass. checker holds a transition factory, starting as Glide's no-op factory, and getChecker
 * returns it.
 */
package app.image.request;

import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.NoTransition;

public abstract class RequestBuilderBase<CHILD extends RequestBuilderBase<CHILD,TranscodeType>, TranscodeType>
        implements Cloneable {
    public TransitionFactory<? super TranscodeType> checker = NoTransition.getFactory();
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }
    public final TransitionFactory<? super TranscodeType> getChecker()
    {
        return checker;
    }
}
