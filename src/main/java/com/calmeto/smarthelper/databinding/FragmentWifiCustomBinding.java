/*
 * Binds the fragment_wifi_custom layout, whose root is a ScrollView. It exposes an image, an edit
 * field, two radio buttons, a radio group and three text views as final fields. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks up all eight children in order and
 * builds the instance only when every one exists. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

public final class FragmentWifiCustomBinding implements ViewBinding {
  /**
   * Typed ScrollView because bind casts the root to that class. getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView dataFromat;

  @NonNull
  public final EditText edAtText;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final RadioGroup rgSelect;

  @NonNull
  public final TextView sendAt;

  private FragmentWifiCustomBinding(@NonNull ScrollView rootView, @NonNull ImageView copy,
      @NonNull TextView dataFromat, @NonNull EditText edAtText, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull TextView resultText, @NonNull RadioGroup rgSelect,
      @NonNull TextView sendAt) {
    this.rootView = rootView;
    this.copy = copy;
    this.dataFromat = dataFromat;
    this.edAtText = edAtText;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.resultText = resultText;
    this.rgSelect = rgSelect;
    this.sendAt = sendAt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false here, so the parent is used only for layout params. The explicit
    // addView below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wifi_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiCustomBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this labeled block early. The statements after it therefore run
    // only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that, after a break, it identifies the view that
      // failed. With copy and send_at both missing, copy is reported.
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.data_fromat;
      TextView dataFromat = ViewBindings.findChildViewById(rootView, id);
      if (dataFromat == null) {
        break missingId;
      }

      id = R.id.ed_atText;
      EditText edAtText = ViewBindings.findChildViewById(rootView, id);
      if (edAtText == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The radio group is looked up independently of rb_1 and rb_2, so each is checked and stored
      // as a separate field.
      id = R.id.rg_select;
      RadioGroup rgSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgSelect == null) {
        break missingId;
      }

      id = R.id.send_at;
      TextView sendAt = ViewBindings.findChildViewById(rootView, id);
      if (sendAt == null) {
        break missingId;
      }

      // The root is cast to ScrollView here. A layout whose root is some other class throws
      // ClassCastException.
      return new FragmentWifiCustomBinding((ScrollView) rootView, copy, dataFromat, edAtText, rb1,
          rb2, resultText, rgSelect, sendAt);
    }
    // getResourceName converts the stored numeric id to package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
