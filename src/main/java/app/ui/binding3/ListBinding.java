package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.crash.util.StringDecoder;
import com.quavetia.qksjercts.R;

/**
 * Binding of the VIP plans screen: header art and titles, the plans list, the pay-way choice,
 * the buy button and the agreement line.
 */
public final class ListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final FrameLayout background;
  @NonNull
  public final View backgroundView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final RadioButton layoutCheck;
  @NonNull
  public final RadioButton secondRadio;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView agreeIcon;
  @NonNull
  public final TextView typeLabel;
  @NonNull
  public final TextView skipText;

  public ListBinding(@NonNull FrameLayout rootView,
      @NonNull View backgroundView,
      @NonNull ImageView closeButton,
      @NonNull ImageView iconView,
      @NonNull TextView titleTextView,
      @NonNull TextView subtitleText,
      @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup radioGroup,
      @NonNull RadioButton layoutCheck,
      @NonNull RadioButton secondRadio,
      @NonNull TextView titleText,
      @NonNull ImageView agreeIcon,
      @NonNull TextView typeLabel,
      @NonNull TextView skipText) {
    this.rootView = rootView;
    this.background = rootView;
    this.backgroundView = backgroundView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.titleTextView = titleTextView;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.radioGroup = radioGroup;
    this.layoutCheck = layoutCheck;
    this.secondRadio = secondRadio;
    this.titleText = titleText;
    this.agreeIcon = agreeIcon;
    this.typeLabel = typeLabel;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.payTypeFirst;
      RadioButton layoutCheck = rootView.findViewById(id);
      if (layoutCheck == null) {
        break missingId;
      }
      id = R.id.payTypeSecond;
      RadioButton secondRadio = rootView.findViewById(id);
      if (secondRadio == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.agree_icon;
      ImageView agreeIcon = rootView.findViewById(id);
      if (agreeIcon == null) {
        break missingId;
      }
      id = R.id.type_label;
      TextView typeLabel = rootView.findViewById(id);
      if (typeLabel == null) {
        break missingId;
      }
      id = R.id.skip_text;
      TextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }
      return new ListBinding((FrameLayout) rootView, backgroundView, closeButton, iconView, titleTextView, subtitleText, recyclerView, radioGroup, layoutCheck, secondRadio, titleText, agreeIcon, typeLabel, skipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
