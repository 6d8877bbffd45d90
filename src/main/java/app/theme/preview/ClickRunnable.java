package app.theme.preview;

import android.app.Activity;
import android.widget.RelativeLayout;

import app.binding.RelativeLayoutBinding;
import app.resources2.LayoutIds;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers and actions chosen by number. 6: DigiPermissionActivity's binding, inflated
 * from permission_activity.
 */
public final class ClickRunnable implements Function0<Object> {
    public final Object host;
    public final int kind;

    public ClickRunnable(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Activity activity = (Activity) host;
        return new RelativeLayoutBinding(
                (RelativeLayout) activity.getLayoutInflater().inflate(LayoutIds.permission_activity, null, false));
    }
}
