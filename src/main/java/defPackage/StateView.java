package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StateView extends View {
    public StateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
