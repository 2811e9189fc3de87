package app.resources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The screen the ScreenFactory service creates by name; it shows that name. */
class StatusFragment : Fragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    TextView(inflater.context).apply { text = requireArguments().getString(KEY_NAME) }

  companion object {
    const val KEY_NAME = "name"

    fun newInstance(name: String): StatusFragment =
      StatusFragment().apply { arguments = Bundle().apply { putString(KEY_NAME, name) } }
  }
}
