package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout tags and layout ids to {@link ViewDataBinding} instances.
 */
public abstract class DataBinderMapper {
	
	/**
	 * Returns a list of {@link DataBinderMapper}s this mapper depends on; empty by default.
	 */
	public List<DataBinderMapper> getDependencies() {
	  // Returns a shared immutable empty list, so callers must not add to the result. Subclasses
	  // that rely on other mappers override this to list them.
	  return Collections.emptyList();
	}
	
	/**
	 * Creates the binding for the given view and layout id.
	 *
	 * @param bindingComponent The {@link DataBindingComponent} to be used while creating the
	 *                         binding
	 * @param layoutId         The layout resource Id for which a binding should be
	 *                         created.
	 */
	public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
			int layoutId);
	
	/**
	 * Converts a Tag to a layout ID.
	 *
	 * @param tag The tag declared in the layout file which should be converted to a layout id.
	 * @return The layout id if the tag represents a binding layout, 0 otherwise.
	 */
	public abstract int getLayoutId(String tag);
}
