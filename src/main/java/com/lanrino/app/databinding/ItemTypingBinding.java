/*
 * Binds the typing indicator layout, R.layout.item_typing, to its three dot views and the
 * LinearLayout that holds them. inflate produces the tree, and bind looks up the four children in
 * the order dot1, dot2, dot3, typingDots, returning a binding only when all are present. The dots
 * are held as plain View, so only View methods are available on them without a cast.
 */
package com.lanrino.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrino.app.R;

public final class ItemTypingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final LinearLayout typingDots;

  private ItemTypingBinding(@NonNull LinearLayout rootView, @NonNull View dot1, @NonNull View dot2,
      @NonNull View dot3, @NonNull LinearLayout typingDots) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.typingDots = typingDots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypingBinding bind(@NonNull View rootView) {
    // If dot1 is present but dot2 is missing, the break leaves id equal to R.id.dot2 and the
    // exception names dot2; dot3 and typingDots are not looked up.
    int id;
    missingId: {
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.typingDots;
      LinearLayout typingDots = ViewBindings.findChildViewById(rootView, id);
      if (typingDots == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast here, so a root that is not
      // a LinearLayout throws ClassCastException at this point rather than earlier.
      return new ItemTypingBinding((LinearLayout) rootView, dot1, dot2, dot3, typingDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
