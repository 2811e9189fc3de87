package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RatingView extends View {
    public RatingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
