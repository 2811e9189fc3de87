package app.binding;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Static helpers for finding and creating the binding of a view.
 */
public class DataBindingUtil {

	public static DataBinderMapper mapper = new DataBinderMapperImpl();
	/**
	 * Stays null unless assigned, and getBinding(View) passes it on unchanged.
	 */
	public static DataBindingComponent defaultComponent = null;



	/**
	 * Finds or creates the binding for the given view, using the default component.
	 * 
	 * @param root The root View of the layout.
	 * @return The binding for the View.
	 */
	public static <T extends ViewDataBinding> T getBinding(View root) {
	    return getBinding(root, defaultComponent);
	}
	public static <T extends ViewDataBinding> T getBinding(View view,
			DataBindingComponent bindingComponent) {
		// An existing binding wins, so a bound view is never rebound and bindingComponent is then
		// ignored.
		T binding = getExistingBinding(view);
		if (binding != null)
			return binding;

		Object tagObj = view.getTag();
		// A null tag also fails here, since instanceof is false for null.
		if (!(tagObj instanceof String))
			throw new IllegalArgumentException("View is not a binding layout");
		String tag = (String) tagObj;

		int layoutId = mapper.getLayoutId(tag);
		// 0 is the mapper's answer for a tag that is no binding layout.
		if (layoutId == 0)
			throw new IllegalArgumentException( "View is not a binding layout. Tag: " + tagObj);

		// Unchecked cast, so a wrong T surfaces as ClassCastException at the caller.
		return (T) mapper.getDataBinder(bindingComponent, view, layoutId);
	}

	public static <T extends ViewDataBinding> T getExistingBinding(View root) {
		return (T) ViewDataBinding.getBinding(root);
	}
}
